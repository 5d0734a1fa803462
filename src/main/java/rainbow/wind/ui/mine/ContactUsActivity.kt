/*
 * Collects a free-text message from the user and sends it to the server with the device's Android
 * ID, the fixed app version "1.0" and the OS release. A text watcher keeps the submit button
 * enabled only while the field has text and updates the character counter. Submitting requires a
 * login, shows a loading dialog and observes the response: an error shows its message and keeps
 * the screen, while any other response shows a success toast and closes the activity.
 */
package rainbow.wind.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.solnevik.common.adapter.TextWatcherAdapter
import com.solnevik.common.data.vo.ApiErrorResponse
import com.solnevik.common.utils.DeviceHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityContactUsBinding
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.utils.UserHelper

class ContactUsActivity : DataBindingActivity<ActivityContactUsBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_contact_us
    }

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("customer.feedback.page.enters")
        binding.topBar.apply {
            setTitle("联系我们")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                finish()
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }
                // An empty field disables the button, so a blank message cannot be sent.
                binding.btnSubmit.isEnabled = s.isNotEmpty()
                binding.tvTextCount.apply {
                    // Shows the current length against 400, for example "12/400"; the layout caps
                    // the length at 400.
                    text = s.length.toString() +"/400"
                }
            }
        })
        binding.btnSubmit.setOnClickListener {
            AppReport.reportEvent("Click.to.customer.feedback.submit")
            submit()
        }
    }

    fun submit() {
        // When notLogin reports true, no loading dialog or request is started.
        if (UserHelper.notLogin(this)) {
            return
        }
        // The observer dismisses this dialog first, whatever the response.
        showLoading("正在提交...")
        val content = binding.editText.text.toString()
        UserHelper.getUser()
        Rainbow.apiService.contactUsUploadMsg(
            DeviceHelper.getAndroidID(),
            content,
            av = "1.0",
            osver = Build.VERSION.RELEASE
        ).observe(this, Observer {
            dismissLoading()
            // A message the server did not get keeps the screen and its text, to be sent again.
            if (it is ApiErrorResponse) {
                ToastHelper.center(it.errorMessage)
                return@Observer
            }
            // Any response that is not an ApiErrorResponse counts as success.
            ToastHelper.center("提交成功")
            finish()
        })
    }


}
