/*
 * Binds a FeedBackItemData as a tag whose selected flag drives its text colors and the root view's
 * selected state.
 */
package rainbow.wind.binder

import androidx.core.content.ContextCompat

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemFeedbackBinding
import rainbow.wind.binder.model.FeedBackItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class FeedBackItemBinder : DataBindingItemBinder<FeedBackItemData, ItemFeedbackBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_feedback
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemFeedbackBinding>,
        binding: ItemFeedbackBinding,
        item: FeedBackItemData
    ) {
        with(holder) {
            val context = itemView.context
            // Both branches set both colors, so a recycled row never keeps the other state's
            // colors: white when selected, otherwise the _333333 and _999999 resources.
            if (item.selected) {
                binding.tvTagName.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvTagContent.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.tvTagName.setTextColor(ContextCompat.getColor(context, R.color._333333))
                binding.tvTagContent.setTextColor(ContextCompat.getColor(context, R.color._999999))
            }
            binding.viewRoot.isSelected = item.selected
            binding.item = item
            // The title is shown with a full-width colon and a space appended, e.g. a title of
            // Speed becomes "Speed： ".
            binding.tvTagName.text = String.format("%s： ", item.title)
        }
    }
}
