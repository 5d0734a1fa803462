/*
 * Checks an SMS code for a phone number, then logs the user in and links the phone to a social
 * account id. The phone, uid and platform arguments are read once when the view is created.
 * Entering a full code calls checkCode. If the code passes, checkCode calls bindUser, which posts
 * the login and opens the guide or main screen. The resend button calls getSmsCode and restarts
 * the countdown.
 */
package rainbow.wind.ui.login.page

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import cn.jpush.android.api.JPushInterface

import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import com.solnevik.util.YUIKeyboardHelper
import com.solnevik.widget.YUIVerificationCodeView
import com.solnevik.widget.textview.YUICountDownTextView

import rainbow.wind.Rainbow
import rainbow.wind.app.R
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.LoginBody
import rainbow.wind.ui.BaseFragment
import rainbow.wind.ui.MainActivity
import rainbow.wind.ui.guide.GuideActivity
import rainbow.wind.utils.UserHelper

class LoginCodeVerifyFragment : BaseFragment() {

  /**
   * Filled from the fragment arguments in onViewCreated; the later !! on mPhone relies on the
   * non-empty check there having passed.
   */
  private var mPhone: String? = null
  private var mPlatform: String? = null
  private var mUid: String? = null

  override fun getLayoutRes() = rainbow.wind.R.layout.fragment_login_code_verify

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mPhone = arguments?.getString("phone")
    mUid = arguments?.getString("uid")
    mPlatform = arguments?.getString("platform")
    // If any of the three is missing or empty, a toast shows and the fragment goes back before any
    // view is wired up.
    if (mPhone.isNullOrEmpty() || mUid.isNullOrEmpty() || mPlatform.isNullOrEmpty()) {
      ToastHelper.center("uid 不存在")
      findNavController().navigateUp()
      return
    }
    requireView().findViewById<TextView>(R.id.subtitle).text = "短信验证码已发送至${mPhone}"
    // The countdown starts at once on opening this page; clicking the button requests a new code.
    requireView().findViewById<YUICountDownTextView>(R.id.sendSmsBtn).start(60000, 1000)
    requireView().findViewById<YUICountDownTextView>(R.id.sendSmsBtn).setOnClickListener { getSmsCode(mPhone!!) }

    // Fires when the code view reports a complete code, which is checked against the stored phone.
    requireView().findViewById<YUIVerificationCodeView>(R.id.verifyCodeInput).setOnCodeFinishListener {
      AppReport.reportEvent("cilck.Verification.code.next")
      checkCode(it, mPhone!!)
    }

    requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
      findNavController().navigateUp()
    }


  }

  private fun getSmsCode(phone: String) {
    if (TextUtils.isEmpty(phone)) {
      ToastHelper.center("请输入手机号码")
      return
    }
    // The observer dismisses the loading dialog whatever the result, then RespHelper.check picks
    // the success or failure toast.
    showLoading("正在获取验证码...")
    val map = hashMapOf("phone" to phone)
    Rainbow.apiService.sendSmsCode(map).observe(this, Observer { it ->

      dismissLoading()
      RespHelper.check(it, {
        ToastHelper.center("短信已发送成功，请注意查收")
        // Only a successful send restarts the countdown.
        requireView().findViewById<YUICountDownTextView>(R.id.sendSmsBtn).start(60000, 1000)
      }, {
        ToastHelper.center("获取验证码失败，请重试")
      })

    })
  }


  private fun checkCode(code: String, phone: String) {
    val map = hashMapOf(
      "code" to code,
      "phone" to phone
    )
    // No loading dialog is shown here; a failed check reveals errTip, and a passing one hides it
    // and goes on to bindUser with the same code.
    Rainbow.apiService.checkCode(map).observe(this, Observer {

      RespHelper.check(it, {

        requireView().findViewById<AppCompatTextView>(R.id.errTip).visibility = View.GONE


        bindUser(code)



      }, {
        requireView().findViewById<AppCompatTextView>(R.id.errTip).visibility = View.VISIBLE
      })


    })

  }

  fun bindUser(code: String) {
    showLoading("正在登陆...")
    val body = LoginBody()

    body.phone = mPhone
    // The platform string is compared with the SHARE_MEDIA enum names, so "WEIXIN" puts mUid into
    // wxOpenId; an unmatched platform sets no open id.
    val platform = mPlatform
    if (platform == SHARE_MEDIA.QQ.name) {
      body.qqOpenId = mUid
    } else if (platform == SHARE_MEDIA.WEIXIN.name) {
      body.wxOpenId = mUid
    } else if (platform == SHARE_MEDIA.SINA.name) {
      body.sinaOpenId = mUid
    }
    body.code = code
    // The JPush registration id is sent along with the login.
    body.regId = JPushInterface.getRegistrationID(this.activity)

    Rainbow.apiService.login(body).observe(this, Observer {
      dismissLoading()
      // Only a success callback is passed, so a failed response just closes the loading dialog. A
      // non-null user is saved first; new users go to GuideActivity, others to MainActivity, and
      // the hosting activity then finishes.
      RespHelper.check(it, {
        val data = it.data
        if (data != null) {
          ToastHelper.center("登陆成功")
          UserHelper.saveUser(data)
          if (data.isNewUser) {
            activity?.let { it1 -> GuideActivity.start(it1) }
          } else {
            activity?.let { MainActivity.start(it) }
          }
          activity?.finish()
        } else {
          ToastHelper.center("登陆失败")
        }

      })
    })
  }

  override fun onResume() {
    super.onResume()
    // The cast expects the code view's first child to be its EditText.
    YUIKeyboardHelper.showKeyboard(requireView().findViewById<YUIVerificationCodeView>(R.id.verifyCodeInput).getChildAt(0) as EditText, true)

  }

  override fun onPause() {
    super.onPause()
    // Hides the keyboard on pause, pairing with the show in onResume.
    YUIKeyboardHelper.hideKeyboard(requireView().findViewById(R.id.verifyCodeInput))
  }


}
