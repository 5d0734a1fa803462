/*
 * Forwards the share, like and more taps of a comment row to the ArticleDetailActivity it holds.
 * Share reports an event before it opens the share screen, and more goes through a login check
 * before it shows the delete popup.
 */
package rainbow.wind.ui.article

import android.view.View

import com.solnevik.thirdpart.AppReport

import rainbow.wind.binder.land.CommentItemBinder
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.ui.article.share.CommentShareActivity
import rainbow.wind.utils.UserHelper

// 评论 Item 中
// 分享按钮、点赞按钮、更多按钮点击的回调
class CommentItemClickListener internal constructor(internal val activity: ArticleDetailActivity) :
    CommentItemBinder.OnViewClickListener {
    // 分享按钮点击的回调
    override fun onShareClick(item: CommentItemData, position: Int) {
        AppReport.reportEvent("Click.share.comment")
        CommentShareActivity.start(activity, item)
    }

    // 点赞按钮点击的回调
    override fun onLikeClick(item: CommentItemData, position: Int) {
        // The current isZan flag picks the call: a liked comment is unliked, and any other comment
        // is liked.
        if (item.isZan) {
            activity.unLikeComment(item, position)
        } else {
            AppReport.reportEvent("Click.to.comments.likes")
            activity.likeComment(item, position)
        }
    }

    // 更多按钮点击的回调，登录后弹出删除评论菜单
    override fun onMoreClick(v: View, item: CommentItemData, position: Int) {
        UserHelper.isLogin(activity, ShowDelCommentAction(this, v, item, position))
    }
}
