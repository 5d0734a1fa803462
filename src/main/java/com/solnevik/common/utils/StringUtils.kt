package com.solnevik.common.utils

object StringUtils {
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()
}
