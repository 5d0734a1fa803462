/*
 * Shows the second guide page, a highlighted story text, and offers three exits: skip, next to the
 * third page, and back to the previous page in the navigation stack.
 */
package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import kotlinx.android.synthetic.main.fragment_guide2.view.*

import rainbow.wind.R
import rainbow.wind.utils.Spanny

class Guide2Fragment : GuideParentFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_guide2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color_fb729b = ContextCompat.getColor(activity!!, R.color._FB729B)

        // Colored segments use the pink read above, while the plain appends keep the default text
        // color. The embedded newlines split the message into separate lines.
        val span = Spanny()
            .append("ops!飞船遇到")
            .append("小行星带", ForegroundColorSpan(color_fb729b))
            .append("\n快根据你的")
            .append("第六感", ForegroundColorSpan(color_fb729b))
            .append("\n选择正确的路线，绕过")
            .append("小行星", ForegroundColorSpan(color_fb729b))
            .append("吧！")
            .append("\n记住！你的不同选择，")
            .append("\n决定了不同的降落地点喔!")

        requireView().tv_guide.text = span

        requireView()
            .tv_skip
            .setOnClickListener {
                skip()
            }
        requireView()
            .tv_next
            .setOnClickListener {
                findNavController().navigate(R.id.action_2to3)
            }


        requireView()
            .iv_back
            .setOnClickListener {
                // navigateUp returns to the previous destination in the back stack rather than to
                // a fixed page.
                findNavController().navigateUp()
            }


    }

}
