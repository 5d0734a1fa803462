// Stand-in for the sankuai AppInit library (not served). Its build plugin, which lists the
// @AppInit modules, can't be had: the modules are listed instead, one class name a line, in the
// Java resource META-INF/appinit/modules that the project ships. They run by priority (lowest
// first), each only in the processes its annotation names, and get the later lifecycle calls.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.component.appinit.common.AppInitCallback;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;
import com.sankuai.erp.component.appinit.common.IAppInit;
import com.sankuai.erp.component.appinit.common.Process;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppInitManager {
    private static final AppInitManager INSTANCE = new AppInitManager();
    private final List<IAppInit> mInits = new ArrayList<>();
    private Application mApplication;
    private boolean mIsDebug;

    public static AppInitManager get() {
        return INSTANCE;
    }

    public Application getApplication() {
        return mApplication;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void init(Application application, AppInitCallback callback) {
        mApplication = application;
        // Application.getProcessName() exists only from API level 28, so this stub cannot start on
        // older devices.
        String processName = Application.getProcessName();
        boolean isMainProcess = application.getPackageName().equals(processName);
        callback.onInitStart(isMainProcess, processName);
        mIsDebug = callback.isDebug();
        ChildInitTable table = new ChildInitTable();
        // A class loader may list the same registration file more than once: each module runs once.
        Set<String> listed = new HashSet<>();
        try {
            ClassLoader loader = application.getClassLoader();
            Enumeration<URL> lists = loader.getResources("META-INF/appinit/modules");
            while (lists.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(lists.nextElement().openStream(), "UTF-8"))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (line.trim().isEmpty() || !listed.add(line.trim())) continue;
                        AppInit appInit = Class.forName(line.trim(), false, loader).getAnnotation(AppInit.class);
                        if (appInit.onlyForDebug() && !mIsDebug) continue;
                        if (appInit.process() == Process.ALL || (appInit.process() == Process.MAIN) == isMainProcess) {
                            table.appInitItemList.add(new AppInitItem(line.trim(), appInit.priority(), appInit.process()));
                        }
                    }
                }
            }
            Collections.sort(table.appInitItemList);
            for (AppInitItem item : table.appInitItemList) {
                IAppInit init = (IAppInit) Class.forName(item.appInitClassName, true, loader).newInstance();
                mInits.add(init);
                init.onCreate();
            }
        } catch (Exception e) {
            throw new IllegalStateException("AppInit failed", e);
        }
        callback.onInitFinished(isMainProcess, processName, Collections.singletonList(table), table.appInitItemList);
    }

    public void onTerminate() {
        for (IAppInit init : mInits) init.onTerminate();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IAppInit init : mInits) init.onConfigurationChanged(newConfig);
    }

    public void onLowMemory() {
        for (IAppInit init : mInits) init.onLowMemory();
    }

    public void onTrimMemory(int level) {
        for (IAppInit init : mInits) init.onTrimMemory(level);
    }
}
