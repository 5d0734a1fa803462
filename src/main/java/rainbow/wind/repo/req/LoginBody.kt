/*
 * Login fields: a fixed default channel string, optional social open ids, phone, verification code
 * and push device id.
 */
package rainbow.wind.repo.req

class LoginBody {
    //自家的渠道
    var CId: String = "Sample_Android"

    //    微信
    var wxOpenId: String? = null

    //    qq
    var qqOpenId: String? = null

    //    新浪微博
    var sinaOpenId: String? = null

    var phone: String? = null

    // 验证码
    var code: String? = null
    /**
     * 推送服务下发的设备标识符
     */
    var regId: String? = null

}
