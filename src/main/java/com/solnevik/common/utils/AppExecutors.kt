/*
 * Holds three executors: a single thread, so disk tasks run one at a time in submit order; a pool
 * of three threads for network work; and one that posts to the main looper.
 */
package com.solnevik.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 全局线程池: 磁盘读写、网络请求(OkHttp 的 Dispatcher 需要 ExecutorService)与主线程.
 */
class AppExecutors {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()
    private val networkIO: ExecutorService = Executors.newFixedThreadPool(3)
    private val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    /**
     * Exposed as a plain Executor, though the field is an ExecutorService.
     */
    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post queues the task to run later on the main thread, even when called from the main
            // thread.
            mainThreadHandler.post(command)
        }
    }
}
