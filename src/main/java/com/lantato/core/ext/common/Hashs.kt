/*
 * Hashes a string's UTF-8 bytes and returns the digest as lowercase hex.
 */
package com.lantato.core.ext.common

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // BigInteger with signum 1 stays positive, and the padding restores leading zeros: MD5's 16
    // bytes give 32 hex digits.
    return BigInteger(1, md.digest(this.toByteArray())).toString(16).padStart(32, '0')
}

fun String.sha512(): String {
    val md = MessageDigest.getInstance("SHA-512")
    return BigInteger(1, md.digest(this.toByteArray())).toString(16).padStart(128, '0')
}

fun String.sha256(): String {
    val md = MessageDigest.getInstance("SHA-256")
    return BigInteger(1, md.digest(this.toByteArray())).toString(16).padStart(64, '0')
}
