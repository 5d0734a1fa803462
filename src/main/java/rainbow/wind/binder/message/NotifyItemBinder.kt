/*
 * Binds one notification row: title, formatted time, content and score text, plus a cover that
 * shows either the first image or, failing that, the target title. A swipe-delete button hands the
 * item and its current adapter position to the delete callback passed in through the constructor.
 */
package rainbow.wind.binder.message

import android.text.TextUtils
import android.view.View
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemNotifyBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.TextHelper
import rainbow.wind.utils.TimeHelper
import rainbow.wind.utils.setUrl

class NotifyItemBinder(private val mOnDelete:(itemData:NotifyItemData,position: Int)->Unit) : DataBindingItemBinder<NotifyItemData, ItemNotifyBinding>() {

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemNotifyBinding>,
        binding: ItemNotifyBinding, item: NotifyItemData
    ) {
        binding.tvTitle.text = item.title
        binding.tvTime.text = TimeHelper.format(item.buildDate)

        binding.tvContent.text = item.content

        // Both views get their visibility set in every branch because row views are recycled, so
        // state left over from an earlier item must be overwritten.
        if (!item.image.isNullOrEmpty()) {
            binding.ivCover.visibility = View.VISIBLE
            binding.tvCover.visibility = View.GONE
            // Only the first URL is used. A list that is not empty but starts with an empty string
            // falls through to the text fallback.
            val url = item.image!![0]
            if (!TextUtils.isEmpty(url)) {
                binding.ivCover.setUrl( url)
            } else {
                // No usable image: show the target title instead
                binding.ivCover.visibility = View.GONE
                binding.tvCover.visibility = View.VISIBLE
                binding.tvCover.text = item.targetTitle
            }
        } else {
            binding.ivCover.visibility = View.GONE
            binding.tvCover.visibility = View.VISIBLE
            binding.tvCover.text = item.targetTitle
        }

        TextHelper.setScore(binding.tvGrade, item.score)
        // A new listener replaces the old one on each bind, so a recycled row never deletes the
        // item it showed before.
        binding.itemDel.tvSwipeDel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The position is read when the click happens, not when the row was bound, so it
                // reflects any moves made since binding.
                mOnDelete.invoke(item,holder.adapterPosition)
            }

        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_notify
    }
}
