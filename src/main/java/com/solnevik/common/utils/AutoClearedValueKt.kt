@file:JvmName("AutoClearedValueKt")

package com.solnevik.common.utils

import androidx.fragment.app.Fragment

/**
 * Tied to the fragment's own lifecycle, not its view lifecycle.
 */
fun <T : Any> Fragment.autoCleared() :AutoClearedValue<T>{
    return AutoClearedValue(this)
}
