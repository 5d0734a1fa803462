/*
 * Binds one collected item to a row of the item_coll layout: title, an optional comment block, a
 * time line, an optional cover image and a click handler on the more icon. The constructor
 * supplies a prefix for the time text and a callback. Each bind wires ivMore so that a click
 * passes the clicked view, the bound item and the holder's position to that callback.
 */
package rainbow.wind.binder.mine

import android.text.TextUtils
import android.view.View
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemCollBinding
import rainbow.wind.binder.model.mine.CollItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.TimeHelper
import rainbow.wind.utils.setUrl

class CollItemBinder(
    private val mHolderText: String,
    onUnCollClickListener: (view: View, collItemData: CollItemData, position: Int) -> Unit
) : DataBindingItemBinder<CollItemData, ItemCollBinding>() {

    private var mOnUnCollClickListener = onUnCollClickListener

    override fun getLayoutRes(): Int {
        return R.layout.item_coll
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemCollBinding>,
        binding: ItemCollBinding,
        item: CollItemData
    ) {
        binding.tvTitle.setText(item.title)

        // `?.isEmpty() != false` is true when commentTitle is null or empty, so the whole comment
        // block is hidden in both cases.
        if (item.commentTitle?.isEmpty() != false) {
            binding.contentComment.visibility = View.GONE
        } else {
            binding.contentComment.visibility = View.VISIBLE
            binding.tvComment.setText(item.commentTitle)
            binding.tvEndorseCount.setText(String.format("%s赞同", item.commentZan.toString()))
            binding.imageGridView.show(item.commentImages)
        }
        // The prefix is joined into the format pattern itself, and the formatted build date fills
        // its single %s.
        binding.tvTime.setText(
            String.format(
                mHolderText +
                        "%s", TimeHelper.format(item.buildDate)
            )
        )
        // The cover is hidden when images is null or empty, or when its first entry is empty; only
        // the first image is ever shown.
        if (item.images == null || item.images!!.isEmpty())
            binding.ivCover.visibility = View.GONE
        else {
            binding.ivCover.visibility = View.VISIBLE
            val cover: String = item.images!!.get(0)
            if (TextUtils.isEmpty(cover)) binding.ivCover.visibility =
                View.GONE
            else {
                binding.ivCover.visibility = View.VISIBLE
                binding.ivCover.setUrl(cover)
            }
        }
        binding.ivMore.setOnClickListener {
            // The position is read when the click happens, not when the row is bound.
            mOnUnCollClickListener(it, item, holder.adapterPosition)
        }
    }
}
