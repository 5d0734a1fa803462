/*
 * Provides the argument-free navigation direction from the login menu to the bind-phone screen.
 * The class itself cannot be instantiated.
 */
package rainbow.wind.ui.login.page

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rainbow.wind.R

@Suppress("ClassName")
class LoginMenuFragmentDirections private constructor() {
  companion object {
    fun actionLoginToBindPhone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginToBindPhone)
  }
}
