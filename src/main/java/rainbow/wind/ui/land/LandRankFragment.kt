/*
 * Supplies fragment_land_rank as its layout and leaves both visibility hooks empty, so it does
 * nothing when shown or hidden.
 */
package rainbow.wind.ui.land

import com.solnevik.common.base.CommonLazyFragment

import rainbow.wind.R

class LandRankFragment : CommonLazyFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_land_rank
    }

    override fun viewDidAppear(fromLifecycle: Boolean, isFirst: Boolean) {

    }

    override fun viewDidDisappear(fromLifecycle: Boolean, isFirst: Boolean) {

    }
}
