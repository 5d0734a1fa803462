package rainbow.wind

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rainbow.wind.utils.ConfigHelper
import stubserver.ApiServer
import java.io.File

/**
 * The app's start (README), not a test: its name keeps it out of `mvn test`. It starts the stub API
 * server, points the app's base_url setting and the JVM's https proxy at it, launches the
 * manifest's launcher activity and walks splash, login (seed user 13800000001 with the SMS code
 * the server sent) and the main screen, saving a PNG of each screen in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = ApiServer.start(0)
        println("Stub API server: ${server.url()}")
        server.proxyHttps() // 联系我们 posts to the feedback address: the server answers it
        ConfigHelper.putBaseUrl(server.url())
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        save(splash, "1-splash")
        val login = open(shadowOf(splash).nextStartedActivity)
        save(login, "2-login")
        login.findViewById<EditText>(R.id.phoneNumber).setText("13800000001")
        login.findViewById<View>(R.id.verifyBtn).performClick()
        await { server.smsCode("13800000001") != null }
        login.findViewById<EditText>(R.id.verifyCodeInput).setText(server.smsCode("13800000001"))
        login.findViewById<View>(R.id.loginBtn).performClick()
        await { login.isFinishing }
        save(open(shadowOf(login).nextStartedActivity), "3-main")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Lets the screen load from the server for two seconds, then draws its window into a PNG. */
    private fun save(activity: Activity, name: String) {
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }
}
