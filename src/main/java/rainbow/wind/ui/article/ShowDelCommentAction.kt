/*
 * Callback given to UserHelper.isLogin; it hands the tapped view, the comment and its row position
 * to the activity's showDelCommentPopup.
 */
package rainbow.wind.ui.article

import android.view.View

import rainbow.wind.binder.model.land.CommentItemData

internal class ShowDelCommentAction(private val listener: CommentItemClickListener,
                                   val v: View,
                                   val item: CommentItemData,
                                   val position: Int) : () -> Unit {
    override fun invoke() {
        listener.activity.showDelCommentPopup(v, item, position)
    }
}
