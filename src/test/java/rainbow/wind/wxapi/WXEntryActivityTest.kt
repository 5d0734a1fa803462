/*
 * Checks the WeChat callback activity. An intent naming the application id plus
 * ".wxapi.WXEntryActivity" must resolve to this class, and the class must be exported so another
 * app can start it. The activity must also finish right after starting with that intent.
 */
package rainbow.wind.wxapi

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun weChatCallbackIsRegisteredUnderTheApplicationIdAndStarts() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat calls back <application id>.wxapi.WXEntryActivity.
        val intent = Intent().setClassName(app.packageName, app.packageName + ".wxapi.WXEntryActivity")
        // resolveActivity gives null when the manifest does not declare a matching activity, and
        // the !! turns that into a test failure.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(WXEntryActivity::class.java.name, info.name)
        assertTrue(info.exported)
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }
}
