package com.lantato.data.repository

import com.lantato.core.ext.common.normalize
import com.lantato.core.ext.common.splitWords
import com.lantato.data.db.Genre
import com.lantato.data.db.Genre_
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LantatoPage_
import com.lantato.data.db.Nationality
import com.lantato.data.db.Nationality_
import com.lantato.data.db.Person
import com.lantato.data.db.PersonType_
import com.lantato.data.db.Person_
import com.lantato.data.db.SearchResult
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.TimePeriod_
import com.lantato.data.db.stringHash
import com.lantato.data.system.AppSchedulers
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LantatoSearchRepository @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    private val boxStore: BoxStore,
    private val appSchedulers: AppSchedulers
) {

    /**
     * This is built at construction, so creating the repository already touches boxStore.
     */
    var searchResult: SearchResult = createEmptySearchResult()

    fun findPersonByName(searchQuery: String): Person? {
        return boxStore.boxFor<Person>()
            .query {
                s(Person_.personTypesRelation)
                    .j(PersonType_.id, 1L)
                D(Person_.title, searchQuery, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }
            .B()
    }

    fun findPageByTitle(title: String, authorPart: String?): LantatoPage? {
        // With no authorPart a single match is requested directly, without the filter step.
        return if (authorPart == null) {
            boxStore.boxFor<LantatoPage>()
                .query {
                    D(
                        LantatoPage_.pageNameProperty, title,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                }
                .B()

        } else {
            boxStore.boxFor<LantatoPage>()
                .query {
                    D(
                        LantatoPage_.pageNameProperty, title,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                    // This in-memory filter runs only on title matches; String.contains is
                    // case-sensitive, unlike the title condition, and the first survivor wins.
                    filter { it.pageTitle.contains(authorPart) }
                }
                .find()
                .firstOrNull()
        }
    }

    fun createEmptySearchResult(): SearchResult {
        val searchResult = SearchResult()
        boxStore.boxFor<SearchResult>().a(searchResult)
        return searchResult
    }

    fun getCachedSearchResult(searchQuery: String, sortType: Int): SearchResult {
        // The cache key hashes the query with the sort type appended, e.g. "bach" and 1 hash
        // "bach1"; a miss yields a new SearchResult from createEmptySearchResult.
        return boxStore.boxFor<SearchResult>()[stringHash(searchQuery + sortType)]
            ?: createEmptySearchResult()
    }

    fun searchByGoogle(searchQuery: String, sortType: Int): Single<SearchResult> {
        return lantatoApiRepository.searchWebWorksRx(searchQuery, sortType)
            .map { r ->
                val searchResult = SearchResult(searchQuery, sortType, Date())
                boxStore.boxFor<SearchResult>().a(searchResult)
                // A Person that appears under several searches keeps the searchSortKey of the most
                // recent one.
                val composers = r.people.mapIndexed { i, composerId ->
                    boxStore.boxFor<Person>()[composerId]?.apply {
                        // Sort keys encode the sort type and list position, e.g. sortType 2 and
                        // index 5 give 205; keys stay distinct per sort type while a list holds at
                        // most 100 entries.
                        searchSortKey = sortType * 100 + i
                        boxStore.boxFor<Person>().t(this)
                    }
                }.mapNotNull { it }
                searchResult.composers.addAll(composers)

                val pages = r.works.mapIndexed { i, pageId ->
                    boxStore.boxFor<LantatoPage>()[pageId]?.apply {
                        searchSortKey = sortType * 100 + i
                        boxStore.boxFor<LantatoPage>().t(this)
                    }
                }.mapNotNull { it }
                searchResult.pages.addAll(pages)

                boxStore.boxFor<SearchResult>().t(searchResult)
                searchResult
            }
            .subscribeOn(appSchedulers.io)
    }

    fun searchPersons(searchQuery: String): List<Person> {
        val cleanQuery = searchQuery.normalize()
        return boxStore.boxFor<Person>()
            .query {
                // This uses the same person-type condition as findPersonByName.
                s(Person_.personTypesRelation).j(PersonType_.id, 1L)
                // Persons with a null title never match; both sides are normalized and compared
                // ignoring case.
                filter { it.title?.normalize()?.contains(cleanQuery, true) ?: false }
                z(Person_.sortKey)
            }
            .find()
    }

    // It does not return complete dataSet
    fun searchGenres(query: String, limitResult: Long, excludedIds: Set<Long>): List<Genre> {
        // The first word gets a different condition from the rest; the second search applies one
        // condition to every word, including the first.
        val cleanQuery = query.normalize().splitWords()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<Genre>().query {
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            D(Genre_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            g(Genre_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    w(Genre_.idProperty, exl.toLongArray())
                    z(Genre_.orderProperty)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<Genre>().query {
                    cleanQuery.forEach { s ->
                        g(Genre_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                    w(Genre_.idProperty, exl.toLongArray())
                    z(Genre_.orderProperty)
                }
            }
        )
        // A negative limit returns an empty list without running any query.
        return if (limitResult < 0) emptyList() else {
            val result = mutableListOf<Genre>()
            // A copy, so the caller's excludedIds set is never modified.
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // Each search gets only what is left, e.g. limit 10 and 4 hits from the first
                // search leave 6 for the second.
                val res = search(exclude).find(0, limitLeft)
                limitLeft -= res.size
                result.addAll(res)
                // Ids found so far are passed to the next search, so its results don't repeat
                // earlier ones.
                exclude.addAll(res.map { it.id })
                if (limitLeft <= 0) {
                    break
                }
            }
            result
        }
    }

    suspend fun fetchPagesByQuery(text: String, searchType: Int): List<LantatoPage> {
        // Runs on Dispatchers.IO; pages keep the order of response.works, and ids with no local
        // LantatoPage are dropped.
        return withContext(Dispatchers.IO) {
            val query = text.normalize()
            val response = lantatoApiRepository.searchWebWorks(query, searchType)
            response.works.mapNotNull {
                boxStore.boxFor<LantatoPage>()[it]
            }.toList()
        }
    }

    /**
     * A single query with no fallback search, unlike the genre, nationality and time-period
     * searches.
     */
    fun searchPages(query: String, limitResult: Long, excludedIds: Set<Long>): List<LantatoPage> {
        return boxStore.boxFor<LantatoPage>()
            .query {
                g(
                    LantatoPage_.sortKeyProperty,
                    query.normalize(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                w(LantatoPage_.idProperty, excludedIds.toLongArray())
                z(LantatoPage_.sortKeyProperty)
            }
            .find(0, limitResult)
    }

    // It does not return complete dataSet
    fun searchNationalities(
        query: String,
        limitResult: Long,
        excludedIds: Set<Long>
    ): List<Nationality> {
        val cleanQuery = query.normalize().splitWords()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<Nationality>().query {
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            D(
                                Nationality_.titleProperty, s,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        } else {
                            g(
                                Nationality_.titleProperty, s,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        }
                    }
                    w(Nationality_.idProperty, exl.toLongArray())
                    z(Nationality_.orderProperty)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<Nationality>().query {
                    cleanQuery.forEach { s ->
                        g(
                            Nationality_.titleProperty, s,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }
                    w(Nationality_.idProperty, exl.toLongArray())
                    z(Nationality_.orderProperty)
                }
            }
        )
        return if (limitResult < 0) emptyList() else {
            val result = mutableListOf<Nationality>()
            // A copy, so the caller's excludedIds set is never modified.
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // Each search gets only what is left, e.g. limit 10 and 4 hits from the first
                // search leave 6 for the second.
                val res = search(exclude).find(0, limitLeft)
                limitLeft -= res.size
                result.addAll(res)
                exclude.addAll(res.map { it.id })
                if (limitLeft <= 0) {
                    break
                }
            }
            result
        }
    }

    fun searchPersonsFiltered(
        query: String,
        limitResult: Long,
        isComposer: Boolean?,
        isPerformer: Boolean?,
        sortByPage: Boolean,
        excludedPersonIds: LongArray
    ): List<Person> {
        return boxStore.boxFor<Person>()
            .query {
                // A blank query adds no text condition, so only the flags and exclusions narrow
                // the result.
                if (query.isNotBlank()) {
                    g(
                        Person_.sortKey, query.normalize(),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                }

                // A null flag leaves that property unconstrained; true or false requires that
                // exact value.
                if (isComposer != null) {
                    l(Person_.isComposer, isComposer)
                }

                if (isPerformer != null) {
                    l(Person_.isPerformer, isPerformer)
                }

                // An empty exclusion array adds no condition at all.
                if (excludedPersonIds.isNotEmpty()) {
                    w(Person_.id, excludedPersonIds)
                }

                if (sortByPage) {
                    B(Person_.pageCounter)
                }
                z(Person_.sortKey)
            }
            .find(0, limitResult)
    }

    // It does not return complete dataSet
    fun searchTimePeriods(
        query: String,
        limitResult: Long,
        excludedIds: Set<Long>
    ): List<TimePeriod> {
        val cleanQuery = query.normalize().splitWords()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<TimePeriod>().query {
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            D(TimePeriod_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            g(TimePeriod_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    w(TimePeriod_.idProperty, exl.toLongArray())
                    z(TimePeriod_.orderProperty)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<TimePeriod>().query {
                    cleanQuery.forEach { s ->
                        g(TimePeriod_.titleProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                    w(TimePeriod_.idProperty, exl.toLongArray())
                    z(TimePeriod_.orderProperty)
                }
            }
        )
        return if (limitResult < 0) emptyList() else {
            val result = mutableListOf<TimePeriod>()
            // A copy, so the caller's excludedIds set is never modified.
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // Each search gets only what is left, e.g. limit 10 and 4 hits from the first
                // search leave 6 for the second.
                val res = search(exclude).find(0, limitLeft)
                limitLeft -= res.size
                result.addAll(res)
                exclude.addAll(res.map { it.id })
                if (limitLeft <= 0) {
                    break
                }
            }
            result
        }
    }

}
