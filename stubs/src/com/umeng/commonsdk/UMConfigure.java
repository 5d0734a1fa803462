// Stand-in for Umeng common (UMConfigure). The served library (com.umeng.umsdk:common 9.5.6) is
// refused by the JVM under Robolectric (VerifyError: its bytecode lacks stack map frames), and its
// servers can't be reached here: this one keeps the settings it is given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "init " + appkey + " channel " + channel + " device " + deviceType);
    }
}
