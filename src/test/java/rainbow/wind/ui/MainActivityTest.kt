/*
 * Opens the main screen with no signed-in user and taps the first and third tabs. Each tap must
 * leave the land tab checked and the land fragment shown, and it must start the login screen.
 * connect() clears any user left over from an earlier test.
 */
package rainbow.wind.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.ui.login.LoginActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun loggedOutMessageAndMineTabsFallBackToLandAndOpenLogin() {
        TestServer.connect()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<RadioGroup>(R.id.menuGroup)
        assertEquals(R.id.btn_land, tabs.checkedRadioButtonId)
        // Children 0 and 2 of the menu group are the tabs that this test expects to need a
        // signed-in user.
        for (tab in intArrayOf(0, 2)) {
            (tabs.getChildAt(tab) as RadioButton).performClick()
            assertEquals(R.id.btn_land, tabs.checkedRadioButtonId)
            assertEquals(R.id.landFragment, main.findNavController(R.id.nav_fragment).currentDestination?.id)
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }
}
