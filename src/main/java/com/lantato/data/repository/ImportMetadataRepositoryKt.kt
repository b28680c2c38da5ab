/*
 * String helpers for file names: case-insensitive extension matching against format names, and
 * splitting a name at its last dot.
 */
package com.lantato.data.repository

import com.lantato.data.entity.SupportedFileFormat
import java.util.Locale

fun List<SupportedFileFormat>.isSupportedExtension(ext: String) =
  any { it.name.lowercase(Locale.getDefault()) == ext.lowercase(Locale.getDefault()) }

fun String.getExtension() = this.substringAfterLast(".", "")

fun String.getBaseName() = this.substringBeforeLast(".")
