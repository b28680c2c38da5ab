/*
 * Collects optional text pieces and joins only the non-blank ones with a delimiter, so callers can
 * append nullable values without checks.
 */
package com.lantato.data.utils

import java.util.Date

class InfoStringBuilder(
    initial: String? = null,
    private val delimiter: CharSequence = " • "
) {
    private val parts = mutableListOf<String?>(initial)

    fun appendInteger(integer: Int?) = apply {
        parts.add(integer?.toString())
    }

    fun appendString(string: String?) = apply {
        parts.add(string)
    }

    fun add(string: String?) = appendString(string)

    fun append(string: String?) = appendString(string)

    operator fun String?.unaryPlus() {
        appendString(this)
    }

    /**
     * Stores the date as epoch milliseconds, not as formatted text.
     */
    fun appendDate(date: Date?) = apply {
        parts.add(date?.time?.toString())
    }

    /**
     * Example: initial null, then "a", null, "  " and 5 with the default delimiter gives "a • 5".
     */
    fun build(): String = parts.filterNot { it.isNullOrBlank() }.joinToString(delimiter)
}

inline fun buildInfoString(builderAction: InfoStringBuilder.() -> Unit): String {
    return InfoStringBuilder().apply(builderAction).build()
}
