package com.solnevik.common.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Disk work runs one task at a time; network calls share a cached pool (OkHttp's dispatcher uses
 * it, so it must be an ExecutorService).
 */
class AppExecutors {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()
    private val networkIO: Executor = Executors.newCachedThreadPool()

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO
}
