/*
 * Binds the placeholder row for a CommentEmptyItemData by supplying only its layout.
 */
package rainbow.wind.binder.land

import rainbow.wind.R
import rainbow.wind.app.databinding.ItemEmptyCommentBinding
import rainbow.wind.binder.model.land.CommentEmptyItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder

class EmptyCommentBinder : DataBindingItemBinder<CommentEmptyItemData, ItemEmptyCommentBinding>() {

    /**
     * Left empty because the layout needs no data from the item.
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemEmptyCommentBinding>,
        binding: ItemEmptyCommentBinding, item: CommentEmptyItemData
    ) {
    }

    override fun getLayoutRes() = R.layout.item_empty_comment
}
