/*
 * Opens a ReplyDialog with a hint and wires its submit button to ReplySubmitAction, which sends
 * the entered text.
 */
package rainbow.wind.ui.article

import rainbow.wind.widget.dialog.ReplyDialog

internal class ShowReplyDialogAction(val activity: ArticleDetailActivity) : () -> Unit {
    override fun invoke() {
        ReplyDialog(activity)
            .setHint("彩虹精需要你的鼓励，快来出谋划策吧！")
            .setOnSubmitClickListener(ReplySubmitAction(this)).show()
    }
}
