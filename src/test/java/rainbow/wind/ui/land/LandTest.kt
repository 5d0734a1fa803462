/*
 * Exercises the home tab of MainActivity against TestServer. The tab has two feed pages,
 * FallsFragment and RainDewFragment, and each one is a YUIRefreshLayout inside LandFragment's
 * pager. The tests cover paging by drag gestures, the top-post entry, publishing with a picture,
 * reporting and deleting. The helpers reach a feed's layout through two levels of child fragment
 * managers, read the post bound to each visible row, simulate pull gestures, and call the API
 * directly through LiveData, waiting for the answer. Tests that change server data restore the
 * seed with TestServer.restart in a finally block.
 */
package rainbow.wind.ui.land

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.common.data.vo.ApiResponse
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.app.databinding.ItemFallsBinding
import rainbow.wind.await
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.repo.req.PublishBody
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.MainActivity
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.PublishActivity
import rainbow.wind.widget.refresh.YUIRefreshLayout
import rainbow.wind.widget.selector.PicSelectorView

/** The home tab as a user meets it; a tall screen lays out every row of a page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class LandTest {

    /**
     * page selects the rankPager item: 0 holds the falls feed and 1 the rain-dew feed, as the
     * tests use it.
     */
    private fun openMain(page: Int = 0): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.rankPager).currentItem = page
        return main
    }

    /** A page of the home tab's pager, which the home tab itself hosts. */
    private inline fun <reified F : Fragment> MainActivity.feed(): YUIRefreshLayout =
        supportFragmentManager.findFragmentById(R.id.nav_fragment)!!.childFragmentManager
            .fragments.filterIsInstance<LandFragment>().single().childFragmentManager
            .fragments.filterIsInstance<F>().single().requireView() as YUIRefreshLayout

    /** The rows on screen (not those sliding out), with their posts. */
    private fun YUIRefreshLayout.rowViews(): Map<View, ArticleDetailItemData> =
        if (recyclerView.visibility != View.VISIBLE) emptyMap()
        else (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .filter { recyclerView.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
            .associateWith { DataBindingUtil.getBinding<ItemFallsBinding>(it)!!.item!! }

    /**
     * Rows keep the recycler's child order, so index 0 is the top row on screen.
     */
    private fun YUIRefreshLayout.rows() = rowViews().values.toList()

    /**
     * first throws when no row on screen holds that post, which fails the test at that point.
     */
    private fun YUIRefreshLayout.row(post: Long) = rowViews().entries.first { it.value.id == post }.key

    /** Drags the list down (dy > 0: refresh) or up (dy < 0: next page) and lets go. */
    private fun pull(layout: View, dy: Float) {
        // The main looper is idled for a second before the gesture, so work posted by an earlier
        // gesture finishes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val t = SystemClock.uptimeMillis()
        // The gesture is one down, two moves (a tenth of dy, then all of it) and an up, all at x
        // 100 around y 1000; with dy -600 the finger moves to 940 and then to 400 before release.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 10,
                MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, 1000f + y, 0))
        }
    }

    /**
     * Turns a LiveData API call into a blocking result: the success branch of RespHelper.check
     * stores the data, the failure branch only marks the call done, so null means failure or no
     * data.
     */
    private fun <T> call(live: LiveData<ApiResponse<RespWrapper<T>>>): T? {
        var done = false
        var data: T? = null
        live.observeForever { RespHelper.check(it, { w -> data = w.data; done = true }, { done = true }) }
        // await polls until one of the two callbacks has run.
        await { done }
        return data
    }

    private fun publish(userId: Long, text: String) =
        call(Rainbow.apiService.publishPost(PublishBody().apply { userid = userId; title = text }))

    /**
     * Checks the message of the latest AlertDialog and presses its positive button, then idles the
     * looper so the confirmed action's posted work runs before the caller reads the list.
     */
    private fun confirm(message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ten more posts make two pages of each feed; the server is put back to its seed afterwards. */
    private fun withTwoPages(test: () -> Unit) {
        val me = TestServer.login()
        try {
            // Ten posts titled 第0条 to 第9条 are published in order, so 第9条 is the last one
            // published.
            repeat(10) { publish(me.id!!, "第${it}条") }
            test()
        } finally {
            // restart with an empty block resets the server even when the test fails.
            TestServer.restart {}
        }
    }

    @Test
    fun fallsFeedFirstPageNextPageRefreshAndOpenAPost() = withTwoPages {
        val main = openMain()
        val falls = main.feed<FallsFragment>()
        // The first page holds ten rows, and the tall screen lets all ten be laid out at once.
        await { falls.rows().size == 10 }
        // Post 1's best comment has two likes (seed).
        assertEquals("2 赞同", falls.row(1).findViewById<TextView>(R.id.tv_endorse_count).text)
        // Dragging up at the end of the list loads the next page, which appends rows beyond ten.
        pull(falls, -600f)
        await { falls.rows().size > 10 }
        // Dragging down refreshes the feed, which goes back to only the first page.
        pull(falls, 600f)
        await { falls.rows().size == 10 }
        // The falls feed's footer text after a refresh differs from the rain-dew feed's, which the
        // next test checks.
        assertEquals("往左滑看看", falls.findViewById<TextView>(R.id.tv_refreshText).text)
        val first = falls.rows()[0]
        falls.row(first.id).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component?.className)
        // The clicked row's post id is passed to the detail screen as the long extra data.
        assertEquals(first.id, started.getLongExtra("data", 0))

        // Back from another tab, the home tab's new pager shows the feed again.
        val tabs = main.findViewById<RadioGroup>(R.id.menuGroup)
        (tabs.getChildAt(2) as RadioButton).performClick()
        (tabs.getChildAt(1) as RadioButton).performClick()
        val again = main.feed<FallsFragment>()
        // assertSame on the parent shows that the feed found again belongs to the pager now in the
        // view tree.
        assertSame(main.findViewById<ViewPager>(R.id.rankPager), again.parent)
        await { again.rows().size == 10 }
    }

    @Test
    fun rainDewFeedFirstPageNextPageRefresh() = withTwoPages {
        val dew = openMain(page = 1).feed<RainDewFragment>()
        await { dew.rows().size == 10 }
        // The last of the ten published posts heads the rain-dew feed.
        assertEquals("第9条", dew.rows()[0].title)
        pull(dew, -600f)
        await { dew.rows().size > 10 }
        pull(dew, 600f)
        await { dew.rows().size == 10 }
        assertEquals("暂无数据，明天再来吧～", dew.findViewById<TextView>(R.id.tv_refreshText).text)
    }

    @Test
    fun emptyServerPageShowsTheEmptyView() {
        // The test starts from the seed, then signs in as each of three users and deletes that
        // user's two posts, which empties both feeds.
        TestServer.restart {}
        try {
            for ((phone, posts) in listOf("13800000001" to listOf(1L, 4L), "13800000002" to listOf(2L, 5L),
                    "13800000003" to listOf(3L, 6L))) {
                TestServer.login(phone)
                // The answer to call is ignored here; the empty views checked below confirm the
                // deletions.
                posts.forEach { call(Rainbow.apiService.delPost(it)) }
            }
            val main = openMain()
            // Each feed comes from its own MainActivity: the second one, opened on page 1, hosts
            // the rain-dew feed.
            for (feed in listOf(main.feed<FallsFragment>(), openMain(page = 1).feed<RainDewFragment>())) {
                val empty = feed.findViewById<TextView>(R.id.refresh_empty)
                await { empty.visibility == View.VISIBLE }
                assertEquals("还没有数据呢！", empty.text)
            }
            // No top post: the entry still opens the detail, with id -1.
            val entry = main.findViewById<View>(R.id.guide)
            // The entry becomes enabled even when there is no top post, and only after that is it
            // clicked.
            await { entry.isEnabled }
            entry.performClick()
            assertEquals(-1L, shadowOf(main).nextStartedActivity.getLongExtra("data", 0))
        } finally {
            TestServer.restart {}
        }
    }

    @Test
    fun topPostOpensAndItsMarkerHidesForTheDay() {
        TestServer.login()
        val main = openMain()
        val entry = main.findViewById<View>(R.id.guide)
        await { entry.isEnabled }
        // The marker is visible before the top post has been opened.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.indicator_guide).visibility)
        entry.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component?.className)
        assertEquals(1L, started.getLongExtra("data", 0)) // the seed's top post
        // Opening the top post hides the marker at once.
        assertEquals(View.GONE, main.findViewById<View>(R.id.indicator_guide).visibility)

        // A second MainActivity also shows the marker gone, so the hidden state outlives the first
        // activity.
        val again = openMain()
        await { again.findViewById<View>(R.id.guide).isEnabled }
        assertEquals(View.GONE, again.findViewById<View>(R.id.indicator_guide).visibility)
    }

    @Test
    fun publishTextAndAPictureThenSeeThePostAfterRefresh() {
        TestServer.login() // 1680 points: pictures allowed
        val main = openMain(page = 1)
        val dew = main.feed<RainDewFragment>()
        await { dew.rows().isNotEmpty() }
        main.findViewById<View>(R.id.publish).performClick()
        // PublishActivity is built from the intent that MainActivity started, so it gets the same
        // extras.
        val publish = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val send = publish.findViewById<Button>(R.id.tv_publish)
        // Send stays disabled until the text box has content.
        assertFalse(send.isEnabled)
        // nanoTime makes the text unique, so the check after the refresh can only match this post.
        val text = "雨停了 ${System.nanoTime()}"
        publish.findViewById<EditText>(R.id.edit_text).setText(text)
        assertTrue(send.isEnabled)

        val pictures = publish.findViewById<PicSelectorView>(R.id.pic_selector_view)
        // setSpanCount changes the grid layout manager's span count, which is read back right
        // after.
        pictures.setSpanCount(3)
        assertEquals(3, (pictures.layoutManager as GridLayoutManager).spanCount)
        // The first grid cell opens the picker for a result, which the shadow captures.
        pictures.getChildAt(0).performClick()
        val gallery = shadowOf(publish).nextStartedActivityForResult
        // A four-byte file in the cache directory is handed back as the path of the picked
        // LocalMedia.
        val picture = File(publish.cacheDir, "pic.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        // receiveResult delivers RESULT_OK with the picked list to PublishActivity, as if the
        // picker had returned it.
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, picked)
        send.performClick()
        await { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        // The rain-dew feed held from the first activity is refreshed so that the new post reaches
        // the top.
        pull(dew, 600f)
        await { dew.rows()[0].title == text }
        // The picture was sent with the post: the top row carries one image.
        assertEquals(1, dew.rows()[0].images?.size)
    }

    @Test
    fun reportAPostWithAChosenTypeAndItLeavesTheLists() {
        TestServer.login("13800000002")
        val main = openMain()
        val falls = main.feed<FallsFragment>()
        await { falls.rows().isNotEmpty() }
        // The post chosen is not owned by user 1002, the account signed in here, because on one's
        // own post the same button offers delete, as the delete test shows.
        val post = falls.rows().first { it.userId != 1002L }.id
        falls.row(post).findViewById<View>(R.id.iv_report).performClick()
        confirm("是否举报该帖子")
        // The row leaves the list as soon as the report is confirmed, before the report form is
        // filled.
        assertTrue(falls.rows().none { it.id == post })

        val intent = shadowOf(main).nextStartedActivity
        // FeedBackActivity is built from the intent that confirming the report started.
        val report = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        val types = report.findViewById<YUIRefreshLayout>(R.id.refreshLayout).recyclerView
        await { types.childCount == 5 }
        val submit = report.findViewById<Button>(R.id.btn_submit)
        assertFalse(submit.isEnabled) // no type chosen: submit refused
        // Choosing the third type enables submit.
        types.getChildAt(2).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        await { report.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())

        // A new feed loaded from the server also lacks the post, so the report was stored and not
        // only hidden on screen.
        val fresh = openMain().feed<FallsFragment>()
        await { fresh.rows().isNotEmpty() }
        assertTrue(fresh.rows().none { it.id == post })
    }

    @Test
    fun deleteMyOwnPostFromTheFeed() {
        val me = TestServer.login("13800000003")
        // The other user's post is published last, so it heads the list with the signed-in user's
        // own post just below it.
        publish(me.id!!, "要删掉的帖子")
        publish(1001, "别人的新帖")
        val dew = openMain(page = 1).feed<RainDewFragment>()
        await { dew.rows().firstOrNull()?.title == "别人的新帖" }
        // above is the other user's post and post is the user's own.
        val (above, post) = dew.rows().take(2).map { it.id }
        val rest = dew.rows().drop(2).map { it.id }
        // The server holds its answer to the delete while the post above is reported away.
        synchronized(TestServer.server) {
            // Rows are looked up by id at click time, so the report below still finds the post
            // above while the delete's answer is pending.
            dew.row(post).findViewById<View>(R.id.iv_report).performClick()
            confirm("是否删除该帖子")
            dew.row(above).findViewById<View>(R.id.iv_report).performClick()
            confirm("是否举报该帖子")
        }
        await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Both posts are gone and the rest keep their order, so the late delete removed its own
        // row and not whichever row now sits at its old position.
        await { dew.rows().map { it.id } == rest }
        // The server's first rain-dew page no longer holds the deleted post.
        assertTrue(call(Rainbow.apiService.getRainDewList(0))!!.none { it.id == post })
    }
}
