/*
 * Error callback for posting comments; it toasts a fixed prefix followed by the message it
 * receives.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

object CommentErrorHandler : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastHelper.center("评论失败$msg")
    }
}
