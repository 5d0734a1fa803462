/*
 * Keeps the current user in the in-memory Rainbow.user with a persisted copy under the "user" key
 * in Rainbow.objectCache, reading memory first. Login checks depend on that user having an id, and
 * open LoginActivity otherwise. The token time follows the same pattern with ConfigHelper under
 * "tokenTime".
 */
package rainbow.wind.utils

import android.content.Context
import rainbow.wind.Rainbow
import rainbow.wind.repo.resp.User
import rainbow.wind.ui.login.LoginActivity

class UserHelper {
    companion object {
        @JvmStatic
        fun getUser(): User? {
            // A value found only in the cache is not copied back to Rainbow.user, so each call
            // reads the cache until saveUser runs.
            return Rainbow.user
                ?: Rainbow.objectCache.getCache("user", clz = User::class.java)
        }

        val user: User?
            @JvmName("user") get() = getUser()

        @JvmStatic
        fun saveUser(user: User?) {
            // A null argument is ignored; logging out needs clear().
            if (user == null) return
            Rainbow.user = user
            Rainbow.objectCache.putCache("user", user)
        }

        @JvmStatic
        fun clear() {
            // Rainbow.tokenTime is not reset here.
            Rainbow.user = null
            Rainbow.objectCache.clearCache("user")
            ConfigHelper.clear()
        }

        @JvmStatic
        fun isLogin(): Boolean = getUser()?.id != null

        @JvmStatic
        fun isLogin(context: Context, haveLogin: () -> Unit) {
            if (isLogin()) {
                haveLogin()
            } else {
                LoginActivity.start(context)
            }
        }

        @JvmStatic
        fun notLogin(context: Context): Boolean {
            // Returns true when it redirected to login, so callers can return early.
            if (isLogin()) return false
            LoginActivity.start(context)
            return true
        }

        @JvmStatic
        fun saveTokenTime(time: Long?) {
            if (time == null) return
            Rainbow.tokenTime = time
            ConfigHelper.get().edit().putLong("tokenTime", time).apply()
        }

        @JvmStatic
        fun getTokenTime(): Long {
            if (Rainbow.tokenTime != null) {
                return Rainbow.tokenTime!!
            } else {
                // 0 marks a missing value, so a stored 0 is never kept in memory and is read again
                // on every call.
                val tokenTime = ConfigHelper.get().read()!!.getLong("tokenTime", 0L)
                if (tokenTime != 0L) {
                    Rainbow.tokenTime = tokenTime
                    return tokenTime
                }
            }
            return 0L
        }
    }

}
