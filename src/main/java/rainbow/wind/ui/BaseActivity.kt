/*
 * Lazily creates one loading dialog per activity, reuses it with new text on each showLoading
 * call, and dismisses it when the activity is destroyed.
 */
package rainbow.wind.ui

import com.solnevik.common.base.CommonActivity

import rainbow.wind.widget.dialog.LoadingDialog

open class BaseActivity : CommonActivity() {

    protected var mLoadingDialog: LoadingDialog? = null

    fun showLoading(text: String = "请稍等...") {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog?.setLoading(text)
        mLoadingDialog?.show()
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so that a dialog which is still showing is closed along with the
        // activity.
        dismissLoading()
    }
}
