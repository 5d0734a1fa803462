/*
 * Lets a logged-in user write a text post with optional pictures and submit it. Text edits switch
 * the publish button on or off and update the character counter. Tapping publish checks login,
 * uploads any selected image files first and passes the returned URLs to publishPost, which builds
 * a PublishBody and sends it. Both network calls return LiveData observed against this activity,
 * with a loading dialog shown before each and dismissed when its response arrives. Picture
 * selection results come back through onActivityResult and are handed to the selector view.
 */
package rainbow.wind.ui.article

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.luck.picture.lib.config.PictureConfig
import com.solnevik.common.adapter.TextWatcherAdapter
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import okhttp3.MediaType
import okhttp3.RequestBody
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityPublishBinding
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.repo.req.PublishBody
import rainbow.wind.utils.AuthHelper
import rainbow.wind.utils.UserHelper

class PublishActivity : DataBindingActivity<ActivityPublishBinding>() {

    /**
     * Created by the top bar in onCreateProxy before the text watcher and click listener that use
     * it are attached.
     */
    private lateinit var btn_publish: Button

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PublishActivity::class.java)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateProxy(savedInstanceState: Bundle?) {

        //埋点-进入发布页
        AppReport.reportEvent(" Publish.page.enters")

        //返回键
        binding.topBar.addLeftImageButton(R.drawable.xx_back_icon,R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        //发布按钮
        btn_publish = binding.topBar.addRightTextButton(R.string.publish,R.id.tv_publish)
        // Disabled until the text watcher sees input; the 99 prefix in the ARGB string is the
        // alpha channel, giving a translucent variant for the disabled look.
        btn_publish.isEnabled = false
        btn_publish.setTextColor(Color.parseColor("#99F16174"))

        //编辑内容监听
        binding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 编辑框内容校验
                if (s == null) {
                    return
                }
                // Empty text disables publishing and restores the translucent colour; any
                // character enables it again.
                if (s.isEmpty()) {
                    btn_publish.isEnabled = false
                    btn_publish.setTextColor(Color.parseColor("#99F16174"))
                } else {
                    btn_publish.isEnabled = true
                    btn_publish.setTextColor(ContextCompat.getColor(this@PublishActivity, R.color._F16174))
                }

                // Shows the current length against 450, e.g. 12 characters gives "12/450"; this
                // line only displays the count.
                binding.tvTextCount.text = "${s.length}/450"
            }
        })


        binding.picSelectorView.setMaxCount(AuthHelper.getPostImageCount(this@PublishActivity))

        btn_publish.setOnClickListener {
            // publish runs only inside the login check's callback.
            UserHelper.isLogin(this@PublishActivity) {

                //埋点-点击发布
                AppReport.reportEvent("Click.release")
                publish()
            }
        }

        binding.picSelectorView.setOnAddPicClickListener {
            // Opening the selector is passed to AuthHelper.postImage as a callback rather than
            // called directly.
            AuthHelper.postImage(this@PublishActivity, {
                binding.picSelectorView.openSelector(this@PublishActivity)
            })
        }

    }

    /**
     * Entry point from the publish button; uploadImages decides whether publishPost later receives
     * image URLs.
     */
    internal fun publish() {
        if (TextUtils.isEmpty(binding.editText.text.toString())) {
            ToastHelper.center("还是说点什么吧")
        }

        uploadImages()

    }

    /**
     * imageUrls stays null for text-only posts; uploadImages calls this directly when no files are
     * selected, or from its observer with the server's URL list.
     */
    internal fun publishPost(imageUrls: List<String>? = null) {

        val content = binding.editText.text.toString()

        if (TextUtils.isEmpty(content)) {
            ToastHelper.center("还是说点什么吧")
        }

        val publishBody = PublishBody()

        // A missing current user throws here, before the loading dialog is shown or any request is
        // made.
        publishBody.userid = UserHelper.getUser()?.id ?: throw NullPointerException()
        publishBody.title = content

        // Joins URLs with semicolons by appending ";" after each and trimming the last one, so
        // ["a","b"] becomes "a;b"; the non-empty check keeps setLength from going below zero.
        if (imageUrls != null && imageUrls.isNotEmpty()) {
            val sb = StringBuilder()
            for (imageUrl in imageUrls) {
                sb.append(imageUrl).append(";")
            }

            sb.setLength(sb.length - 1)
            publishBody.images = sb.toString()
        }

        // Shown before the login check and dismissed by the response observer.
        showLoading("正在发布...")

        UserHelper.isLogin(this@PublishActivity) {
            // The observer is bound to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            Rainbow.apiService.publishPost(publishBody).observe(this, object : Observer<ApiResponse<RespWrapper<Boolean>>> {
                override fun onChanged(response: ApiResponse<RespWrapper<Boolean>>) {

                    dismissLoading()

                    RespHelper.check(response, {
                        // Success needs a passing RespHelper check and data of exactly true; false
                        // or null shows the failure toast.
                        if (it.data == true) {
                            ToastHelper.center("发布成功")
                            finish()
                        } else {
                            ToastHelper.center("发布失败")
                        }
                    }, {
                        ToastHelper.center("发布失败:$it")
                    })
                }
            })
        }
    }

    private fun uploadImages() {
        val imageFiles = binding.picSelectorView.getImageFiles()
        // With no selected files the post goes out as text only.
        if (imageFiles.isNullOrEmpty()) {
            publishPost()
        } else {
            val fileMap = HashMap<String, RequestBody>()
            for (file in imageFiles) {
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // Every part shares the base name "file" with the file name spliced in, e.g.
                // photo.jpg gives the key file"; filename="photo.jpg; two files with the same name
                // share a key, so the later one replaces the earlier.
                fileMap["file\"; filename=\"${file.name}"] = requestFile
            }

            showLoading("正在上传图片...")
            Rainbow.apiService.uploadFile(fileMap).observe(this, object : Observer<ApiResponse<RespWrapper<List<String>>>> {
                override fun onChanged(response: ApiResponse<RespWrapper<List<String>>>) {

                    dismissLoading()

                    // A successful upload chains straight into publishPost with the returned URLs;
                    // a failed one only shows a toast and nothing is posted.
                    RespHelper.check(response, {
                        val data = it.data
                        publishPost(data)
                    }, {
                        ToastHelper.center("上传图片失败")
                    })
                }
            })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // PictureConfig.CHOOSE_REQUEST is the request code the picture selector's result is matched
        // against; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            binding.picSelectorView.parseData(data)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_publish
    }


}
