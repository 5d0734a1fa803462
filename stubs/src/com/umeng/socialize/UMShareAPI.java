// Stand-in for Umeng social sign-in (not served; WeChat, QQ and Weibo can't be reached here).
// A plain stand-in that lets the app's sign-in run: it completes at once with a uid that is
// stable per install and platform, kept in this app's preferences.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final SharedPreferences prefs;

    private UMShareAPI(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String uid = prefs.getString(platform.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString(platform.name(), uid).apply();
        }
        final Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 2, info));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
