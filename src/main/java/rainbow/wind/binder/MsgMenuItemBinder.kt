/*
 * Binds a MsgMenuItemData to a message menu row, copying its icon, title and subtitle, and showing
 * an unread badge only for a nonzero count.
 */
package rainbow.wind.binder

import android.view.View

import rainbow.wind.R
import rainbow.wind.app.databinding.VhMsgMenuBinding
import rainbow.wind.binder.model.MsgMenuItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class MsgMenuItemBinder:DataBindingItemBinder<MsgMenuItemData, VhMsgMenuBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.vh_msg_menu
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<VhMsgMenuBinding>,
        binding: VhMsgMenuBinding,
        item: MsgMenuItemData
    ) {
        binding.icon.setImageResource(item.icon)
        binding.title.setText(item.title)
        binding.subtitle.setText(item.subtitle)
        // INVISIBLE keeps the badge's space; both branches set visibility, so a reused row never
        // keeps a stale count, e.g. 3 shows "3" and 0 hides it.
        if (item.unread == 0) binding.unread.visibility = View.INVISIBLE
        else {
            binding.unread.text = item.unread.toString()
            binding.unread.visibility = View.VISIBLE
        }
    }
}
