package rainbow.wind

import cn.jpush.android.api.JPushInterface
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solnevik.common.ContextWrapper
import com.solnevik.thirdpart.ThirdpartModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rainbow.wind.repo.ApiService

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startRunsInitModulesInOrderAndBuildsApiService() {
        val app = RuntimeEnvironment.getApplication() as Rainbow
        // ContextWrapper (priority 1) ran first: its context is what ThirdpartModule (priority 2)
        // needed to read the channel from the manifest.
        assertSame(app, ContextWrapper.getContext())
        assertSame(app, ThirdpartModule.getAppContext())
        assertEquals("rainbow", ThirdpartModule.APP_CHANNELID)
        assertNotNull(ContextWrapper.appExecutors())
        assertNotNull(ContextWrapper.rootCacheDir)
        // Each module ran once: JPush (ThirdpartModule) announced one registration.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == JPushInterface.ACTION_REGISTRATION_ID })

        TestServer.connect()
        assertNotNull(Rainbow.apiService as ApiService)
    }
}
