/*
 * Debug logging in the OkHttp chain; the response is passed on untouched.
 */
package rainbow.wind.repo

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * 记录每个请求的结果.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Logged after proceed returns, so the status is known. A call that throws in proceed is
        // never logged.
        Timber.d("%s %s -> %d", chain.request().method(), chain.request().url(), response.code())
        return response
    }
}
