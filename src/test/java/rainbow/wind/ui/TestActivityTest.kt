package rainbow.wind.ui

import android.os.Process
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import rainbow.wind.R
import rainbow.wind.awaitDiskIO
import rainbow.wind.repo.resp.User
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.UserHelper

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun hostSwitchSavesTheChosenBaseUrlAndClearsTheUser() {
        UserHelper.saveUser(User(id = 1001))
        awaitDiskIO()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Nothing stored: the release host is preselected.
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_release).isChecked)

        activity.findViewById<RadioButton>(R.id.rb_debug).performClick()
        activity.findViewById<android.view.View>(R.id.btn_setUrl).performClick()

        // Rainbow.apiService reads this setting when the next process builds it.
        assertEquals("http://203.0.113.11:9000/", ConfigHelper.getBaseUrl())
        assertNull(UserHelper.getUser())
        assertTrue(activity.isFinishing)
        // Robolectric's Process.killProcess only records the pid; the test JVM lives on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
