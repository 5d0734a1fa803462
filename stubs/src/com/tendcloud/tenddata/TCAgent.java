// Stand-in for the TalkingData analytics SDK (not served; its servers can't be reached here):
// events are logged instead of sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    /**
     * Nothing here reads this flag and every call logs anyway; in the TalkingData SDK it switches
     * the SDK's own logging.
     */
    public static boolean LOG_ON = false;
    private static final String TAG = "TCAgent";

    public static void init(Context context, String appId, String channel) {
        Log.i(TAG, "init " + appId + " channel " + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        if (!report) return;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "uncaught exception", e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> args) {
        Log.i(TAG, "event " + eventId + " label " + label + " " + args);
    }
}
