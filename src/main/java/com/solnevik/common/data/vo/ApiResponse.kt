/*
 * The create overloads map a Retrofit Response, or a thrown error, onto one of the three
 * subclasses, which callers tell apart with when.
 */
package com.solnevik.common.data.vo

import retrofit2.Response

/**
 * 一次请求的结果: 成功(有 body)、成功但 body 为空、或失败(附错误信息).
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // A 204 counts as empty even if a body object exists; any other success with a
                // null body is empty too.
                return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
            }
            val msg = response.errorBody()?.string()
            // Prefers the error body text and falls back to the HTTP reason phrase when that text
            // is null or empty.
            return ApiErrorResponse(if (msg.isNullOrEmpty()) response.message() else msg)
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
