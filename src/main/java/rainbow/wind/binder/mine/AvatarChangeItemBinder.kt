/*
 * Binds a row with a title, a description and two color previews. The first preview gets `colors`
 * and the second gets `colors1`, each passed unchanged to `setColors`. The row has no click
 * handling.
 */
package rainbow.wind.binder.mine

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemChangeAvatarBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class AvatarChangeItemBinder : DataBindingItemBinder<AvatarChangeItemData, ItemChangeAvatarBinding>() {


    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemChangeAvatarBinding>,
        binding: ItemChangeAvatarBinding, item: AvatarChangeItemData
    ) {
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc

        binding.pv1.setColors(item.colors)
        binding.pv2.setColors(item.colors1)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_change_avatar
    }
}
