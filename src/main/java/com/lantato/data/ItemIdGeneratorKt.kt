package com.lantato.data

import com.lantato.core.ext.android.toHexString
import com.lantato.core.ext.common.hashToHex
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextULong

fun generateTimestampId(): String {
    // Random 64-bit hex after the millisecond time keeps IDs distinct within one millisecond.
    return "${System.currentTimeMillis()}-${Random.nextULong().toHexString()}"
}

fun computeItemId(itemId: Long, secretKey: String, revision: Int, otherFields: String): String {
    // Keeps the first 30 hash characters, uppercased with a fixed locale so the device locale
    // cannot change the result.
    return "$itemId-$secretKey-$revision-$otherFields".hashToHex().substring(0, 30).uppercase(Locale.ENGLISH)
}
