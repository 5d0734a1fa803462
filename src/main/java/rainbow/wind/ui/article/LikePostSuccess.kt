/*
 * After a successful like, it toasts the reward in result.data, marks the post liked, raises
 * zanCount, redraws the post's row and sends a like event.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper

import rainbow.wind.repo.RespWrapper
import rainbow.wind.utils.evnet.LikePostEvent

internal class LikePostSuccess(private val observer: LikePostObserver) :
    ((RespWrapper<Long>) -> Unit) {
    override fun invoke(result: RespWrapper<Long>) {
        ToastHelper.center("点赞成功，获得彩虹值+${result.data}")
        observer.item.isZan = true
        observer.item.zanCount++
        val position = observer.activity.mItems.indexOf(observer.item)
        observer.activity.mAdapter.notifyItemChanged(position)
        // 发送点赞事件
        observer.activity.sendLikeEvent(LikePostEvent.TYPE_LIKE)
    }
}
