/*
 * Abstract base for one cached load: a subclass supplies the database source, the fetch rule, the
 * network call and the save step, and callers observe asLiveData. All the wiring is set up in the
 * constructor. MediatorLiveData only listens to its sources while it has an active observer, so
 * nothing is read until asLiveData is observed. Only saveCallResult runs off the main thread.
 */
package rainbow.wind.repo

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.solnevik.common.data.vo.ApiEmptyResponse
import com.solnevik.common.data.vo.ApiErrorResponse
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.data.vo.ApiSuccessResponse
import com.solnevik.common.data.vo.Resource
import rainbow.wind.Rainbow

/**
 * 先发出本地缓存(LOADING), 需要时再请求网络: 成功则保存并发出 SUCCESS, 失败则带着缓存发出 ERROR.
 */
abstract class Repo<ResultType> @MainThread constructor() {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        // Sent before the database answers, so observers first see LOADING with no data.
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                // No fetch: this and every later database value is passed on as SUCCESS.
                result.addSource(dbSource) { result.value = Resource.success(it) }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall(dbSource.value)
        // Re-adding the source delivers the current cached value at once, so LOADING carries the
        // cache while the request runs.
        result.addSource(dbSource) { result.value = Resource.loading(it) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> Rainbow.appExecutors.diskIO().execute {
                    saveCallResult(response.body)
                    // The result may only be set on the main thread, hence the hop back after
                    // saving. SUCCESS carries the network body, not a new read from the database.
                    Rainbow.appExecutors.mainThread().execute { result.value = Resource.success(response.body) }
                }
                is ApiEmptyResponse -> result.value = Resource.success(null)
                is ApiErrorResponse -> result.addSource(dbSource) { result.value = Resource.error(response.errorMessage, it) }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: ResultType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun createCall(value: ResultType?): LiveData<ApiResponse<ResultType>>

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>
}
