/*
 * Binds a SplitItemData as a plain colored spacer row from vh_split, sizing the row view itself
 * rather than a child.
 */
package rainbow.wind.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.common.utils.DisplayHelper
import com.solnevik.multitype.ItemViewBinder

import rainbow.wind.R
import rainbow.wind.binder.model.SplitItemData

open class SplitItemBinder : ItemViewBinder<SplitItemData, SplitItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SplitItemData) {
        holder.update(item.color, item.height)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val contactView = inflater.inflate(R.layout.vh_split, parent, false)
        return ViewHolder(contactView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun update(color: Int, height: Int) {
            // height is in dp, layout params are in px
            if (itemView.layoutParams.height != DisplayHelper.dp2px(height)) {
                itemView.layoutParams.height = DisplayHelper.dp2px(height)
            }
            // Color is applied on every bind, since a recycled row may carry another item's color.
            itemView.setBackgroundColor(color)
        }
    }
}
