/*
 * ObjectBox entity for an instrument that can be searched and listed. invalidate derives the
 * stored searchField and sortKey from name, so it must run after name changes for them to match.
 */
package com.lantato.data.db.advancedfilter

import android.content.Context
import com.lantato.core.R
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.Searchable
import com.lantato.data.db.stringHash
import com.lantato.data.utils.buildInfoString
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
data class NewInstrument(
    @Id var id: Long = 0,
    @Index var itemId: String = "",
    var itemIdLong: Long = itemId.stringHash(),
    var name: String = "",
    @Transient var quantity: Int = 0,
    @Transient var match: String = ""
) : Searchable {
    @DefaultValue("") override var searchField: String = ""
    @DefaultValue("") override var sortKey: String = ""

    override val stableId: Long
        get() = itemIdLong

    override fun invalidate() {
        searchField = name.stripDiacritics()
        // Built from searchField, so it must follow the line above.
        sortKey = searchField.toSortKey()
    }

    override fun getPageName(id: Int): String {
        return buildInfoString {
            // Shows the index one-based, so id 0 appears as #1.
            appendString("#${id + 1}")
            appendString(searchField)
            appendString(sortKey)
        }
    }

    override fun getDisplayName(context: Context): String {
        return name
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.instrument)
    }
}
