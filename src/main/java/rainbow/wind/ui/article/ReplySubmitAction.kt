/*
 * Submits reply text: with no selected images it comments with a null second argument, otherwise
 * it hands the text to uploadImages.
 */
package rainbow.wind.ui.article

internal class ReplySubmitAction(private val action: ShowReplyDialogAction) :
    (String) -> Unit {
    override fun invoke(text: String) {
        val imageFiles = action.activity.binding.commentImageBrowser.getImageFiles()
        if (imageFiles.isNullOrEmpty()) {
            action.activity.comment(text, null)
        } else {
            action.activity.uploadImages(text)
        }
    }
}
