/*
 * Renders a bottom-menu entry as one text view styled from a BottomMenuData, and reports taps on
 * that text to the listener passed in at construction.
 */
package rainbow.wind.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.multitype.ItemViewBinder

import rainbow.wind.R
import rainbow.wind.binder.model.BottomMenuData

class BottomMenuItemBinder(private val listener: OnItemClickListener) :
    ItemViewBinder<BottomMenuData, BottomMenuItemBinder.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemText: TextView = itemView.findViewById(R.id.tv_item)
    }

    interface OnItemClickListener {
        fun onItemClick(holder: VH, item: BottomMenuData)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val root = inflater.inflate(R.layout.item_bottom_menu, parent, false)
        return VH(root)
    }

    override fun onBindViewHolder(holder: VH, item: BottomMenuData) {
        holder.itemText.text = item.text
        holder.itemText.setTextColor(item.color)
        // Set on every bind, replacing the previous listener, so a recycled row reports the holder
        // and the item it now shows rather than an earlier one.
        holder.itemText.setOnClickListener {
            listener.onItemClick(holder, item)
        }
    }
}
