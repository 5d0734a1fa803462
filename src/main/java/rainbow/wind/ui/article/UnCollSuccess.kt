/*
 * After a successful uncollect, it toasts a notice and calls updateCollUI(false) on the activity;
 * the Boolean result itself is not read.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

import rainbow.wind.repo.RespWrapper

internal class UnCollSuccess(private val observer: UnCollObserver) :
    ((RespWrapper<Boolean>) -> Unit) {
    override fun invoke(result: RespWrapper<Boolean>) {
        ToastHelper.center("已取消收藏")
        observer.activity.updateCollUI(false)
    }
}
