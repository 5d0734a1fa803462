/*
 * Serves as the load-more footer of a SmartRefresh layout, inflated from a layout file, and
 * switches between two fixed messages. loading() runs when the layout starts its loading
 * animation. noMoreData() is called directly by callers and shows a divider line with the end
 * text. The other drag and state callbacks leave the footer unchanged.
 */
package rainbow.wind.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

import rainbow.wind.R

class YUIRefreshFooter : FrameLayout, RefreshFooter {


    /**
     * Inflated without attaching, so each constructor can look up the child views and then add the
     * layout exactly once.
     */
    private val footerLayout = LayoutInflater.from(context)
        .inflate(R.layout.refresh_footer, this, false)

    private lateinit var footer_line: View
    private lateinit var tv_footerText: TextView


    constructor(context: Context) : super(context) {
        footer_line = footerLayout.findViewById<View>(R.id.footer_line)
        tv_footerText = footerLayout.findViewById<TextView>(R.id.tv_footerText)
        addView(footerLayout)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        footer_line = footerLayout.findViewById<View>(R.id.footer_line)
        tv_footerText = footerLayout.findViewById<TextView>(R.id.tv_footerText)
        addView(footerLayout)
    }


    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the footer moves together with the content while it is revealed.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loading()
    }

    override fun getView(): YUIRefreshFooter {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Milliseconds the layout waits after loading ends before it retracts the footer.
        return 500
    }


    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Reports the no-more-data call as accepted without changing the view. The shown text
        // changes only through noMoreData() and loading().
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    fun noMoreData() {
        tv_footerText.text = "我是有底线的"
        footer_line.visibility = VISIBLE
    }

    fun loading() {
        // The line is hidden while loading, so it appears only with the end message.
        tv_footerText.text = "正在加载更多..."
        footer_line.visibility = GONE
    }

}
