/*
 * Hosts the guide pages and holds the state they share: the question list that the third page
 * fetches, and the score summed from the answer of each question page.
 */
package rainbow.wind.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle

import rainbow.wind.R
import rainbow.wind.binder.model.QuestionData
import rainbow.wind.ui.BaseActivity

class GuideActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }


    var mQuestionList:List<QuestionData>? = null
    // The answer of each question page (3 to 5); answering a page again replaces its value.
    val mAnswers = LongArray(3)
    val mScore get() = mAnswers.sum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
    }
}
