/*
 * Binds a header text entry into item_splendid_header_text by handing the whole data object to the
 * layout's item variable, so the layout's own expressions decide what appears.
 */
package rainbow.wind.binder.land

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemSplendidHeaderTextBinding
import rainbow.wind.binder.model.land.SplendidHeaderTextData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class SplendidHeaderTextBinder :
    DataBindingItemBinder<SplendidHeaderTextData, ItemSplendidHeaderTextBinding>() {

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemSplendidHeaderTextBinding>,
        binding: ItemSplendidHeaderTextBinding,
        item: SplendidHeaderTextData
    ) {
        binding.item = item
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_splendid_header_text
    }
}
