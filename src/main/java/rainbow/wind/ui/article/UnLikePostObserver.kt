/*
 * Handles the server reply to an un-like request by hiding the detail screen's loading indicator
 * and passing the response to RespHelper.check with an UnLikePostSuccess built from this observer.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

internal class UnLikePostObserver(val activity: ArticleDetailActivity, val item: ArticleDetailItemData) :
    Observer<ApiResponse<RespWrapper<Boolean>>> {

    override fun onChanged(resp: ApiResponse<RespWrapper<Boolean>>) {

        activity.dismissLoading()

        RespHelper.check(resp, UnLikePostSuccess(this))

    }

}
