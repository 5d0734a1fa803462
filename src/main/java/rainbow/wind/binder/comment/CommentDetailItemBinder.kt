/*
 * Binds a top-level comment row: nickname, content, an author marker and a sub-comment area. Like
 * and share taps are forwarded to the OnViewClickListener supplied by the host, which handles
 * them.
 */
package rainbow.wind.binder.comment

import android.view.View
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemCommentBinding
import rainbow.wind.binder.model.comment.CommentDetailItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.UserHelper

class CommentDetailItemBinder(private val listener: OnViewClickListener) : DataBindingItemBinder<CommentDetailItemData, ItemCommentBinding>() {
  /**
   * Callbacks receive the bound item and the holder's adapter position as read at the moment of
   * the tap.
   */
  interface OnViewClickListener {
    fun onLikeClick(item: CommentDetailItemData, position: Int)
    fun onShareClick(item: CommentDetailItemData, position: Int)
  }

  override fun getLayoutRes(): Int = R.layout.item_comment

  override fun onBindViewHolder(
                     holder: DataBindingViewHolder<ItemCommentBinding>,
                     binding: ItemCommentBinding,
                     item: CommentDetailItemData,
  ) {

    binding.tvNickname.text = item.userName

    //判断是不是自己发表的
    if (!UserHelper.isLogin()){
      binding.tvUp.visibility = View.GONE
    }else{
      // The marker is visible only when the comment's userId equals the current user's id.
      binding.tvUp.visibility = if(item.userId == UserHelper.getUser()?.id!!) View.VISIBLE else View.GONE
    }

    binding.tvCommentContent.text = item.comment

    // The sub-comment area is shown only when secondComment is neither null nor empty.
    if (item.secondComment.isNullOrEmpty()){
      binding.viewSubComment.visibility = View.GONE
    }else{
      binding.viewSubComment.visibility = View.VISIBLE
      updateSubCommentUI()
    }


    // adapterPosition is read inside the click lambda, so it reflects the row's position at tap
    // time rather than at bind time.
    binding.viewShare.setOnClickListener {
      listener.onShareClick(item,holder.adapterPosition)
    }
    binding.viewLike.setOnClickListener {
      listener.onLikeClick(item, holder.adapterPosition)
    }
  }

  private fun updateSubCommentUI() {

  }
}
