/*
 * Binds a DividerData to one divider view: its color, plus its height and side margins converted
 * from dp to px.
 */
package rainbow.wind.binder

import android.view.ViewGroup

import com.solnevik.common.utils.DisplayHelper

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemDividerBinding
import rainbow.wind.binder.model.DividerData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class DividerItemBinder : DataBindingItemBinder<DividerData, ItemDividerBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_divider
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemDividerBinding>,
        binding: ItemDividerBinding,
        item: DividerData
    ) {
        binding.divider.setBackgroundColor(item.color)
        // The cast assumes the divider's parent supplies margin-capable params; any other params
        // type would throw ClassCastException here.
        val params = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
        params.height = DisplayHelper.dp2px(item.height)
        params.leftMargin = DisplayHelper.dp2px(item.marginLeft)
        params.rightMargin = DisplayHelper.dp2px(item.marginRight)
        // Assigning the params back requests a layout pass, so the new size and margins apply.
        binding.divider.layoutParams = params
    }
}
