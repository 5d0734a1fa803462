/*
 * Supplies data-binding adapters: a Boolean android:visibility binding where false means GONE
 * rather than INVISIBLE, and a url binding that loads an image into an ImageView through Glide.
 */
package rainbow.wind.databinding

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

class BindingAdapter {

    companion object {

        @androidx.databinding.BindingAdapter("android:visibility")
        @JvmStatic
        fun visible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }


        @androidx.databinding.BindingAdapter("url")
        @JvmStatic
        fun setUrl(iv:ImageView,url:String?){
            Glide.with(iv).load(url).into(iv)
        }

    }

}
