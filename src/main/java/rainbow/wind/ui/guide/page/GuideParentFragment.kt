/*
 * Gives every guide page a shared skip that opens MainActivity and then finishes the hosting
 * activity.
 */
package rainbow.wind.ui.guide.page

import com.solnevik.common.base.CommonNavFragment

import rainbow.wind.ui.MainActivity

abstract class GuideParentFragment : CommonNavFragment() {
    open fun skip() {
        activity?.let {
            MainActivity.start(it)
        }
        activity?.finish()
    }
}
