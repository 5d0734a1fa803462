package rainbow.wind.widget.selector

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemPicBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

/**
 * @desc 图片展示
 */
class PicItemBinder(private val onDelClickListener: (item: String, position: Int) -> Unit) :
    DataBindingItemBinder<String, ItemPicBinding>() {
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemPicBinding>,
        binding: ItemPicBinding,
        item: String,
    ) {
        // An empty path returns early, leaving the old image and delete listener from a recycled
        // holder in place.
        if (TextUtils.isEmpty(item)) {
            return
        }
        Glide.with(holder.itemView.context).load(item).into(binding.image)
        binding.ivDel.setOnClickListener {
            // The position is read at click time, so it follows moves made after binding. A row
            // already on its way out has NO_POSITION, and a second tap on it does nothing.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onDelClickListener.invoke(item,holder.adapterPosition)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_pic
    }
}
