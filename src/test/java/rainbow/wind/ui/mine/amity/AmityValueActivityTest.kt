/*
 * Checks the points screens. Two score changes sent to the server must appear as signed history
 * rows, newest first. The total and the progress bar must be refreshed. The rights screen, opened
 * from "see auth", lists rights and required scores from the server and a grid of colour tiers.
 * Its "more" link starts the avatar screen. texts reads one text view from every laid-out row of a
 * list.
 */
package rainbow.wind.ui.mine.amity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.repo.req.UpdateUserBody
import rainbow.wind.ui.mine.ChangeAvatarActivity

@RunWith(RobolectricTestRunner::class)
class AmityValueActivityTest {

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun openPoints() = Robolectric.buildActivity(AmityValueActivity::class.java).setup().get()

    @Test
    fun historyRowsShowSignedPointsAndTheTotalIsRefreshed() {
        val user = TestServer.login("13800000002")
        // Two score changes on the server after the user was saved: +5, then -3.
        for (v in listOf(5L, -3L)) {
            var done = false
            Rainbow.apiService.updateUser(UpdateUserBody().apply { userId = user.id; value = v }).observeForever { done = true }
            await { done }
        }
        val fragment = openPoints().supportFragmentManager.findFragmentById(R.id.amityValueFragment) as AmityValueFragment
        val rows = fragment.binding.refreshLayout.recyclerView
        // The wait needs both history rows and the new total, because either may arrive first.
        await { rows.childCount >= 2 && fragment.binding.tvValue.text == (user.rainValue + 2).toString() }
        // Newest first: -3 was sent last, so it comes first. Positive points are shown with a plus
        // sign.
        assertEquals(listOf("-3", "+5"), rows.texts(R.id.tv_point).take(2))
        assertEquals((user.rainValue + 2).toInt(), fragment.binding.progressBar.progress)
    }

    @Test
    fun rightsComeFromTheServerWithTheColourGrid_moreAvatarsOpensTheAvatarScreen() {
        TestServer.login("13800000002")
        val points = openPoints()
        points.findViewById<View>(R.id.see_auth).performClick()
        // The rights activity is built from the intent the points screen started, so any extras it
        // received are kept.
        val auth = Robolectric.buildActivity(AmityValueAuthActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
        val rights = auth.binding.rvAuthList
        await { rights.childCount > 0 }
        assertEquals("1.浏览帖子与评论", rights.texts(R.id.tv_auth_title)[0])
        assertEquals("200分以上", rights.texts(R.id.tv_auth_score)[1])
        assertEquals(listOf("单色", "双色", "三色"), auth.binding.rvAvatar.texts(R.id.tv_title))

        auth.binding.tvMore.performClick()
        assertEquals(ChangeAvatarActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
