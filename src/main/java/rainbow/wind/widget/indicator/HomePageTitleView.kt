/*
 * Provides one tab title for the pager navigator and shows selection only through text style. The
 * selected tab switches to 22sp bold, and a deselected tab returns to 15sp regular. Enter and
 * leave progress while scrolling leaves the title unchanged.
 */
package rainbow.wind.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import rainbow.wind.R

@SuppressLint("ViewConstructor")
class HomePageTitleView : AppCompatTextView, IPagerTitleView {
    /**
     * Eight dp converted to pixels and applied to both sides. It is initialized before either
     * constructor body runs, so the padding calls see the real value.
     */
    private val mPaddingLeft: Int = UIUtil.dip2px(context, 8.0)
    constructor(context: Context?) : super(context){
        setTextColor(ContextCompat.getColor(this.context,R.color._333333))
        gravity = Gravity.CENTER
        setPadding(mPaddingLeft, 0, mPaddingLeft, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        setTextColor(ContextCompat.getColor(this.context,R.color._333333))
        gravity = Gravity.CENTER
        setPadding(mPaddingLeft, 0, mPaddingLeft, 0)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // A new text size changes the measured width, so requestLayout lets the navigator measure
        // the tab again.
        textSize = 15f
        typeface = Typeface.DEFAULT
        requestLayout()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    @SuppressLint("WrongConstant")
    override fun onSelected(index: Int, totalCount: Int) {
        textSize = 22f
        typeface = Typeface.DEFAULT_BOLD
        requestLayout()
    }

}
