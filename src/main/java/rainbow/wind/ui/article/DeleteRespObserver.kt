/*
 * Observes the result of deleting the post. A positive count in the response shows a toast and
 * closes the activity, while failures go to DeleteErrorHandler.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.utils.ToastHelper
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper

class DeleteRespObserver(val action: DeleteAction) : Observer<ApiResponse<RespWrapper<Int>>> {

    override fun onChanged(t: ApiResponse<RespWrapper<Int>>) {
        RespHelper.check(
            t, {
                it.data?.let {
                    // A null or zero count does nothing, so the screen stays open without any
                    // message.
                    if(it > 0) {
                        ToastHelper.center("删除成功")
                        action.activity.finish()
                    }
                }

                }, DeleteErrorHandler
        )
    }
}
