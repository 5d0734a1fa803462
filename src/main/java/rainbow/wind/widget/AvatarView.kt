/*
 * Shows a circular avatar loaded by Glide from a URL. Each constructor builds the shared request
 * options once, so that every later setAvatar call reuses the same placeholder and error
 * drawables.
 */
package rainbow.wind.widget

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solnevik.widget.YUIRadiusImageView
import rainbow.wind.utils.AvatarDrawable

class AvatarView : YUIRadiusImageView {

    /**
     * Set in both constructors. AvatarDrawable is built from this view, and the same kind of
     * drawable serves as both the placeholder and the error image.
     */
    val requestOptions: RequestOptions

    constructor(context: Context?) : super(context) {
        requestOptions = RequestOptions.placeholderOf(AvatarDrawable(this))
            .error(AvatarDrawable(this))
        setCircle(true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        requestOptions = RequestOptions.placeholderOf(AvatarDrawable(this))
            .error(AvatarDrawable(this))
        setCircle(true)

    }

    fun setAvatar(url: String?) {
        // A null or failing URL leaves the error AvatarDrawable showing. Glide is scoped to this
        // view, and loads into the view itself.
        Glide.with(this).load(url).apply(requestOptions).into(this)
    }


}
