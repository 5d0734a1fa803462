/*
 * Produces a LiveData that is filled from memory at once, or else from disk on the diskIO
 * executor, where even a null result is posted. The lookup runs in the constructor, so the
 * subclass's loadFromMemory and loadFromDisk are called during construction. A memory hit is set
 * with setValue, so the object must be built on the main thread.
 */
package com.solnevik.common.data.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solnevik.common.utils.AppExecutors

abstract class ObjectCacheReader<T>(executor: AppExecutors) {
    private val liveData = MutableLiveData<T?>()

    init {
        //首先从内存里面找,内存里面有的话就直接用的啦
        val local = loadFromMemory()
        if (local != null) {
            liveData.value = local
        } else {
            executor.diskIO().execute {
                liveData.postValue(loadFromDisk())
            }
        }
    }


    /**
     * 从磁盘获取数据
     */
    protected abstract fun loadFromDisk(): T?


    /**
     * 从内存获取数据
     */
    protected abstract fun loadFromMemory(): T?


    fun asLiveData(): LiveData<T?> {
        return liveData
    }

}
