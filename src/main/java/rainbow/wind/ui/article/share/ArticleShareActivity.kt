/*
 * Shows a share preview of one post received as a serialized extra, then captures the preview
 * scroll view as a bitmap. The bitmap is either handed to the social share SDK for QQ, WeChat or
 * Weibo, or saved to storage behind a write-permission request. Choosing a radio button in the
 * bottom bar starts the action, and the action then clears the choice. When the SDK reports a
 * result, the activity posts a share record to the API and, in the success branch of
 * RespHelper.check, shows a toast and broadcasts a share event with the post id.
 */
package rainbow.wind.ui.article.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup

import androidx.lifecycle.Observer

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.permission.PermissionManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.common.utils.ViewShotHelper
import com.solnevik.thirdpart.AppReport


import rainbow.wind.R
import rainbow.wind.app.databinding.ActivityArticleShareBinding
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.repo.req.SharePostBody
import rainbow.wind.utils.FileHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.SharePostEvent
import rainbow.wind.utils.setUrl

class ArticleShareActivity : DataBindingActivity<ActivityArticleShareBinding>() {
    /**
     * Null only until onCreateProxy reads the extra; a missing extra finishes the activity, so
     * later methods dereference it.
     */
    private var mArticleDetail: ArticleDetailItemData? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_article_share
    }


    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent(" Share.post.page.enters")
        // The key "data" must match the one written by start below.
        mArticleDetail = intent.getSerializableExtra("data") as ArticleDetailItemData?
        if (mArticleDetail == null) {
            finish()
            return
        }
        val topbar = binding.topBar
        topbar.setTitle("帖子分享")
        topbar.addLeftImageButton(R.drawable.dao_close_icon, R.id.iv_back)
            .setOnClickListener { finish() }

        val shareGroup = binding.bottomBar.findViewById<RadioGroup>(R.id.rg_share)
        // share and saveImage call clearCheck, which fires this listener again with checkedId -1;
        // that id matches no branch, and it lets the same button be picked again.
        shareGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_qq -> {
                    AppReport.reportEvent("Click.post.share.QQ")
                    share(SHARE_MEDIA.QQ)
                }
                R.id.rb_wx -> {
                    AppReport.reportEvent("Click.post.share.微信")

                    share(SHARE_MEDIA.WEIXIN)
                }
                R.id.rb_wb -> {
                    AppReport.reportEvent("Click.post.share.微博")

                    share(SHARE_MEDIA.SINA)
                }
                R.id.rb_saveImg -> {
                    AppReport.reportEvent("Click.post.share.本地")

                    saveImage()
                }
            }
        }
        updateUI()
    }

    private fun updateUI() {
        if (null == mArticleDetail) {
            return
        }
        binding.tvArticleUserName.text = mArticleDetail!!.userData?.nickName
        binding.ivArticleUserAvatar.setUrl(mArticleDetail!!.userData?.icon)
        binding.tvArticleScore.text = mArticleDetail!!.score.toString()
        binding.tvArticleContent.text = mArticleDetail!!.title
        binding.imageGridView.showSingle(mArticleDetail!!.images)

    }

    private fun share(platform: SHARE_MEDIA) {
        findViewById<RadioGroup>(rainbow.wind.app.R.id.rg_share).clearCheck()
        // The capture runs before the SDK opens its own UI, so it reflects the preview as laid
        // out; a null bitmap stops here with a toast and nothing is shared.
        val bitmap = ViewShotHelper.shotView(binding.scrollView)
        if (null == bitmap) {
            ToastHelper.center("生成图片失败，请退出重试")
            return
        }
        val image = UMImage(this, bitmap)

        ShareAction(this).withMedia(image).setPlatform(platform).setCallback(object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA?) {

            }

            // Only this callback leads to the server record; start, error and cancel do nothing.
            override fun onResult(share_media: SHARE_MEDIA?) {
                shareSuccess()
            }

            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {

            }

            override fun onCancel(share_media: SHARE_MEDIA?) {
            }
        }).share()
    }

    private fun saveImage() {
        findViewById<RadioGroup>(rainbow.wind.app.R.id.rg_share).clearCheck()
        // Screenshot the post and store it once write access is granted
        PermissionManager.runWithPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            // The capture and save run inside the callback given to runWithPermission, not
            // directly in saveImage.
            val bitmap = ViewShotHelper.shotView(binding.scrollView)
            if (null == bitmap) {
                ToastHelper.center("生成图片失败，请退出重试")
                return@runWithPermission
            }
            FileHelper.saveBitmap(bitmap)
            ToastHelper.center("保存成功")
        })

    }

    private fun shareSuccess() {
        var body = SharePostBody()
        // Both ids are copied as they are, so either may be null in the body sent.
        body.postId = mArticleDetail?.id
        body.userId = UserHelper.getUser()?.id
        rainbow.wind.Rainbow.apiService.sharePost(body).observe(this,
                Observer<ApiResponse<RespWrapper<Boolean>>> { response ->
                    RespHelper.check(response, { result ->
                        ToastHelper.center("分享成功")
                        // Runs only in the first lambda passed to RespHelper.check; the second
                        // lambda ignores the message.
                        sendEvent()
                    }, {
                        msg ->

                    })
                })
    }

    /**
     * The event carries only the post id, read from the same detail item shown on screen.
     */
    internal fun sendEvent() {
        var event = SharePostEvent()
        event.postId = mArticleDetail?.id
        EventHelper.post(event)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK receives results from the platform apps it launched through this call,
        // which is how the listener above gets its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The item goes through putExtra and is read back with getSerializableExtra, so it must
         * serialize.
         */
        fun start(context: Context, item: ArticleDetailItemData) {
            val intent = Intent(context, ArticleShareActivity::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }
}
