/*
 * A non-scrolling three-column image grid for posts. It collapses to GONE when there are no images
 * and uses a larger single-item layout when exactly one image is shown. show picks the mode:
 * showGrid displays every image, and showSingle keeps only the first. Both go through update,
 * which replaces mImages and refreshes the adapter. Tapping a cell fires the optional callback,
 * then opens MNImageBrowser on the tapped image. Touch events are also passed to the parent view.
 */
package rainbow.wind.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.maning.imagebrowserlibrary.MNImageBrowser
import java.util.ArrayList
import net.lucode.hackware.magicindicator.buildins.UIUtil
import rainbow.wind.R
import rainbow.wind.utils.GlideImageEngine
import rainbow.wind.utils.setUrl

class ImageGridView : RecyclerView {

    /**
     * Three columns with 5dp spacing. Nested scrolling is off, so the grid sizes itself inside a
     * scrolling parent instead of scrolling on its own.
     */
    constructor(context: Context) : super(context) {
        mLayoutManager = GridLayoutManager(context, 3)
        layoutManager = mLayoutManager
        addItemDecoration(SpaceItemDecoration(UIUtil.dip2px(context, 5.toDouble()), 3))
        adapter = mAdapter
        isNestedScrollingEnabled = false
        isFocusable = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mLayoutManager = GridLayoutManager(context, 3)
        layoutManager = mLayoutManager
        addItemDecoration(SpaceItemDecoration(UIUtil.dip2px(context, 5.toDouble()), 3))
        adapter = mAdapter
        isNestedScrollingEnabled = false
        isFocusable = false
    }

    /**
     * Optional listener. It runs before the full-screen browser opens and does not replace it.
     */
    internal var mOnItemClick: ((position: Int, image: String) -> Unit)? = null
    internal val mImages = mutableListOf<String>()
    /**
     * View types returned by getItemViewType. TYPE_SINGLE selects item_image_single, and any other
     * value selects item_image_grid.
     */
    val TYPE_SINGLE = 110
    val TYPE_GRID = 111

    private val mAdapter = Adapter()
    /**
     * Assigned in each constructor. mAdapter above is ready by then, because property initializers
     * run before the constructor bodies.
     */
    private val mLayoutManager: GridLayoutManager


    fun show(images: List<String>?) {
        if (images == null || images.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // For example, 4 images go to showGrid and 1 image goes to showSingle. Null or empty input
        // hides the view.
        if (images.size > 1) {
            showGrid(images)
        } else {
            showSingle(images)
        }
    }

    fun showGrid(images: List<String>?) {
        if (images == null || images.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        update(images)
    }

    fun showSingle(images: List<String>?) {
        if (images == null || images.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // With 4 images, subList(0, 1) keeps only the first, so the single layout is used.
        if (images.size > 1) {
            update(images.subList(0, 1))
        } else {
            update(images)
        }
    }

    private fun update(images: List<String>) {
        // Replaces the contents instead of appending, so repeated calls don't accumulate images.
        mImages.clear()
        mImages.addAll(images)
        mAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: (Int, String) -> Unit) {
        mOnItemClick = onItemClick
    }


    override fun onTouchEvent(e: MotionEvent?): Boolean {
        (parent as View).onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return if (viewType == TYPE_SINGLE) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_image_single, parent, false)
                VH(view)
            } else {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false)
                VH(view)
            }

        }

        override fun getItemViewType(position: Int): Int {
            // The choice depends on the whole list, so every cell gets the same layout. Even
            // showGrid with one image gets the single layout.
            return if (mImages.size == 1) {
                TYPE_SINGLE
                //判断单张
            } else {
                TYPE_GRID
            }
        }

        override fun getItemCount() = mImages.size

        override fun onBindViewHolder(
            holder: VH,
            position: Int
        ) {
            // The position and path are captured at bind time and used by the click handler below.
            val s = mImages[position]
            holder.iv_cover.setUrl(s)
            holder.iv_cover.setOnClickListener {
                mOnItemClick?.invoke(position, s)

                // Opens the browser at the tapped index with all current images, so the user can
                // swipe through the rest.
                MNImageBrowser.with(context)
                    .setImageEngine(GlideImageEngine())
                    .setCurrentPosition(position)
                    .setImageList(mImages as ArrayList<String>)
                    .show(it);

            }

        }

        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iv_cover = itemView.findViewById<ImageView>(R.id.iv_cover)
        }
    }
}
