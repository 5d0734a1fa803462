/*
 * Observes the unlike-comment response for one comment at a known adapter position; it hides
 * loading, then RespHelper.check runs UnLikeCommentSuccess or UnLikeCommentFailure.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer

import com.solnevik.common.data.vo.ApiResponse

import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

// 取消点赞评论 观察者
internal class UnLikeCommentObserver(
    val activity: ArticleDetailActivity,
    val item: CommentItemData,
    val position: Int,
) : Observer<ApiResponse<RespWrapper<Unit>>> {
    override fun onChanged(resp: ApiResponse<RespWrapper<Unit>>) {
        activity.dismissLoading()
        RespHelper.check(resp, UnLikeCommentSuccess(this), UnLikeCommentFailure)
    }
}
