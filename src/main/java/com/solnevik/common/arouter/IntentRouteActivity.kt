package com.solnevik.common.arouter

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

import timber.log.Timber

class IntentRouteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uri = Uri.parse(intent.dataString).getQueryParameter("uri")
            ARouter.getInstance().build(uri).navigation(this)
            Timber.d("IntentRouteActivity:uri:${intent.dataString}")
        } catch (e: Throwable) {
            Timber.d(e)
        }
        this.finish()
    }
}
