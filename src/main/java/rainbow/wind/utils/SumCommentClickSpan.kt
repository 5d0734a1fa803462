/*
 * Styles text in the _629EFF colour without underline and, when tapped, opens the image browser at
 * the first image.
 */
package rainbow.wind.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import rainbow.wind.R

/**
 * 点击后浏览图片的ClickableSpan
 */
class SumCommentClickSpan(private var mContext: Context, private var mImages: List<String>) : ClickableSpan() {
    override fun onClick(widget: View) {
        ImageBrowserHelper.browser(this.mContext, 0, this.mImages, widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link style first, then the colour and underline are
        // overridden.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(mContext, R.color._629EFF)
        ds.isUnderlineText = false//去掉下划线
    }
}
