/*
 * Callback that opens the comment image browser's selector for the listener's activity.
 */
package rainbow.wind.ui.article

internal class OpenImageSelectorAction(val listener: ImageButtonClickListener) : () -> Unit {
    override fun invoke() {
        listener.activity.binding.commentImageBrowser.openSelector(listener.activity)
    }
}
