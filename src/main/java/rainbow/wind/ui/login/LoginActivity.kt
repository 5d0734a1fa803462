/*
 * Hosts the login screens in the activity_login layout, forwards activity results to the UMeng
 * share SDK for social sign-in, and ignores the back button.
 */
package rainbow.wind.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController

import com.umeng.socialize.UMShareAPI

import rainbow.wind.R
import rainbow.wind.ui.BaseActivity

class LoginActivity : BaseActivity() {

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, LoginActivity::class.java))
    }
  }

  var navController: NavController? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so the base activity and the inflated layout pick it
    // up.
    setTheme(R.style.AppTheme)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Left empty, so back presses never close this activity.
   */
  override fun onBackPressed() {
  }


}
