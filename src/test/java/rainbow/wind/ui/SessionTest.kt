/*
 * Checks where the splash screen leads with and without a saved user, and that the main screen
 * sends the user back to login when the server rejects the saved token. Sign-in goes through
 * TestServer, so the saved user is one the stub server knows.
 */
package rainbow.wind.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.ui.login.LoginActivity
import rainbow.wind.utils.UserHelper

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun launchGoesToLoginWithoutSavedUserElseToMain() {
        TestServer.connect()
        var splash = launch()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        TestServer.login()
        // Clears Rainbow.tokenTime before launching, so the splash screen starts with no recorded
        // check.
        Rainbow.tokenTime = null
        splash = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        // The background check confirmed the token and noted when.
        await { UserHelper.getTokenTime() > 0 }
    }

    @Test
    fun mainScreenWithExpiredTokenAsksForLoginAgain() {
        val user = TestServer.login()
        // Overwrites the saved token with one the server does not know, so the main screen's token
        // check fails.
        UserHelper.saveUser(user.apply { accessToken = "expired" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { ShadowToast.getTextOfLatestToast() == "用户信息过期，请重新登录" }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
