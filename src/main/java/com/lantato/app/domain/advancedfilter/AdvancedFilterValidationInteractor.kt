/*
 * Answers stateless yes/no questions about which parts of an AdvancedFilter are set, and
 * classifies the first-publication year range. hasAnyFilter combines the three group checks. The
 * year range counts as set only when it holds exactly two years and differs from the default
 * bounds in the companion object.
 */
package com.lantato.app.domain.advancedfilter

import com.lantato.data.db.advancedfilter.AdvancedFilter
import javax.inject.Inject

class AdvancedFilterValidationInteractor @Inject constructor() {
    /**
     * Nested lists are flattened first, so a list whose slots are all empty counts as no criteria.
     */
    fun hasCriteria(advancedFilter: AdvancedFilter): Boolean {
        return advancedFilter.instrumentation.isNotEmpty() ||
            advancedFilter.instrumentationChamberGroup.flatMap { it.values }.isNotEmpty() ||
            advancedFilter.workStyle.isNotEmpty() ||
            advancedFilter.workType.flatten().isNotEmpty() ||
            advancedFilter.anyCategory.flatten().isNotEmpty()
    }

    fun hasTimeOrNationality(advancedFilter: AdvancedFilter): Boolean {
        return advancedFilter.timePeriod.isNotEmpty() ||
            advancedFilter.nationality.isNotEmpty()
    }

    fun hasAnyFilter(advancedFilter: AdvancedFilter): Boolean {
        return hasCriteria(advancedFilter) ||
            hasTimeOrNationality(advancedFilter) ||
            hasFirstPublicationRange(advancedFilter)
    }

    /**
     * For example, [0, 9999] gives false, [1800, 9999] gives true, and [1800] gives false because
     * the size is not 2.
     */
    fun hasFirstPublicationRange(advancedFilter: AdvancedFilter): Boolean {
        return advancedFilter.firstPublication.size == 2 &&
            (advancedFilter.firstPublication[0] != DEFAULT_SEARCH_YEAR_START ||
                advancedFilter.firstPublication[1] != DEFAULT_SEARCH_YEAR_END)
    }

    /**
     * The size check comes first so that the later index reads are within range. For example,
     * [1900, 1800] passes the first two checks and returns START_LATER_THAN_END.
     */
    fun validateFirstPublication(advancedFilter: AdvancedFilter): FirstPublicationState {
        return when {
            advancedFilter.firstPublication.size != 2 -> FirstPublicationState.INVALID_COUNT
            !hasFirstPublicationRange(advancedFilter) -> FirstPublicationState.EMPTY
            advancedFilter.firstPublication[0] > advancedFilter.firstPublication[1] ->
                FirstPublicationState.START_LATER_THAN_END
            else -> FirstPublicationState.VALID
        }
    }

    enum class FirstPublicationState {
        VALID,
        EMPTY,
        INVALID_COUNT,
        START_TOO_LATE,
        START_LATER_THAN_END,
        END_TOO_EARLY
    }

    companion object {
        const val DEFAULT_SEARCH_YEAR_START = 0
        const val DEFAULT_SEARCH_YEAR_END = 9999
    }
}
