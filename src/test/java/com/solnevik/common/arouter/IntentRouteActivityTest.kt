package com.solnevik.common.arouter

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rainbow.wind.ui.SplashActivity
import rainbow.wind.ui.mine.CollActivity

@RunWith(RobolectricTestRunner::class)
class IntentRouteActivityTest {

    private fun open(link: String): IntentRouteActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The manifest routes rainbow://route links to this screen.
        val app = RuntimeEnvironment.getApplication()
        // Fails early if the manifest's intent filter stops matching, since buildActivity below
        // would start the activity anyway.
        assertEquals(IntentRouteActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(IntentRouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkGoesThroughARouterAndTheScreenCloses() {
        // ARouter logging is switched on so the path lookup shows up in ShadowLog.
        ARouter.openLog()
        val withPath = open("rainbow://route?uri=/mine/coll")
        assertTrue(withPath.isFinishing)
        // ARouter looked the path up (no page carries a route, so nothing opens).
        assertTrue(ShadowLog.getLogs().any { it.tag == "ARouter::" && it.msg.contains("path [/mine/coll]") })
        assertNull(shadowOf(withPath).nextStartedActivity)

        // A link with no uri parameter still finishes the screen.
        assertTrue(open("rainbow://route?from=mail").isFinishing)
    }

    @Test
    fun linkOpensOnlyPagesThatTheManifestExports() {
        // Route tables as ARouter's build step would make them: its own services, then two pages.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        // _ARouter.afterInit is private, so it is called by reflection to finish the setup that
        // ARouter.init performs, after the service group above is added.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        ARouter.getInstance().addRouteGroup { atlas ->
            for ((path, page) in listOf("/link/coll" to CollActivity::class.java, "/link/splash" to SplashActivity::class.java)) {
                // Both pages go into the group "link", which matches the first path segment that
                // ARouter uses to find a route's group.
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, "link", -1, Int.MIN_VALUE)
            }
        }
        // The path is routed, yet nothing starts for CollActivity, while SplashActivity, the
        // launcher screen, does open.
        assertNull(shadowOf(open("rainbow://route?uri=/link/coll")).nextStartedActivity)
        val opened = shadowOf(open("rainbow://route?uri=/link/splash")).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
    }
}
