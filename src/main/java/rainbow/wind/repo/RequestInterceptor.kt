/*
 * Sits in the OkHttp chain and rewrites each request before passing it on, reading the user again
 * for every call.
 */
package rainbow.wind.repo

import okhttp3.Interceptor
import okhttp3.Response
import rainbow.wind.utils.UserHelper

/**
 * 给每个请求带上登录用户的 accessToken 请求头.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no user or no token, the request goes on unchanged and without the header.
        val token = UserHelper.getUser()?.accessToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("accessToken", token).build())
    }
}
