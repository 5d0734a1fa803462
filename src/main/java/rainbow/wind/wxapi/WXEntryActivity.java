/*
 * Adds nothing of its own; all callback handling comes from WXCallbackActivity.
 */
package rainbow.wind.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
