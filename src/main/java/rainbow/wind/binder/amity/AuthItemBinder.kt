/*
 * Renders one auth requirement row as a numbered title plus a minimum-score line.
 */
package rainbow.wind.binder.amity

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemAuthBinding
import rainbow.wind.binder.model.mine.AuthItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class AuthItemBinder (): DataBindingItemBinder<AuthItemData,ItemAuthBinding>(){
    override fun getLayoutRes(): Int {
      return R.layout.item_auth
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemAuthBinding>,
        binding: ItemAuthBinding,
        item: AuthItemData
    ) {
      // The number comes from the row's adapter position plus one, so position 0 with codeName "A"
      // shows "1.A".
      binding.tvAuthTitle.text = String.format("%s.%s", holder.adapterPosition+1, item.codeName)

      // Shows the point followed by the suffix "分以上", which means "points or above".
      binding.tvAuthScore.text = String.format("%s分以上", item.point)

    }

}
