/*
 * Holds the callbacks for one permission request and picks which one runs when the system returns
 * results.
 */
package com.solnevik.common.permission

import android.app.Activity
import android.content.pm.PackageManager

/**
 * <pre>
 *     desc   : 权限操作
 * </pre>
 */
data class PermissionOperation(
    val requestCode: Int,
    val success: () -> Unit,
    val deny: (Array<String>) -> Unit = {},
    val neverAgain: (Array<String>) -> Unit = {}
) {
    fun handlePermissionResult(
        activity: Activity,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val denyPermissions = ArrayList<String>()
        // grantResults is read at the same index as permissions, e.g. [CAMERA, MIC] with [GRANTED,
        // DENIED] collects only MIC.
        for (index in permissions.indices) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                denyPermissions.add(permissions[index])
            }
        }
        // A result with no entries also ends here in success.
        if (denyPermissions.isEmpty()) {
            success()
        } else {
            val denyArray = denyPermissions.toTypedArray()
            // A single denied permission with no rationale to show sends the whole denied list to
            // neverAgain instead of deny.
            val permissionNeverAgain = denyPermissions.any {
                !PermissionManager.shouldShowRationale(activity, it)
            }
            if (permissionNeverAgain) {
                neverAgain(denyArray)
            } else {
                deny(denyArray)
            }
        }
    }

}
