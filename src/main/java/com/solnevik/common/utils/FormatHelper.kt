/*
 * Abbreviates counts with truncating division: 999 stays 999, 2500 becomes 2k+, 123456 becomes
 * 12w+.
 */
package com.solnevik.common.utils

object FormatHelper {
    fun formatNum(num: Long): String {
        if (num < 1000) {
            return num.toString()
        } else if (num < 10000) {
            return "${num / 1000}k+"
        } else {
            return "${num / 10000}w+"
        }
    }
}
