/*
 * Receives JPush broadcasts and logs each action together with a readable dump of the intent
 * extras. Only notification-opened intents lead to further work: openNotification parses the JSON
 * extra and posts an OpenNotifyEvent carrying its "Types" field on the default EventBus, where
 * subscribers can react to the tap. Registration, custom-message and notification-received actions
 * are only logged.
 */
package com.solnevik.thirdpart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送消息接收
 */
public class PushReceiver extends BroadcastReceiver{
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG,"收到了自定义消息");
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "action ==" + intent.getAction());
        // The extras dump is built for every action before dispatch, including actions that are
        // not handled.
        Log.d(TAG, "extString ==" + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//用户注册成功
            Log.d(TAG, "JPush 用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接受到推送下来的自定义消息
            Log.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接受到推送下来的通知
            Log.d(TAG, "接受到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//用户点击打开了通知
            Log.d(TAG,"用户点击打开了通知");
            openNotification(context,bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    private void openNotification(Context context, Bundle bundle){
        // The extra is a JSON string. A missing or empty one ends handling here without posting
        // anything.
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if(TextUtils.isEmpty(extra)){
            Log.d(TAG,"没有extra信息");
            return;
        }
        try{
            JSONObject object= new JSONObject(extra);
            // optString yields an empty string when "Types" is absent, so an event is still posted
            // with an empty type rather than null. Malformed JSON goes to the catch instead and
            // posts nothing.
            String types = object.optString("Types");

            Log.d(TAG,"types == " + types);
            OpenNotifyEvent event = new OpenNotifyEvent();
            event.type = types;
            EventBus.getDefault().post(event);

        }catch (Exception e){
            Log.d(TAG,"json解析出错");
            e.printStackTrace();
        }




    }

    // 打印所有的 intent extra 数据

    private static String printBundle(Bundle bundle) {

        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter that matches its known type: the notification id as an
        // int, the connection change as a boolean, and the JSON extra expanded into one line per
        // inner key. Any other key is read through the generic get.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.d(TAG,"This message has no Extra data");
                    continue;
                }

                try{

                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    // Every inner JSON key becomes its own line, tagged with the outer extra key;
                    // for example, an extra of {"Types":"2"} adds a line ending "value: [Types -
                    // 2]". A parse failure is logged and adds nothing.
                    while(it.hasNext()){
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                }catch (JSONException e){
                    Log.e(TAG,"Get message extra JSON error!");
                }
            }else{
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
