/*
 * A screen that only inflates its layout and sets up its top bar: a title from resources and a
 * back button that closes it.
 */
package rainbow.wind.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solnevik.widget.YUITopBarLayout

import rainbow.wind.R
import rainbow.wind.ui.BaseActivity

/**
 * Shows the user agreement and the privacy policy.
 */
class UserAgreementActivity : BaseActivity() {

  companion object {
    /**
     * Takes no extras; it opens the screen with a plain explicit intent.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, UserAgreementActivity::class.java))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_user_agreement)
    val topBar = findViewById<YUITopBarLayout>(R.id.topBar)
    topBar.setTitle(getString(R.string.user_agreement_title))
    // The button gets the id R.id.iv_back, so it can be looked up by that id within the top bar.
    topBar.addLeftImageButton(R.drawable.ic_back_arrow, R.id.iv_back).setOnClickListener { finish() }
  }
}
