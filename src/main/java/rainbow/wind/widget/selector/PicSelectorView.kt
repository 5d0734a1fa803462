/*
 * A RecyclerView grid that keeps picture paths as strings in one shared list, along with a
 * placeholder cell for adding pictures, and fills that list from the PictureSelector gallery. Each
 * constructor registers two binders on a MultiTypeAdapter over mItems: the placeholder string gets
 * the add binder and every other string gets the picture binder. A tap on the add cell runs the
 * listener given to setOnAddPicClickListener. The host calls openSelector and then passes the
 * result Intent to parseData, which appends the paths. Removing a picture restores the placeholder
 * at index 0, and getItemCount never shows more than maxCount rows.
 */
package rainbow.wind.widget.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.multitype.MultiTypeAdapter
import java.io.File
import rainbow.wind.app.databinding.ItemAddPicBinding
import rainbow.wind.app.databinding.ItemPicBinding
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.utils.GlidePictureEngine

class PicSelectorView : RecyclerView {
    /**
     * Zero makes openSelector return at once and makes the adapter report exactly one row.
     */
    private var maxCount = 0
    private var mOnAddPicClickListener: (() -> Unit)? = null
    /**
     * Backs the adapter and holds the paths plus at most one ADD entry, which sits at index 0 when
     * present.
     */
    private var mItems: MutableList<String> = mutableListOf()
    // Placeholder item rendered as the "add picture" cell
    private val ADD = "ADD"
    private var spanCount = 4
    private lateinit var mAdapter: MultiTypeAdapter

    fun setMaxCount(max: Int) {
        maxCount = max
        // A full refresh is needed because getItemCount reads maxCount.
        mAdapter.notifyDataSetChanged()
    }

    fun setSpanCount(count: Int) {
        spanCount = count
        (layoutManager as GridLayoutManager).spanCount = count
        mAdapter.notifyDataSetChanged()
    }

