/*
 * An EditText with its default background removed that instead paints a flat 1dp light-grey strip
 * along its bottom edge.
 */
package rainbow.wind.widget.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import net.lucode.hackware.magicindicator.buildins.UIUtil

class UnderLineEditText : AppCompatEditText {
	private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	constructor(context: Context?) : super(context) {
		mPaint.color = Color.parseColor("#f2f2f2")
		// Dropping the background removes the stock underline, so only the strip drawn in onDraw
		// shows.
		background = null
		mLineHeight = UIUtil.dip2px(this.context, 1.0).toFloat()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		mPaint.color = Color.parseColor("#f2f2f2")
		background = null
		mLineHeight = UIUtil.dip2px(this.context, 1.0).toFloat()
	}

	/**
	 * This initializer runs before either constructor body, so the 1dp value set there is not
	 * reset to 0.
	 */
	private var mLineHeight = 0f

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		// The strip spans the full width from height − mLineHeight to the bottom; at density 3,
		// 1dp gives a 3px line.
		canvas?.drawRect(0f, height - mLineHeight, measuredWidth.toFloat(), measuredHeight
				.toFloat(), mPaint)
	}

}
