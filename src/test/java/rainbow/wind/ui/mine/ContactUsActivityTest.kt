package rainbow.wind.ui.mine

import android.widget.Button
import android.widget.EditText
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
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    @Test
    fun submitStaysOffUntilTextIsTypedThenSendsAndCloses() {
        TestServer.login()
        // The form goes to an absolute https address the code names. Nothing may leave this
        // machine: the JVM's https proxy is a local socket that notes the tunnel request and
        // refuses it, so the app meets a network failure, as it would with the address unreachable.
        val proxy = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        val tunnels = mutableListOf<String>()
        thread(isDaemon = true) {
            while (true) proxy.runCatching { accept() }.getOrNull()?.use { s ->
                synchronized(tunnels) { tunnels += s.getInputStream().bufferedReader().readLine() }
                s.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
            } ?: break
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        try {
            val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
            val submit = activity.findViewById<Button>(R.id.btn_submit)
            assertFalse(submit.isEnabled)
            activity.findViewById<EditText>(R.id.edit_text).setText("希望增加夜间模式")
            assertTrue(submit.isEnabled)

            submit.performClick()
            await { activity.isFinishing }
            // The result is not checked by the screen.
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("CONNECT feedback.example:443 HTTP/1.1"), synchronized(tunnels) { tunnels.distinct() })
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
            proxy.close()
        }
    }
}
