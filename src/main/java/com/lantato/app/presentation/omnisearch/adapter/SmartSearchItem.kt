package com.lantato.app.presentation.omnisearch.adapter

import android.content.Context
import com.lantato.data.Searchable

/**
 * Single shared instance, so every smart-search row refers to the same item.
 */
object SmartSearchItem : Searchable {
    private var primaryText: String = ""
    private var secondaryText: String = ""
    /**
     * stableId is the fixed constant STABLE_ID, which is the same on every bind.
     */
    override val stableId: Long get() = STABLE_ID

    override fun getDisplayName(context: Context): String {
        return ""
    }

    override fun getDescription(context: Context): String{
        return ""
    }

    override fun getPageName(index: Int): String {
        return ""
    }

    override fun invalidate() {
    }

    private const val STABLE_ID = -2L
}
