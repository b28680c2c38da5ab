/*
 * Singleton Searchable with fixed stable id -3, whose text methods all return empty strings and
 * whose invalidate does nothing.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.content.Context
import com.lantato.data.Searchable

object LoadingItem : Searchable {

    override val stableId = -3L

    override fun getDisplayName(context: Context): String = ""
    override fun getDescription(context: Context): String = ""
    override fun invalidate() {}
    override fun getPageName(page: Int): String = ""
}
