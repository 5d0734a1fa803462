/*
 * Binds one article entry into the item_falls layout. onBindViewHolder sets each optional part's
 * visibility on both branches, so a recycled row never keeps the previous item's cover or comment
 * block. Report taps go out through the listener given at construction.
 */
package rainbow.wind.binder.land

import android.view.View
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemFallsBinding
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.setUrl

class FallsItemBinder(listener: OnViewClickListener) :
    DataBindingItemBinder<ArticleDetailItemData, ItemFallsBinding>() {
    private var mListener: OnViewClickListener = listener

    override fun getLayoutRes(): Int {
        return R.layout.item_falls
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemFallsBinding>,
        binding: ItemFallsBinding,
        item: ArticleDetailItemData
    ) {
        binding.item = item
        // An empty or null images list both hides the cover and skips loading; otherwise only the
        // first image is used.
        binding.ivCover.visibility =
            if (item.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!item.images.isNullOrEmpty()) {
            binding.ivCover.setUrl(item.images?.get(0))
        }
        item.commentTitle.run {
            if (!isNullOrEmpty()) {
                binding.contentComment.visibility = View.VISIBLE
                binding.tvEndorseCount.text = String.format("%s 赞同", item.commentZan)
                binding.tvComment.text = item.commentTitle
                binding.imageGridView.show(item.commentImages)
                // Taps on the comment block are passed to the row's own click handling rather than
                // handled separately.
                binding.contentComment.setOnClickListener {
                    holder.itemView.performClick()
                }
            } else {
                binding.contentComment.visibility = View.GONE
            }
        }
        // Counts are inserted with %s, so a score of 12 shows as 12彩虹值.
        binding.tvRainbowValue.text = String.format("%s彩虹值", item.score)
        binding.tvCommentCount.text = String.format("%s评论", item.commentCount)
        binding.tvLikeCount.text = String.format("%s点赞", item.zanCount)
        binding.ivReport.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time.
            mListener.onReportClick(item, holder.adapterPosition)
        }
    }

    interface OnViewClickListener {
        fun onReportClick(item: ArticleDetailItemData, position: Int)
        fun onCommentClick(item: ArticleDetailItemData, position: Int)
    }
}
