/*
 * Drives LoginActivity against TestServer through sign-in with phone and SMS code, third-party
 * sign-in that goes to the bind-phone fragment until the server knows a phone, phone binding
 * through the code screen, and the privacy links. connect gives access to the SMS codes the stub
 * has issued, which the tests type in as a user would. Navigation is checked through the nav
 * controller's current destination, and the outcome of each flow through the activity started and
 * the user that UserHelper holds.
 */
package rainbow.wind.ui.login

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.solnevik.span.TouchableSpan
import com.solnevik.widget.YUIVerificationCodeView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.repo.req.LoginBody
import rainbow.wind.ui.MainActivity
import rainbow.wind.ui.guide.GuideActivity
import rainbow.wind.utils.UserHelper

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun open(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * at reports whether the nav host shows destination now; it is used inside await because
     * navigation is asynchronous.
     */
    private fun LoginActivity.at(destination: Int) = findNavController(R.id.nav_fragment).currentDestination?.id == destination

    /**
     * Each call pops the next started intent, so a later call sees a later start or null.
     */
    private fun LoginActivity.started() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun phoneAndSmsCodeSignIn() {
        val server = TestServer.connect()
        // The controller is kept so that the screen can be destroyed at the end.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        val phone = login.findViewById<EditText>(R.id.phoneNumber)
        val verifyBtn = login.findViewById<TextView>(R.id.verifyBtn)
        // Ten digits leave the code button disabled, and the eleventh digit enables it.
        phone.setText("1380000000")
        assertFalse(verifyBtn.isEnabled)
        phone.append("1")
        assertTrue(verifyBtn.isEnabled)
        verifyBtn.performClick()
        verifyBtn.performClick() // again before the first answer: one count-down runs
        // Each click's answer shows a toast, so two toasts are awaited before the button is
        // checked.
        await { ShadowToast.shownToastCount() == 2 }
        // The button stays disabled while the count-down runs.
        assertFalse(verifyBtn.isEnabled)
        // smsCode returns the code the stub issued for that phone.
        login.findViewById<EditText>(R.id.verifyCodeInput).setText(server.smsCode("13800000001"))
        val loginBtn = login.findViewById<Button>(R.id.loginBtn)
        assertTrue(loginBtn.isEnabled)
        loginBtn.performClick()
        await { login.isFinishing }
        assertEquals(MainActivity::class.java.name, login.started())
        assertEquals(1001L, UserHelper.getUser()?.id)
        // The lifecycle is taken down completely before the looper is idled.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // no count-down outlives the screen
    }

    @Test
    fun thirdPartySignInAsksForPhoneUntilTheServerHasOne() {
        val server = TestServer.connect()
        val login = open()
        login.findViewById<View>(R.id.wbBtn).performClick()
        // The third-party account has no phone yet, so the flow lands on the bind-phone fragment,
        // whose arguments carry the platform and uid.
        await { login.at(R.id.loginPhoneBindFragment) }
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        val args = host.childFragmentManager.primaryNavigationFragment!!.requireArguments()
        assertEquals("SINA", args.getString("platform"))

        // The server learns a phone for that account, as the bind-phone screens would tell it.
        var sent = false
        // Requesting a code makes the stub issue one for that phone, which smsCode reads next.
        Rainbow.apiService.sendSmsCode(hashMapOf("phone" to "13800000002")).observeForever { sent = true }
        await { sent }
        // Logging in with phone, code and the third-party uid ties that uid to the phone's account
        // on the server.
        val body = LoginBody().apply { phone = "13800000002"; code = server.smsCode(phone!!); sinaOpenId = args.getString("uid") }
        var bound = false
        Rainbow.apiService.login(body).observeForever { bound = true }
        await { bound }

        // Closing returns to the menu, and the same button then signs in directly.
        login.findViewById<View>(R.id.iv_close).performClick()
        await { login.at(R.id.loginMenuFragment) }
        login.findViewById<View>(R.id.wbBtn).performClick()
        await { login.started() == MainActivity::class.java.name }
        // The uid now resolves to user 1002, the account of the bound phone.
        assertEquals(1002L, UserHelper.getUser()?.id)
    }

    @Test
    fun bindPhoneWithSmsCode() {
        val server = TestServer.connect()
        val login = open()
        login.findViewById<View>(R.id.wechatBtn).performClick()
        await { login.at(R.id.loginPhoneBindFragment) }
        login.findViewById<EditText>(R.id.phoneNumber).setText("13900000009")
        login.findViewById<Button>(R.id.action).performClick()
        await { login.at(R.id.loginCodeVerifyFragment) }
        assertEquals("短信验证码已发送至13900000009", login.findViewById<TextView>(R.id.subtitle).text.toString())

        val code = server.smsCode("13900000009")!!
        val input = login.findViewById<YUIVerificationCodeView>(R.id.verifyCodeInput).getChildAt(0) as EditText
        // Choosing between two fixed values guarantees a six-digit code that differs from the
        // issued one.
        input.setText(if (code == "000000") "111111" else "000000")
        // A wrong code shows the error tip and keeps the activity open.
        await { login.findViewById<View>(R.id.errTip).visibility == View.VISIBLE }
        assertFalse(login.isFinishing)
        input.setText(code)
        await { login.isFinishing }
        // A phone the server did not know makes a new user, who goes through the onboarding.
        assertEquals(GuideActivity::class.java.name, login.started())
        assertEquals("13900000009", UserHelper.getUser()?.userPhone)
    }

    @Test
    fun privacyTextOpensTheAgreement() {
        val login = open()
        val privacy = login.findViewById<TextView>(R.id.tv_privacy)
        privacy.performClick()
        // The agreement screen is built from the intent that the privacy text started.
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals(agreement.getString(R.string.user_agreement), agreement.findViewById<TextView>(R.id.tv_content).text.toString())
        // A tap on either underlined link is delivered to its span, as the view does on touch.
        val links = (privacy.text as Spanned).getSpans(0, privacy.text.length, TouchableSpan::class.java)
        assertEquals(2, links.size)
        for (link in links) {
            link.onClick(privacy)
            // nextStartedActivity is popped each time, so each link must start its own activity.
            assertEquals(UserAgreementActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        }
    }
}
