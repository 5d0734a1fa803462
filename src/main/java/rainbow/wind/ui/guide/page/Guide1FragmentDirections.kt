/*
 * Wraps the two actions out of the first page as argument-free NavDirections; only the companion
 * functions are usable.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide1FragmentDirections private constructor() {
  companion object {
    fun action1to2(): NavDirections = ActionOnlyNavDirections(R.id.action_1to2)

    fun action1to7(): NavDirections = ActionOnlyNavDirections(R.id.action_1to7)
  }
}
