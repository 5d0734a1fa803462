/*
 * Observes one post's like response: it hides the loading indicator, then RespHelper.check picks
 * LikePostSuccess or LikePostFailure.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer

import com.solnevik.common.data.vo.ApiResponse

import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

internal class LikePostObserver(
    val activity: ArticleDetailActivity,
    val item: ArticleDetailItemData,
) : Observer<ApiResponse<RespWrapper<Long>>> {
    override fun onChanged(resp: ApiResponse<RespWrapper<Long>>) {
        // This runs before the check, so loading is cleared whatever the response.
        activity.dismissLoading()
        RespHelper.check(resp, LikePostSuccess(this), LikePostFailure)
    }
}
