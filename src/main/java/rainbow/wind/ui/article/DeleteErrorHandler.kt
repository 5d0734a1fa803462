/*
 * Error callback for deleting the post; it toasts the received message unchanged.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

object DeleteErrorHandler : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastHelper.center(msg)
    }
}
