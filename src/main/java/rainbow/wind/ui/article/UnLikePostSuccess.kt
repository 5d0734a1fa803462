/*
 * Mirror of LikePostSuccess: it toasts, clears isZan, lowers zanCount, redraws the post's row and
 * sends an unlike event.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

import rainbow.wind.repo.RespWrapper
import rainbow.wind.utils.evnet.LikePostEvent

internal class UnLikePostSuccess(private val observer: UnLikePostObserver) :
    ((RespWrapper<Boolean>) -> Unit) {
    override fun invoke(result: RespWrapper<Boolean>) {
        ToastHelper.center("取消点赞成功")
        observer.item.isZan = false
        observer.item.zanCount--
        val position = observer.activity.mItems.indexOf(observer.item)
        observer.activity.mAdapter.notifyItemChanged(position)
        // 发送取消点赞事件
        observer.activity.sendLikeEvent(LikePostEvent.TYPE_UNLIKE)
    }
}
