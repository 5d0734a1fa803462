/*
 * Binds SettingMenuItemData to rows from vh_setting_menu: the holder caches its four views and
 * copies the item into them, and a lambda supplied at construction handles row taps.
 */
package rainbow.wind.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.multitype.ItemViewBinder

import rainbow.wind.R
import rainbow.wind.binder.model.SettingMenuItemData

open class SettingMenuItemBinder constructor(listener: (holder: SettingMenuItemBinder.ViewHolder, item: SettingMenuItemData) -> Unit) :
    ItemViewBinder<SettingMenuItemData, SettingMenuItemBinder.ViewHolder>() {
    /**
     * 菜单点击事件
     */
    private var mListener: (holder: ViewHolder, item: SettingMenuItemData) -> Unit = listener

    override fun onBindViewHolder(holder: ViewHolder, item: SettingMenuItemData) {
        holder.update(item)
        // Reset on each bind so the lambda gets the holder and item now shown; the whole row is
        // the tap target.
        holder.itemView.setOnClickListener {
            mListener.invoke(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val contactView = inflater.inflate(R.layout.vh_setting_menu, parent, false)
        return ViewHolder(contactView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once when the holder is created, so binding a reused row does no view
         * searches.
         */
        val titleView: TextView = itemView.findViewById(R.id.title)
        val subTitleView: TextView = itemView.findViewById(R.id.subtitle)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val splitView: View = itemView.findViewById(R.id.bottomLine)

        fun update(data: SettingMenuItemData) {
            // INVISIBLE rather than GONE keeps the line's space in the layout whether or not split
            // is set.
            splitView.visibility = if (data.split) View.VISIBLE else View.INVISIBLE
            iconView.setImageResource(data.icon)
            titleView.text = data.title
            subTitleView.text = data.subtitle
        }

    }
}
