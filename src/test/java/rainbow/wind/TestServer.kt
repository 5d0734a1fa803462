package rainbow.wind

import android.os.Looper
import com.bumptech.glide.Glide
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import rainbow.wind.repo.resp.User
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.UserHelper
import stubserver.ApiServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One stub API server for the whole test run: Rainbow.apiService is built once per JVM and keeps
 * the base URL it read first, so every test points the app at the same server. The JVM's https
 * proxy is the server too (the feedback address), set before the app's first call.
 */
object TestServer {
    private var started: ApiServer? = null
    val server: ApiServer get() = started ?: start(0)

    private fun start(port: Int) = ApiServer.start(port).also { started = it; it.proxyHttps() }

    /** Stops the server and starts a fresh one on the same port (same base URL). */
    fun restart(whileDown: () -> Unit) {
        val port = server.url().substringAfterLast(':').trimEnd('/').toInt()
        server.stop()
        try { whileDown() } finally { start(port) }
    }

    /**
     * Forgets any signed-in user as the app does (which also wipes the settings), then points the
     * app's base_url setting at the server. A user's file still being written by an earlier test
     * is waited for first, so it cannot land after the clear.
     */
    fun connect(): ApiServer {
        awaitDiskIO()
        UserHelper.clear()
        ConfigHelper.putBaseUrl(server.url())
        return server
    }

    /**
     * Runs [request] while the server does not answer the API, and waits until the app's call that
     * it made has failed; the data stays.
     */
    fun offline(request: () -> Unit) {
        val network = Rainbow.appExecutors.networkIO() as ThreadPoolExecutor
        val done = network.completedTaskCount
        server.pause()
        try {
            request()
            await { network.completedTaskCount > done }
        } finally {
            server.resume()
        }
    }

    /** Signs in as a seed user through the app's own login call and saves the user as the app does. */
    fun login(phone: String = "13800000001"): User {
        connect()
        Rainbow.apiService.sendSmsCode(hashMapOf("phone" to phone)).observeForever { }
        await { server.smsCode(phone) != null }
        var user: User? = null
        var error: String? = null
        val body = rainbow.wind.repo.req.LoginBody().apply { this.phone = phone; code = server.smsCode(phone) }
        Rainbow.apiService.login(body).observeForever { resp ->
            rainbow.wind.repo.RespHelper.check(resp, { user = it.data }, { error = it })
        }
        await { user != null || error != null }
        check(error == null) { "login failed: $error" }
        UserHelper.saveUser(user)
        return user!!
    }
}

/** Idles the main looper until [done] holds, giving the network threads time (at most 10 s). */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * Waits until the app's one disk thread has done what it was given before (ObjectCache writes a
 * saved user's file there later), so a clear that follows cannot be undone by that write.
 */
fun awaitDiskIO() {
    val done = CountDownLatch(1)
    Rainbow.appExecutors.diskIO().execute { done.countDown() }
    check(done.await(10, TimeUnit.SECONDS)) { "disk thread still busy" }
}

/**
 * Robolectric runs this before each test sets up its application (named in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin). Glide's singleton
 * would outlive the previous test's application in this JVM, so it is torn down between tests.
 */
class GlideReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = Glide.tearDown()
}
