/*
 * Shows the first guide page, a welcome message with highlighted words built from the current
 * user, plus a skip button and a next button that reports an event and moves to the second page.
 */
package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.solnevik.thirdpart.AppReport

import kotlinx.android.synthetic.main.fragment_guide1.view.*

import rainbow.wind.R
import rainbow.wind.utils.Spanny
import rainbow.wind.utils.UserHelper

class Guide1Fragment : GuideParentFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_guide1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = UserHelper.getUser()
        val color_fb729b = ContextCompat.getColor(activity!!, R.color._FB729B)

        // Segments passed with a ForegroundColorSpan are drawn in the pink read above. If the user
        // is null, the template prints the text null before the suffix.
        val span = Spanny()
            .append("欢迎来到")
            .append("彩虹星球", ForegroundColorSpan(color_fb729b))
            .append("\n你将以:")
            .append("${user?.tempNickName}公民身份", ForegroundColorSpan(color_fb729b))
            .append("\n开启你的")
            .append("彩虹人生", ForegroundColorSpan(color_fb729b))

        requireView()
            .tv_guide.text =
            span

        requireView()
            .tv_skip
            .setOnClickListener {
                skip()
            }

        requireView()
            .tv_next
            .setOnClickListener {
                // The event is reported before navigating, so it is sent whatever the navigation
                // then does.
                AppReport.reportEvent("cilck.leading.page.next")
                findNavController().navigate(R.id.action_1to2)
            }

    }
}
