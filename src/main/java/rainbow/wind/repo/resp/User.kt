package rainbow.wind.repo.resp

import java.io.Serializable

import rainbow.wind.repo.req.UserBody

/**
 * 用户信息 Bean
 */
class User(
        var id: Long? = null,
        var nickName: String? = null,       /* 用户昵称 */
        var area: String? = null,           /* 用户地区 */
        var rainValue: Long = 0,            /* 彩虹值 */
        var rainLevel: Int? = null,         /* 彩虹等级 */
        var wxOpenId: String? = null,          /* 微信 openid */
        var qqOpenId: String? = null,          /* QQ openid */
        var sinaOpenId: String? = null,        /* 新浪 openid */
        var birthDate: String? = null,      /* 出生日期 */
        var sex: Int = UserBody.BOY,             /* 用户性别 */
        var icon: String? = null,           /* 用户头像地址*/
        var iconId: Int? = 0,               /* 用户头像 id*/
        var notifySwich: Int? = null,       /* 通知开关 0：关 1：开*/
        var commentCount: Long? = null,         /* 评论通知未读数 */
        var interactiveCount: Long? = null,     /* 互动通知未读数 */
        var systemCount: Long? = null,          /* 系统通知未读数 */
        var accessToken: String? = null,        /* 用户 token */
        var isNewUser :Boolean = false,     /* 是否是新用户 */
        var tempNickName: String? = null,
        var location: String? = null,
        var userPhone: String? = null
) : Serializable {

    /**
     * isClose and isOpen are the off and on values for notifySwich, matching its 0 and 1. Only
     * isOpen has a private setter, so code outside User can read it but cannot change it.
     */
    companion object {
        val isClose = 0
        var isOpen = 1
            private set
    }

}
