/*
 * Paints a light grey filled circle sized from the ImageView passed in.
 */
package rainbow.wind.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView

class AvatarDrawable(view: ImageView) : Drawable() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mImageView = view

    init {
        mPaint.color = Color.parseColor("#eeeeee")
    }

    override fun draw(canvas: Canvas) {
        // The circle is centred with a radius of half the measured width. Before measurement that
        // width is 0, so nothing shows.
        canvas.drawCircle(mImageView.measuredWidth / 2f, mImageView.measuredHeight / 2f, mImageView.measuredWidth / 2f, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getIntrinsicHeight(): Int {
        // Height also reports the width, so the intrinsic size is always square.
        return mImageView.measuredWidth
    }

    override fun getIntrinsicWidth(): Int {
        return mImageView.measuredWidth
    }

    override fun getOpacity(): Int {
        // It is translucent because the corners outside the circle stay unpainted.
        return PixelFormat.TRANSLUCENT
    }
}
