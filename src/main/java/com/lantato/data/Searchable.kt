package com.lantato.data

import android.content.Context

/**
 * An entry of the omni search lists. [stableId] is its stable id there.
 */
interface Searchable {
    val stableId: Long

    val searchableText: String
        get() = searchField

    val searchField: String
        get() = searchableText

    val sortKey: String
        get() = ""

    fun getDisplayName(context: Context): String

    fun getDescription(context: Context): String

    fun getPageName(index: Int): String

    fun invalidate()
}
