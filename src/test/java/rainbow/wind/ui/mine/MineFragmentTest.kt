/*
 * Checks the "mine" tab of the main screen for a logged-in user. The score label, the nickname,
 * the progress bar and the avatar must show that user's data. The "support us" menu entry must
 * open a dialog that shows the first recommendation from the server, can switch to another, and
 * can copy the current one. Copying puts it on the clipboard and starts a market search intent.
 * openMineTab waits for the score label to fill, which marks the user data as loaded.
 */
package rainbow.wind.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.ui.MainActivity
import rainbow.wind.widget.dialog.SupportDialog

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private fun openMineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioButton>(R.id.btn_mine).performClick()
        // The safe calls cover the moment before the tab's views exist, when findViewById gives
        // null. The loop keeps polling until the label has text.
        await { main.findViewById<TextView>(R.id.userScore)?.text?.isNotEmpty() == true }
        return main
    }

    @Test
    fun mineTabShowsTheSavedUser() {
        val user = TestServer.login("13800000001")
        val tab = openMineTab()
        assertEquals("原力值 ${user.rainValue}", tab.findViewById<TextView>(R.id.userScore).text.toString())
        assertEquals(user.nickName, tab.findViewById<TextView>(R.id.userName).text.toString())
        val progress = tab.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(user.rainValue.toInt(), progress.progress)
        // The bar's maximum is the top of the band the seeded user's points fall in, so this holds
        // only for that user's seeded value.
        assertEquals(3900, progress.max) // 1500 < points <= 3900
        // The avatar picture is loaded from the user's icon address on the server.
        await { tab.findViewById<ImageView>(R.id.userIcon).drawable is BitmapDrawable }
    }

    @Test
    fun supportUsShowsAServerRecommendation_switchAndCopy() {
        TestServer.login("13800000002")
        val tab = openMineTab()
        val menu = tab.findViewById<RecyclerView>(R.id.dataRv)
        await { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == "支持我们" }.performClick()
        await { ShadowDialog.getLatestDialog() is SupportDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        val recommends = listOf("彩虹星球是我每天都会来的地方，这里的彩虹精都很友好！", "在这里写下心情，总会有人认真回应，推荐给大家。", "界面清爽，社区氛围温暖，给五星好评！")
        assertEquals(recommends[0], content.text.toString())

        dialog.findViewById<TextView>(R.id.tv_switch).performClick()
        // Switching may pick any of the three recommendations, including the current one, so only
        // membership is asserted.
        assertTrue(content.text.toString() in recommends)

        dialog.findViewById<TextView>(R.id.tv_evaluate).performClick()
        // Evaluating copies the text currently shown, not necessarily the first recommendation,
        // onto the clipboard as its first item.
        val clip = (tab.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(content.text.toString(), clip.getItemAt(0).text.toString())
        assertEquals("market://search?q=rainbow.wind", shadowOf(tab).nextStartedActivity.dataString)
    }
}
