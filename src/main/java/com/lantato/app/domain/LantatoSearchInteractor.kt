/*
 * Runs paged searches and folds each page into one accumulating result held by the repository.
 * requestSearch resets that result when the query changes and looks up matching persons. It then
 * fetches a page from the cache or from searchByGoogle, adds the persons, and merges the page into
 * the stored result. Composers are deduplicated by title and pages by getTitleWithPerson. The
 * returned Single emits that same shared, mutated object.
 */
package com.lantato.app.domain

import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.SearchResult
import com.lantato.data.repository.LantatoSearchRepository
import io.reactivex.Single
import javax.inject.Inject

class LantatoSearchInteractor @Inject constructor(private val lantatoSearchRepository: LantatoSearchRepository) {

    // Starts a new current result when the query differs from the current one.
    private fun clearIfQueryChanged(query: String) {
        val result: SearchResult = lantatoSearchRepository.searchResult
        if (query != result.searchQuery) {
            lantatoSearchRepository.searchResult = lantatoSearchRepository.createEmptySearchResult()
            lantatoSearchRepository.searchResult.searchQuery = query
        }
    }

    // removes persons whose titles are already present in the result list
    private fun withUniquePersons(result: SearchResult, persons: List<Person>): SearchResult {
        // Existing composers come first, so distinctBy keeps them over a new person with the same
        // title.
        val oldComposers: List<Person> = ArrayList(result.composers)
        result.composers.clear()
        result.composers.addAll((oldComposers + persons).distinctBy { it.title })
        return result
    }

    // merge result with previous and return
    private fun mergeResults(previous: SearchResult, new: SearchResult): SearchResult {
        if (previous.searchQuery != new.searchQuery) {
            throw IllegalArgumentException("Can't merge searchRequests with different query")
        }
        val oldResultsSize: Int = previous.pages.size

        val oldComposers: List<Person> = ArrayList(previous.composers)
        previous.composers.clear()
        previous.composers.addAll((oldComposers + new.composers).distinctBy { it.title })

        val oldPages: List<LantatoPage> = ArrayList(previous.pages)
        previous.pages.clear()
        previous.pages.addAll((oldPages + new.pages).distinctBy { it.getTitleWithPerson() })

        // Example: with 10 pages stored and a new batch that only repeats titles, the size stays
        // 10 and exhaustiveData becomes true. Any new title makes it false.
        previous.exhaustiveData = oldResultsSize == previous.pages.size
        previous.page = new.page
        return previous
    }

    fun requestSearch(
        searchQuery: String,
        page: Int = 0,
        searchFromScratch: Boolean = false
    ): Single<SearchResult> {
        clearIfQueryChanged(searchQuery)
        // Runs synchronously when requestSearch is called, not on subscription.
        val searchByTitles: List<Person> = lantatoSearchRepository.searchPersons(searchQuery)
        val single: Single<SearchResult> = if (searchFromScratch) {
            val fromCache: SearchResult = lantatoSearchRepository.getCachedSearchResult(searchQuery, page)
            // A cached result with an empty query counts as a miss and falls through to
            // searchByGoogle.
            if (fromCache.searchQuery.isEmpty()) {
                lantatoSearchRepository.searchByGoogle(searchQuery, page)
                    .map { withUniquePersons(it, searchByTitles) }
            } else {
                Single.just(fromCache).map { withUniquePersons(it, searchByTitles) }
            }
        } else {
            lantatoSearchRepository.searchByGoogle(searchQuery, page)
                .map { withUniquePersons(it, searchByTitles) }
        }

        return single.map {
            // Throws IllegalArgumentException, which surfaces as a Single error, if the fetched
            // result's query differs from the stored query set by clearIfQueryChanged.
            mergeResults(lantatoSearchRepository.searchResult, it)
        }
    }
}
