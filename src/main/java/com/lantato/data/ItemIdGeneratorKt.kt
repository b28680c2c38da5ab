/*
 * Builds item IDs: one from the current time plus a random number, and one from the first 30
 * characters of md5() over the dash-joined fields, uppercased.
 */
package com.lantato.data

import com.lantato.core.ext.android.toHexString
import com.lantato.core.ext.common.md5
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextULong

@OptIn(ExperimentalStdlibApi::class)
fun generateTimestampId(): String {
    // Begins with the millisecond time, and the random 64-bit hex suffix separates IDs made in the
    // same millisecond.
    return "${System.currentTimeMillis()}-${Random.nextULong().toHexString()}"
}

fun computeItemId(itemId: Long, secretKey: String, revision: Int, otherFields: String): String {
    return "$itemId-$secretKey-$revision-$otherFields".md5().substring(0, 30).uppercase(Locale.ENGLISH)
}
