/*
 * Wraps the two actions out of the third page as argument-free NavDirections; only the companion
 * functions are usable.
 */
package rainbow.wind.ui.guide.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import rainbow.wind.R

class Guide3FragmentDirections private constructor() {
  companion object {
    fun action3to4(): NavDirections = ActionOnlyNavDirections(R.id.action_3to4)

    fun action3to7(): NavDirections = ActionOnlyNavDirections(R.id.action_3to7)
  }
}
