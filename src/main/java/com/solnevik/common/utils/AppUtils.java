package com.solnevik.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.solnevik.common.ContextWrapper;

public class AppUtils {

    /**
     * True in the process named after the package, i.e. not in a ":name" process.
     */
    public static boolean isMainProcess() {
        Context context = ContextWrapper.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
