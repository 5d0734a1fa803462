/*
 * Removes the deleted comment from mItems at the stored position, notifies the adapter of that
 * single removal, and then shows a toast.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper
import rainbow.wind.repo.RespWrapper

class DelCommentSuccessHandler(private val observer: DelCommentRespObserver) : (RespWrapper<Unit>) -> Unit{
    override fun invoke(result: RespWrapper<Unit>) {
        observer.activity.mItems.removeAt(observer.position)
        observer.activity.mAdapter.notifyItemRemoved(observer.position)
        ToastHelper.center("删除成功")
    }

}
