/*
 * Checks and requests Android runtime permissions, keeping at most one pending request in shared
 * object state. runWithPermission skips permissions already granted and either calls success at
 * once or stores a PermissionOperation and asks the system. The result must then be passed to
 * onPermissionsResult, which hands it to that operation and clears it. release drops the pending
 * operation when the activity that made it goes away.
 */
package com.solnevik.common.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solnevik.common.ContextWrapper
import com.solnevik.common.base.CommonActivity

/**
 * <pre>
 *     desc   : 权限管理
 * </pre>
 */
object PermissionManager {
    /**
     * Base value; requests use requestCode + 1, which is 1001 every time since this field is not
     * changed here.
     */
    private var requestCode: Int = 1000
    private var operation: PermissionOperation? = null
    /**
     * Hash of the activity that issued the pending request, compared in release.
     */
    private var lastRequestHashCode: Int = 0

    fun hasPermission(context: Context = ContextWrapper.getContext(), permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * 请求权限
     */
    fun runWithPermission(
        activity: Activity,
        permissions: Array<String>,
        success: () -> Unit,
        deny: (Array<String>) -> Unit = {},
        neverAgain: (Array<String>) -> Unit = {}
    ) {
        // Only missing permissions are requested; when all are already granted, success runs
        // synchronously and no system request is made.
        permissions.filter {
            !hasPermission(activity, it)
        }.toTypedArray().apply {
            if (isEmpty()) {
                success()
            } else {
                requestPermission(activity, this, success, deny, neverAgain)
            }
        }
    }

    /**
     * 请求运行时权限
     */
    private fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        success: () -> Unit,
        deny: (Array<String>) -> Unit = {},
        neverAgain: (Array<String>) -> Unit = {}
    ) {
        if (activity is CommonActivity) {
            // Overwrites any earlier pending operation, so only the latest request's callbacks can
            // fire.
            operation = PermissionOperation(requestCode + 1, success, deny, neverAgain)
            lastRequestHashCode = activity.hashCode()
            ActivityCompat.requestPermissions(activity, permissions, operation!!.requestCode)
        } else {
            throw IllegalArgumentException("activity is null or activity is not CommonActivity's child")
        }
    }

    fun onPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        operation?.apply {
            // Results carrying another code are ignored and the pending operation is kept.
            if (this.requestCode == requestCode) {
                handlePermissionResult(activity, permissions, grantResults)
                operation = null
            }
        }
    }

    fun release(activity: Activity) {
        // Only the activity that made the request clears it; releasing any other activity leaves
        // the operation pending.
        if (lastRequestHashCode == activity.hashCode()) {
            operation = null
        }
    }
}
