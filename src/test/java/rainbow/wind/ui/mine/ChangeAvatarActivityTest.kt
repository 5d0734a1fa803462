/*
 * Checks avatar choice for a low-level user. An icon in a locked group is refused with a toast and
 * stays unchecked, while an icon in the first group becomes checked. Leaving through back saves
 * that icon, after which UserHelper holds the user the server returned.
 */
package rainbow.wind.ui.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.utils.UserHelper

@RunWith(RobolectricTestRunner::class)
class ChangeAvatarActivityTest {

    @Test
    fun lockedAvatarIsRefusedAndLeavingSavesTheChosenOne() {
        // 1003 has 260 points: level 1, so the 双色 and 三色 groups are locked.
        TestServer.login("13800000003")
        val activity = Robolectric.buildActivity(ChangeAvatarActivity::class.java).setup().get()
        val groups = activity.binding.refreshLayout.recyclerView
        await { groups.childCount == 3 }
        // group is the row of the outer list and index is the icon within that row's inner
        // RecyclerView.
        fun icon(group: Int, index: Int): View =
            groups.getChildAt(group).findViewById<RecyclerView>(R.id.rv_avatar).getChildAt(index)

        icon(1, 0).performClick()
        assertEquals("对不起，您的权限不够", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, icon(1, 0).findViewById<View>(R.id.iv_checked).visibility)

        icon(0, 1).performClick()
        // The check mark is awaited because it updates after the click.
        await { icon(0, 1).findViewById<View>(R.id.iv_checked).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.iv_back).performClick()

        await { activity.isFinishing }
        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast())
        // The saved user is the server's answer to the update.
        assertEquals(2, UserHelper.getUser()!!.iconId)
        assertTrue(UserHelper.getUser()!!.icon!!.endsWith("img/FFB300.png"))
    }
}
