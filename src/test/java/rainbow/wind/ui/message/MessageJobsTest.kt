/*
 * Checks the message area: routing of opened push notifications, the message tab's counts, and the
 * interaction, comment and notification lists. Test data is made by posting raw JSON to the stub
 * server through OkHttp, outside the app, so that another seed user can comment on or like the
 * signed-in user's content. Expected values are read back the same way and compared with what the
 * screens show. Each list test opens its activity, waits for rows, then checks the first row's
 * text, its click target and its swipe delete.
 */
package rainbow.wind.ui.message

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.ui.MainActivity
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.CommentDetailActivity

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    /** The test setup's own request to the stub server (e.g. acting as seed user 1002); gives the data. */
    private fun api(path: String, json: String? = null): Any? {
        // path is appended to the server's base URL; with json the request is a POST, and without
        // it a GET.
        val req = Request.Builder().url(TestServer.server.url() + path)
        json?.let { req.post(RequestBody.create(MediaType.parse("application/json"), it)) }
        // use closes the response; opt gives null when data is absent, otherwise a JSONObject, a
        // JSONArray or a plain value.
        return OkHttpClient().newCall(req.build()).execute().use { JSONObject(it.body()!!.string()).opt("data") }
    }

    /** As user 1002, comments on post 1 of the signed-in seed user 1001. */
    private fun commentAs1002(text: String) = api("api/posts/CommentPost", """{"postId":1,"userId":1002,"comment":"$text"}""")

    /**
     * Gives the children the RecyclerView has laid out, in screen order.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun j04_openedPushOpensTheListOfItsType() {
        TestServer.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Delivered as the system does: to the receiver the manifest declares for the JPush action.
        fun open(types: String) {
            val app = RuntimeEnvironment.getApplication()
            val push = Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.packageName).setPackage(app.packageName)
                .putExtra(JPushInterface.EXTRA_EXTRA, """{"Types":"$types"}""")
            // The category and package match the receiver's filter in the manifest, so the query
            // finds it; each receiver found is built by reflection and called directly.
            app.packageManager.queryBroadcastReceivers(push, 0).forEach {
                (Class.forName(it.activityInfo.name).newInstance() as BroadcastReceiver).onReceive(app, push)
            }
        }
        open("1")
        // Type 1 opens the comment list.
        assertEquals(CommentActivity::class.java.name, started(main).component!!.className)
        open("5")
        // Type 5 starts nothing.
        assertNull(started(main))
    }

    @Test
    fun j32_messageTabShowsServerCountsAndOpensAList() {
        TestServer.login()
        // A fresh comment from user 1002 makes the comment count nonzero before the tab loads.
        commentAs1002("j32")
        // The expected counts are fetched from the server after the comment has been made.
        val expected = api("api/Msg/GetMainMessage?userId=1001") as JSONObject
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_message).performClick()
        lateinit var rv: RecyclerView
        await {
            // The list exists only once the tab's fragment is shown, so a null lookup returns
            // false and polling continues.
            rv = main.findViewById(R.id.rv_message) ?: return@await false
            // Waiting for a nonempty unread count on the comment row ensures the server's data has
            // been bound.
            rv.childCount == 3 && rv.rows()[1].text(R.id.unread) != ""
        }
        val (message, comment, notify) = rv.rows()
        assertEquals(listOf("消息", "评论", "通知"), rv.rows().map { it.text(R.id.title) })
        assertEquals(expected.getString("commentCount"), comment.text(R.id.unread))
        assertEquals(expected.getString("comment"), comment.text(R.id.subtitle))
        assertEquals(expected.getString("systemCount"), notify.text(R.id.unread))
        // The interaction row's badge is shown exactly when its count is above zero.
        assertEquals(expected.getLong("interActCount") > 0, message.findViewById<View>(R.id.unread).visibility == View.VISIBLE)
        comment.performClick()
        assertEquals(CommentActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun j33_interactionMessagesOpenTheCommentAndSwipeDelete() {
        TestServer.login()
        // Signed-in user 1001 comments on post 3, and the new comment's id is read from
        // commentData.
        val mine = (api("api/posts/CommentPost", """{"postId":3,"userId":1001,"comment":"j33"}""") as JSONObject)
            .getJSONObject("commentData").getLong("id")
        // User 1002 likes that comment, which the interaction list is expected to show first.
        api("api/comment/ZanComment", """{"commentId":$mine,"userId":1002}""")
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = screen.binding.refreshLayout.recyclerView
        await { rv.childCount > 0 }
        val row = rv.rows()[0]
        assertEquals("彩虹精阿橙", row.text(R.id.tv_nickname))
        assertEquals("赞了你的评论", row.text(R.id.tv_action))
        row.findViewById<View>(R.id.item_content).performClick()
        val next = started(screen)
        assertEquals(CommentDetailActivity::class.java.name, next.component!!.className)
        // The comment's id reaches CommentDetailActivity as the extra id.
        assertEquals(mine, next.getLongExtra("id", 0))
        // The count is taken before the delete, so the await below sees exactly one row removed.
        val count = rv.adapter!!.itemCount
        row.findViewById<View>(R.id.tv_swipe_del).performClick()
        await { rv.adapter!!.itemCount == count - 1 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j34_commentMessagesOpenThePostAndDelete() {
        TestServer.login()
        commentAs1002("j34")
        val screen = Robolectric.buildActivity(CommentActivity::class.java).setup().get()
        val rv = screen.binding.refreshLayout.recyclerView
        await { rv.childCount > 0 }
        val row = rv.rows()[0]
        assertEquals("评论了你的帖子：j34", row.text(R.id.tv_action))
        row.findViewById<View>(R.id.item_content).performClick()
        val next = started(screen)
        assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
        // Post 1 is the post that commentAs1002 comments on.
        assertEquals(1L, next.getLongExtra("data", 0))
        row.findViewById<View>(R.id.tv_swipe_del).performClick()
        await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // The server's type 2 list for user 1001 no longer mentions the comment, so the delete
        // reached the server.
        assertEquals(false, api("api/msg/GetMessageList?type=2&userid=1001&PageIndex=0").toString().contains("j34"))
    }

    @Test
    fun j35_notificationsShowPointsAndDelete() {
        TestServer.login()
        commentAs1002("j35")
        val screen = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        val rv = screen.binding.refreshLayout.recyclerView
        await { rv.childCount > 0 }
        val row = rv.rows()[0]
        assertEquals("获得评论", row.text(R.id.tv_title))
        // A received comment is listed with a change of +2 points.
        assertEquals("+2", row.text(R.id.tv_grade))
        val count = rv.adapter!!.itemCount
        row.findViewById<View>(R.id.tv_swipe_del).performClick()
        await { rv.adapter!!.itemCount == count - 1 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }
}
