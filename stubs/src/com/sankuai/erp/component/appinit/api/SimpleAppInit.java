// Stand-in for Sankuai AppInit (com.sankuai.erp.component.appinit), which no registry serves:
// the base class of an init module. Only the members the project's modules use.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;

public abstract class SimpleAppInit {

    /** Set by the init manager before onCreate. */
    protected Application mApplication;

    /** Set by the init manager from AppInitCallback.isDebug(). */
    protected boolean mIsDebug;

    public void onCreate() {
    }
}
