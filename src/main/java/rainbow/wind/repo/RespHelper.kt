/*
 * Turns two shapes of result, a raw ApiResponse and a Repo Resource, into one success-or-message
 * callback pair. Both end in checkWrapper, which reads the wrapper's code. onError defaults to a
 * no-op, so a caller that passes only onSuccess ignores every failure.
 */
package rainbow.wind.repo

import com.solnevik.common.data.vo.ApiEmptyResponse
import com.solnevik.common.data.vo.ApiErrorResponse
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.data.vo.ApiSuccessResponse
import com.solnevik.common.data.vo.Resource
import com.solnevik.common.data.vo.Status
import rainbow.wind.utils.Const

/**
 * 统一判断接口结果: 成功(code 为 Const.SUCCESS)时回调 onSuccess, 其余情况把信息交给 onError.
 */
class RespHelper {
    companion object {
        fun <T> check(
            resp: ApiResponse<RespWrapper<T>>?,
            onSuccess: (RespWrapper<T>) -> Unit,
            onError: (String) -> Unit = {}
        ) {
            // A null response is treated like an empty body, so onError gets the same no-data text
            // in both cases.
            when (resp) {
                is ApiSuccessResponse -> checkWrapper(resp.body, onSuccess, onError)
                is ApiErrorResponse -> onError(resp.errorMessage)
                is ApiEmptyResponse, null -> onError("服务器没有返回数据")
            }
        }

        /**
         * Repo 的结果: 加载中(先发出的缓存)不回调, 只处理网络请求的结果.
         */
        fun <T> check(
            res: Resource<RespWrapper<T>>?,
            onSuccess: (RespWrapper<T>?, T?) -> Unit,
            onError: (String) -> Unit = {}
        ) {
            // A null Resource has a null status and falls to else, just like LOADING, so neither
            // callback runs.
            when (res?.status) {
                // SUCCESS with null data still reaches onError through checkWrapper. onSuccess
                // gets both the wrapper and its payload, and the payload may be null.
                Status.SUCCESS -> checkWrapper(res.data, { onSuccess(it, it.data) }, onError)
                // An ERROR with no message passes an empty string, so onError still runs.
                Status.ERROR -> onError(res.message ?: "")
                else -> Unit
            }
        }

        private fun <T> checkWrapper(wrapper: RespWrapper<T>?, onSuccess: (RespWrapper<T>) -> Unit, onError: (String) -> Unit) {
            when {
                wrapper == null -> onError("服务器没有返回数据")
                // Any other code goes to onError with msg, or with "" when msg is null.
                wrapper.code == Const.SUCCESS -> onSuccess(wrapper)
                else -> onError(wrapper.msg ?: "")
            }
        }
    }
}
