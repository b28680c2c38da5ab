/*
 * Search list entry carrying a count and a section string resource. Equality and hash depend only
 * on those two values, and every Searchable text method returns an empty string.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.lantato.data.Searchable

class ShowMoreItem( val number: Int,@StringRes val sectionStringRes: Int) : Searchable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMoreItem) return false

        if (number != other.number) return false
        if (sectionStringRes != other.sectionStringRes) return false

        return true
    }

    /**
     * Standard 31-multiplier combination. Example: number 3 and resource value 7 give 31 * 3 + 7 =
     * 100.
     */
    override fun hashCode(): Int {
        var result = number
        result = 31 * result + sectionStringRes
        return result
    }

    override fun toString(): String {
        return "ShowMoreItem(number=$number, sectionStringRes=$sectionStringRes)"
    }

    private var primaryText: String = ""
    private var secondaryText: String = ""
    /**
     * stableId is RecyclerView.NO_ID for every instance.
     */
    override val stableId: Long = RecyclerView.NO_ID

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
}