    constructor(context: Context) : super(context) {
        mAdapter = Adapter()
        mAdapter.setItems(mItems)
        val mAddPicItemBinder = AddPicItemBinder()
        mAddPicItemBinder.setOnItemClickListener(object :
            DataBindingItemBinder.OnItemClickListener<String, ItemAddPicBinding> {
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemAddPicBinding>,
                bean: String
            ) {
                mOnAddPicClickListener?.invoke()
            }
        })
        // Removes the first entry equal to the path, then puts ADD back at index 0 unless it is
        // already there. For example, with maxCount 3, removing b from [a, b, c] gives [a, c] and
        // then [ADD, a, c].
        val mPicItemBinder = PicItemBinder { item, adapterPosition ->
            mItems.remove(item)
            mAdapter.notifyItemRemoved(adapterPosition)
            if (mItems.isNotEmpty() && TextUtils.equals(mItems[0], ADD)) {
                return@PicItemBinder
            }
            mItems.add(0, ADD)
            mAdapter.notifyItemInserted(0)
        }
        // Taps on a picture cell do nothing.
        mPicItemBinder.setOnItemClickListener(object :
            DataBindingItemBinder.OnItemClickListener<String, ItemPicBinding> {
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemPicBinding>,
                bean: String
            ) {

            }
        })
        // The choice between binders depends only on the string's value, so any entry equal to ADD
        // gets the add cell.
        mAdapter.register(
            String::class.java
        ).to(mAddPicItemBinder, mPicItemBinder).withKotlinClassLinker { position, item ->
            when {
                TextUtils.equals(item, ADD) -> {
                    AddPicItemBinder::class
                }
                else -> {
                    PicItemBinder::class
                }
            }
        }
        // The grid starts with spanCount columns; setSpanCount changes them later.
        layoutManager = GridLayoutManager(context, spanCount)
        // The grid starts with only the add cell.
        mItems.add(ADD)
        adapter = mAdapter
    }

    /**
     * Repeats the setup of the single-argument constructor, so a change to one must also be made
     * in the other.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mAdapter = Adapter()
        mAdapter.setItems(mItems)
        val mAddPicItemBinder = AddPicItemBinder()
        mAddPicItemBinder.setOnItemClickListener(object :
            DataBindingItemBinder.OnItemClickListener<String, ItemAddPicBinding> {
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemAddPicBinding>,
                bean: String
            ) {
                mOnAddPicClickListener?.invoke()
            }
        })
        val mPicItemBinder = PicItemBinder { item, adapterPosition ->
            mItems.remove(item)
            mAdapter.notifyItemRemoved(adapterPosition)
            if (mItems.isNotEmpty() && TextUtils.equals(mItems[0], ADD)) {
                return@PicItemBinder
            }
            mItems.add(0, ADD)
            mAdapter.notifyItemInserted(0)
        }
        mPicItemBinder.setOnItemClickListener(object :
            DataBindingItemBinder.OnItemClickListener<String, ItemPicBinding> {
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemPicBinding>,
                bean: String
            ) {

            }
        })
        mAdapter.register(
            String::class.java
        ).to(mAddPicItemBinder, mPicItemBinder).withKotlinClassLinker { position, item ->
            when {
                TextUtils.equals(item, ADD) -> {
                    AddPicItemBinder::class
                }
                else -> {
                    PicItemBinder::class
                }
            }
        }
        layoutManager = GridLayoutManager(context, spanCount)
        mItems.add(ADD)
        adapter = mAdapter
    }

    fun openSelector(activity: Activity) {
        if (maxCount == 0) return
        // The ADD placeholder is counted in mItems, hence the + 1
        val maxNum = maxCount - mItems.size + 1
        // For example, with maxCount 9 and mItems holding ADD plus two paths, the gallery allows 9
        // - 3 + 1 = 7 more picks.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlidePictureEngine())
            .maxSelectNum(maxNum)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Expects the Intent delivered for request code PictureConfig.CHOOSE_REQUEST from openSelector.
     */
    fun parseData(data: Intent) {
        val mutableList = PictureSelector.obtainMultipleResult(data)
        addItems(mutableList)
    }

    fun addItems(items: List<LocalMedia>) {
        // Prefers the cropped path, then the compressed path, then the original path.
        val paths = items.map {
            if (it.isCut) {
                it.cutPath
            } else if (it.isCompressed) {
                it.compressPath
            } else
                it.path
        }
        addInnerItems(paths)
    }

    /**
     * New paths are appended after existing entries, so they follow the placeholder. For example,
     * with maxCount 3, adding [b, c] to [ADD, a] gives a size of 4, which is above 3, so ADD is
     * dropped and the list becomes [a, b, c]. At exactly maxCount entries ADD stays, and the list
     * is not trimmed.
     */
    fun addInnerItems(items: List<String>) {
        mItems.addAll(items)
        if (mItems.size > maxCount) {
            mItems.remove(ADD)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Skips the placeholder and wraps each remaining path in a File without checking that it
     * exists.
     */
    fun getImageFiles(): List<File> {
        val arrayList = arrayListOf<File>()
        mItems.filter { !TextUtils.equals(it, ADD) }.forEach {
            arrayList.add(File(it))
        }
        return arrayList
    }

    fun getImagePaths(): List<String> {
        return mItems.filter { !TextUtils.equals(it, ADD) }
    }

    inner class Adapter : MultiTypeAdapter() {
        /**
         * Returns 1 when maxCount is zero, and otherwise the smaller of the list size and
         * maxCount. Entries beyond maxCount stay in mItems and in getImagePaths but get no row.
         */
        override fun getItemCount(): Int {
            return when {
                maxCount == 0 -> {
                    1
                }
                mItems.size > maxCount -> maxCount
                else -> mItems.size
            }
        }
    }

    /**
     * Runs each time the add cell is tapped; a later call replaces the earlier listener.
     */
    fun setOnAddPicClickListener(listener: () -> Unit) {
        mOnAddPicClickListener = listener
    }
}
