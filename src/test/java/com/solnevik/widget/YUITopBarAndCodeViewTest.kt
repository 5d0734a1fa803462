/*
 * Robolectric tests of two widgets built in code under the app theme. The top bar's added buttons
 * must be found again by the ids passed in. The verification code view must report its code only
 * once the code is full.
 */
package com.solnevik.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rainbow.wind.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YUITopBarAndCodeViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun topBarButtonsCarryTheIdsScreensLookUp() {
        val layout = YUITopBarLayout(context, null)
        val back = layout.addLeftImageButton(android.R.drawable.ic_menu_revert, R.id.iv_back)
        val coll = layout.addRightImageButton(android.R.drawable.star_off, R.id.iv_coll)
        val publish = layout.addRightTextButton("发布", R.id.tv_publish)

        // The back button is looked up from the layout and the other two from its inner topBar, so
        // lookups from both levels find them.
        assertSame(back, layout.findViewById(R.id.iv_back))
        assertSame(coll, layout.topBar.findViewById(R.id.iv_coll))
        assertSame(publish, layout.topBar.findViewById(R.id.tv_publish))
    }

    @Test
    fun codeViewReportsOnlyACompleteCode() {
        val view = YUIVerificationCodeView(context, null)
        var code: String? = null
        view.setOnCodeFinishListener { code = it }
        // The view's first child is the EditText that takes the typed digits.
        val input = view.getChildAt(0) as EditText

        // After five characters no code is reported. The sixth completes it, so this view expects
        // six.
        input.setText("12345")
        assertNull(code)
        input.append("6")
        assertEquals("123456", code)
    }
}
