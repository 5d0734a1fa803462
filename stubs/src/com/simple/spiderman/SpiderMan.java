// Stand-in for SpiderMan (not served), the crash-screen library: it logs each crash and hands it
// on to the handler that was there before.
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public class SpiderMan {
    public static void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("SpiderMan", "crash in " + context.getPackageName() + " on " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
