/*
 * Drives the onboarding GuideActivity under Robolectric against the TestServer stub: each test
 * signs in, opens the activity, then clicks views and waits with await until the nav controller
 * shows the expected fragment. The helpers tap, toQuiz and answer wrap this click-then-wait
 * pattern, so no step clicks before the previous page change has finished. The tests cover the
 * story pages and skip, score summing when a question is answered again, the failure toast, a
 * question list that runs short, and the profile form that ends on the last page.
 */
package rainbow.wind.ui.guide

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import rainbow.wind.R
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.ui.MainActivity
import rainbow.wind.utils.UserHelper
import rainbow.wind.widget.QuestionView

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and nav host exist
     * when it is returned.
     */
    private fun open(): GuideActivity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

    private fun GuideActivity.tap(id: Int, next: Int) {
        findViewById<View>(id).performClick()
        // Waiting for the destination, and not only for the click, keeps the next lookup from
        // finding views of the page being left.
        await { findNavController(R.id.nav_fragment).currentDestination?.id == next }
    }

    /** Next through the story to the first question. */
    private fun GuideActivity.toQuiz() {
        tap(R.id.tv_next, R.id.guide2Fragment)
        tap(R.id.tv_next, R.id.guide3Fragment)
    }

    private fun GuideActivity.answer(item: Int, next: Int) {
        // The options of a question arrive asynchronously, so the child at index item must exist
        // before it can be clicked.
        await { findViewById<QuestionView>(R.id.questionView).childCount > item }
        findViewById<QuestionView>(R.id.questionView).getChildAt(item).performClick()
        await { findNavController(R.id.nav_fragment).currentDestination?.id == next }
    }

    @Test
    fun storyNextAndSkip() {
        val user = TestServer.login()
        val guide = open()
        // The greeting on the first story page is built from the signed-in user's temporary
        // nickname.
        assertTrue(guide.findViewById<TextView>(R.id.tv_guide).text.contains("${user.tempNickName}公民身份"))
        guide.tap(R.id.tv_next, R.id.guide2Fragment)
        guide.findViewById<View>(R.id.tv_skip).performClick()
        // Skip starts MainActivity and finishes the guide; the started intent is read from the
        // shadow's record of started activities.
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun quizSumsTheScoresAndServerFailureShowsToast() {
        TestServer.login()
        val guide = open()
        guide.toQuiz()
        guide.answer(0, R.id.guide4Fragment)
        // Back to the first question and answered again: only the new answer counts.
        guide.tap(R.id.iv_back, R.id.guide3Fragment)
        guide.answer(0, R.id.guide4Fragment)
        guide.answer(1, R.id.guide5Fragment)
        guide.answer(2, R.id.guide6Fragment)
        // Options 0, 1 and 2 on the three pages are expected to give 200, 150 and 100, so the
        // total is 450 only if the first page's earlier answer was replaced.
        assertEquals(200L + 150 + 100, guide.mScore)

        // The fresh guide opened inside TestServer.restart's block is expected to meet the server
        // failure on reaching the quiz and show this toast instead of questions.
        TestServer.restart {
            open().toQuiz()
            await { ShadowToast.getTextOfLatestToast() == "oops!sorry，迫降行星失败，请直接跳过" }
        }
    }

    @Test
    fun twoQuestionsFromTheServerLeaveTheThirdPageWithTheToast() {
        TestServer.login()
        val guide = open()
        guide.toQuiz()
        await { guide.mQuestionList != null }
        // The loaded list is cut to two questions after it arrives, so the guide runs out of
        // questions when it reaches the third page.
        guide.mQuestionList = guide.mQuestionList!!.take(2)
        guide.answer(0, R.id.guide4Fragment)
        guide.answer(0, R.id.guide5Fragment)
        // Running out of questions shows the same toast as a server failure.
        assertEquals("oops!sorry，迫降行星失败，请直接跳过", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileSubmitShowsPointsAndArea() {
        TestServer.login("13900000013")
        val guide = open()
        guide.toQuiz()
        guide.answer(0, R.id.guide4Fragment)
        guide.answer(0, R.id.guide5Fragment)
        guide.answer(0, R.id.guide6Fragment)

        guide.findViewById<View>(R.id.iv_girl).performClick()
        // Tapping the picture checks the matching radio button; the saved user later has sex 2.
        assertTrue(guide.findViewById<RadioButton>(R.id.rb_gril).isChecked)
        guide.findViewById<View>(R.id.tv_age).performClick()
        // The age field opens an AlertDialog that holds a DatePicker, whose months are zero-based,
        // so updateDate(2000, 2, 5) reads back as 2000-03-05.
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as DatePicker).updateDate(2000, 2, 5)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        guide.findViewById<View>(R.id.tv_location).performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        val provinces = shadowOf(dialog).view as NumberPicker
        // The province is chosen by the index of its label, so the step does not depend on the
        // order of the list.
        provinces.value = provinces.displayedValues.indexOf("广东省")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dialogs' posted callbacks fill both text fields before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2000-03-05", guide.findViewById<TextView>(R.id.tv_age).text.toString())
        assertEquals("广东省", guide.findViewById<TextView>(R.id.tv_location).text.toString())

        guide.tap(R.id.btn_next, R.id.guide7Fragment)
        val desc = guide.findViewById<TextView>(R.id.tv_desc).text.toString()
        // desc is passed as the assertion message, so a mismatch prints the whole sentence.
        assertTrue(desc, desc.contains("获得了600个原力值") && desc.contains("顺利降落到彩虹星广东省"))
        val user = UserHelper.getUser()!!
        // The two values are compared as one list so that a failure shows both; the stored user
        // reflects the submitted profile.
        assertEquals(listOf(2, "2000-03-05"), listOf(user.sex, user.birthDate))
    }
}
