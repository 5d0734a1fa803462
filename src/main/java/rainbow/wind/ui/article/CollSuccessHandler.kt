/*
 * On a successful response, shows a centered toast and calls updateCollUI(true) on the activity
 * held by the owning CollRespObserver; the returned Long is not read.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper
import rainbow.wind.repo.RespWrapper

class CollSuccessHandler(private val observer: CollRespObserver) : (RespWrapper<Long>) -> Unit {
    override fun invoke(result: RespWrapper<Long>) {
        ToastHelper.center("收藏成功")
        observer.activity.updateCollUI(true)
    }
}
