/*
 * Binds a settings row by handing the whole SettingItemData to the item_setting layout's data
 * binding.
 */
package rainbow.wind.binder.mine

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemSettingBinding
import rainbow.wind.binder.model.mine.SettingItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class SettingItemBinder : DataBindingItemBinder<SettingItemData, ItemSettingBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_setting
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemSettingBinding>,
        binding: ItemSettingBinding,
        item: SettingItemData
    ) {
        // Setting the binding variable is the only step here, so the layout's binding expressions
        // decide what is shown.
        binding.item = item
    }
}
