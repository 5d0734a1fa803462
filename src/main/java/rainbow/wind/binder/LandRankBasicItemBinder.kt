/*
 * Declares an open binder that pairs JSONObject items with rows inflated from vh_land_rank, with a
 * holder that keeps no view references of its own. Its attach, detach, recycle and payload
 * overrides only call through to the base class, so they behave as inherited unless a subclass
 * overrides them again.
 */
package rainbow.wind.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.multitype.ItemViewBinder

import org.json.JSONObject

import rainbow.wind.R

open class LandRankBasicItemBinder :
    ItemViewBinder<JSONObject, LandRankBasicItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the returned row to the parent
        // itself.
        val view = inflater.inflate(R.layout.vh_land_rank, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JSONObject) {

    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: JSONObject, payloads: List<Any>) {
        super.onBindViewHolder(
            holder, item, payloads)

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
