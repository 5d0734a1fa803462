/*
 * Opens a market app search for this app's own package name.
 */
package rainbow.wind.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solnevik.common.utils.ToastHelper

class CommonHelper {
    companion object {
        // 跳到应用市场
        fun openMarket(context: Context) {
            try {
                val intentMarket = Intent(Intent.ACTION_VIEW)
                val marketUrl = String.format("market://search?q=%s", context.packageName)
                val uriMarket = Uri.parse(marketUrl)
                intentMarket.data = uriMarket
                context.startActivity(intentMarket)
            } catch (e: Exception) {
                ToastHelper.center("您的手机上没有安装Android应用市场")
                e.printStackTrace()
            }
        }
    }
}
