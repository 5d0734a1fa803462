/*
 * Checks the contact-us form. The submit button is disabled until text is typed. A successful
 * submission shows a toast and closes the screen. Each message is recorded by the test server with
 * device and version fields. A send that gets no server answer must keep the screen open with the
 * text still in the box. The text box is capped at 400 characters.
 */
package rainbow.wind.ui.mine

import android.os.Build
import android.widget.Button
import android.widget.EditText
import com.solnevik.common.utils.DeviceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    /** Types [text] into 联系我们 and submits; the screen closes once the server answered. */
    private fun send(text: String) {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val submit = activity.findViewById<Button>(R.id.btn_submit)
        // The enabled state follows the box's content: disabled while empty, enabled once text is
        // set.
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.edit_text).setText(text)
        assertTrue(submit.isEnabled)
        submit.performClick()
        await { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun messagesReachTheFeedbackAddressThroughTheProxy() {
        val server = TestServer.server
        TestServer.login()
        // Only rows added after this snapshot are compared, so feedback recorded earlier in the
        // same server does not disturb the check.
        val before = server.feedback().size
        send("希望增加夜间模式，谢谢！")
        send("第二条建议")
        val rows = server.feedback().drop(before)
        // Both messages must arrive in the order they were sent.
        assertEquals(listOf("希望增加夜间模式，谢谢！", "第二条建议"), rows.map { it["msgcontent"] })
        for (row in rows) {
            assertEquals(DeviceHelper.getAndroidID(), row["deviceid"])
            assertEquals("1.0", row["av"])
            assertEquals(Build.VERSION.RELEASE, row["osver"])
        }

        // The box stops at 400, as its counter says.
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val box = activity.findViewById<EditText>(R.id.edit_text)

        // A message the server did not get stays on screen to be sent again.
        box.setText("没有网络时的建议")
        TestServer.restart {
            activity.findViewById<Button>(R.id.btn_submit).performClick()
            await { ShadowToast.getTextOfLatestToast() != "提交成功" }
        }
        assertFalse(activity.isFinishing)
        assertEquals("没有网络时的建议", box.text.toString())

        // Setting 450 characters leaves 400, because the box drops whatever goes past its limit.
        box.setText("字".repeat(450))
        assertEquals(400, box.text.length)
    }
}
