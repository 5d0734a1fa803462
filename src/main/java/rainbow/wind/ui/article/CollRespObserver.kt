/*
 * Observes an ApiResponse wrapping a Long and passes it to RespHelper.check, with a
 * CollSuccessHandler that reaches the activity through this observer.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

class CollRespObserver(val activity: ArticleDetailActivity) :
    Observer<ApiResponse<RespWrapper<Long>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<Long>>) {
        RespHelper.check(t, CollSuccessHandler(this))
    }

}
