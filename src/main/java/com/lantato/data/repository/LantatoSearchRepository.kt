/*
 * Looks up persons, pages, genres, nationalities and time periods in the local ObjectBox store,
 * and turns remote work searches into stored SearchResult entities. Remote calls go through
 * LantatoApiRepository and return ids, which are resolved against local boxes, so items missing
 * locally are dropped. The searchGenres, searchNationalities and searchTimePeriods methods share
 * one pattern. A stricter prefix query runs first, a looser contains query fills the remaining
 * slots, and a growing exclusion set prevents duplicates. Text queries are passed through
 * stripDiacritics before matching.
 */
package com.lantato.data.repository

import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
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

/**
 * Dependencies are injected, and boxStore must be usable at construction because the searchResult
 * initializer already attaches an entity to it.
 */
class LantatoSearchRepository @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    private val boxStore: BoxStore,
    private val appSchedulers: AppSchedulers
) {

    /**
     * Public mutable holder for a SearchResult; it starts as an empty, box-attached instance from
     * createEmptySearchResult.
     */
    var searchResult: SearchResult = createEmptySearchResult()

    fun findPersonByName(searchQuery: String): Person? {
        return boxStore.boxFor<Person>()
            .query {
                // Only persons linked to the PersonType with id 1 qualify, so a person with no
                // linked types never matches.
                link(Person_.personTypesRelation)
                    .equal(PersonType_.id, 1L)
                // Case-insensitive prefix match on title; findFirst gives null when nothing
                // matches, and no order call fixes which of several matches comes first.
                startsWith(Person_.title, searchQuery, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }
            .findFirst()
    }

    fun findPageByTitle(title: String, authorPart: String?): LantatoPage? {
        // Without an author part, the first case-insensitive pageName prefix match is returned
        // directly.
        return if (authorPart == null) {
            boxStore.boxFor<LantatoPage>()
                .query {
                    startsWith(
                        LantatoPage_.pageName, title,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                }
                .findFirst()

        } else {
            boxStore.boxFor<LantatoPage>()
                .query {
                    startsWith(
                        LantatoPage_.pageName, title,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                    // This predicate runs in Kotlin on each page the prefix condition returns, and
                    // String.contains here is case-sensitive, so authorPart must match the
                    // combined title's casing exactly.
                    filter { it.getTitleWithPerson().contains(authorPart) }
                }
                .find()
                .firstOrNull()
        }
    }

    fun createEmptySearchResult(): SearchResult {
        val searchResult = SearchResult()
        // Attaching to the box lets the entity's relations be used before it has ever been put.
        boxStore.boxFor<SearchResult>().attach(searchResult)
        return searchResult
    }

    fun getCachedSearchResult(searchQuery: String, sortType: Int): SearchResult {
        // The key is the hash of the query text with the sort type appended, e.g. "bach" and 2
        // give "bach2"; a missing entry falls back to a new empty result rather than null.
        return boxStore.boxFor<SearchResult>()[(searchQuery + sortType).stringHash()]
            ?: createEmptySearchResult()
    }

    fun searchByGoogle(searchQuery: String, sortType: Int): Single<SearchResult> {
        // Nothing runs until subscription; the map then runs on the io scheduler set below, so all
        // box reads and writes happen there.
        return lantatoApiRepository.searchWebWorksRx(searchQuery, sortType)
            .map { r ->
                val searchResult = SearchResult(searchQuery, sortType, Date())
                // Attached before composers and pages are added so those relations can be filled
                // while the entity is still unsaved.
                boxStore.boxFor<SearchResult>().attach(searchResult)
                // Each id from r.people is looked up locally; ids with no stored Person give null
                // and are removed by mapNotNull.
                val composers = r.people.mapIndexed { i, composerId ->
                    boxStore.boxFor<Person>()[composerId]?.apply {
                        // The index is the position in the response before missing ids are
                        // dropped, so gaps can occur: sortType 2 with people found only at
                        // positions 0 and 3 gives keys 200 and 203. Keys for one sortType stay in
                        // its block of hundreds while the index is below 100.
                        searchSortKey = sortType * 100 + i
                        // The key is written onto the stored Person itself, so a later search with
                        // the same sortType overwrites it.
                        boxStore.boxFor<Person>().put(this)
                    }
                }.mapNotNull { it }
                searchResult.composers.addAll(composers)

                // Same lookup and ranking as for composers, applied to the work ids and
                // LantatoPage.
                val pages = r.works.mapIndexed { i, pageId ->
                    boxStore.boxFor<LantatoPage>()[pageId]?.apply {
                        searchSortKey = sortType * 100 + i
                        boxStore.boxFor<LantatoPage>().put(this)
                    }
                }.mapNotNull { it }
                searchResult.pages.addAll(pages)

                // Putting the result also stores the composer and page relations added above.
                boxStore.boxFor<SearchResult>().put(searchResult)
                searchResult
            }
            .subscribeOn(appSchedulers.io)
    }

    fun searchPersons(searchQuery: String): List<Person> {
        // The same stripping is applied to each title in the filter, so both sides are compared in
        // the same form.
        val cleanQuery = searchQuery.stripDiacritics()
        return boxStore.boxFor<Person>()
            .query {
                link(Person_.personTypesRelation).equal(PersonType_.id, 1L)
                // The predicate runs per Person in Kotlin after the type link narrows the set,
                // ignores case, and a null title never matches.
                filter { it.title?.stripDiacritics()?.contains(cleanQuery, true) ?: false }
                // There is no limit, so every matching person is returned, sorted by sortKey.
                order(Person_.sortKey)
            }
            .find()
    }

    // It does not return complete dataSet
    fun searchGenres(query: String, limitResult: Long, excludedIds: Set<Long>): List<Genre> {
        // Each element of the split query adds one condition in the queries below.
        val cleanQuery = query.stripDiacritics().splitWhitespace()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<Genre>().query {
                    // First pass: the first word must start the title and later words may appear
                    // anywhere; all conditions must hold together.
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            startsWith(Genre_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            contains(Genre_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    // exl is the set current at call time, so ids collected by the first pass are
                    // excluded from the second.
                    notIn(Genre_.id, exl.toLongArray())
                    order(Genre_.order)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<Genre>().query {
                    // Second pass: every word may appear anywhere, catching titles that do not
                    // start with the first word.
                    cleanQuery.forEach { s ->
                        contains(Genre_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                    notIn(Genre_.id, exl.toLongArray())
                    order(Genre_.order)
                }
            }
        )
        // A limit of zero or below returns an empty list without running any query.
        return if (limitResult <= 0) emptyList() else {
            val result = mutableListOf<Genre>()
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // The limit shrinks per pass. Example: limit 5 and a first pass returning 2 genres
                // leave the second pass asking for at most 3 while skipping those 2 ids.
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

    suspend fun fetchPagesByQuery(text: String, searchType: Int): List<LantatoPage> {
        // Runs on Dispatchers.IO; pages keep the order of response.works, and ids with no local
        // LantatoPage are dropped.
        return withContext(Dispatchers.IO) {
            // Diacritics are stripped before the query is sent, unlike searchByGoogle, which
            // passes the query as given.
            val query = text.stripDiacritics()
            val response = lantatoApiRepository.searchWebWorks(query, searchType)
            response.works.mapNotNull {
                boxStore.boxFor<LantatoPage>()[it]
            }.toList()
        }
    }

    fun searchPages(query: String, limitResult: Long, excludedIds: Set<Long>): List<LantatoPage> {
        return boxStore.boxFor<LantatoPage>()
            .query {
                // Matches the stripped query anywhere inside sortKey rather than the title,
                // ignoring case.
                contains(
                    LantatoPage_.sortKey,
                    query.stripDiacritics(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                // The notIn condition is added even for an empty set, as an empty array.
                notIn(LantatoPage_.id, excludedIds.toLongArray())
                order(LantatoPage_.sortKey)
            }
            .find(0, limitResult)
    }

    // It does not return complete dataSet
    fun searchNationalities(
        query: String,
        limitResult: Long,
        excludedIds: Set<Long>
    ): List<Nationality> {
        // Same two-pass scheme as searchGenres, applied to Nationality titles and ordered by
        // Nationality_.order.
        val cleanQuery = query.stripDiacritics().splitWhitespace()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<Nationality>().query {
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            startsWith(
                                Nationality_.title, s,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        } else {
                            contains(
                                Nationality_.title, s,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        }
                    }
                    notIn(Nationality_.id, exl.toLongArray())
                    order(Nationality_.order)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<Nationality>().query {
                    cleanQuery.forEach { s ->
                        contains(
                            Nationality_.title, s,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }
                    notIn(Nationality_.id, exl.toLongArray())
                    order(Nationality_.order)
                }
            }
        )
        return if (limitResult <= 0) emptyList() else {
            val result = mutableListOf<Nationality>()
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // Example: limit 4 and excludedIds {7}; if the prefix pass finds 4 nationalities,
                // limitLeft reaches 0 and the contains pass never runs.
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
                // the persons.
                if (query.isNotBlank()) {
                    contains(
                        Person_.sortKey, query.stripDiacritics(),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                }

                // A null flag leaves that attribute unconstrained; true or false requires an exact
                // match.
                if (isComposer != null) {
                    equal(Person_.isComposer, isComposer)
                }

                if (isPerformer != null) {
                    equal(Person_.isPerformer, isPerformer)
                }

                // The notIn condition is skipped entirely for an empty array.
                if (excludedPersonIds.isNotEmpty()) {
                    notIn(Person_.id, excludedPersonIds)
                }

                // With sortByPage, pageCounter descending is the primary order and sortKey only
                // breaks ties; otherwise sortKey alone orders.
                if (sortByPage) {
                    orderDesc(Person_.pageCounter)
                }
                order(Person_.sortKey)
            }
            .find(0, limitResult)
    }

    // It does not return complete dataSet
    fun searchTimePeriods(
        query: String,
        limitResult: Long,
        excludedIds: Set<Long>
    ): List<TimePeriod> {
        // Same two-pass scheme again, over TimePeriod titles ordered by TimePeriod_.order.
        val cleanQuery = query.stripDiacritics().splitWhitespace()
        val searches = listOf(
            { exl: Set<Long> ->
                boxStore.boxFor<TimePeriod>().query {
                    cleanQuery.forEachIndexed { ind, s ->
                        if (ind == 0) {
                            startsWith(TimePeriod_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            contains(TimePeriod_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    notIn(TimePeriod_.id, exl.toLongArray())
                    order(TimePeriod_.order)
                }
            },
            { exl: Set<Long> ->
                boxStore.boxFor<TimePeriod>().query {
                    cleanQuery.forEach { s ->
                        contains(TimePeriod_.title, s, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                    notIn(TimePeriod_.id, exl.toLongArray())
                    order(TimePeriod_.order)
                }
            }
        )
        return if (limitResult <= 0) emptyList() else {
            val result = mutableListOf<TimePeriod>()
            val exclude = excludedIds.toMutableSet()
            var limitLeft = limitResult
            // Runs the queries in turn until the limit is reached, skipping ids already found
            for (search in searches) {
                // limitLeft is positive here, since a limit of zero or below returned earlier and
                // the loop breaks once it reaches zero.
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
