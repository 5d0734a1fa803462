/*
 * Base Application that hands startup to AppInitManager and forwards the low-memory,
 * configuration, terminate and trim-memory callbacks to it, each after the platform's own
 * handling. It also serves as the AppInitCallback, with defaults: no ahead-of map, debug off, and
 * empty start and finish hooks that subclasses may override.
 */
package com.solnevik.common.base;

import android.app.Application;
import android.content.res.Configuration;

import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.common.AppInitCallback;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

import java.util.List;
import java.util.Map;

public abstract class CommonApplication extends Application implements AppInitCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes itself as both the application and the callback, so the overrides below steer the
        // init run.
        AppInitManager.get().init(this,this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppInitManager.get().onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppInitManager.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppInitManager.get().onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppInitManager.get().onTrimMemory(level);
    }

    @Override
    public Map<String, String> getCoordinateAheadOfMap() {
        return null;
    }


    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void onInitStart(boolean isMainThread, String mainThreadTid) {

    }

    @Override
    public void onInitFinished(boolean isSuccess, String traceId, List<ChildInitTable> refChildList, List<AppInitItem> unExecuteList) {

    }
}
