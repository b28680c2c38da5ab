@file:JvmName("SupportedFileFormatKt")

package com.lantato.data.entity

/** Returns true for unsupported formats */
fun String.isUnsupported(): Boolean = findFormat() == null

/** Returns null for unsupported formats */
fun String.findFormat(): SupportedFileFormat? {
    // Matches the bare enum name ignoring case: "pdf" gives PDF, but ".pdf" gives null.
    return SupportedFileFormat.all.find { it.name.equals(this, ignoreCase = true)}
}
