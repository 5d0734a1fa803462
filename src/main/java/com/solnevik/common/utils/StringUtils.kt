/*
 * Null and zero-length text both count as empty; whitespace does not.
 */
package com.solnevik.common.utils

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
