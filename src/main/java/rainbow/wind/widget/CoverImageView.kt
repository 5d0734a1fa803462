/*
 * A rounded YUIRadiusImageView for cover images that sets its border width to 0 in both
 * constructors.
 */
package rainbow.wind.widget

import android.content.Context
import android.util.AttributeSet
import com.solnevik.widget.YUIRadiusImageView

/**
 * 封面图，无边框
 */
class CoverImageView : YUIRadiusImageView {
    constructor(context: Context?) : super(context) {
        setBorderWidth(0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setBorderWidth(0)
    }

}
