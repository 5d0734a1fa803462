/*
 * Renders the "more replies" row, showing the reply count and passing taps to the mOnItemClick
 * callback supplied by the host.
 */
package rainbow.wind.binder.comment

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemSubCommentMoreBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class SubCommentMoreItemBinder(private val mOnItemClick: (String, Int) -> Unit):DataBindingItemBinder<String, ItemSubCommentMoreBinding>() {
    override fun getLayoutRes(): Int = R.layout.item_sub_comment_more

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemSubCommentMoreBinding>,
        binding: ItemSubCommentMoreBinding,
        item: String
    ) {
       // The item string is inserted as the count, so "3" shows as "共3条回复", meaning "3 replies in
       // total".
       binding.tvCommentMore.text = String.format("共%s条回复",item)

      binding.tvCommentMore.setOnClickListener {
        // The callback receives the count string and the holder's adapter position as read when
        // the tap happens.
        mOnItemClick.invoke(item,holder.adapterPosition)
      }

    }

}
