package com.solnevik.common.base

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager

import com.solnevik.common.permission.PermissionManager

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonActivityTest {

    private val perm = Manifest.permission.CAMERA
    private val activity = Robolectric.buildActivity(CommonActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /** Asks as the screens do, then answers the system request through the activity. */
    private fun askAndAnswer(result: Int) {
        PermissionManager.runWithPermission(activity, arrayOf(perm), { calls += "success" }, { calls += "deny:" + it.joinToString() })
        assertEquals(emptyList<String>(), calls)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(perm), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun grantedResultRunsTheWaitingAction() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("success"), calls)
    }

    @Test
    fun deniedResultReachesDeny() {
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(perm, true)
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("deny:$perm"), calls)
    }
}
