/*
 * Screen where a user enters a phone number to bind after login. It requires uid and platform
 * arguments and enables the next button once the number is long enough. It then requests an SMS
 * code, and on success forwards phone, uid and platform to the verification screen.
 */
package rainbow.wind.ui.login.page

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.solnevik.common.adapter.TextWatcherAdapter
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import com.solnevik.util.YUIKeyboardHelper
import rainbow.wind.Rainbow
import rainbow.wind.app.R
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.BaseFragment
import rainbow.wind.ui.login.UserAgreementActivity
import rainbow.wind.widget.edittext.UnderLineEditText
import rainbow.wind.widget.textview.PrivacyTextView

/**
 * 登录 绑定手机号界面
 */
class LoginPhoneBindFragment : BaseFragment() {

    /**
     * Read from the fragment arguments in onViewCreated and passed on unchanged in the bundle
     * built after the SMS code is sent.
     */
    private var mUid: String? = null
    private var mPlatform: String? = null

    override fun getLayoutRes(): Int {
        return rainbow.wind.R.layout.fragment_login_phone_bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUid = arguments?.getString("uid")
        mPlatform = arguments?.getString("platform")
        // Both values are required; if either is null or empty, the screen shows a toast and
        // leaves, returning before any listener is attached.
        if (mUid.isNullOrEmpty() || mPlatform.isNullOrEmpty()) {
            ToastHelper.center("uid 不存在")
            findNavController().navigateUp()
            return
        }
        requireView().findViewById<UnderLineEditText>(R.id.phoneNumber).addTextChangedListener(object :
            TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Enabled only for 11 or more characters, so a 10-character entry leaves the
                    // button disabled; a null sequence skips the update.
                    requireView().findViewById<AppCompatButton>(R.id.action).isEnabled = it.length > 10
                } ?: return
            }
        })
        requireView().findViewById<ImageButton>(R.id.iv_close).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<AppCompatButton>(R.id.action).setOnClickListener {
            AppReport.reportEvent("cilck.phone.next")
            getSmsCode()
        }
        requireView().findViewById<PrivacyTextView>(R.id.tv_privacy).setOnClickListener {
            AppReport.reportEvent("cilck.protocol")
            activity?.let { it1 -> UserAgreementActivity.start(it1) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the keyboard is shown each time the screen resumes and hidden
        // each time it pauses.
        YUIKeyboardHelper.showKeyboard(requireView().findViewById<UnderLineEditText>(R.id.phoneNumber), true)
    }

    override fun onPause() {
        super.onPause()
        YUIKeyboardHelper.hideKeyboard(requireView().findViewById<UnderLineEditText>(R.id.phoneNumber))
    }

    private fun getSmsCode() {
        val phoneStr: String = requireView().findViewById<UnderLineEditText>(R.id.phoneNumber).text.toString()
        // Rejects an empty field before any request, even though the button is normally disabled
        // below 11 characters.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastHelper.center("请输入手机号码")
            return
        }
        showLoading("正在获取验证码")
        val map = hashMapOf(
            "phone" to phoneStr
        )
        // Observed with the fragment as lifecycle owner. Each emitted response first hides the
        // loading dialog, then RespHelper.check either navigates with the bundle or shows the
        // returned message.
        Rainbow.apiService.sendSmsCode(map).observe(this, Observer {
            dismissLoading()
            RespHelper.check(it, {
                ToastHelper.center("短信已发送成功，请注意查收")
                val bundle = Bundle()
                bundle.putString("phone", phoneStr)
                bundle.putString("uid", mUid)
                bundle.putString("platform", mPlatform)
                findNavController().navigate(rainbow.wind.R.id.action_bindPhoneToVerifyCode, bundle)
            }, { msg ->
                ToastHelper.center(msg)
            })
        })
    }
}
