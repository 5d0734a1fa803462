/*
 * Registered through the AppInit annotation to run in the main process, this initializer stores
 * the Application for static access and reads the channel id. It then starts TalkingData, the
 * toast utility, Umeng with its share platforms, and JPush, in that order. AppReport relies on
 * getAppContext and isDebug, which hold real values only once onCreate has run. The public static
 * ids are read during initialization, so any change to them must be made before onCreate.
 */
package com.solnevik.thirdpart;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.component.appinit.common.Process;
import com.hjq.toast.ToastUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.solnevik.common.utils.AppUtils;

/**
 * 第三方初始化自己完成.
 */
@AppInit(description = "三方库初始化", priority = 2, process = Process.MAIN)
public class ThirdpartModule extends SimpleAppInit {

    private static Application application;

    public static Context getAppContext() {
        return application;
    }

    public static  String UMENG_APPID = "YOUR_UMENG_APP_ID";
    public static  String TD_APPID = "YOUR_TALKINGDATA_APP_ID";
    public static String UMENG_WX_APPID = "YOUR_WX_APP_ID";
    public static String UMENG_WX_APPKEY = "YOUR_WX_APP_KEY";
    public static String UMENG_SINA_APPID = "YOUR_SINA_APP_ID";
    public static String UMENG_SINA_APPKEY = "YOUR_SINA_APP_KEY";
    public static String UMENG_SINA_URL = "https://api.weibo.com/oauth2/default.html";
    public static String UMENG_QZONE_APPID = "YOUR_QZONE_APP_ID";
    public static String UMENG_QZONE_APPKEY = "YOUR_QZONE_APP_KEY";
    public static String APP_CHANNELID = "";
    /**
     * Set to false in onCreate, which sends AppReport down its TalkingData branch and turns off
     * JPush debug logging.
     */
    private static boolean DEBUG = false;

    public static boolean isDebug(){
        return DEBUG;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DEBUG = false;
        application = mApplication;
        // The channel id is read before initTalkingData because TCAgent.init takes it as its
        // channel argument.
        APP_CHANNELID = AppUtils.getChannelId();
        initTalkingData();
        ToastUtils.init(mApplication);
        initUmeng();
        initJpush();
    }

    private void initUmeng(){
        UMConfigure.init(mApplication, UMENG_APPID, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        // A share platform is registered only when its app id is non-empty, so clearing an id
        // turns that platform off. The matching key is not checked.
        if (!TextUtils.isEmpty(UMENG_WX_APPID)) {
            PlatformConfig.setWeixin(UMENG_WX_APPID, UMENG_WX_APPKEY);
        }
        if (!TextUtils.isEmpty(UMENG_SINA_APPID)) {
            PlatformConfig.setSinaWeibo(UMENG_SINA_APPID, UMENG_SINA_APPKEY, UMENG_SINA_URL);
        }
        if (!TextUtils.isEmpty(UMENG_QZONE_APPID)) {
            PlatformConfig.setQQZone(UMENG_QZONE_APPID, UMENG_QZONE_APPKEY);
        }
    }

    private void initTalkingData(){
        // TalkingData logging follows the inherited mIsDebug, not the DEBUG field that isDebug
        // returns.
        TCAgent.LOG_ON = mIsDebug;
        TCAgent.init(mApplication, TD_APPID, APP_CHANNELID);
        TCAgent.setReportUncaughtExceptions(true);
    }

    private void initJpush(){
        JPushInterface.setDebugMode(isDebug()); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(mApplication);     		// 初始化 JPush

        // 设置渠道
        JPushInterface.setChannel(mApplication, AppUtils.getChannelId());
    }


}
