package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport

import rainbow.wind.app.R
import rainbow.wind.ui.guide.GuideActivity
import rainbow.wind.widget.QuestionView

/**
 * Third question page of the guide flow; its answer is this page's part of the score held by
 * GuideActivity.
 */
class Guide5Fragment : GuideParentFragment() {
    override fun getLayoutRes() = rainbow.wind.R.layout.fragment_guide5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppReport.reportEvent("first.question.page.enters")

        requireView().findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                findNavController().navigateUp()
            }

        requireView().findViewById<TextView>(R.id.tv_skip)
            .setOnClickListener {
                skip()
            }

        // The cast assumes this fragment is hosted by GuideActivity; any other host throws
        // ClassCastException.
        val mQuestionList = (activity as GuideActivity).mQuestionList
        // The third question is shown here. With fewer than three the page only shows a toast and
        // returns, leaving back and skip as the only working buttons.
        if (mQuestionList.isNullOrEmpty() || mQuestionList.size < 3){
            ToastHelper.center("oops!sorry，迫降行星失败，请直接跳过")
            return
        }
        val questionData = mQuestionList[2]
        requireView().findViewById<TextView>(R.id.tv_questionTitle)
            .text = questionData.quesetionTitle

        requireView().findViewById<QuestionView>(R.id.questionView)
            .setItems(questionData.items)

        // Each tap records the chosen value before moving to page 6, which later submits the
        // total.
        requireView().findViewById<QuestionView>(R.id.questionView)
            .setOnItemClickListener { value ->
                AppReport.reportEvent("click.first.answer.end")
                (activity as GuideActivity).mAnswers[2] = value.toLong()
                findNavController().navigate(rainbow.wind.R.id.action_5to6)
            }

    }
}
