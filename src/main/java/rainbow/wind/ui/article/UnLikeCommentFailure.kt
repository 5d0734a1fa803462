package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

// 调取取消点赞接口失败的逻辑
internal val UnLikeCommentFailure: (String) -> Unit = { ToastHelper.center("取消点赞失败") }
