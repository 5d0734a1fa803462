/*
 * Routes a comment-button click through AuthHelper.comment, handing it a CommentDialogAction that
 * opens the comment dialog.
 */
package rainbow.wind.ui.article

import android.view.View

import rainbow.wind.utils.AuthHelper

// 评论按钮点击回调
internal class CommentButtonClickListener(val activity: ArticleDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AuthHelper.comment(activity, CommentDialogAction(this))
    }
}
