/*
 * Hosts the app's main screen: a bottom radio-group tab bar drives a navigation controller between
 * three tab destinations. The middle tab is open to everyone, while the outer two need a login and
 * otherwise fall back to the middle tab and open the login screen. On creation it registers for
 * events, reports the page entry and checks the stored access token, replacing the saved user or
 * asking for a new login. Push events then open message, comment or notify screens by type, and
 * the event registration is undone in onDestroy.
 */
package rainbow.wind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.solnevik.common.utils.ActivityHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import com.solnevik.thirdpart.OpenNotifyEvent
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.CheckTokenBody
import rainbow.wind.ui.login.LoginActivity
import rainbow.wind.ui.message.CommentActivity
import rainbow.wind.ui.message.MessageActivity
import rainbow.wind.ui.message.NotifyActivity
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper

class MainActivity : BaseActivity() {


    /**
     * Indexed by the radio button's child position in menuGroup, so this order must match the
     * layout order; for example, child 2 navigates to mineFragment.
     */
    private val tabDestinationArr =
        arrayOf(R.id.messageFragment, R.id.landFragment, R.id.mineFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before any views are inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        //注册event
        EventHelper.register(this)
        AppReport.reportEvent("home.page.enters")
        checkToken()
        // Checked before the listener is attached, so this first selection neither reports nor
        // navigates.
        menuGroup.check(R.id.btn_land)
        menuGroup.setOnCheckedChangeListener { radioGroup, i ->
            val indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(i))
            when (indexOfChild) {
                0 -> {
                    AppReport.reportEvent("Click.News")
                    checkItem(indexOfChild, radioGroup)
                }
                2 -> {
                    AppReport.reportEvent("Click.Master")
                    checkItem(indexOfChild, radioGroup)
                }
                else -> {
                    // Index 1, the land tab, navigates without a login check.
                    jump(indexOfChild)
                }
            }
        }
    }

    private fun checkItem(index: Int, group: RadioGroup) {
        if (UserHelper.isLogin()) {
            jump(index)
        } else {
            // Re-checking the land button fires this same listener with index 1, which navigates
            // back to landFragment.
            group.check(R.id.btn_land)
            LoginActivity.start(this)
        }
    }

    private fun jump(index: Int) {
        val destinationId = tabDestinationArr[index]
        handleTabDestination(findNavController(R.id.nav_fragment), destinationId)
    }

    private fun handleTabDestination(navController: NavController, destinationId: Int) {
        // Skips navigation when the tab is already shown, so repeated checks do not stack copies.
        if (navController.currentDestination?.id != destinationId) {
            navController.navigate(destinationId, null, navOptions {
                launchSingleTop = true
                // Pops back to landFragment on each switch, so it stays the base of the back stack
                // whichever tab is chosen.
                popUpTo = R.id.landFragment
            })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // The back press is not passed to super, so the default finishing is replaced by
        // ActivityHelper.clear().
        ActivityHelper.clear()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the activity is reopened with a new intent, the click goes through the tab listener
        // and returns to the land tab.
        btn_land.performClick()
    }


    private fun checkToken() {
        if (!UserHelper.isLogin()) return
        val accessToken = UserHelper.getUser()?.accessToken;

        val body = CheckTokenBody()
        body.accessToken = accessToken
        // The observer is bound to this activity's lifecycle. In the first callback a present data
        // object becomes the saved user and null data calls reLogin(); the second callback does
        // nothing.
        Rainbow.apiService.checkToken(body).observe(this, Observer { resp ->
            RespHelper.check(resp, { res ->
                res.data?.let { data ->
                    UserHelper.saveUser(data)
                } ?: reLogin()
            }, { _ -> })

        })
    }

    internal fun reLogin() {
        ToastHelper.center("用户信息过期，请重新登录")
        LoginActivity.start(this)
    }

    //push模块打开notify的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenNotifyEvent) {
        Log.d("PushReceiver", "收到打开notify的通知" + event.type)
        // A null type is ignored, and values other than "0", "1" and "2" open nothing.
        event.type?.let {
            when (it) {
                "0" -> MessageActivity.start(this)
                "1" -> CommentActivity.start(this)
                "2" -> NotifyActivity.start(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHelper.unRegister(this)
    }
}
