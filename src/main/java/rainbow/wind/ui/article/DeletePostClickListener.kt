/*
 * Confirm-button handler of the delete-post dialog; it calls delete on the activity that the
 * ShowMenuDialogAction holds.
 */
package rainbow.wind.ui.article

import android.content.DialogInterface

class DeletePostClickListener internal constructor(internal val action: ShowMenuDialogAction) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.activity.delete()
    }
}
