/*
 * Observes article detail loads for both the first page and later pages. The refresh layout is set
 * to show content and its load-more state is finished before RespHelper.check picks
 * GetDataSuccessHandler or GetDataErrorHandler, so a retry view set on failure replaces that
 * content.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.binder.model.land.ArticleDetailData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

class GetDataRespObserver(val activity: ArticleDetailActivity) :
    Observer<ApiResponse<RespWrapper<ArticleDetailData>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<ArticleDetailData>>) {
        activity.binding.refreshLayout.showContent()
        activity.binding.refreshLayout.finishLoadMore()

        RespHelper.check(t, GetDataSuccessHandler(this), GetDataErrorHandler(this))
    }

}
