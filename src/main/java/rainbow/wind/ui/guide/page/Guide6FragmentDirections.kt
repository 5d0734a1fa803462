/*
 * Gives page 6 its one outgoing navigation action, to page 7, as argument-free NavDirections.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide6FragmentDirections private constructor() {
    companion object {
        fun action6to7(): NavDirections = ActionOnlyNavDirections(R.id.action_6to7)
    }
}
