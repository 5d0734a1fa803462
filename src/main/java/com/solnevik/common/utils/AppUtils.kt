/*
 * Reads app-wide facts through the shared context: the channel meta-data and whether the current
 * process is the one named after the package.
 */
package com.solnevik.common.utils

import android.app.Application
import android.content.pm.PackageManager
import com.solnevik.common.ContextWrapper

object AppUtils {

    /**
     * 渠道号, 取自 AndroidManifest 中 application 的 meta-data "CHANNEL".
     */
    @JvmStatic
    fun getChannelId(): String {
        val context = ContextWrapper.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Empty when the manifest has no meta-data bundle or no CHANNEL entry.
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    @JvmStatic
    fun isMainProcess(): Boolean = ContextWrapper.getContext().packageName == Application.getProcessName()
}
