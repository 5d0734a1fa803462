/*
 * Robolectric test of YUICountDownTextView's timer on the paused main Looper. Time is advanced by
 * hand, and the view's enabled state and text are read at points in between.
 */
package com.solnevik.widget.textview

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rainbow.wind.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YUICountDownTextViewTest {

    @Test
    fun countDownDisablesShowsSecondsAndEndsEnabledAgain() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = YUICountDownTextView(context, null)
        view.text = "重新发送"

        // The count runs sixty seconds in one-second ticks, and the text set before start is
        // expected back when it ends.
        view.start(60000, 1000)
        // Ten seconds in, the count is still running: the view is disabled and shows digits
        // followed by s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(view.isEnabled)
        assertTrue(view.text.matches(Regex("\\d+s")))

        // 10 + 51 = 61 seconds, which is past the 60-second total, so the finish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertTrue(view.isEnabled)
        assertEquals("重新发送", view.text.toString())
    }
}
