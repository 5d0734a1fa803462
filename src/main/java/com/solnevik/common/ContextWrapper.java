/*
 * Runs as a startup item in every process, copying the Application, debug flag, package name and
 * cache directory into static fields, and creating the config store, executors and router. The
 * static getters return null, false or empty until onCreate has run, so callers depend on that
 * order. The object cache is instead built lazily on first request.
 */
package com.solnevik.common;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.solnevik.common.data.cache.ObjectCache;
import com.solnevik.common.data.config.ConfigStore;
import com.solnevik.common.utils.AppExecutors;

import java.io.File;

@AppInit(description = "通用路由", priority = 1, process = com.sankuai.erp.component.appinit.common.Process.ALL)
public final class ContextWrapper extends SimpleAppInit {

    /**
     * 程序的内存缓存数量
     */
    public static final int maxObjMemory = 30;
    private static Application appContext;

    private static boolean DEBUG;

    private static ConfigStore appConfig;

    private static AppExecutors appExecutors;
    private static ObjectCache objectCache;

    public static String ApplicationId = "";

    public static File rootCacheDir;

    public static AppExecutors appExecutors() {
        return appExecutors;
    }

    public static ObjectCache getObjectCache() {
        if (objectCache == null) {
            synchronized (ContextWrapper.class) {
                if (objectCache == null) {
                    // Takes whatever appExecutors holds at the first call, so that first call
                    // belongs after onCreate.
                    objectCache = new ObjectCache(appExecutors);
                }
            }
        }
        return objectCache;
    }

    public static Application getContext() {
        return appContext;
    }

    public static ConfigStore getAppConfig() {
        return appConfig;
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static <T> T getSystemService(String name) {
        // Unchecked cast: the type the caller assigns to must match the service object, or a
        // ClassCastException is thrown there.
        return (T) appContext.getSystemService(name);
    }

    public static ContentResolver getContentResolver() {
        return appContext.getContentResolver();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //解析时保持key的原有顺序
        JSON.DEFAULT_PARSER_FEATURE |= Feature.OrderedField.getMask();
        ApplicationId = mApplication.getPackageName();
        appContext = mApplication;
        DEBUG = mIsDebug;
        rootCacheDir = mApplication.getCacheDir();
        // Values of this store live under the group name app_config.
        appConfig = new ConfigStore("app_config");
        appExecutors = new AppExecutors();

        ARouter.init(mApplication);
        // 日志记录
        if (DEBUG) {
            ARouter.openLog();
        }
    }

    /**
     * 获取Activity的环境
     */
    @Nullable
    public static Activity getActivityContext(Context context) {
        if (context == null) return null;
        if (context instanceof android.content.ContextWrapper) {
            // Unwraps nested wrappers through getBaseContext until an Activity appears. For
            // example, a theme wrapper around an Activity yields the Activity on the second pass,
            // while the Application, whose base is not a wrapper, ends the loop and gives null.
            while (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
