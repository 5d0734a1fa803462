/*
 * Shows the last guide page. It builds a message from the saved user's rainValue and area, with
 * both values drawn in an accent color, and has a button that opens MainActivity. The user is read
 * when the view is created, so it reflects whatever page 6 saved just before navigating here.
 */
package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solnevik.thirdpart.AppReport

import rainbow.wind.app.R
import rainbow.wind.ui.MainActivity
import rainbow.wind.utils.Spanny
import rainbow.wind.utils.UserHelper

class Guide7Fragment : GuideParentFragment() {
    override fun getLayoutRes() = rainbow.wind.R.layout.fragment_guide7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppReport.reportEvent("leading.page.enter")
        requireView().findViewById<TextView>(R.id.btn_next)
            .setOnClickListener {
                AppReport.reportEvent("cilck.leading.page.next")
                // Unlike skip(), this opens MainActivity without finishing the hosting activity.
                MainActivity.start(activity!!)
            }
        val user = UserHelper.getUser()
        // With no saved user the safe call yields null, so the text becomes "null个". A rainValue
        // of 12 gives "12个".
        val rainValueText = user?.rainValue.toString() + "个"
        val area = user?.area
        // activity!! throws if the fragment is not attached to an activity.
        val color = ContextCompat.getColor(activity!!, rainbow.wind.R.color._FB729B)

        val spanny = Spanny()
            .append("恭喜你躲过小行星带\n")
            .append("获得了")
            .append(rainValueText, ForegroundColorSpan(color))
            .append("原力值\n")
            .append("顺利降落到彩虹星")
            .append(area, ForegroundColorSpan(color))
            .append("\n现在是自由活动时间\n")
            .append("快到星球上到处转转吧!")

        requireView().findViewById<TextView>(R.id.tv_desc).text = spanny
    }

    override fun onBackPressed() = true
}
