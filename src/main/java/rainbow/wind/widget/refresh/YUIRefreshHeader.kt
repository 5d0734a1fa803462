/*
 * Acts as the pull-to-refresh header of a SmartRefresh layout. While the user drags, each movement
 * offset turns the icon. Once refreshing starts, the icon spins continuously until onFinish stops
 * it. setRefreshText lets callers replace the icon with a message. The next pull-down state brings
 * the icon back and hides the text.
 */
package rainbow.wind.widget.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

import rainbow.wind.R

class YUIRefreshHeader : FrameLayout, RefreshHeader {

    /**
     * Inflated without attaching. Each constructor finds the icon and text views, adds this layout
     * and builds the spin animation, so the lateinit fields below are set before any callback.
     */
    private val headerLayout = LayoutInflater.from(context)
        .inflate(R.layout.refresh_header, this, false)

    constructor(context: Context) : super(context) {
        iv_refreshIcon = headerLayout.findViewById<ImageView>(R.id.iv_refreshIcon)
        tv_refreshText =  headerLayout.findViewById<TextView>(R.id.tv_refreshText)
        addView(headerLayout)
        // Pivots at half the icon's width and height, so the icon spins about its center. One full
        // turn takes 1000 ms, and it repeats without end at constant speed.
        anim = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1000
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        iv_refreshIcon = headerLayout.findViewById<ImageView>(R.id.iv_refreshIcon)
        tv_refreshText =  headerLayout.findViewById<TextView>(R.id.tv_refreshText)
        addView(headerLayout)
        anim = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1000
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
    }

    private lateinit var anim : RotateAnimation
    private lateinit var iv_refreshIcon : ImageView
    private lateinit var tv_refreshText : TextView

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stops the endless spin. The returned 500 ms is how long the finished header stays before
        // retracting.
        anim.cancel()
        return 500
    }

    override fun getView(): View {
        return this
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The same animation instance is reused for every refresh and starts again from zero
        // degrees each time.
        iv_refreshIcon.setAnimation(anim)
        iv_refreshIcon.startAnimation(anim)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                //没刷新
                tv_refreshText.visibility = GONE
                iv_refreshIcon.visibility = VISIBLE
            }
            else -> {
            }
        }

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Each call adds offset degrees to the current rotation, so the turns add up across moves.
        // For example, offsets of 40 and then 60 turn the icon about 100 degrees.
        iv_refreshIcon.animate().rotationBy(offset.toFloat()).start()
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }
    fun setRefreshText(text:String){
        // The text stays shown until the layout next enters PullDownToRefresh.
        iv_refreshIcon.visibility = GONE
        tv_refreshText.visibility = VISIBLE
        tv_refreshText.text = text
    }
}
