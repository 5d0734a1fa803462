package com.solnevik.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.solnevik.common.permission.PermissionManager

/**
 * Base of every activity: routes permission results to PermissionManager and offers back presses
 * to the shown fragment that is an IFragmentHost first.
 */
open class CommonActivity : AppCompatActivity() {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.onPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        if (shownHost(supportFragmentManager)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Looks through the shown fragments, nested ones (e.g. inside a NavHostFragment) included.
     */
    private fun shownHost(fm: FragmentManager): IFragmentHost? {
        for (fragment in fm.fragments.reversed()) {
            if (!fragment.isVisible) continue
            if (fragment is IFragmentHost) return fragment
            shownHost(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        PermissionManager.release(this)
    }
}
