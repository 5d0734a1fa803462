/*
 * Builds a dotted event id and sends it, with an optional label and argument map, to TalkingData's
 * TCAgent, or only logs it through Timber when ThirdpartModule reports debug mode. Both overloads
 * take the context from ThirdpartModule.getAppContext, which is null until
 * ThirdpartModule.onCreate has run.
 */
package com.solnevik.thirdpart;

import android.text.TextUtils;
import android.util.Log;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

import timber.log.Timber;

/**
 * 统计上报
 */

public class AppReport {

    public static void reportEvent( String prefix,  String label,  Map<String, String> args,  String... parts) {
        if (prefix == null) {
            prefix = "";
        }
        StringBuilder builder = new StringBuilder(prefix);
        if (parts != null) {
            // Only non-empty parts are added, each with a dot before it except at the very start,
            // so no leading or doubled dot appears. For example, prefix "home" with parts "",
            // "tab", "click" gives "home.tab.click", and an empty prefix with "a", "b" gives
            // "a.b".
            boolean atStart = TextUtils.isEmpty(prefix);
            for (int i = 0; i < parts.length; i++) {
                if (!TextUtils.isEmpty(parts[i])) {
                    if (!atStart) {
                        builder.append(".");
                    }
                    builder.append(parts[i]);
                    atStart = false;
                }
            }
        }

        // Only release builds send to TalkingData; debug builds just log.
        if (!ThirdpartModule.isDebug()) {
            TCAgent.onEvent(ThirdpartModule.getAppContext(), builder.toString(), label, args);
        } else {
            Timber.d("AppReport: eventId:%s label:%s args:%s", builder.toString(), label, args);
        }


    }

    /**
     * Sends a ready-made event id with no label or arguments. Unlike the other overload, both
     * branches also log through android.util.Log.
     */
    public static void reportEvent(String eventId){
        if(!ThirdpartModule.isDebug()){
            TCAgent.onEvent(ThirdpartModule.getAppContext(), eventId);
            Log.d("AppReport","release---eventId == " + eventId);
        }else{
            Timber.d("AppReport: eventId:%s", eventId);
            Log.d("AppReport","debug----eventId == " + eventId);
        }
    }
}
