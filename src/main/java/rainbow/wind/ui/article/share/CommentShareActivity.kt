/*
 * Shows one comment together with the post it belongs to, and lets the user share a screenshot of
 * that view to a social platform or save it to storage. The comment arrives as a serialized intent
 * extra written by start. onCreateProxy rejects a missing comment, wires the share radio buttons
 * and then requests the post, whose response fills the layout through updateUI. Each share or save
 * captures the scroll view as a bitmap at the moment of the tap. When the SDK reports a finished
 * share, it is recorded on the server and broadcast as an event carrying the comment id.
 */
package rainbow.wind.ui.article.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.ScrollView

import androidx.lifecycle.Observer

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.solnevik.common.permission.PermissionManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.common.utils.ViewShotHelper
import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityCommentShareBinding
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.ShareCommentBody
import rainbow.wind.utils.FileHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.ShareCommentEvent
import rainbow.wind.utils.setUrl

class CommentShareActivity : DataBindingActivity<ActivityCommentShareBinding>() {

    /**
     * Set once from the "data" extra; past the null check in onCreateProxy it is non-null, though
     * later code still reads it with safe calls.
     */
    private var mComment: CommentItemData? = null

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Share.comments.page.enters")
        // The key must match the one written in start; a missing extra yields null and closes the
        // activity.
        mComment = intent.getSerializableExtra("data") as CommentItemData?
        if (mComment == null) {
            ToastHelper.center("评论不存在")
            finish()
            return
        }
        val topBar = binding.topBar
        topBar.setTitle("评论分享")
        topBar.addLeftImageButton(R.drawable.dao_close_icon, R.id.iv_back).setOnClickListener {
            finish()
        }
        val shareGroup = binding.bottomBar.findViewById<RadioGroup>(R.id.rg_share)
        // share and saveImage both call clearCheck, which fires this listener again with -1. That
        // id matches no branch, and clearing lets the same button trigger again, since the
        // listener only fires on a change.
        shareGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_qq -> {
                    AppReport.reportEvent("Click.comments.share.QQ")
                    share (SHARE_MEDIA.QQ)
                }
                R.id.rb_wx -> {
                    AppReport.reportEvent("Click.comments.share.微信")
                    share (SHARE_MEDIA.WEIXIN)
                }
                R.id.rb_wb -> {
                    AppReport.reportEvent("Click.comments.share.微博")
                    share (SHARE_MEDIA.SINA)
                }
                R.id.rb_saveImg -> {
                    AppReport.reportEvent("Click.comments.share.本地")
                    saveImage()
                }
            }
        }
        getPost()
    }

    private fun share(platform: SHARE_MEDIA) {
        findViewById<RadioGroup>(rainbow.wind.app.R.id.rg_share).clearCheck()
        //分享
        val bitmap = ViewShotHelper.shotView(findViewById<ScrollView>(R.id.scroll_view))
        if (bitmap == null) {
            ToastHelper.center("生成图片失败，请退出重试")
            return
        }
        val image = UMImage(this, bitmap)
        ShareAction(this)
            .withMedia(image)
            .setPlatform(platform)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {

                }

                // Only a finished share reaches the server report; cancel does nothing and error
                // only shows a toast.
                override fun onResult(platform: SHARE_MEDIA?) {
                    shareSuccess()
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    ToastHelper.center("分享失败，请重试")
                }
            })
            .share()
    }

    private fun shareSuccess() {
        val body = ShareCommentBody()
        body.commentId = mComment?.id
        body.userId = UserHelper.getUser()?.id
        // Both branches below show the same toast and send the event, so the event goes out
        // whatever the server answers.
        Rainbow.apiService.shareComment(body)
            .observe(this, Observer {
                RespHelper.check(it, {
                    ToastHelper.center("分享成功")
                    sendEvent()
                }, {
                    ToastHelper.center("分享成功")
                    sendEvent()
                })
            })
    }

    private fun getPost() {
        showLoading()
        // With no postId the loading shown above is dismissed and the post part stays empty.
        val postId = mComment?.postId ?: run {
            dismissLoading()
            return
        }
        Rainbow.apiService.getPostById(postId)
            .observe(this, Observer {
                dismissLoading()
                // updateUI runs only here, so the comment text, count and image are filled only
                // after a successful post response. If the request fails or postId is null, they
                // keep their layout defaults.
                RespHelper.check(it, {
                    updateUI(it.data)
                }, {
                    ToastHelper.center("获取帖子信息失败,请退出重试")
                })
            })
    }

    private fun updateUI(postInfo: ArticleDetailItemData?) {
        // A null post skips only the post fields; the comment block below still runs.
        if (postInfo != null) {
            //updatePostUI
            val user = postInfo.userData
            binding.tvNickname.text = user?.nickName
            binding.ivAvatar.setUrl(user?.icon)
            binding.tvContent.text = postInfo.title
            val images = postInfo.images
            // Only the first image becomes the cover; a null or empty list hides the cover view.
            if (images.isNullOrEmpty()) {
                binding.ivCover.visibility = View.GONE
            } else {
                binding.ivCover.visibility = View.VISIBLE
                binding.ivCover.setUrl(images[0])
            }
        }
        mComment?.let {
            binding.tvComment.text = it.comment
            // The count goes before the label, so a zanCount of 12 shows as "12赞同".
            binding.tvEndorseCount.text = "%s赞同".format(it.zanCount)
            binding.imageGridView.showSingle(it.image)
        }
    }

    private fun saveImage() {
        findViewById<RadioGroup>(rainbow.wind.app.R.id.rg_share).clearCheck()
        // Capture and save happen in the callback, only after the storage permission is granted.
        PermissionManager.runWithPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            val bitmap = ViewShotHelper.shotView(findViewById<ScrollView>(R.id.scroll_view))
            if (bitmap == null) {
                ToastHelper.center("生成图片失败，请退出重试")
                return@runWithPermission
            }
            FileHelper.saveBitmap(bitmap)
            ToastHelper.center("保存成功")
        })
    }

    private fun sendEvent() {
        EventHelper.post(ShareCommentEvent().apply {
            commentId = mComment?.id
        })
    }

    companion object {
        /**
         * Uses the same "data" key that onCreateProxy reads with getSerializableExtra, so the item
         * travels as a Serializable.
         */
        fun start(context: Context, item: CommentItemData) {
            val intent = Intent(context, CommentShareActivity::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results coming back from platform apps on to the share SDK, so the
        // UMShareListener callbacks in share can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutRes(): Int = R.layout.activity_comment_share
}
