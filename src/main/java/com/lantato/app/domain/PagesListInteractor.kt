/*
 * Narrows a page list by a text query, the enabled filters and an optional popularity cut, then
 * orders it by the chosen sort type. The other two methods work on that filtered, ordered list:
 * sectionLetter labels the first item of each run of pages whose sortKey starts with the same
 * character, and scrollIndexForLetter uses those run starts to turn a navigation letter into a
 * list position. Both assume every sortKey is non-empty. The injected navigationArray sets the
 * letter order, and lastPositionRepresentation's first character replaces one special sortKey
 * character in labels.
 */
package com.lantato.app.domain

import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.data.db.LantatoPage
import com.lantato.data.inject.CompareArray
import com.lantato.data.inject.LastPositionRepresentation
import com.lantato.data.inject.LastPositionSortKey
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PagesListInteractor @Inject constructor(
    @CompareArray private val navigationArray: Array<String>,
    @LastPositionSortKey private val lastPositionSortKey: String,
    @LastPositionRepresentation private val lastPositionRepresentation: String
) {

    fun filterPages(pages: List<LantatoPage>, pageFiltersBundle: PageFiltersBundle): List<LantatoPage> {
        // Accents are stripped from both the query and the names, so accented and plain spellings
        // match each other. An empty query keeps every page because contains("") is true.
        val query = pageFiltersBundle.query.stripDiacritics()
        var filteredPages = pages.filter {
            it.pageName.stripDiacritics().contains(query, ignoreCase = true)
                    || it.localizedNames
                .any { localizedName -> localizedName.localizedName.stripDiacritics().contains(query, ignoreCase = true) }
        }


        pageFiltersBundle.filters.forEach {
            if (it.isEnabled) {
                // Each enabled filter narrows the previous result, so a page must carry every
                // enabled filter to survive.
                filteredPages = filteredPages.filter { page -> page.pageFilters.contains(it) }
            }
        }

        if (pageFiltersBundle.popularOnly) {
            //100 if list is larger than 1000
            //10 if list is smaller than 100
            //otherwise 10%
            val n = min(100, max(10, (pages.size * 0.1).roundToInt()))
            // n comes from the unfiltered pages.size. For example, 450 pages give round(45.0) =
            // 45, 50 pages give 10, and 5000 pages give 100. The top n by pageCounter are kept and
            // then ordered by sortKey, before the sort below reorders them again.
            filteredPages = filteredPages.sortedByDescending { it.pageCounter }.take(n)
                .sortedBy { it.sortKey }
        }

        filteredPages = when (pageFiltersBundle.sortType) {
            // Pages with equal sortKey are ordered by pageName.
            PageSortType.TITLE_AZ -> filteredPages.sortedWith(compareBy<LantatoPage>({ it.sortKey }, { it.pageName }))
            PageSortType.TITLE_ZA -> filteredPages.sortedWith(
                compareByDescending<LantatoPage> { it.sortKey }.thenByDescending { it.pageName })

            PageSortType.COMPOSER_AZ -> filteredPages.sortedBy { it.getPersonName() }
            PageSortType.COMPOSER_ZA -> filteredPages.sortedByDescending { it.getPersonName() }
        }
        return filteredPages
    }

    /**
     * Returns the label only at the start of a run. For example, sortKeys "Apple", "Avocado",
     * "Banana" give "A", "", "B". i must be a valid index.
     */
    fun sectionLetter(i: Int, filteredPages: List<LantatoPage>): String {
        return if (i == 0 || filteredPages[i - 1].sortKey[0] != filteredPages[i].sortKey[0]) {
            (if (filteredPages[i].sortKey[0] == lastPositionSortKey[0]) lastPositionRepresentation[0] else filteredPages[i].sortKey[0]).toString()
        } else ""
    }

    /**
     * For example, with navigationArray A, B, C and run starts at 0 ("A…") and 5 ("C…"), asking
     * for "B" finds no prefix match, so indexInSequence is 1 and the result is 5.
     */
    fun scrollIndexForLetter(firstLetter: String, filteredPages: List<LantatoPage>): Int {
        val groupFirstIndices = filteredPages.withIndex()
            .filter { sectionLetter(it.index, filteredPages).isNotEmpty() }
            .map { Pair(it.index, it.value) }

        groupFirstIndices.forEach {
            if (it.second.sortKey.startsWith(firstLetter)) {
                return it.first
            }
        }

        val firstLetterMapped =
            if (firstLetter == lastPositionSortKey) lastPositionRepresentation else firstLetter

        // Each run start is paired with the navigation position of its first character.
        // indexOfFirst gives -1 when no entry starts with that character.
        val groupFirstIndicesBySortKey = groupFirstIndices.map {
            Pair(
                navigationArray.indexOfFirst { s -> s[0] == it.second.sortKey[0] }, it
                    .first
            )
        }
        // When the mapped letter is absent this is -1, so every run with a known position counts
        // as larger.
        val indexInSequence = navigationArray.indexOf(firstLetterMapped)

        // The first run in list order whose position comes after the requested one.
        val largerLetters = groupFirstIndicesBySortKey.filter { it.first > indexInSequence }
        if (largerLetters.isNotEmpty()) {
            return largerLetters.first().second
        }

        // Otherwise the last run in list order whose position comes before it.
        val smallerLetters = groupFirstIndicesBySortKey.filter { it.first < indexInSequence }
        if (smallerLetters.isNotEmpty()) {
            return smallerLetters.reversed().first().second
        }
        // Reached for an empty list, or when no run has a position different from the requested
        // letter's position.
        return 0
    }
}
