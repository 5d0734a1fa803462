/*
 * Error callback for liking a comment; it shows a fixed toast and ignores the message.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

object LikeErrorHandler : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastHelper.center("点赞失败")
    }
}
