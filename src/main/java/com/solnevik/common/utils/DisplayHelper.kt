package com.solnevik.common.utils

import android.content.res.Resources

object DisplayHelper {
    /**
     * Rounds to the nearest pixel with the device's display density.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
