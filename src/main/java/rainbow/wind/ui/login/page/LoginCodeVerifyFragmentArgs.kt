/*
 * Carries the required phone argument for the code verification fragment, writing it into a Bundle
 * under "phone" and reading it back with checks.
 */
package rainbow.wind.ui.login.page

import android.os.Bundle

import androidx.navigation.NavArgs

data class LoginCodeVerifyFragmentArgs(
  val phone: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginCodeVerifyFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = LoginCodeVerifyFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return LoginCodeVerifyFragmentArgs(__phone)
    }
  }
}
