package com.solnevik.common.arouter

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

import timber.log.Timber

class IntentRouteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uri = Uri.parse(intent.dataString).getQueryParameter("uri")
            val postcard = ARouter.getInstance().build(uri)
            // A link from outside opens only pages that the manifest exports. A path with no route
            // goes on to ARouter, which reports it lost.
            val page = try { LogisticsCenter.completion(postcard); postcard.destination } catch (e: NoRouteFoundException) { null }
            if (page == null || packageManager.getActivityInfo(ComponentName(this, page), 0).exported) {
                postcard.navigation(this)
            }
            Timber.d("IntentRouteActivity:uri:${intent.dataString}")
        } catch (e: Throwable) {
            Timber.d(e)
        }
        this.finish()
    }
}
