/*
 * Callback that opens the comment dialog on the listener's activity when it is invoked.
 */
package rainbow.wind.ui.article

internal class CommentDialogAction(val listener: CommentButtonClickListener) : () -> Unit {
    override fun invoke() {
        listener.activity.showCommentDialog()
    }
}
