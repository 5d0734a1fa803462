/*
 * Sets isZan on the liked comment, adds one to its zanCount, and refreshes only that adapter row.
 */
package rainbow.wind.ui.article

import rainbow.wind.repo.RespWrapper

class LikeSuccessHandler(private val observer: LikeCommentRespObserver) : (RespWrapper<Unit>) -> Unit {
    override fun invoke(result: RespWrapper<Unit>) {
        observer.item.isZan = true
        observer.item.zanCount += 1
        observer.activity.mAdapter.notifyItemChanged(observer.position)
    }

}
