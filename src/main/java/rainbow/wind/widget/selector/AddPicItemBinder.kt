/*
 * Supplies the item_add_pic layout for String items in a DataBindingItemBinder list; the bind step
 * writes no item data into the row.
 */
package rainbow.wind.widget.selector

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemAddPicBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

/**
 * @desc 选择图片
 */
class AddPicItemBinder : DataBindingItemBinder<String, ItemAddPicBinding>() {
  override fun getLayoutRes(): Int {
    return R.layout.item_add_pic
  }

  override fun onBindViewHolder(
    holder: DataBindingViewHolder<ItemAddPicBinding>,
    binding: ItemAddPicBinding,
    item: String
  ) {

  }
}
