/*
 * Binds the header row of an article detail list, copying author info, time, title, score, share
 * and like counts, like-icon state and images from an ArticleDetailItemData into the layout's
 * views. Like and share taps go to the OnViewClickListener passed to the constructor, with the
 * item and the holder's adapter position. The like tap goes through AuthHelper.like first. Image
 * taps only report an analytics event. Apart from the listener the binder holds no state, so each
 * bind draws only from the item it receives.
 */
package rainbow.wind.binder.land

import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemArticleDetailHeaderBinding
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.AuthHelper
import rainbow.wind.utils.TimeHelper

class ArticleDetailHeaderBinder(private val mListener: OnViewClickListener) :
    DataBindingItemBinder<ArticleDetailItemData, ItemArticleDetailHeaderBinding>() {

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemArticleDetailHeaderBinding>,
        binding: ItemArticleDetailHeaderBinding, item: ArticleDetailItemData
    ) {
        val context = holder.itemView.context
        // When userData is null these three views are not touched, so they keep whatever they held
        // before this bind.
        item.userData?.let { userData ->
            binding.tvNickname.text = item.userData?.nickName
            binding.tvUserScore.text = item.userData?.rainValue.toString()
            binding.ivAvatar.setAvatar(userData.icon)
        }
        binding.tvTime.text = TimeHelper.format(item.buildDate)
        binding.tvContent.text = item.title
        // Shows the score followed by a fixed text suffix, e.g. a score of 12 becomes "12" plus
        // that suffix.
        binding.tvRainbowValue.text = "${item.score.toString()}\u5f69\u8679\u503c"
        binding.tvShareCount.text = item.shareCount.toString()
        binding.tvLikeCount.text = item.zanCount.toString()
        if (item.isZan) {
            binding.ivLike.setImageResource(R.drawable.dao_praise_pressed_icon)
        } else {
            binding.ivLike.setImageResource(R.drawable.dao_praise_default_icon)
        }
        binding.ivLike.setOnClickListener {
            // The like callback only runs once the user is authorized
            AuthHelper.like(context, {
                // adapterPosition is read when the tap happens rather than at bind time, so it
                // reflects where the row sits at that moment.
                mListener.onLikeClick(item, holder.adapterPosition)
            })
        }
        binding.imageGridView.setOnItemClickListener { _, _ ->
            AppReport.reportEvent("Click.to.view.post.image")
        }
        binding.imageGridView.show(item.images)
        binding.ivShare.setOnClickListener {
            mListener.onShareClick(item, holder.adapterPosition)
        }
    }

    override fun getLayoutRes() = R.layout.item_article_detail_header

    interface OnViewClickListener {
        fun onLikeClick(item: ArticleDetailItemData, position: Int)
        fun onShareClick(item: ArticleDetailItemData, position: Int)
    }
}
