/*
 * A horizontal strip of picked image paths for a comment, with a delete button on each image.
 * openSelector asks for camera and storage permissions and then opens PictureSelector's gallery,
 * limited to the slots left under mMaxCount. The host activity must pass the result Intent to
 * parseData, which turns each LocalMedia into a path and appends it to mItems. mItems backs both
 * the MultiTypeAdapter and getImageFiles, which maps every path to a File.
 */
package rainbow.wind.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.common.permission.PermissionManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.ItemViewBinder
import com.solnevik.multitype.MultiTypeAdapter
import java.io.File
import rainbow.wind.R
import rainbow.wind.utils.GlidePictureEngine
import rainbow.wind.utils.setUrl

class CommentImageBrowser : RecyclerView {
    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter.register(String::class, ItemBinder())
        adapter = mAdapter

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter.register(String::class, ItemBinder())
        adapter = mAdapter
    }


    /**
     * Kotlin runs these property initializers before each secondary constructor body, so mAdapter
     * already exists when the constructors register the binder and attach it.
     */
    private val mItems = mutableListOf<Any>()
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Upper bound on the total number of images, used only to size the next gallery pick.
     */
    private var mMaxCount = 9


    fun setMax(max: Int) {
        mMaxCount = max
    }

    /**
     * Expects the Intent returned for PictureConfig.CHOOSE_REQUEST. The selected items are
     * appended, not replaced.
     */
    fun parseData(data: Intent) {
        val list = PictureSelector.obtainMultipleResult(data)
        addItems(list)

    }


    fun addItems(items: List<LocalMedia>) {

        val list = mutableListOf<String>()
        items.forEach {
            // The cropped path wins over the compressed path, and both win over the original. A
            // cropped and compressed item yields cutPath.
            list.add(
                when {
                    it.isCut -> it.cutPath
                    it.isCompressed -> it.compressPath
                    else -> it.path
                }
            )
        }
        addInnerItems(list)
    }

    /**
     * Appends without checking mMaxCount and doesn't change visibility. If the view is GONE after
     * clear(), the caller must show it again.
     */
    fun addInnerItems(items: List<String>) {
        mItems.addAll(items)
        mAdapter.notifyDataSetChanged()
    }

    fun openSelector(activity: Activity) {
        requestPermission(activity)
    }

    private fun requestPermission(activity: Activity) {
        val permissions =
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // The first lambda runs only once all three permissions are granted. Otherwise a centered
        // toast asks the user to grant them.
        PermissionManager.runWithPermission(activity, permissions, {
            innerOpenSelector(activity)
        }, {
            ToastHelper.center("选择图片，需要您授权相应权限")
        })
    }

    private fun innerOpenSelector(activity: Activity) {
        // With the default 9 and 3 images already added, the gallery allows 6 more.
        val remaining = mMaxCount - mItems.size
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlidePictureEngine())
            .maxSelectNum(remaining)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun getImageFiles(): List<File> {
        val list = mutableListOf<File>()
        mItems.forEach {
            // The cast holds because mItems only gains Strings through addInnerItems.
            list.add(File(it as String))
        }
        return list
    }

    /**
     * Empties the list and also hides the strip, as deleting the last item does.
     */
    fun clear() {
        mItems.clear()
        mAdapter.notifyDataSetChanged()
        visibility = View.GONE
    }

    fun setImages(images: List<String>) {

    }


    /**
     * 图片项的绑定
     */
    inner class ItemBinder : ItemViewBinder<String, VH>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
            val view =
                inflater.inflate(R.layout.item_comment_image_browser, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, item: String) {
            holder.iv_browser.setUrl(item)

            // Reads adapterPosition when tapped rather than the bound position, because earlier
            // deletions shift the positions of the remaining items.
            holder.iv_del.setOnClickListener {
                //删除
                mItems.removeAt(holder.adapterPosition)
                mAdapter.notifyItemRemoved(holder.adapterPosition)
                // Collapses the strip once the last image is deleted.
                if (mItems.isEmpty()) {
                    visibility = View.GONE
                }

            }

        }

    }


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_browser = itemView.findViewById<ImageView>(R.id.iv_browser)
        val iv_del = itemView.findViewById<ImageView>(R.id.iv_del)

    }

}
