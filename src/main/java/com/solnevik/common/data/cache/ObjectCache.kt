/*
 * Keeps objects in a two-level cache keyed by string: a 30-entry in-memory LruCache, and one
 * fastjson text file per key under ContextWrapper.rootCacheDir. putCache updates memory at once
 * and writes the file later on the diskIO executor; until that write ends, timeCache holds the
 * write time used by cacheTime and cacheExpired. Synchronous getCache falls back from memory to
 * the file and refills memory, while the LiveData getCache wraps both lookups in an
 * ObjectCacheReader.
 */
package com.solnevik.common.data.cache

import android.util.Log
import android.util.LruCache

import androidx.lifecycle.LiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.solnevik.common.ContextWrapper
import com.solnevik.common.utils.AppExecutors
import com.solnevik.common.utils.DigestUtils
import com.solnevik.common.utils.StringUtils

import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

open class ObjectCache(private val executor: AppExecutors) {
    private val cacheRoot: File = ContextWrapper.rootCacheDir


    /**
     * Holds the write times of keys whose file write is still pending, up to 20 keys; once the
     * file is written its lastModified is used instead.
     */
    private val timeCache = LruCache<String, Long>(20)

    /**
     * 内存缓存数量
     */
    private val maxCacheMemory = 30

    /**
     * 所有对象的内存缓存
     */
    internal val memory = object : LruCache<String, Any>(maxCacheMemory) {
        // Counting each entry as 1 makes maxCacheMemory a limit of 30 objects, whatever their
        // size.
        override fun sizeOf(key: String, value: Any): Int {
            return 1
        }
    }

    init {
        // Fails fast if the cache path is a plain file, because every cache file is created inside
        // it.
        if (cacheRoot.exists() && !cacheRoot.isDirectory) {
            throw RuntimeException("缓存目录不是一个目录,看起来像一个文件:${cacheRoot.absolutePath}")
        }
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs()
        }
    }

    /**
     * 清理
     */
    fun clearCache(key: String) {
        memory.remove(key)
        removeDiskCache(key)
        // Again after any write still queued for this key, so that write cannot bring it back.
        executor.diskIO().execute { removeDiskCache(key) }
    }

    fun cacheExpired(key: String, duration: Long, unit: TimeUnit): Boolean {
        val cache = cacheTime(key)
        // A key with no pending write time and no non-empty file, so cacheTime returns -1, counts
        // as expired.
        if (cache < 0) {
            return true
        }
        val now = System.currentTimeMillis()
        // Example: a duration of 5 MINUTES gives 300000 ms, and a file written 400000 ms ago gives
        // 400000 > 300000, so it is expired. The absolute value also treats a time far in the
        // future as expired.
        return Math.abs(cache - now) > unit.toMillis(duration)
    }


    /**
     * 获取缓存建立的时间戳
     */
    fun cacheTime(key: String): Long {
        val local = timeCache[key]
        if (local != null) return local
        val cache = obtainDiskCacheFile(key)
        return if (cache.exists() && cache.length() > 0) {
            cache.lastModified()
        } else -1
    }


    /**
     * 同步获取缓存,如果有缓存就用缓存里面的内容
     */
    private fun <T : Any> getSync(key: String, defaultValue: T): T {
        return getCache(key, Any::class.java) as T? ?: defaultValue
    }

    /**
     * 同步获取缓存
     */
    fun <T> getCache(key: String, clz: Class<T>): T? {
        return try {
            val local = memory[key]
            // A memory hit is used only when its runtime class equals clz exactly; otherwise the
            // file is read.
            if (local != null && local::class.java == clz) {
                return local as T
            }
            val cacheFile = obtainDiskCacheFile(key)
            // canRead is false while putCache is writing the file, so a half-written file reads as
            // a miss.
            if (!cacheFile.exists() || !cacheFile.isFile || !cacheFile.canRead()) {
                Log.d("System.out","缓存文件不存在${key} ${cacheFile.exists()} ${cacheFile.isFile} ${cacheFile.canRead()}")
                return null
            }
            val content = cacheFile.readText(Charset.forName("utf-8"))
            if (StringUtils.isEmpty(content)) {
                Log.d("System.out","缓存内容为空" + key + " content:${content}")
                return null
            }
            val result: Any? =
                if (clz == String.javaClass) {
                    content
                } else JSON.parseObject(content, clz)
            result?.let {
                // The parsed result goes back into memory, so the next lookup skips the disk.
                memory.put(key, it)
            }
            result as T?
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 异步获取一个对象
     */
    private fun <T : Any> get(key: String, defaultValue: T? = null): LiveData<T?> {
        return getCache(key, Any::class.java as Class<T>, defaultValue)
    }

    fun <T : Any> getCache(key: String, clazz: Class<T>, defaultValue: T? = null): LiveData<T?> {
        return object : ObjectCacheReader<T?>(executor) {
            override fun loadFromMemory(): T? {
                // Returns whatever is stored under the key, with no class check; a null makes
                // ObjectCacheReader fall back to loadFromDisk.
                return memory[key] as T?
            }


            override fun loadFromDisk(): T? {
                return this@ObjectCache.getCache(key, clz = clazz) ?: defaultValue
            }

        }.asLiveData()
    }

    /**
     * 存放缓存
     */
    fun putCache(key: String, data: Any?) {
        if (StringUtils.isEmpty(key)) {
            return
        }
        // Storing null removes the key from both memory and disk.
        if (data == null) {
            clearCache(key)
            return
        }
        val local = memory[key]
        // Data equal, by equals, to the object already in memory is neither re-stamped nor
        // rewritten.
        if (local != null && local == data) {
            return
        }
        memory.put(key, data)
        // The time is recorded now, so cacheTime is right even before the file exists.
        timeCache.put(key, System.currentTimeMillis())
        executor.diskIO().execute {
            try {
                Log.d("System.out","开始写文件" + key)
                val cacheFile = obtainDiskCacheFile(key)
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }
                //写入期间标记为不可读
                cacheFile.setReadable(false)
                val content = JSON.toJSONString(
                    data,
                    SerializerFeature.DisableCircularReferenceDetect
                )
                cacheFile.writeText(content, Charset.forName("utf-8"))
                cacheFile.setLastModified(System.currentTimeMillis())
                cacheFile.setReadable(true)

                timeCache.remove(key)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 移除磁盘缓存
     */
    private fun removeDiskCache(key: String) {
        val file = obtainDiskCacheFile(key)
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    /**
     * 获取磁盘缓存文件
     */
    private fun obtainDiskCacheFile(key: String): File {
        return File(cacheRoot, parseCacheKey(key))
    }

    /**
     * 格式化自定义的KEY到文件名
     */
    private fun parseCacheKey(key: String): String {
        return DigestUtils.MD5(key)
    }
}
