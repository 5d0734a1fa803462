/*
 * Extension that loads a URL into an ImageView with Glide, centre-cropped.
 */
package rainbow.wind.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

//加载图片,以CoverDrawable作为占位图和错误图
fun ImageView.setUrl(url: String?) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    // Separate CoverDrawable instances serve as the placeholder and the error image.
    val requestOptions = RequestOptions.placeholderOf(CoverDrawable(this)).error(CoverDrawable(this))
    Glide.with(this).load(url).apply(requestOptions).into(this)
}
