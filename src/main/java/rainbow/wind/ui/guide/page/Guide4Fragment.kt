/*
 * Shows the second question from the list the third page stored on GuideActivity, without fetching
 * again. An answer stores its value as this page's part of the shared score and moves to the fifth
 * page.
 */
package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport

import kotlinx.android.synthetic.main.fragment_guide4.view.*

import rainbow.wind.R
import rainbow.wind.ui.guide.GuideActivity

class Guide4Fragment : GuideParentFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_guide4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppReport.reportEvent("first.question.page.enters ")

        requireView()
            .iv_back
            .setOnClickListener {
                findNavController().navigateUp()
            }

        requireView()
            .tv_skip
            .setOnClickListener {
                skip()
            }

        // This is still null unless the third page once received a non-empty result, since only
        // such a result is stored.
        val list = (activity as GuideActivity).mQuestionList
        // the second question is shown here, so at least two are needed
        if (list.isNullOrEmpty() || list.size < 2) {
            ToastHelper.center("oops!sorry，迫降行星失败，请直接跳过")
            // For example, with one question stored, size 1 fails the check, so the toast shows
            // and no answer listener is set, leaving only back and skip.
            return
        }
        val data = list[1]


        requireView()
            .tv_questionTitle.text = data.quesetionTitle

        requireView()
            .questionView.setItems(data.items)


        requireView()
            .questionView.setOnItemClickListener {
                AppReport.reportEvent("clikc.first.answer.next")
                (activity as GuideActivity).mAnswers[1] = it.toLong()
                findNavController().navigate(R.id.action_4to5)
            }
    }
}
