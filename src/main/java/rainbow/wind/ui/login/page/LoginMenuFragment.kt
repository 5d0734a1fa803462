/*
 * Runs a login screen that signs users in with a phone number and SMS code, or with a WeChat, QQ
 * or Weibo account. The phone field enables the code button, a successful code request starts a
 * 60-second countdown on that button, and the login button sends the phone, code and push
 * registration id. Social buttons first fetch the platform uid and then log in with it. If the
 * reply has no phone, the screen navigates to phone binding. The countdownTimer field is shared by
 * countDown and onDestroyView, which stops it.
 */
package rainbow.wind.ui.login.page

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.jpush.android.api.JPushInterface
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.common.adapter.TextWatcherAdapter
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport
import com.solnevik.util.YUIKeyboardHelper
import kotlinx.android.synthetic.main.fragment_login_menu.*
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.LoginBody
import rainbow.wind.ui.BaseFragment
import rainbow.wind.ui.MainActivity
import rainbow.wind.ui.guide.GuideActivity
import rainbow.wind.ui.login.UserAgreementActivity
import rainbow.wind.utils.UserHelper

/**
 *@Description: 登陆页
 */
class LoginMenuFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_login_menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // login() repeats its own empty-field checks, so it does not depend on the enabled state
        // that the code-field watcher gives loginBtn.
        loginBtn.setOnClickListener {
            AppReport.reportEvent("cilck.Star")
            login()
        }
        phoneNumber.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // The code button unlocks once the field holds at least 11 characters. For
                // example, 10 digits leaves it disabled at half alpha, while 11 enables it at full
                // alpha.
                if (s.isNotEmpty() && s.length >= 11) {
                    verifyBtn.alpha = 1f
                    verifyBtn.isEnabled = true
                } else {
                    verifyBtn.alpha = 0.5f
                    verifyBtn.isEnabled = false
                }
            }
        })
        verifyCodeInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits to the code field re-evaluate loginBtn, so editing just the phone
                // field leaves its state unchanged.
                if (s == null || phoneNumber.text == null) return
                loginBtn.isEnabled = s.isNotEmpty() && phoneNumber.text?.isNotEmpty() == true
            }
        })
        verifyBtn.setOnClickListener {
            AppReport.reportEvent("Verification.code")
            getSmsCode()
        }
        iv_back.setOnClickListener {
            activity?.finish()
        }
        wechatBtn.setOnClickListener {
            AppReport.reportEvent("cilck.wechat.login")
            getAuth(SHARE_MEDIA.WEIXIN)
        }
        qqBtn.setOnClickListener {
            AppReport.reportEvent("cilck.QQ.login")
            getAuth(SHARE_MEDIA.QQ)
        }
        wbBtn.setOnClickListener {
            AppReport.reportEvent("cilck.weibo.login")
            getAuth(SHARE_MEDIA.SINA)
        }
        tv_privacy.setOnClickListener {
            AppReport.reportEvent("cilck.protocol")
            UserAgreementActivity.start(activity!!)
        }
    }

    private fun getSmsCode() {
        val phone = "${phoneNumber.text}"
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.center("手机号码不能为空")
            return
        }
        // The SMS request body is a single-entry map under the key "phone".
        val map = HashMap<String,String>()
        map["phone"] = phone
        // The reply is observed with this fragment as the lifecycle owner. The countdown starts
        // only from the first callback given to RespHelper.check, and the second callback's value
        // is shown as a toast.
        Rainbow.apiService.sendSmsCode(map)
            .observe(this, Observer { resp ->
                RespHelper.check(resp, {
                    ToastHelper.center("获取验证码成功，请稍等...")
                    countDown()
                }, {
                    ToastHelper.center(it)
                })
            })
    }

    private fun login() {
        val phone = "${phoneNumber.text}"
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.center("手机号码不能为空")
            phoneNumber.requestFocus()
            return
        }
        val verifyCode = "${verifyCodeInput.text}"
        if (TextUtils.isEmpty(verifyCode)) {
            ToastHelper.center("验证码不能为空")
            verifyCodeInput.requestFocus()
            return
        }
        // Loading is shown before the request, and dismissLoading runs first in the observer, so
        // the dialog closes whichever callback follows.
        showLoading("正在登陆")
        val body = LoginBody()
        body.phone = phone
        body.code = verifyCode
        // Every login body, including social ones, carries the JPush registration id read from the
        // host activity.
        body.regId = JPushInterface.getRegistrationID(activity)
        Rainbow.apiService.login(body)
            .observe(this, Observer { resp ->
                dismissLoading()
                RespHelper.check(resp, { bean ->
                    if (bean.data == null) {
                        ToastHelper.center("登陆失败")
                        return@check
                    }
                    // The user is saved before the new-user branch, so new users are stored too.
                    // They go to GuideActivity without finishing this activity, unlike the
                    // main-screen path.
                    UserHelper.saveUser(bean.data)
                    //说明是新用户
                    if (bean.data.isNewUser) {
                        activity?.let {
                            GuideActivity.start(it)
                        }
                        return@check
                    }
                    ToastHelper.center("登陆成功")
                    //进主页
                    activity?.let {
                        MainActivity.start(it)
                        it.finish()
                    }
                }, {
                    ToastHelper.center(it)
                })
            })
    }


    /**
     * The timer is kept in a field so that a later countDown can cancel the running one and
     * onDestroyView can stop it, because its callbacks write to verifyBtn.
     */
    private var countDownTimer:CountDownTimer? = null

    internal fun countDown() {
        // A second code request restarts the count-down rather than running another one.
        countDownTimer?.cancel()
        // The countdown runs for 60000 ms and ticks every 1000 ms. The label uses integer
        // division, so 59500 ms remaining shows "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // When the countdown ends, the original label returns and the button is enabled at
                // full alpha again.
                verifyBtn.text = "获取验证码"
                verifyBtn.isEnabled = true
                verifyBtn.alpha = 1f
            }

            override fun onTick(millisUntilFinished: Long) {
                verifyBtn.text = String.format("%ss", millisUntilFinished / 1000)
                verifyBtn.isEnabled = false
                verifyBtn.alpha = 0.5f
            }
        }.start()
    }

    private fun getAuth(share: SHARE_MEDIA) {
        // Platform info is fetched through UMShareAPI. onCancel is empty, so a cancelled
        // authorisation gives no feedback.
        UMShareAPI.get(activity).getPlatformInfo(activity, share, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                ToastHelper.center("获取授权中，请等待...")
            }

            override fun onError(platform: SHARE_MEDIA?, code: Int, throwable: Throwable?) {
                ToastHelper.center("获取授权失败 code=$code")
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, info: MutableMap<String, String>) {
                val uid = info["uid"]
                // Without a uid in the returned map, no login request is sent and no message is
                // shown.
                if (uid.isNullOrEmpty()) return
                loginThreePart(platform, uid)
            }

        })
    }

    private fun loginThreePart(share: SHARE_MEDIA, uid: String?) {
        val body = LoginBody()
        // Only the three platforms bound to buttons fill an id field; any other value leaves all
        // three ids unset.
        when (share) {
            SHARE_MEDIA.QQ -> body.qqOpenId = uid
            SHARE_MEDIA.WEIXIN -> body.wxOpenId = uid
            SHARE_MEDIA.SINA -> body.sinaOpenId = uid
            else -> {
            }
        }
        body.regId = JPushInterface.getRegistrationID(activity)
        showLoading("正在登陆...")
        Rainbow.apiService.login(body)
            .observe(this, Observer { resp ->
                dismissLoading()
                RespHelper.check(resp, { loginBean ->
                    //没有手机号码，需要去填写
                    if (loginBean.data?.userPhone == null) {
                        val bundle = Bundle()
                        bundle.putString("uid", uid)
                        bundle.putString("platform", share.name)
                        findNavController().navigate(R.id.action_loginToBindPhone, bundle)
                    } else {
                        ToastHelper.center("登陆成功")
                        //保存用户信息
                        UserHelper.saveUser(loginBean.data!!)
                        activity?.let {
                            MainActivity.start(it)
                            it.finish()
                        }
                    }
                }, { code ->
                    ToastHelper.center("登陆失败 = $code")
                })
            })
    }

    override fun onResume() {
        super.onResume()
        // On resume the keyboard opens on the phone field if it is empty, and otherwise on the
        // code field.
        if (TextUtils.isEmpty(phoneNumber.text)) {
            YUIKeyboardHelper.showKeyboard(phoneNumber, true)
        } else {
            YUIKeyboardHelper.showKeyboard(verifyCodeInput, true)
        }
    }

    override fun onPause() {
        super.onPause()
        YUIKeyboardHelper.hideKeyboard(phoneNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops pending ticks from touching verifyBtn after the view is destroyed.
        countDownTimer?.cancel()
    }
}
