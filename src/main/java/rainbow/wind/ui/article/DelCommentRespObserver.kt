/*
 * Observes the response to deleting a comment, holding that comment's adapter position so
 * DelCommentSuccessHandler can remove the matching row once loading is dismissed.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

class DelCommentRespObserver(val activity: ArticleDetailActivity, val position: Int) :
    Observer<ApiResponse<RespWrapper<Unit>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<Unit>>) {
        activity.dismissLoading()
        RespHelper.check(t, DelCommentSuccessHandler(this))
    }
}
