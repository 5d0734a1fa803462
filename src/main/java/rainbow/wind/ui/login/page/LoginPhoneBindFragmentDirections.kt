/*
 * Builds the navigation direction for the bind-phone-to-verify-code action. The factory wraps a
 * phone number in a private data class whose arguments hold only the "phone" key.
 */
package rainbow.wind.ui.login.page

import android.os.Bundle
import androidx.navigation.NavDirections
import rainbow.wind.R

@Suppress("ClassName")
class LoginPhoneBindFragmentDirections private constructor() {
  private data class ActionBindPhoneToVerifyCode(
    val phone: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bindPhoneToVerifyCode

    /**
     * Builds a new Bundle on every call from the stored phone value.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phone", this.phone)
      return result
    }
  }

  companion object {
    fun actionBindPhoneToVerifyCode(phone: String): NavDirections =
        ActionBindPhoneToVerifyCode(phone)
  }
}
