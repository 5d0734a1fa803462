// Stand-in for the sankuai AppInit library (not served): base class of an init module; the
// application and debug flag are taken from the manager when the module is made.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

import com.sankuai.erp.component.appinit.common.IAppInit;

public abstract class SimpleAppInit implements IAppInit {
    protected final String TAG = getClass().getSimpleName();
    protected Application mApplication;
    protected boolean mIsDebug;

    public SimpleAppInit() {
        mApplication = AppInitManager.get().getApplication();
        mIsDebug = AppInitManager.get().isDebug();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
