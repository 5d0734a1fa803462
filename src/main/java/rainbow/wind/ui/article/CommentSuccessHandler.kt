/*
 * Applies a posted comment to the article screen: it clears the comment image browser, inserts the
 * returned comment into the activity's list, and posts a PostCommentEvent adding one comment to
 * this post. The list changes only while headerNewest is set, but the event is posted whenever the
 * response carries comment data.
 */
package rainbow.wind.ui.article

import com.solnevik.common.utils.ToastHelper
import rainbow.wind.binder.model.ReplyPostData
import rainbow.wind.repo.RespWrapper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.PostCommentEvent

class CommentSuccessHandler(private val observer: CommentRespObserver) : (RespWrapper<ReplyPostData>) -> Unit {
    override fun invoke(result: RespWrapper<ReplyPostData>) {
        ToastHelper.center("评论成功")
        observer.activity.binding.commentImageBrowser.clear()
            result.data?.commentData?.let { item ->
                item.postUserId = observer.activity.mArticleDetail?.userId
                observer.activity.headerNewest?.let {
                    // When an empty placeholder is shown, it is replaced by the comment and the
                    // whole list is refreshed; otherwise the comment goes directly below the
                    // header.
                    if (observer.activity.emptyItemData != null) {
                        observer.activity.mItems.remove(observer.activity.emptyItemData!!)
                        observer.activity.emptyItemData = null
                        observer.activity.mItems.add(item)
                        observer.activity.mAdapter.notifyDataSetChanged()
                    } else {
                        // If headerNewest is not in mItems, indexOf returns -1, so the comment is
                        // inserted at index 0.
                        val i = observer.activity.mItems.indexOf(it)
                        observer.activity.mItems.add(
                            i + 1,
                            item
                        )
                        observer.activity.mAdapter.notifyItemInserted(i + 1)
                    }

                }
                val evt = PostCommentEvent()
                evt.postId = observer.body.postId
                evt.addCommentCount = 1
                EventHelper.post(evt)
            }
        }
}
