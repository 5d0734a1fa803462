/*
 * Wires a MagicIndicator to a ViewPager for the home screen. A CommonNavigator builds one styled
 * title per page from the pager's adapter and adds a gradient underline. ViewPagerHelper then
 * forwards the pager's scroll and selection events to the indicator.
 */
package rainbow.wind.widget.indicator

import android.content.Context
import android.graphics.Color

import androidx.viewpager.widget.ViewPager

import com.solnevik.common.utils.DisplayHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class IndicatorHelper {
    companion object {
        fun initHome(indicator: MagicIndicator, vp: ViewPager) {
            val context = vp.context
            // The adapter is read once here, so it must be set on the pager before this call. If
            // the pager's adapter is replaced later, the navigator's count and titles do not pick
            // up the new one.
            val adapter = vp.adapter

            val navigator = CommonNavigator(context)
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // When the pager has no adapter, the navigator gets zero tabs.
                    return adapter?.count ?: 0
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val view = HomePageTitleView(context)
                    view.text = adapter?.getPageTitle(index)
                    view.maxLines = 1
                    view.setSingleLine()
                    // Each tab's click listener keeps its own index, so tapping a title scrolls
                    // the pager to that page with animation.
                    view.setOnClickListener { vp.setCurrentItem(index, true) }
                    return view
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        // The line shades between the two colors and has corners rounded by 3dp.
                        roundRadius = DisplayHelper.dp2px(3).toFloat()
                        setColors(Color.parseColor("#FF68B8"), Color.parseColor("#FF8753"))
                        mode = LinePagerIndicator.MODE_EXACTLY
                    }
                    return indicator
                }
            }
            indicator.navigator = navigator
            ViewPagerHelper.bind(indicator, vp)
        }
    }

}
