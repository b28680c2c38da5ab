package com.lantato.core.ext.android

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Resolves a relative path inside this directory.
 */
public fun File.childFile(other: String): File = resolve(other)

/**
 * Computes the JVM identity hash code for this object.
 */
public fun Any?.identityHashCode(): Int = System.identityHashCode(this)

/**
 * Formats the JVM identity hash code for this object as hexadecimal.
 */
public fun Any?.identityHashCodeHexString(): String = Integer.toHexString(identityHashCode()).padStart(8, '0')

/**
 * Returns this object's runtime class simple name.
 */
public fun Any.javaClassSimpleName(): String = javaClass.simpleName

/**
 * Formats a value as fixed-width lowercase hexadecimal.
 *
 * This retains the least significant bits so negative or large values still
 * produce bounded diagnostic strings instead of a leading sign.
 */
public fun Int.toHexPadded(width: Int = 8): String = Integer.toHexString(this).takeLast(width).padStart(width, '0')

/**
 * Formats a date as `yyyy/MM/dd HH:mm:ss`.
 */
public fun Date.toDateTimeString(locale: Locale = Locale.ENGLISH): String =
    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale).format(this)

/**
 * Formats a value as fixed-width uppercase hexadecimal.
 *
 * The value is formatted as unsigned, so negative values produce
 * sign-free strings.
 */
public fun Long.toUpperHexPadded(width: Int = 16): String =
    toULong().toString(16).padStart(width, '0').uppercase(Locale.ENGLISH)
