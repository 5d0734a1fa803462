/*
 * Wraps the two actions out of the second page as argument-free NavDirections; only the companion
 * functions are usable.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide2FragmentDirections private constructor() {
  companion object {
    fun action2to3(): NavDirections = ActionOnlyNavDirections(R.id.action_2to3)

    fun action2to7(): NavDirections = ActionOnlyNavDirections(R.id.action_2to7)
  }
}
