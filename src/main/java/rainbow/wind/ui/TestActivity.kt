/*
 * Debug screen for switching the app's base URL between two fixed hosts. A radio listener keeps
 * the chosen URL in a local variable. The button clears the stored user, saves that URL, clears
 * activities and ends the process, so the choice only applies on the next launch.
 */
package rainbow.wind.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.solnevik.common.utils.ActivityHelper
import kotlinx.android.synthetic.main.activity_test.*
import rainbow.wind.R
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.UserHelper

class TestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        topBar.run {
            setTitle("测试调试界面")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                finish()
            }
        }
        setUpHostUrl()
    }

    @SuppressLint("SetTextI18n")
    private fun setUpHostUrl() {

        // Starts from the stored URL, and the listener is attached before the performClick below
        // so that the preselection also sets this variable.
        var url = ConfigHelper.getBaseUrl()
        rg_url.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_debug -> {
                    url = "http://203.0.113.11:9000/"
                }
                R.id.rb_release -> {
                    url = "http://api.example/"
                }
            }
        }
        // Any stored value other than the debug URL selects the release button and therefore the
        // release URL.
        if (url == "http://203.0.113.11:9000/") {
            rb_debug.performClick()
        } else {
            rb_release.performClick()
        }
        rb_release.text = "正式环境：http://api.example/"
        rb_debug.text = "测试环境：http://203.0.113.11:9000/"

        btn_setUrl.setOnClickListener {
            // The user is cleared first so a session from one host is not carried over to the
            // other.
            UserHelper.clear()
            ConfigHelper.putBaseUrl(url)
            ActivityHelper.clear()
            Process.killProcess(Process.myPid())
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }
}
