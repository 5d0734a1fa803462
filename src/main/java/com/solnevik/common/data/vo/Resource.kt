/*
 * Each factory fixes the status. Only error carries a message, and data may be null in any status.
 */
package com.solnevik.common.data.vo

enum class Status { SUCCESS, ERROR, LOADING }

/**
 * 带加载状态的数据, Repo 先以 LOADING 发出缓存, 再发出网络结果.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
