/*
 * Filters a people list by a case-insensitive query on the title or any localized title, and
 * optionally keeps only the 100 entries with the highest pageCounter, ordered by sortKey. Unlike
 * page filtering, it does not strip diacritics and does not sort by a chosen sort type, so the
 * result keeps the input order unless popularOnly is set. sectionLetter and scrollIndexForLetter
 * follow the same run-start and navigation-order rules as the page list and require non-empty
 * sortKeys.
 */
package com.lantato.app.domain

import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.data.db.Person
import com.lantato.data.inject.CompareArray
import com.lantato.data.inject.LastPositionRepresentation
import com.lantato.data.inject.LastPositionSortKey
import javax.inject.Inject

class PeopleListInteractor @Inject constructor(
    @CompareArray private val navigationArray: Array<String>,
    @LastPositionSortKey private val lastPositionSortKey: String,
    @LastPositionRepresentation private val lastPositionRepresentation: String
) {
    fun filterPeople(people: List<Person>, peopleFiltersBundle: PeopleFiltersBundle): List<Person> {
        val filtered = people.filter {
            // A null title fails this test through the == true comparison, so such a person can
            // match only through a localized title.
            it.title?.contains((peopleFiltersBundle.query), ignoreCase = true) == true
                    || it.localizedTitles
                .any { localizedTitle -> localizedTitle.localizedTitle.contains((peopleFiltersBundle.query), ignoreCase = true) }
        }
        return if (peopleFiltersBundle.popularOnly) {
            // The cut is a fixed 100, however many people there are. Fewer than 100 matches are
            // all kept and only reordered by sortKey.
            filtered.sortedByDescending { it.pageCounter }.take(100).sortedBy { it.sortKey }
        } else filtered
    }

    /**
     * Returns the first sortKey character at a run start, with the special key's character
     * replaced, and "" inside a run.
     */
    fun sectionLetter(i: Int, filteredPeople: List<Person>): String {
        return if (i == 0 || filteredPeople[i - 1].sortKey[0] != filteredPeople[i].sortKey[0]) {
            (if (filteredPeople[i].sortKey[0] == lastPositionSortKey[0]) lastPositionRepresentation[0] else filteredPeople[i].sortKey[0]).toString()
        } else ""
    }

    /**
     * First returns a run start whose sortKey begins with firstLetter. Otherwise it falls back to
     * the nearest run after the letter in navigationArray order, then the nearest run before it,
     * and then 0.
     */
    fun scrollIndexForLetter(firstLetter: String, filteredPeople: List<Person>): Int {
        val groupFirstIndices = filteredPeople.withIndex()
            .filter { sectionLetter(it.index, filteredPeople).isNotEmpty() }
            .map { Pair(it.index, it.value) }

        groupFirstIndices.forEach {
            if (it.second.sortKey.startsWith(firstLetter)) {
                return it.first
            }
        }

        val firstLetterMapped =
            if (firstLetter == lastPositionSortKey) lastPositionRepresentation else firstLetter

        val groupFirstIndicesBySortKey = groupFirstIndices.map {
            Pair(
                navigationArray.indexOfFirst { s -> s[0] == it.second.sortKey[0] }, it
                    .first
            )
        }
        val indexInSequence = navigationArray.indexOf(firstLetterMapped)

        val largerLetters = groupFirstIndicesBySortKey.filter { it.first > indexInSequence }
        if (largerLetters.isNotEmpty()) {
            return largerLetters.first().second
        }

        val smallerLetters = groupFirstIndicesBySortKey.filter { it.first < indexInSequence }
        if (smallerLetters.isNotEmpty()) {
            return smallerLetters.reversed().first().second
        }
        return 0
    }
}
