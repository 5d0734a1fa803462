package rainbow.wind.ui

import com.solnevik.common.base.CommonFragment

/**
 * The loading dialog is the host BaseActivity's one.
 */
abstract class BaseFragment : CommonFragment() {

    fun showLoading(text: String) {
        (activity as? BaseActivity)?.showLoading(text)
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }
}
