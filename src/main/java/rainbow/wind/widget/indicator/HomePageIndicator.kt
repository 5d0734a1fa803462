/*
 * Plugs a plain View into the pager navigator as its indicator slot. The navigator can hand it
 * position data, scroll offsets and selection changes, but every callback returns without acting.
 * Drawing falls back to the base View, so nothing is rendered beyond the view's own background.
 */
package rainbow.wind.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

@SuppressLint("ViewConstructor")
class HomePageIndicator : View, IPagerIndicator {

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private constructor(context: Context) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
    }
}
