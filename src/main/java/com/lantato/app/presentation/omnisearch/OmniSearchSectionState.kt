/*
 * An immutable snapshot of one search section's results: timing, total found, the items, the
 * section, the show-more count and the smart-search flag. equals, hashCode and toString are
 * written by hand over all six fields. empty builds a zeroed placeholder for a section.
 */
package com.lantato.app.presentation.omnisearch

import com.lantato.core.omnisearch.OmniSearchSection
import com.lantato.data.Searchable

class OmniSearchSectionState(
    val took: Long,
    val foundItemNumber: Int,
    val items: List<Searchable>,
    val section: OmniSearchSection,
    val showMoreNumber: Int,
    val isSmartSearchDisplayed: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmniSearchSectionState) return false

        if (took != other.took) return false
        if (foundItemNumber != other.foundItemNumber) return false
        // List equality compares the items element by element, so this result depends on how
        // Searchable defines equals.
        if (items != other.items) return false
        if (section != other.section) return false
        if (showMoreNumber != other.showMoreNumber) return false
        if (isSmartSearchDisplayed != other.isSmartSearchDisplayed) return false

        return true
    }

    /**
     * Combines the same six fields as equals with a multiplier of 31, mapping the boolean to 1 or
     * 0, so equal states always hash the same.
     */
    override fun hashCode(): Int {
        var result = took.hashCode()
        result = 31 * result + foundItemNumber
        result = 31 * result + items.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + showMoreNumber
        result = 31 * result + (if (isSmartSearchDisplayed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "OmniSearchSectionState(took=$took, foundItemNumber=$foundItemNumber, items=$items, section=$section, showMoreNumber=$showMoreNumber, isSmartSearchDisplayed=$isSmartSearchDisplayed)"
    }

    companion object {
        /**
         * Zero counts, no items and no smart search, so two empty states for the same section are
         * equal.
         */
        fun empty(section: OmniSearchSection): OmniSearchSectionState {
            return OmniSearchSectionState(0, 0, emptyList(), section, 0, false)
        }
    }
}
