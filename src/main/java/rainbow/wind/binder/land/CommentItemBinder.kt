/*
 * Binds one comment row from a CommentItemData: author, time, text, images, counts, score, like
 * state, an author badge, an owner-only more button and an optional block of second-level
 * comments. Share, like and more taps go to the constructor's OnViewClickListener with the item
 * and the holder's adapter position at tap time. A tap in the sub-comment block reports an event
 * and opens CommentDetailActivity for this comment's id. Each view whose visibility changes is set
 * on both branches, so a reused row does not keep the previous item's state.
 */
package rainbow.wind.binder.land

import android.view.View

import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemCommentBinding
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.ui.article.CommentDetailActivity
import rainbow.wind.utils.TimeHelper
import rainbow.wind.utils.UserHelper

class CommentItemBinder(private val mListener: OnViewClickListener) :
    DataBindingItemBinder<CommentItemData, ItemCommentBinding>() {

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemCommentBinding>,
        binding: ItemCommentBinding, item: CommentItemData
    ) {
        binding.ivAvatar.setAvatar(item.icon)
        binding.tvNickname.text = item.userName
        // The badge shows only when the comment's author is the post's author. For example,
        // postUserId 7 and userId 7 show it, and a null postUserId always hides it.
        if (item.postUserId != null && item.postUserId == item.userId) {
            binding.tvUp.visibility = View.VISIBLE
        } else {
            binding.tvUp.visibility = View.GONE
        }
        binding.tvTime.text = TimeHelper.format(item.buildDate)
        binding.tvCommentContent.text = item.comment
        binding.imageGridView.show(item.image)
        binding.imageGridView.setOnItemClickListener { _, _ ->
            AppReport.reportEvent("Click.to.view.comments.image")
        }
        // A null or empty list hides the block, and its click listener is only set when the block
        // is shown.
        if (item.secondComment.isNullOrEmpty()) {
            binding.viewSubComment.visibility = View.GONE
        } else {
            binding.viewSubComment.visibility = View.VISIBLE
            // Passes both the shown sub-comments and commemtCount, a separate count field on the
            // item.
            binding.viewSubComment.bindItems(item.secondComment, item.commemtCount)
            binding.viewSubComment.setOnItemClickListener { _, _ ->
                AppReport.reportEvent("Click.to.more.comments")
                val context = holder.itemView.context
                CommentDetailActivity.start(context, item.id!!)
            }
        }
        binding.tvShareCount.text = item.shareCount.toString()
        binding.tvLikeCount.text = item.zanCount.toString()
        if (item.isZan) {
            binding.ivLike.setImageResource(R.drawable.dao_pl_praise_pressed_icon)
        } else {
            binding.ivLike.setImageResource(R.drawable.dao_pl_praise_default_icon)
        }
        binding.tvScore.text = item.score.toString()
        // The more button is visible only when the comment's userId equals the id from
        // UserHelper.getUser().
        binding.ivMore.visibility = if (item.userId == UserHelper.getUser()?.id) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.viewShare.setOnClickListener {
            mListener.onShareClick(item, holder.adapterPosition)
        }
        binding.viewLike.setOnClickListener {
            mListener.onLikeClick(item, holder.adapterPosition)
        }
        binding.ivMore.setOnClickListener {
            // Passes the tapped ivMore view itself along with the item and position.
            mListener.onMoreClick(it, item, holder.adapterPosition)
        }
    }

    override fun getLayoutRes() = R.layout.item_comment

    interface OnViewClickListener {
        fun onShareClick(item: CommentItemData, position: Int)
        fun onLikeClick(item: CommentItemData, position: Int)
        fun onMoreClick(v: View, item: CommentItemData, position: Int)
    }
}
