package com.lantato.core.ext.android

import android.graphics.Color
import kotlin.random.Random

/**
 * Convert the 24 bits of color into an uppercase,
 * 6-digit hex string (e.g. #FF0000) with no alpha
 */
fun Int.toHexString() = "#%06X".format(this and 0b111_111_111_111_111_111_111_111)

/**
 * Prevent crashes from parsing illegal strings and return `null` instead
 */
fun String.parseColorOrNull(): Int? = runCatching { Color.parseColor(this) }.getOrNull()

/**
 * Get a random color that looks okay
 */
fun randomColor(alpha: Int = 255, random: Random = Random) =
    Color.argb(
        alpha,
        random.nextInt(191) + 64,
        random.nextInt(191) + 64,
        random.nextInt(191) + 64
    )
