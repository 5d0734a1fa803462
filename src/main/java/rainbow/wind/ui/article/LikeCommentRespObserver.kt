/*
 * Observes the response to liking a comment, carrying the comment item and its adapter position so
 * LikeSuccessHandler can update that row in place; loading is dismissed before the result is
 * checked.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

class LikeCommentRespObserver(
    val activity: ArticleDetailActivity,
    val item: CommentItemData,
    val position: Int
) : Observer<ApiResponse<RespWrapper<Unit>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<Unit>>) {
        activity.dismissLoading()

        RespHelper.check(t, LikeSuccessHandler(this), LikeErrorHandler)
    }
}
