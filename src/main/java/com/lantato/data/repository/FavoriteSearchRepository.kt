/*
 * Searches favorite composers and favorite works. findComposers and findWorks split the query into
 * diacritic-free tokens and run two passes over searchField. In the stricter pass the first token
 * must start the field; in the looser pass every token may appear anywhere. Ids found by one pass
 * join the caller's exclusion set before the next pass, and the remaining limit shrinks by what
 * was found, so the results stay within the limit in pass order. searchComposers and searchWorks
 * instead match the raw text against the linked person title or page name on the IO dispatcher,
 * and return the linked entities sorted by sortKey.
 */
package com.lantato.data.repository

import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteComposer_
import com.lantato.data.db.FavoriteWork
import com.lantato.data.db.FavoriteWork_
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LantatoPage_
import com.lantato.data.db.Person
import com.lantato.data.db.Person_
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FavoriteSearchRepository @Inject constructor(private val boxStore: BoxStore) {

    fun findComposers(
        query: String,
        limit: Long,
        excludePersonIds: Set<Long>
    ): List<FavoriteComposer> {
        // If the text yields no tokens, neither pass adds a text condition, so both passes match
        // any live favorite outside the excluded person ids.
        val tokens = query.stripDiacritics().splitWhitespace()
        // Prefix matches first, then remaining matches that contain every token.
        val queries = arrayOf<(Set<Long>) -> Query<FavoriteComposer>>(
            { ids ->
                val box = boxStore.boxFor<FavoriteComposer>()
                box.query {
                    equal(FavoriteComposer_.isEntityDeleted, false)
                    tokens.forEachIndexed { i, token ->
                        if (i == 0) {
                            // Only the first token is anchored at the start, and all conditions
                            // are combined with AND. For the text "ab cd", a field must begin with
                            // ab, ignoring case, and must also contain cd.
                            startsWith(
                                FavoriteComposer_.searchField,
                                token,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        } else {
                            contains(
                                FavoriteComposer_.searchField,
                                token,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        }
                    }
                    // A prefix match also contains every token, so without this exclusion the
                    // second pass would return the first pass's rows again.
                    notIn(FavoriteComposer_.personId, ids.toLongArray())
                    // Within each pass the most recently updated favorites come first, so they
                    // take up the limit before older matches.
                    orderDesc(FavoriteComposer_.updatedAt)
                }
            },
            { ids ->
                val box = boxStore.boxFor<FavoriteComposer>()
                box.query {
                    equal(FavoriteComposer_.isEntityDeleted, false)
                    tokens.forEach { token ->
                        contains(
                            FavoriteComposer_.searchField,
                            token,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }
                    notIn(FavoriteComposer_.personId, ids.toLongArray())
                    orderDesc(FavoriteComposer_.updatedAt)
                }
            }
        )
        // A limit of zero or below returns an empty list without running any query.
        if (limit > 0L) {
            // With limit 10 and 4 prefix matches, remainderLimit drops to 6 and those 4 person ids
            // are excluded. The second pass may then add at most 6 more.
            val result = ArrayList<FavoriteComposer>()
            val ids = excludePersonIds.toMutableSet()
            var remainderLimit = limit
            for (buildQuery in queries) {
                val found = buildQuery(ids).find(0L, remainderLimit)
                remainderLimit -= found.size
                result.addAll(found)
                ids.addAll(found.map { it.personId })
                // Once the limit is met, the looser pass is never run. If both passes run out of
                // matches, the result can be shorter than the limit.
                if (remainderLimit <= 0L) {
                    return result
                }
            }
            return result
        }
        return emptyList()
    }

    fun findWorks(
        query: String,
        limit: Long,
        excludePageIds: Set<Long>
    ): List<FavoriteWork> {
        // Uses the same two-pass scheme as findComposers, keyed by page id instead of person id,
        // and an empty token list behaves the same way.
        val tokens = query.stripDiacritics().splitWhitespace()
        // Prefix matches first, then remaining matches that contain every token.
        val queries = arrayOf<(Set<Long>) -> Query<FavoriteWork>>(
            { ids ->
                val box = boxStore.boxFor<FavoriteWork>()
                box.query {
                    equal(FavoriteWork_.isEntityDeleted, false)
                    tokens.forEachIndexed { i, token ->
                        if (i == 0) {
                            startsWith(
                                FavoriteWork_.searchField,
                                token,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        } else {
                            contains(
                                FavoriteWork_.searchField,
                                token,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        }
                    }
                    notIn(FavoriteWork_.pageId, ids.toLongArray())
                    orderDesc(FavoriteWork_.updatedAt)
                }
            },
            { ids ->
                val box = boxStore.boxFor<FavoriteWork>()
                box.query {
                    equal(FavoriteWork_.isEntityDeleted, false)
                    tokens.forEach { token ->
                        contains(
                            FavoriteWork_.searchField,
                            token,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }
                    notIn(FavoriteWork_.pageId, ids.toLongArray())
                    orderDesc(FavoriteWork_.updatedAt)
                }
            }
        )
        // A limit of zero or below returns an empty list; otherwise passes fill the limit in order,
        // each excluding pages already returned.
        if (limit > 0L) {
            val result = ArrayList<FavoriteWork>()
            val ids = excludePageIds.toMutableSet()
            var remainderLimit = limit
            for (buildQuery in queries) {
                // find with offset 0 and remainderLimit caps each pass at the number of results
                // still missing from the limit.
                val found = buildQuery(ids).find(0L, remainderLimit)
                remainderLimit -= found.size
                result.addAll(found)
                ids.addAll(found.map { it.pageId })
                if (remainderLimit <= 0L) {
                    return result
                }
            }
            return result
        }
        return emptyList()
    }

    /**
     * Unlike findComposers, the text is neither stripped of diacritics nor split, and no limit
     * applies. It must appear as one case-insensitive substring of the linked person's title.
     */
    suspend fun searchComposers(searchText: String): List<Person> = withContext(Dispatchers.IO) {
        val box = boxStore.boxFor<FavoriteComposer>()
        val query = box.query {
            equal(FavoriteComposer_.isEntityDeleted, false)
            link(FavoriteComposer_.personRelation)
                .contains(Person_.title, searchText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        // Favorites whose relation has no target are dropped, and the sorting by sortKey happens
        // in memory after the query.
        query.find().mapNotNull { it.person.target }.sortedBy { it.sortKey }
    }

    /**
     * Works counterpart of searchComposers, matching the raw text inside the linked page's
     * pageName.
     */
    suspend fun searchWorks(searchText: String): List<LantatoPage> = withContext(Dispatchers.IO) {
        val box = boxStore.boxFor<FavoriteWork>()
        val query = box.query {
            equal(FavoriteWork_.isEntityDeleted, false)
            link(FavoriteWork_.page)
                .contains(LantatoPage_.pageName, searchText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        query.find().mapNotNull { it.page.target }.sortedBy { it.sortKey }
    }
}
