/*
 * Observes the response to posting a comment, keeping the activity and the request body so the
 * success handler can read the post id. The loading indicator is dismissed first, then
 * RespHelper.check routes to CommentSuccessHandler or the shared CommentErrorHandler.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.binder.model.ReplyPostData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.repo.req.CommentPostBody

class CommentRespObserver(val activity: ArticleDetailActivity, val body: CommentPostBody) :
    Observer<ApiResponse<RespWrapper<ReplyPostData>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<ReplyPostData>>) {
        activity.dismissLoading()
        RespHelper.check(t, CommentSuccessHandler(this), CommentErrorHandler)
    }
}
