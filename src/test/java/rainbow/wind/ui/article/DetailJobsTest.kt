/*
 * Drives the post and comment detail screens end to end against the stub server: listing and
 * paging comments, likes, collecting, commenting and replying with pictures, deleting, sharing and
 * the picture viewer. Data from other users is set up by direct HTTP calls to the server through
 * api and its wrappers, which also read back what the app saved. Each test signs in through
 * TestServer first, opens screens with Robolectric and uses await so that network results reach
 * the UI. next builds whichever screen an activity started, letting a test move from a post to a
 * comment or share screen.
 */
package rainbow.wind.ui.article

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.ui.article.share.ArticleShareActivity
import rainbow.wind.ui.article.share.CommentShareActivity
import rainbow.wind.utils.FileHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.PostCommentEvent

@RunWith(RobolectricTestRunner::class)
class DetailJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The test's own request to the stub server, to set up data as another user; gives the data. */
    private fun api(path: String, json: String? = null): Any? {
        // Posts when [json] is given and sends a GET otherwise; the reply is parsed as JSON and
        // only its data field is returned, or null when that field is absent.
        val req = Request.Builder().url(TestServer.server.url() + path)
        json?.let { req.post(RequestBody.create(MediaType.parse("application/json"), it)) }
        return OkHttpClient().newCall(req.build()).execute().use { JSONObject(it.body()!!.string()).opt("data") }
    }

    /**
     * Adds a comment as [userId] on post [postId] and returns the new comment's id, read from
     * data.commentData.id.
     */
    private fun comment(postId: Long, userId: Long, text: String) =
        (api("api/posts/CommentPost", """{"postId":$postId,"userId":$userId,"comment":"$text"}""") as JSONObject)
            .getJSONObject("commentData").getLong("id")

    /**
     * Adds a second-level reply as [userId] under comment [commentId].
     */
    private fun reply(commentId: Long, userId: Long, text: String) =
        api("api/comment/CreateComment", """{"commentId":$commentId,"userId":$userId,"comment":"$text"}""")

    /**
     * Reads post [id] as seen by [userId], so its isZan and isCollect flags are that user's.
     */
    private fun post(id: Long, userId: Long) = api("api/posts/GetPostByPostId?PostId=$id&userId=$userId") as JSONObject
    /**
     * Gives null when the data is not an object, which the delete test reads as the comment being
     * gone.
     */
    private fun serverComment(id: Long) = api("api/comment/CommentDetali?id=$id") as? JSONObject

    private fun openPost(id: Long): ArticleDetailActivity {
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra("data", id)
        val a = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // An id of -1 opens a post that does not exist, whose list never fills, so only real ids
        // wait for a first row.
        if (id != -1L) await { a.list.childCount > 0 }
        return a
    }

    private fun openComment(id: Long): CommentDetailActivity {
        val intent = Intent(app, CommentDetailActivity::class.java).putExtra("id", id)
        val d = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().get()
        // The header's content text is filled once the comment has loaded, so it serves as the
        // ready signal.
        await { d.binding.headerComment.tvCommentContent.text.isNotEmpty() }
        return d
    }

    /** The screen [from] started, as the system starts it. */
    private fun <T : Activity> next(from: Activity, clz: Class<T>): T {
        // Takes the intent the screen started and builds the target activity from it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(clz.name, intent.component!!.className)
        return Robolectric.buildActivity(clz, intent).setup().get()
    }

    private val ArticleDetailActivity.list get() = binding.refreshLayout.recyclerView
    private val CommentDetailActivity.list get() = binding.refreshLayout.recyclerView

    private fun RecyclerView.row(i: Int): View {
        // RecyclerView binds holders only near the visible area, so the row is scrolled to first
        // and await lets layout run.
        scrollToPosition(i)
        await { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /**
     * Visits every adapter position and compares its comment text, returning -1 when none matches;
     * rows without that view give null and never match.
     */
    private fun RecyclerView.indexOf(comment: String) =
        (0 until adapter!!.itemCount).firstOrNull { row(it).text(R.id.tv_comment_content) == comment } ?: -1

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The picture picker is the system's side: grant its permissions and hand back [n] small files. */
    private fun pickPictures(a: Activity, n: Int) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a.findViewById<View>(R.id.iv_reply_image).performClick()
        // Tapping the picture button starts the picker for a result, and its request code is
        // pinned at 188.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(188, request.requestCode)
        val media = (1..n).map { i ->
            val file = File(app.cacheDir, "pick$i.png")
            // Writes a real 4x4 PNG so the app has a non-empty file to upload.
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalMedia().apply { path = file.path }
        }
        // Hands the files back through PictureSelector's own result intent, in the form the picker
        // returns them.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
    }

    /** Types [text] into the reply dialog the send button opened and submits it. */
    private fun submitReplyDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val submit = dialog.findViewById<View>(R.id.tv_submit)
        assertFalse(submit.isEnabled) // an empty box sends nothing
        dialog.findViewById<EditText>(R.id.et_reply).setText(text)
        assertTrue(submit.isEnabled)
        submit.performClick()
    }

    /**
     * Collects PostCommentEvent, so the comment test can check what the screen broadcast.
     */
    class Events {
        val comments = mutableListOf<PostCommentEvent>()
        @Subscribe fun on(e: PostCommentEvent) { comments += e }
    }

    @Test
    fun j21_postShowsHeaderTopAndNewestCommentsAndPages() {
        TestServer.login()
        // Adds 21 comments by user 1002 on post 6, named j21-1 to j21-21 in creation order, and
        // then user 1003 likes the fifth one, ids[4], which is j21-5.
        val ids = (1..21).map { comment(6, 1002, "j21-$it") }
        api("api/comment/ZanComment", """{"commentId":${ids[4]},"userId":1003}""")
        val a = openPost(6)
        // Row 0 is the post header, and row 2 heads the liked comments, so row 3 is j21-5.
        assertEquals("有没有一起早起跑步的彩虹精？", a.list.row(0).text(R.id.tv_content))
        assertEquals("精彩评论", ((a.list.row(2) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // Row 5 heads the newest comments, newest first, so row 6 is the last one added, j21-21.
        assertEquals("最新评论", ((a.list.row(5) as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals("j21-5", a.list.row(3).text(R.id.tv_comment_content))
        assertEquals("j21-21", a.list.row(6).text(R.id.tv_comment_content))
        val firstPage = a.list.adapter!!.itemCount
        a.list.scrollToPosition(0)
        // Scrolling far past the end triggers the next page, whose first row is the oldest
        // comment, j21-1.
        a.list.scrollBy(0, 1_000_000)
        await { a.list.adapter!!.itemCount > firstPage }
        assertEquals("j21-1", a.list.row(firstPage).text(R.id.tv_comment_content))

        // A missing post shows the empty view with its text instead of a list.
        val lost = openPost(-1)
        val empty = lost.binding.refreshLayout.refreshEmpty as TextView
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("该帖子已经被黑洞吃掉了Σ( ° △ °|||)︴", empty.text.toString())
    }

    @Test
    fun j22_likeAndUnlikePostNeed200Points() {
        TestServer.login("13800000003") // 260 points
        val a = openPost(6)
        // The shown count is read first, so the test holds whatever likes post 6 already has.
        val before = a.list.row(0).text(R.id.tv_like_count)!!.toInt()
        a.list.row(0).findViewById<View>(R.id.iv_like).performClick()
        await { toast()?.startsWith("点赞成功，获得彩虹值+") == true }
        await { a.list.row(0).text(R.id.tv_like_count) == "${before + 1}" }
        // post() asks as user 1003, so isZan confirms that the like was stored on the server and
        // not only drawn.
        assertTrue(post(6, 1003).getBoolean("isZan"))
        a.list.row(0).findViewById<View>(R.id.iv_like).performClick()
        await { toast() == "取消点赞成功" }
        await { a.list.row(0).text(R.id.tv_like_count) == "$before" }
        assertFalse(post(6, 1003).getBoolean("isZan"))

        val newcomer = TestServer.login("13900000022") // a new account has 0 points
        openPost(6).list.row(0).findViewById<View>(R.id.iv_like).performClick()
        // No await comes before this assert, so the refusal toast must appear synchronously on the
        // click, and the server flag must stay false.
        assertEquals("对不起,您的权限不足,无法点赞", toast())
        assertFalse(post(6, newcomer.id!!).getBoolean("isZan"))
    }

    @Test
    fun j23_collectAndUncollectFromTopBar() {
        TestServer.login("13800000002")
        val a = openPost(3)
        // The top bar's collect button toggles, and after each toast post() reads the stored flag
        // back.
        a.findViewById<View>(R.id.iv_coll).performClick()
        await { toast() == "收藏成功" }
        assertTrue(post(3, 1002).getBoolean("isCollect"))
        a.findViewById<View>(R.id.iv_coll).performClick()
        await { toast() == "已取消收藏" }
        assertFalse(post(3, 1002).getBoolean("isCollect"))
    }

    @Test
    fun j24_commentWithTextAndPictureReachesListServerAndFeeds() {
        TestServer.login()
        // Creates a fresh post by user 1002 and takes the first entry of GetYuLu page 0 as its id.
        api("api/posts/Create", """{"userId":1002,"title":"j24 还没有评论"}""")
        val postId = (api("api/posts/GetYuLu?PageIndex=0") as JSONArray).getJSONObject(0).getLong("id")
        // Registered before the comment is sent and removed once it succeeded, so events holds
        // only this submission's event.
        val events = Events().also { EventHelper.register(it) }
        val a = openPost(postId)
        assertFalse(a.binding.bottomReplay.etReplay.isFocusable) // the bar's box is not typed into
        pickPictures(a, 1)
        // Tapping the bar's reply view opens the dialog that submitReplyDialog fills.
        a.binding.bottomReplay.tvReply.performClick()
        submitReplyDialog("j24 带图评论")
        await { toast() == "评论成功" }
        EventHelper.unRegister(events)
        val i = a.list.indexOf("j24 带图评论")
        // Position 0 is the post header, so the new comment must come after it.
        assertTrue(i > 0)
        assertEquals(View.VISIBLE, a.list.row(i).findViewById<View>(R.id.image_grid_view).visibility)
        // The screen broadcast exactly one PostCommentEvent for this post, adding one comment.
        assertEquals(postId, events.comments.single().postId)
        assertEquals(1, events.comments.single().addCommentCount)
        val saved = (api("api/posts/GetPostDetail?PostId=$postId&PageIndex=0") as JSONObject).getJSONArray("newestComment").getJSONObject(0)
        assertEquals("j24 带图评论", saved.getString("comment"))
        // The uploaded picture is stored under a server path containing /files/.
        assertTrue(saved.getJSONArray("image").getString(0).contains("/files/"))

        // The placeholder is gone: the next comment goes first under the header, as the newest.
        a.binding.bottomReplay.tvReply.performClick()
        submitReplyDialog("j24 第二条")
        await { a.list.adapter!!.itemCount > i + 1 }
        // The second comment takes the first comment's position i, pushing the first one down.
        assertEquals(i, a.list.indexOf("j24 第二条"))
    }

    @Test
    fun j25_likeAndUnlikeCommentInPostAndCommentDetail() {
        TestServer.login("13800000002")
        comment(3, 1003, "j25")
        val a = openPost(3)
        val i = a.list.indexOf("j25")
        // j25 is fresh, so the like toggles its count from 0 to 1 and back to 0.
        a.list.row(i).findViewById<View>(R.id.view_like).performClick()
        await { a.list.row(i).text(R.id.tv_like_count) == "1" }
        a.list.row(i).findViewById<View>(R.id.view_like).performClick()
        await { a.list.row(i).text(R.id.tv_like_count) == "0" }

        // Tapping the comment row opens its detail screen, which next builds from the started
        // intent.
        a.list.row(i).performClick()
        val d = next(a, CommentDetailActivity::class.java)
        await { d.binding.headerComment.tvCommentContent.text.toString() == "j25" }
        d.binding.headerComment.viewLike.performClick()
        await { d.binding.headerComment.tvLikeCount.text.toString() == "1" }
        // the open post screen follows through LikeCommentEvent
        await { a.list.row(i).text(R.id.tv_like_count) == "1" }
        d.binding.headerComment.viewLike.performClick()
        await { d.binding.headerComment.tvLikeCount.text.toString() == "0" }
    }

    @Test
    fun j26_deleteMyCommentAndMyReply() {
        TestServer.login()
        // mine is the signed-in user's own comment; parent belongs to 1002 and has a reply by 1001
        // under it.
        val mine = comment(4, 1001, "j26-comment")
        val parent = comment(4, 1002, "j26-parent")
        reply(parent, 1001, "j26-reply")
        val a = openPost(4)
        val more = a.list.row(a.list.indexOf("j26-comment")).findViewById<View>(R.id.iv_more)
        assertEquals(View.VISIBLE, more.visibility)
        val count = a.list.adapter!!.itemCount
        more.performClick()
        // The delete entry of the popup that the more button opened is found through the window's
        // decor view.
        a.window.decorView.findViewById<View>(R.id.view_unColl).performClick()
        await { a.list.adapter!!.itemCount == count - 1 }
        assertEquals("删除成功", toast())
        assertEquals(-1, a.list.indexOf("j26-comment"))
        // serverComment gives null once the comment no longer exists on the server.
        assertNull(serverComment(mine))

        val d = openComment(parent)
        // The thread lists the single reply by 1001, which is then deleted the same way.
        await { d.list.adapter!!.itemCount == 1 }
        d.list.row(0).findViewById<View>(R.id.iv_more).performClick()
        d.window.decorView.findViewById<View>(R.id.view_unColl).performClick()
        await { d.list.adapter!!.itemCount == 0 }
        // The parent comment stays on the server, with an empty secondComment list.
        assertEquals(0, serverComment(parent)!!.getJSONArray("secondComment").length())
    }

    @Test
    fun j27_sharePostRaisesShareCountAndSavesImage() {
        TestServer.login()
        val a = openPost(5)
        // The share count is read before sharing and must rise by one both on screen and on the
        // server.
        val before = a.list.row(0).text(R.id.tv_share_count)!!.toInt()
        a.list.row(0).findViewById<View>(R.id.iv_share).performClick()
        val share = next(a, ArticleShareActivity::class.java)
        // Choosing a share target counts as a share, and the same share screen then saves the
        // image once write permission is granted.
        share.findViewById<RadioButton>(R.id.rb_wx).performClick()
        await { toast() == "分享成功" }
        await { a.list.row(0).text(R.id.tv_share_count) == "${before + 1}" }
        assertEquals(before + 1, post(5, 1001).getInt("shareCount"))

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        share.findViewById<RadioButton>(R.id.rb_saveImg).performClick()
        // The save toast is checked without await, and at least one non-empty file must exist in
        // FileHelper.imageDir.
        assertEquals("保存成功", toast())
        assertTrue(File(FileHelper.imageDir).listFiles()!!.any { it.length() > 0 })
    }

    @Test
    fun j28_shareCommentPreviewShowsPost() {
        TestServer.login("13800000002")
        // The share preview for comment 1 loads the text of the post it belongs to.
        val d = openComment(1)
        d.binding.headerComment.viewShare.performClick()
        val share = next(d, CommentShareActivity::class.java)
        await { share.binding.tvContent.text.toString() == "今天的晚霞是粉橙色的，像一杯草莓橙汁。" }
        assertEquals("好美！下次拍到记得分享～", share.binding.tvComment.text.toString())
        assertEquals("彩虹精小蓝", share.binding.tvNickname.text.toString()) // the post's author
        // Read just before sharing, so the test holds whatever count earlier tests left.
        val before = serverComment(1)!!.getInt("shareCount")
        share.findViewById<RadioButton>(R.id.rb_qq).performClick()
        await { toast() == "分享成功" }
        assertEquals(before + 1, serverComment(1)!!.getInt("shareCount"))
    }

    @Test
    fun j29_tapPictureOpensFullScreenViewerAtIt() {
        TestServer.login()
        val grid = openPost(4).list.row(0).findViewById<RecyclerView>(R.id.image_grid_view)
        // Post 4's header grid shows three pictures, and tapping the second must open the viewer
        // at index 1.
        await { grid.childCount == 3 }
        grid.getChildAt(1).findViewById<View>(R.id.iv_cover).performClick()
        // Searches the dialog's view tree depth-first for the first ViewPager.
        fun pager(v: View): ViewPager? = v as? ViewPager
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        val viewer = pager(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals(3, viewer.adapter!!.count)
        assertEquals(1, viewer.currentItem)
    }

    @Test
    fun j30_commentThreadOpensFromPostAndPagesReplies() {
        TestServer.login()
        val parent = comment(2, 1002, "j30")
        (1..7).forEach { reply(parent, 1003, "j30-r$it") }
        val a = openPost(2)
        a.list.row(a.list.indexOf("j30")).performClick()
        val d = next(a, CommentDetailActivity::class.java)
        await { d.list.adapter!!.itemCount == 5 }
        assertEquals("j30", d.binding.headerComment.tvCommentContent.text.toString())
        assertEquals("j30-r7", d.list.row(0).text(R.id.tv_comment_content))
        d.list.scrollToPosition(0)
        // The next page fails to load; the pull-up after that asks for it again.
        TestServer.offline { d.list.scrollBy(0, 1_000_000) }
        // Lets delayed main-thread work from the failed load run before pulling up again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        d.list.scrollToPosition(0)
        d.list.scrollBy(0, 1_000_000)
        // The retry loads the remaining two replies and ends with the oldest, j30-r1, at row 6.
        await { d.list.adapter!!.itemCount == 7 }
        assertEquals("j30-r1", d.list.row(6).text(R.id.tv_comment_content))
    }

    @Test
    fun j31_replyWithTextAndPicturesNeeds300Points() {
        TestServer.login()
        val parent = comment(5, 1002, "j31")
        val d = openComment(parent)
        // Attaches two pictures, whose file names the server keeps after the last underscore of
        // each stored path.
        pickPictures(d, 2)
        d.binding.bottomReplay.tvReply.performClick()
        submitReplyDialog("j31 回复")
        await { toast() == "回复成功" }
        // The new reply appears at the top of the thread, at row 0.
        assertEquals("j31 回复", d.list.row(0).text(R.id.tv_comment_content))
        val saved = serverComment(parent)!!.getJSONArray("secondComment").getJSONObject(0)
        assertEquals("j31 回复", saved.getString("comment"))
        val images = saved.getJSONArray("image")
        assertEquals(listOf("pick1.png", "pick2.png"), (0..1).map { images.getString(it).substringAfterLast('_') })

        TestServer.login("13900000031") // a new account has 0 points
        openComment(parent).binding.bottomReplay.tvReply.performClick()
        // With no points, the refusal toast is shown at once when reply is tapped.
        assertEquals("对不起,您的权限不足,无法评论", toast())
    }
}
