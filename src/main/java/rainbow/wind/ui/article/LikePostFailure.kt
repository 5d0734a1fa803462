/*
 * Failure callback for liking a post; it shows a fixed toast and ignores the message.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

internal val LikePostFailure: (String) -> Unit = {
    ToastHelper.center("点赞失败")
}
