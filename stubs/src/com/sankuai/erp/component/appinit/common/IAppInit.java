// Stand-in for the sankuai AppInit library (not served): the lifecycle of one init module.
package com.sankuai.erp.component.appinit.common;

import android.content.res.Configuration;

public interface IAppInit {
    void onCreate();

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);
}
