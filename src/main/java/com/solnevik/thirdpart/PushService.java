package com.solnevik.thirdpart;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送
 */

public class PushService extends JCommonService{
}
