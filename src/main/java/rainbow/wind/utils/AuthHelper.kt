/*
 * Gates user actions on the logged-in user's rainValue. Each check returns early when
 * UserHelper.notLogin is true or UserHelper.user is null, and then calls neither callback.
 * Otherwise it runs pass when rainValue is at or above a threshold, and refuse when it is below.
 * like, comment and postImage use thresholds of 200, 300 and 450. The two getters map rainValue to
 * an image count or a level, and return 0 when the user is absent.
 */
package rainbow.wind.utils

import android.content.Context
import com.solnevik.common.utils.ToastHelper

class AuthHelper {
    companion object {
        //通用权限判断
        fun common(context: Context, value: Long, pass: () -> Unit, refuse: () -> Unit) {
            // Neither callback runs on this early return, so a logged-out user sees no refusal
            // toast.
            if (UserHelper.notLogin(context)) return
            val user = UserHelper.user ?: return
            if (user.rainValue >= value) {
                pass()
            } else {
                refuse()
            }
        }

        //点赞喜欢判断
        fun like(context: Context, pass: () -> Unit, refuse: () -> Unit = { ToastHelper.center("对不起,您的权限不足,无法点赞") }) {
            if (UserHelper.notLogin(context)) return
            val user = UserHelper.user ?: return
            if (user.rainValue >= 200) {
                pass()
            } else {
                refuse()
            }
        }

        //评论判断
        fun comment(context: Context, pass: () -> Unit, refuse: () -> Unit = { ToastHelper.center("对不起,您的权限不足,无法评论") }) {
            // The comparison in common is inclusive, so a rainValue of exactly 300 passes.
            common(context, 300, pass, refuse)
        }

        //添加图片判断
        fun postImage(context: Context, pass: () -> Unit, refuse: () -> Unit = { ToastHelper.center("对不起,您的权限不足,无法添加图片") }) {
            if (UserHelper.notLogin(context)) return
            val user = UserHelper.user ?: return
            if (user.rainValue >= 450) {
                pass()
            } else {
                refuse()
            }
        }

        //获取可发送图片张数
        fun getPostImageCount(context: Context): Int {
            if (UserHelper.notLogin(context)) return 0
            val user = UserHelper.user ?: return 0
            // The first matching tier wins: rainValue 700 fails 800 but passes 650, giving 3.
            return when {
                user.rainValue >= 800 -> 9
                user.rainValue >= 650 -> 3
                user.rainValue >= 450 -> 1
                else -> 0
            }
        }

        //获取彩虹等级
        fun getRainLevel(context: Context): Int {
            if (UserHelper.notLogin(context)) return 0
            val user = UserHelper.user ?: return 0
            // rainValue 4000 is below 7000 but at least 3900, giving level 4. A logged-in user
            // below 500 gets 1, not 0.
            return when {
                user.rainValue >= 7000 -> 7
                user.rainValue >= 3900 -> 4
                user.rainValue >= 1500 -> 3
                user.rainValue >= 500 -> 2
                else -> 1
            }
        }
    }
}
