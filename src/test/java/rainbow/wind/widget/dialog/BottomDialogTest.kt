/*
 * Checks that a BottomDialog given its content view together with explicit layout params (full
 * width, 200 pixels high) can still be shown and dismissed.
 */
package rainbow.wind.widget.dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomDialogTest {

    @Test
    fun contentSetWithLayoutParamsStillCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = BottomDialog(activity)
        dialog.setContentView(TextView(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
