/*
 * Sets up the app process. onCreate starts SpiderMan, activity tracking, logging, ConfigHelper and
 * Stetho, in that order. The companion holds process-wide state reachable from anywhere. Its
 * cache, executors and Retrofit service are each built lazily on first access. The service reuses
 * the shared executors for its network threads. Activity creation and destruction are reported to
 * ActivityHelper through lifecycle callbacks registered once per process.
 */
package rainbow.wind

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.facebook.stetho.Stetho
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.readystatesoftware.chuck.ChuckInterceptor
import com.simple.spiderman.SpiderMan
import com.solnevik.common.ContextWrapper
import com.solnevik.common.base.CommonApplication
import com.solnevik.common.data.cache.ObjectCache
import com.solnevik.common.data.retrofit.FastJsonConverterFactory
import com.solnevik.common.data.retrofit.LiveDataCallAdapterFactory
import com.solnevik.common.utils.ActivityHelper
import com.solnevik.common.utils.AppExecutors

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import rainbow.wind.repo.ApiService
import rainbow.wind.repo.RequestInterceptor
import rainbow.wind.repo.ResponseInterceptor
import rainbow.wind.repo.resp.User
import rainbow.wind.utils.ConfigHelper

import retrofit2.Retrofit

class Rainbow : CommonApplication() {

    companion object {
        @JvmField
        val isDebug = false

        var tokenTime: Long? = null

        var user: User? = null

        /**
         * ObjectCache is given the same lazily built AppExecutors, so touching objectCache first
         * also creates appExecutors.
         */
        @JvmStatic
        val objectCache by lazy {
            ObjectCache(appExecutors)
        }

        @JvmStatic
        val appExecutors by lazy {
            AppExecutors()
        }

        @JvmStatic
        val apiService by lazy {
            // The base URL is read on first access rather than at class load. If that first access
            // comes after onCreate, ConfigHelper.init has already run.
            val baseUrl = ConfigHelper.getBaseUrl()
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(FastJsonConverterFactory())
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .dispatcher(Dispatcher(appExecutors.networkIO() as ExecutorService))
                        .addInterceptor(RequestInterceptor())
                        .addInterceptor(ResponseInterceptor())
                        .addInterceptor(ChuckInterceptor(ContextWrapper.getContext()))
                        .build()
                )
                .build()
                .create(ApiService::class.java)
        }
    }

    override fun onCreate() {
        super.onCreate()
        SpiderMan.init(this)
        registerActivityLifecycle()
        initLogger()
        ConfigHelper.init(this)
        Stetho.initializeWithDefaults(this)
    }

    private fun initLogger() {
        // Log output is tagged RainBow and omits thread info. Each entry shows 4 stack frames
        // after skipping 5.
        var pfs = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(4)
            .methodOffset(5)
            .tag("RainBow")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(pfs))
    }

    /**
     * 注册Activity生命周期
     */
    private fun registerActivityLifecycle() {
        // Each activity is passed to ActivityHelper.put when created and to ActivityHelper.remove
        // when destroyed. The other callbacks are left empty.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
                ActivityHelper.remove(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                ActivityHelper.put(activity)
            }
        })
    }
}
