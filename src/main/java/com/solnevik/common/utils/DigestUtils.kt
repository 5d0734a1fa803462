/*
 * Lowercase hex MD5 of the text's UTF-8 bytes, two digits per byte.
 */
package com.solnevik.common.utils

import java.security.MessageDigest

object DigestUtils {

    @JvmStatic
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
