/*
 * Handles the reply to an image upload made for an article comment by hiding the loading
 * indicator, then either posting the stored comment text with an image string built from the
 * returned URLs or showing a retry toast.
 */
package rainbow.wind.ui.article

import androidx.lifecycle.Observer
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.utils.ToastHelper
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.utils.ImageHelper

internal class ArticleDetailUploadImagesObserver(private val activity: ArticleDetailActivity, private val text: String) :
    Observer<ApiResponse<RespWrapper<List<String>>>> {
    override fun onChanged(t: ApiResponse<RespWrapper<List<String>>>) {
        activity.dismissLoading()
        RespHelper.check(t, {
            val imgList = it.data

            activity.comment(text, ImageHelper.buildImageStr(imgList))
        }, {
            ToastHelper.center("上传图片失败，请重试")
        })

    }

}
