/*
 * A full-width dialog that shows one entry from a list of recommendation texts. It cannot be
 * dismissed with back or an outside tap; only the close icon or text closes it. Evaluating or
 * long-pressing copies the shown text and opens the market, and the switch button shows a random
 * list entry, with each click reported as an event.
 */
package rainbow.wind.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import java.util.Random
import rainbow.wind.R
import rainbow.wind.utils.CommonHelper
import rainbow.wind.utils.TextHelper

class SupportDialog(context: Context,
                    private var mRecommends: List<String>) : Dialog(context, R.style.YUI_Dialog) {
    init {
        setContentView(R.layout.dialog_support)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val attributes = window?.attributes
        // Widens the window to the screen width; the attributes are written back because editing
        // the copy alone has no effect.
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        setCancelable(false)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val tv_close = findViewById<TextView>(R.id.tv_close)
        val tv_evaluate = findViewById<TextView>(R.id.tv_evaluate)
        val tv_switch = findViewById<TextView>(R.id.tv_switch)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        tv_content.text = mRecommends.first()

        iv_close.setOnClickListener { dismiss() }
        // Forwards to the icon's handler so both close controls share one dismiss path.
        tv_close.setOnClickListener { iv_close.performClick() }
        tv_evaluate.setOnClickListener {
            AppReport.reportEvent("Click.to.store")
            TextHelper.copyText(tv_content.text.toString())
            CommonHelper.openMarket(context)
        }
        tv_switch.setOnClickListener {
            AppReport.reportEvent("Click.to.Change.one")
            val size = mRecommends.size
            // nextInt needs size > 0, so the list must not be empty; with 3 entries it picks index
            // 0–2 and may repeat the one already shown.
            val nextInt = Random().nextInt(size)
            val s = mRecommends[nextInt]
            tv_content.text = s
        }
        tv_content.setOnLongClickListener {
            ToastHelper.center("复制成功")
            TextHelper.copyText(tv_content.text.toString())
            CommonHelper.openMarket(context)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }
}
