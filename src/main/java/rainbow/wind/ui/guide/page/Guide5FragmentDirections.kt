/*
 * Gives page 5 its outgoing navigation actions, to page 6 or page 7, each as argument-free
 * NavDirections.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide5FragmentDirections private constructor() {
    companion object {
        fun action5to6(): NavDirections = ActionOnlyNavDirections(R.id.action_5to6)
        fun action5to7(): NavDirections = ActionOnlyNavDirections(R.id.action_5to7)
    }
}
