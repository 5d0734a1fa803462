/*
 * Renders one amity rule row, showing the rule name as the title and a signed point value whose
 * color depends on its sign. For a point of 5 this shows "+5" in the _00C2B2 color, and for 0 or
 * -3 it shows "0" or "-3" in the _F85542 color.
 */
package rainbow.wind.binder.amity

import androidx.core.content.ContextCompat
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemAmityValueBinding
import rainbow.wind.binder.model.mine.AmityValueItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class AmityValueItemBinder(): DataBindingItemBinder<AmityValueItemData, ItemAmityValueBinding>(){
    override fun getLayoutRes(): Int {
       return R.layout.item_amity_value
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemAmityValueBinding>,
        binding: ItemAmityValueBinding,
        item: AmityValueItemData
    ) {
      val context = holder.itemView.context
      binding.tvTitle.text = item.ruleName
      // Only a non-null point sets the point text and color, so a null point leaves tvPoint as it
      // is.
      item.point?.let {
        // Zero falls into the else branch, so it shows without a plus sign and uses the negative
        // color.
        if (it > 0) {
          binding.tvPoint.text = String.format("+%s",item.point)
          binding.tvPoint.setTextColor(ContextCompat.getColor(context,R.color._00C2B2))
        }else{
          binding.tvPoint.text = String.format("%s",item.point)
          binding.tvPoint.setTextColor(ContextCompat.getColor(context,R.color._F85542))
        }
      }

    }


}
