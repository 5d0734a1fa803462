/*
 * Handles a tap on the post's bottom menu, chosen by the item's text: delete asks for
 * confirmation, and report logs an event and opens FeedBackActivity.
 */
package rainbow.wind.ui.article

import androidx.appcompat.app.AlertDialog

import com.solnevik.thirdpart.AppReport

import rainbow.wind.binder.model.BottomMenuData
import rainbow.wind.ui.FeedBackActivity

internal class ShowMenuDialogAction(val activity: ArticleDetailActivity) :
    (BottomMenuData, Int) -> Unit {
    override fun invoke(item: BottomMenuData, position: Int) {
        // Only these two exact labels act; any other text does nothing.
        when (item.text) {
            "删除" -> {
                AlertDialog.Builder(activity)
                    .setPositiveButton("确定", DeletePostClickListener(this))
                    .setMessage("真的要删除这个帖子吗?")
                    .setNegativeButton("取消", null)
                    .show()
            }

            "举报" -> {
                AppReport.reportEvent("Click.to.report")
                // The feedback screen receives the activity's mPostId.
                FeedBackActivity.start(activity, activity.mPostId)
            }
        }
    }
}
