package com.solnevik.common.utils

import java.security.MessageDigest

object DigestUtils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    fun MD5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
