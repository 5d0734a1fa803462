/*
 * Binds a titled avatar group that holds its own horizontal list of icons. Each bind builds a new
 * layout manager, adapter and AvatarIconItemBinder for the nested RecyclerView. Clicks on an icon
 * go through a level check. Allowed clicks are passed to the constructor callback with the group,
 * the group's position, the icon and the icon's position.
 */
package rainbow.wind.binder.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import rainbow.wind.R
import rainbow.wind.app.databinding.ItemAvatarBinding
import rainbow.wind.app.databinding.ItemAvatarIconBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.AuthHelper

class AvatarItemBinder(private var mOnAvatarCheckedListener:(parent:AvatarItemData,parentPosition:Int,child:AvatarItemData.Icon,position:Int)->Unit) : DataBindingItemBinder<AvatarItemData, ItemAvatarBinding>() {


    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemAvatarBinding>,
        binding: ItemAvatarBinding, item: AvatarItemData
    ) {
        val context = holder.itemView.context
        // This is captured at bind time, so a group that moves later still reports its old
        // position. The icon position, by contrast, is read at click time.
        val parentPosition = holder.adapterPosition
        binding.tvAvatarTitle.text = item.title

        binding.rvAvatar.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        val items = mutableListOf<Any>()
        val adapter = MultiTypeAdapter(items)
        val avatarIconItemBinder = AvatarIconItemBinder()
        avatarIconItemBinder.setOnItemClickListener(object :OnItemClickListener<AvatarItemData.Icon, ItemAvatarIconBinding>{
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemAvatarIconBinding>,
                iconItemData: AvatarItemData.Icon,
            ) {
                // Icons above the user's level cannot be picked
                if (iconItemData.iconTypeId > AuthHelper.getRainLevel(context)){
                    ToastHelper.center("对不起，您的权限不够")
                    return
                }
                mOnAvatarCheckedListener.invoke(item,parentPosition,iconItemData,holder.adapterPosition)
            }

        })
        // The binder must be registered before the icons are added and the adapter is attached, so
        // that every Icon has a binder.
        adapter.register(AvatarItemData.Icon::class, avatarIconItemBinder)
        items.addAll(item.icons)
        binding.rvAvatar.adapter = adapter
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_avatar
    }
}
