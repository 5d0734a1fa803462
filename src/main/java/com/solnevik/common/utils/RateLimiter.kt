/*
 * Decides per key whether a fetch is due, timing from the last permitted fetch in uptime
 * milliseconds; the synchronized methods share the timestamp map.
 */
package com.solnevik.common.utils

import android.os.SystemClock

import androidx.collection.ArrayMap

import java.util.concurrent.TimeUnit

class RateLimiter<KEY>(timeout: Int, timeUnit: TimeUnit) {

    private val timestamps = ArrayMap<KEY, Long>()
    private val timeout = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched: Long? = timestamps[key]
        val now = now()
        if (lastFetched == null) {
            timestamps[key] = now
            return true
        }
        // The check is strictly greater, so with a 5 second timeout a call exactly 5000 ms later
        // is refused.
        if (now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}
