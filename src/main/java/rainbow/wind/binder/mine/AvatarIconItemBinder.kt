/*
 * Binds a single avatar icon inside a horizontal picker. It loads the icon's image and shows the
 * check mark only when `isChecked` is true. It also dims icons whose type id is higher than the
 * user's level.
 */
package rainbow.wind.binder.mine

import android.view.View
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemAvatarIconBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.AuthHelper

class AvatarIconItemBinder : DataBindingItemBinder<AvatarItemData.Icon, ItemAvatarIconBinding>() {

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemAvatarIconBinding>,
        binding: ItemAvatarIconBinding, item: AvatarItemData.Icon
    ) {
        // This context is used only to look up the user's level.
        val context = holder.itemView.context
        binding.ivAvatar.setAvatar(item.headImage)

        // Visibility and alpha are set in both branches so that a recycled view never keeps
        // another icon's state.
        if (item.isChecked){
            binding.ivChecked.visibility = View.VISIBLE
        }else{
            binding.ivChecked.visibility = View.GONE
        }

        // Icons above the user's level are shown dimmed
        if (AuthHelper.getRainLevel(context) < item.iconTypeId) {
            binding.ivAvatar.alpha = 0.4f
        }else{
            binding.ivAvatar.alpha = 1.0f
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_avatar_icon
    }
}
