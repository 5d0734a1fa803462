/*
 * On success, it clears isZan, lowers zanCount by one and refreshes the row at the stored
 * position, with no toast.
 */
package rainbow.wind.ui.article

import rainbow.wind.repo.RespWrapper

// 调取取消点赞接口成功的逻辑
internal class UnLikeCommentSuccess(private val observer: UnLikeCommentObserver) :
    ((RespWrapper<Unit>) -> Unit) {
    override fun invoke(result: RespWrapper<Unit>) {
        observer.item.isZan = false
        observer.item.zanCount--
        observer.activity.mAdapter.notifyItemChanged(observer.position)
    }
}
