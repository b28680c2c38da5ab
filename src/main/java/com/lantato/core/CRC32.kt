package com.lantato.core

import java.util.zip.CRC32

/**
 * Returns the checksum of string
 */
fun checksum(s: String): Long {
    // Encodes as UTF-8; the CRC32 value is unsigned, 0 to 2^32-1.
    return CRC32().run {
        update(s.toByteArray())
        value
    }
}


/**
 * Filters out non visible characters and return max 50 of the sequence checksum
 */
fun checksumFiltered(svgPath: String): Long {
    // Whitespace is ignored and only the first 50 other characters count.
    val unlines = svgPath.asSequence()
        .filterNot { it.isWhitespace() }
        .take(50)
        .joinToString("")

    return checksum(unlines)
}
