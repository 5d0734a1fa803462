/*
 * Builds a vertical radio-button list from question items and reports the chosen item's score, not
 * its position, through one stored callback. setItems turns each item into a styled RadioButton
 * via createItem. Each button's click reads whatever listener is set at click time, so the
 * listener may be set before or after the items.
 */
package rainbow.wind.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import net.lucode.hackware.magicindicator.buildins.UIUtil

import rainbow.wind.R
import rainbow.wind.binder.model.QuestionData

class QuestionView : RadioGroup {

    /**
     * Null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private var mOnItemClick: ((Int) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    private fun createItem(item: QuestionData.Item) {
        RadioButton(context).also {
            it.setButtonDrawable(R.drawable.sr_guide_question_btn)
            it.text = item.itemValue
            it.textSize = 12f
            it.setPadding(UIUtil.dip2px(context, 12.0), 0, 0, 0)
            it.setTextColor(ContextCompat.getColor(context, R.color._5B5867))
            it.layoutParams =
                MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = UIUtil.dip2px(context, 30.0)
                }
            it.setOnClickListener {
                mOnItemClick?.invoke(item.score)
            }
            addView(it)
        }
    }

    /**
     * Appends buttons and never removes any, so calling this twice shows both sets.
     */
    fun setItems(items: List<QuestionData.Item>) {
        items.forEach {
            createItem(it)
        }
    }

    fun setOnItemClickListener(onItemClick: (Int) -> Unit) {
        mOnItemClick = onItemClick
    }

}
