/*
 * Shows the first question: it fetches the question list, stores it on the hosting GuideActivity
 * for the next page and shows its first entry. Picking an answer stores its value as this page's
 * part of the shared score and moves to the fourth page; back and skip work even if loading fails.
 */
package rainbow.wind.ui.guide.page

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport

import kotlinx.android.synthetic.main.fragment_guide3.view.*

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.binder.model.QuestionData
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.BaseActivity
import rainbow.wind.ui.guide.GuideActivity

class Guide3Fragment : GuideParentFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_guide3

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
        // Runs on every view creation, so returning to this page fetches and stores the list
        // again.
        getQuestion()

    }

    fun getQuestion() {
        (activity as BaseActivity).showLoading("正在获取脑洞话题")
        // The loading dialog is dismissed before the result is checked, so it closes on success
        // and failure alike.
        Rainbow.apiService.getQuestion().observe(this) { resp ->
            (activity as BaseActivity).dismissLoading()
            RespHelper.check(resp, {
                updateUI(it.data)
            }, {
                ToastHelper.center("oops!sorry，迫降行星失败，请直接跳过")
            })
        }
    }

    private fun updateUI(questionList: List<QuestionData>?) {
        // A null or empty list leaves both the stored list and the question view unchanged.
        if (questionList.isNullOrEmpty()) {
            ToastHelper.center("oops!sorry，迫降行星失败，请直接跳过")
            return
        }

        (activity as GuideActivity).mQuestionList = questionList
        val data = questionList[0]


        requireView()
            .tv_questionTitle.text = data.quesetionTitle

        requireView()
            .questionView.setItems(data.items)


        requireView()
            .questionView.setOnItemClickListener {
                AppReport.reportEvent("click.first.answer.click.next")
                (activity as GuideActivity).mAnswers[0] = it.toLong()
                findNavController().navigate(R.id.action_3to4)
            }
    }

}
