/*
 * Returns the device's ANDROID_ID setting, or an empty string when it is null.
 */
package com.solnevik.common.utils

import android.provider.Settings

import com.solnevik.common.ContextWrapper

object DeviceHelper {
    fun getAndroidID(): String =
        Settings.Secure.getString(ContextWrapper.getContentResolver(), Settings.Secure.ANDROID_ID) ?: ""
}
