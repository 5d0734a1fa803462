/*
 * setColors stores the list and invalidates the view. onDraw clips the canvas to the largest
 * circle centred in the view and paints one rectangle per colour across it, left to right in list
 * order.
 */
package rainbow.wind.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A sample of a coloured avatar: a circle split into one equal vertical stripe per colour (one to
 * three colours).
 */
class AvatarPreviewView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    private var mColors: List<Int> = emptyList()

    fun setColors(colors: List<Int>) {
        mColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn for an empty list, which also keeps the stripe division from dividing
        // by zero.
        if (mColors.isEmpty()) return
        val size = min(width, height).toFloat()
        val left = (width - size) / 2
        val top = (height - size) / 2
        // Example: width 300 and height 200 give size 200, left 50 and top 0. With two colours
        // each stripe is 100 wide, covering x 50 to 150 and 150 to 250.
        val stripe = size / mColors.size
        mPath.reset()
        mPath.addCircle(width / 2f, height / 2f, size / 2, Path.Direction.CW)
        // save and restore keep the circular clip from reaching later drawing on the same canvas.
        canvas.save()
        canvas.clipPath(mPath)
        mColors.forEachIndexed { i, color ->
            mPaint.color = color
            canvas.drawRect(left + i * stripe, top, left + (i + 1) * stripe, top + size, mPaint)
        }
        canvas.restore()
    }
}
