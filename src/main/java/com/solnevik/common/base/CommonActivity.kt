package com.solnevik.common.base

import androidx.appcompat.app.AppCompatActivity
import com.solnevik.common.permission.PermissionManager

/**
 * 所有页面的基类: 把权限请求的结果交给 PermissionManager, 返回键先交给可见的 IFragmentHost 处理.
 */
open class CommonActivity : AppCompatActivity() {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.onPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        if (handledByFragment(supportFragmentManager.fragments)) return
        super.onBackPressed()
    }

    private fun handledByFragment(fragments: List<androidx.fragment.app.Fragment>): Boolean =
        fragments.any { it.isVisible && ((it is IFragmentHost && it.onBackPressed()) || handledByFragment(it.childFragmentManager.fragments)) }

    override fun onDestroy() {
        super.onDestroy()
        PermissionManager.release(this)
    }
}
