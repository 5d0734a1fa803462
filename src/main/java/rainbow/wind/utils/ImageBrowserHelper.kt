/*
 * Opens the MNImageBrowser viewer over a list of image paths, starting at position and showing
 * from view.
 */
package rainbow.wind.utils

import android.content.Context
import android.view.View
import com.maning.imagebrowserlibrary.MNImageBrowser

class ImageBrowserHelper {
    companion object {
        fun browser(context: Context, position: Int, images: List<String>, view: View) {
            // The caller's list is copied into a new ArrayList, so the browser never holds the
            // caller's own list.
            val list = ArrayList<String>()
            list.addAll(images)
            MNImageBrowser.with(context)                            //上下文
                    .setImageEngine(GlideImageEngine())         //设置图片加载引擎
                    .setCurrentPosition(position)                           //设置当前图片位置
                    .setImageList(list)                                     //设置图片list
                    .show(view)
        }
    }
}
