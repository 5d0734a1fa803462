/*
 * Draws a solid line along the bottom edge of a text field in place of its default background. The
 * constructor reads the line height and color from layout attributes. onDraw paints the line after
 * the text. The two setters change the height or the paint color and then redraw.
 */
package com.solnevik.widget.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.EditText

import com.solnevik.common.utils.DisplayHelper
import com.solnevik.widget.R

class YUIUnderLineEditText : EditText {
    constructor (context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.color = mLineColor
        // Removing the default background leaves the rectangle drawn in onDraw as the field's
        // underline.
        background = null
        val array = context.obtainStyledAttributes(attrs, R.styleable.YUIUnderLineEditText)
        // Falls back to 1dp when the layout gives no ult_lineHeight.
        mLineHeight = array.getDimension(
            R.styleable.YUIUnderLineEditText_ult_lineHeight,
            DisplayHelper.dp2px(1).toFloat()
        )
        mLineColor = array.getColor(R.styleable.YUIUnderLineEditText_ult_lineColor, mLineColor)
        mPaint.color = mLineColor
        array?.recycle()
    }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mLineHeight =
        DisplayHelper.dp2px(1).toFloat() /**线的高度*/
    private var mLineColor = Color.parseColor("#f2f2f2") /**线的颜色*/

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so it sits over the text area. For example, a 100px-tall view
        // with a 2px line gets a rectangle from y 98 to 100 across the full width.
        canvas.drawRect(0f, height - mLineHeight, width.toFloat(), height.toFloat(), mPaint)
    }

    /**
     * 设置线条高度
     */
    fun setLineH(height: Float) {
        mLineHeight = height
        invalidate()
    }

    /**
     * 设置线条颜色
     */
    fun setLineColor(color: Int) {
        // Only the paint is changed here, so mLineColor keeps the value read from the attributes.
        mPaint.color = color
        invalidate()
    }
}
