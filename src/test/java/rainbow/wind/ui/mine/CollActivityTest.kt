/*
 * Runs the collections screen end to end against the test server. A user logged in by phone number
 * collects post 2 through the API, and the screen lists it. Tapping the first row must start the
 * article detail screen with that row's id. The row's more menu then removes the collection from
 * the screen's list, and a fresh request to the server confirms the removal. Each step polls with
 * await, because results arrive later through LiveData observers rather than on return.
 */
package rainbow.wind.ui.mine

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.binder.model.mine.CollItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.article.ArticleDetailActivity

@RunWith(RobolectricTestRunner::class)
class CollActivityTest {

    @Test
    fun listOpenAndRemoveACollection() {
        TestServer.login("13800000001")
        // The observer sets done on any response, success or error, so the collect step never
        // decides the outcome of the test.
        var done = false
        Rainbow.apiService.collPost(2).observeForever { done = true } // already collected is fine too
        await { done }

        val activity = Robolectric.buildActivity(CollActivity::class.java).setup().get()
        val rows = activity.binding.refreshLayout.recyclerView
        await { rows.childCount > 0 }
        // The row's data is taken from the activity's item list, so the title shown in the first
        // row can be checked against it.
        val first = activity.mItems[0] as CollItemData
        assertEquals(first.title, rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        rows.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the post id as a long extra named data. The -1 default makes
        // a missing extra fail the comparison.
        assertEquals(first.id, detail.getLongExtra("data", -1))

        val before = activity.mItems.size
        rows.getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        activity.findViewById<View>(R.id.view_unColl).performClick()
        // Waiting for the count to drop by exactly one checks that only the chosen row left the
        // list.
        await { activity.mItems.size == before - 1 }
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast())

        // left stays null until the success callback fills it, and the await on the next line
        // polls for that. An error response would keep it null.
        var left: List<CollItemData>? = null
        Rainbow.apiService.getUserCollList(pageIndex = 0).observeForever { r -> RespHelper.check(r, { left = it.data.orEmpty() }) }
        await { left != null }
        assertFalse(left!!.any { it.id == first.id })
    }
}
