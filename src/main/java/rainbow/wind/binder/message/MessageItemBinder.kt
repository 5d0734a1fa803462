/*
 * Binds a message entry into item_message, showing the sender name, avatar and title, and either a
 * cover image or the target title in its place. Swipe-delete taps go to the delete callback given
 * at construction. Content taps report an event chosen by action, then open an article or comment
 * screen chosen by actionType.
 */
package rainbow.wind.binder.message

import android.text.TextUtils
import android.view.View
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemMessageBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.CommentDetailActivity
import rainbow.wind.utils.setUrl

class MessageItemBinder(
    var action: String,
    private val mOnDelete: (item: MessageItemData, position: Int) -> Unit
) :
    DataBindingItemBinder<MessageItemData, ItemMessageBinding>() {


    override fun getLayoutRes(): Int {
        return R.layout.item_message
    }


    /**
     * 绑定数据
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemMessageBinding>,
        binding: ItemMessageBinding,
        item: MessageItemData
    ) {
        val context = holder.itemView.context
        binding.tvNickname.text = item.sendUserName
        binding.ivAvatar.setAvatar(item.icon)
        binding.tvAction.text = item.title
        // The text fallback covers both an empty list and a blank first entry, so an image list of
        // ["", "x"] still shows targetTitle.
        if (item.image.isEmpty()) {
            binding.ivCover.visibility = View.GONE
            binding.tvCover.visibility = View.VISIBLE
            binding.tvCover.text = item.targetTitle
        } else {
            val cover = item.image[0]
            if (TextUtils.isEmpty(cover)) {
                binding.ivCover.visibility = View.GONE
                binding.tvCover.visibility = View.VISIBLE
                binding.tvCover.text = item.targetTitle
            } else {
                binding.ivCover.visibility = View.VISIBLE
                binding.tvCover.visibility = View.GONE
                binding.ivCover.setUrl(cover)
            }
        }
        //删除操作
        binding.itemDel.tvSwipeDel.setOnClickListener {
            mOnDelete.invoke(item, holder.adapterPosition)
        }
        //项目点击
        binding.itemContent.setOnClickListener {
            when (action) {
                "message" -> AppReport.reportEvent("Click.open.Interactive.message")
                "comment" -> AppReport.reportEvent("Click.open.Comment")
            }
            // actionType 0 or 1 opens the article screen with pId, and 3 or 4 opens the comment
            // screen; 2, any other value, null, or a null pId opens nothing.
            when (item.actionType) {
                0, 1 -> {
                    item.pId?.run {
                        ArticleDetailActivity.start(context, this)
                    }
                }
                3, 4 -> {
                    item.pId?.run {
                        CommentDetailActivity.start(context, this)
                    }
                }
            }
        }
    }

}
