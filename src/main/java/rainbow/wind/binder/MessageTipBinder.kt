/*
 * Binds a message tip row whose open and close controls forward taps to an optional listener given
 * at construction.
 */
package rainbow.wind.binder

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemMessageTipBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class MessageTipBinder(private val onViewClickListener: OnViewClickListener?) :
    DataBindingItemBinder<String, ItemMessageTipBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_message_tip
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemMessageTipBinding>,
        dataBinding: ItemMessageTipBinding,
        item: String
    ) {
        dataBinding.tvOpen.setOnClickListener {
            // With a null listener, the ?. call makes taps do nothing rather than throw.
            onViewClickListener?.onOpenClick()
        }

        dataBinding.ivClose.setOnClickListener {
            onViewClickListener?.onCloseClick()
        }
    }

    /**
     * Neither callback takes arguments, so the receiver cannot tell which row was tapped.
     */
    interface OnViewClickListener {
        fun onOpenClick()
        fun onCloseClick()
    }
}
