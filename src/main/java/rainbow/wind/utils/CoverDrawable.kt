/*
 * A drawable whose size follows the ImageView it was made for. draw and both intrinsic sizes read
 * that view's measured width and height on every call, so it still fits after a relayout. One
 * Paint carries the colour, alpha and colour filter.
 */
package rainbow.wind.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Placeholder for cover images: a light rectangle filling the view, as AvatarDrawable's circle
 * does for avatars.
 */
class CoverDrawable(view: ImageView) : Drawable() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mImageView = view

    init {
        mPaint.color = Color.parseColor("#eeeeee")
    }

    override fun draw(canvas: Canvas) {
        // Drawn from 0,0 in canvas coordinates without reading getBounds(). Before the view is
        // measured both sizes are 0, so the rectangle is empty.
        canvas.drawRect(0f, 0f, mImageView.measuredWidth.toFloat(), mImageView.measuredHeight.toFloat(), mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getIntrinsicHeight(): Int {
        return mImageView.measuredHeight
    }

    override fun getIntrinsicWidth(): Int {
        return mImageView.measuredWidth
    }

    override fun getOpacity(): Int {
        // Reported as TRANSLUCENT because setAlpha can make the paint see-through.
        return PixelFormat.TRANSLUCENT
    }
}
