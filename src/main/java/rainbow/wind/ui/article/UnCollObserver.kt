/*
 * Passes the uncollect response to RespHelper.check with only a success callback; it does not
 * dismiss loading.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer

import com.solnevik.common.data.vo.ApiResponse

import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

// 取消收藏接口回调
internal class UnCollObserver(val activity: ArticleDetailActivity) :
    Observer<ApiResponse<RespWrapper<Boolean>>> {
    override fun onChanged(resp: ApiResponse<RespWrapper<Boolean>>) {
        RespHelper.check(resp, UnCollSuccess(this))
    }
}
