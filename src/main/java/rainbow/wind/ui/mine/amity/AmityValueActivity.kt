/*
 * Screen that only shows a fixed layout, opened through the companion start function.
 */
package rainbow.wind.ui.mine.amity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import rainbow.wind.R
import rainbow.wind.ui.BaseActivity
import rainbow.wind.utils.UserHelper

class AmityValueActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            // Returns without opening anything when UserHelper.notLogin reports true for this
            // context.
            if (UserHelper.notLogin(context)) return
            context.startActivity(Intent(context, AmityValueActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amity_value)
    }


}
