/*
 * Holds a user's social open ids, sex, location, birth date, nick and phone; only sex is non-null
 * by default.
 */
package rainbow.wind.repo.req

class UserBody {

    /**
     * Sex codes shared with UpdateUserBody: BOY is 1, GIRL is 2.
     */
    companion object {
        val BOY: Int = 1
        val GIRL: Int = 2
    }
    //    微信
    var wxOpenId: String? = null
    //    qq
    var qqOpenId: String? = null
    //    新浪微博
    var sinaOpenId: String? = null

   var sex: Int = BOY

    //气温的值
    var rainValue: Int? = null

    var location: String? = null
    //生日的中国格式（yyyy年MM月dd日）
    var birthDate: String ?= null

    //当前注册用户的nick,可以为空
    var TempNickName: String? = null

    var Phone: String? = null

}
