/*
 * Checks two rows of the settings screen. Clearing the cache shows the cache size, deletes the
 * cache file but not the saved picture, and empties the size label. Logging out asks for
 * confirmation first. Cancelling keeps the user and the screen. Confirming clears the saved user
 * and the deleted-post ids, starts the login screen and closes settings.
 * ShadowLooper.idleMainLooper runs work posted to the main thread, so results are asserted only
 * after it.
 */
package rainbow.wind.ui.mine

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.awaitDiskIO
import rainbow.wind.repo.resp.User
import rainbow.wind.ui.login.LoginActivity
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.FileHelper
import rainbow.wind.utils.UserHelper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Only the RecyclerView's laid-out children are searched, and first throws
     * NoSuchElementException when no row has that title.
     */
    private fun SettingActivity.row(title: String) = findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title)?.text == title }
    }

    @Test
    fun clearCacheShowsTheSizeAndDeletesTheFilesButKeepsSavedPictures() {
        // The picture goes in the image folder and the 2048-byte file in the app folder.
        val image = File(FileHelper.imageDir, "saved.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024)) }
        val cache = File(FileHelper.appDir, "cache.tmp").apply { writeBytes(ByteArray(2048)) }
        val activity = open()
        val row = activity.row("清除缓存")
        // 2048 bytes shown as "2.00KB" means the size counts only the cache file and leaves out
        // the 1024-byte picture.
        assertEquals("2.00KB", row.findViewById<TextView>(R.id.tv_desc).text.toString())

        row.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(cache.exists())
        assertTrue(image.exists())
        // The row is looked up again after clearing, and its size label must now be empty.
        assertEquals("", activity.row("清除缓存").findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun logoutClearsUserAndSettingsAndOpensLogin_cancelKeepsThem() {
        // The user is saved and the disk work awaited before the screen opens. A deleted-post id
        // is stored, so the logout can be seen clearing it.
        UserHelper.saveUser(User(id = 1001))
        awaitDiskIO()
        ConfigHelper.putDelPostId(7)
        val activity = open()

        activity.row("退出登录").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNotNull(UserHelper.getUser())
        assertFalse(activity.isFinishing)

        activity.row("退出登录").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("是否退出当前账户", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The positive button confirms. The looper is then idled so the logout's posted work has
        // run before the asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(UserHelper.getUser())
        assertTrue(ConfigHelper.getDelPostIds().isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
