/*
 * Wraps the two actions out of the fourth page as argument-free NavDirections; only the companion
 * functions are usable.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide4FragmentDirections private constructor() {
  companion object {
    fun action4to5(): NavDirections = ActionOnlyNavDirections(R.id.action_4to5)

    fun action4to7(): NavDirections = ActionOnlyNavDirections(R.id.action_4to7)
  }
}
