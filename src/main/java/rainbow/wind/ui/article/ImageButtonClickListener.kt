/*
 * Handles the image button: it shows the comment image browser, reports the tap, then passes
 * AuthHelper.postImage an OpenImageSelectorAction that opens the selector.
 */
package rainbow.wind.ui.article

import android.view.View

import com.solnevik.thirdpart.AppReport

import rainbow.wind.utils.AuthHelper

// 选择图片回调
internal class ImageButtonClickListener(val activity: ArticleDetailActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.binding.commentImageBrowser.visibility = View.VISIBLE
        AppReport.reportEvent("Click.to.send.picture")
        AuthHelper.postImage(activity, OpenImageSelectorAction(this))
    }
}
