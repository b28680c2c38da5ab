/*
 * Stores NewInstrument entities in ObjectBox and fetches the full list from the API. Search runs
 * two query strategies in order, stricter first, and shares one limit and one exclusion set
 * between them. The stricter matches therefore come first, and the looser query only adds items
 * that were not found already. Replacing the data wipes the box, stores the new list and stamps
 * the revision with the update date.
 */
package com.lantato.data.repository

import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.api.entity.response.toNewInstruments
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.db.advancedfilter.NewInstrument_
import com.lantato.data.db.updateRevision
import com.lantato.data.repository.utils.BoxRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.Date
import javax.inject.Inject

class NewInstrumentRepository @Inject constructor(
        boxStore: BoxStore,
        private val oldLANTATOApi: OldLANTATOApi
) : BoxRepository<NewInstrument>(boxStore, NewInstrument::class) {

    /**
     * Returns the API list sorted by sortKey, so the result is ordered even before it is stored.
     */
    suspend fun getAllNewInstrumentsFromApi(): List<NewInstrument> {
        return oldLANTATOApi
                .getInstrArrNextStep("[]", inclType = InclType.BOTH.value.toString())
                .toNewInstruments()
                .sortedBy { it.sortKey }
    }

    fun searchNewInstruments(query: String, limit: Long, excludedItemIds: Set<Long>) : List<NewInstrument> {
        // Diacritics are removed before splitting, so accented input can match the plain
        // searchField.
        val searchTerms = query.stripDiacritics().splitWhitespace()
        // The first strategy requires the first term as a case-insensitive prefix of searchField
        // and each later term as a substring. The second strategy only requires every term as a
        // substring anywhere.
        val searchingStrategies: Array<(Set<Long>) -> Query<NewInstrument>> = arrayOf(
                { blackListItemIds ->
                    box.query {
                        for (index in searchTerms.indices) {
                            if (index == 0)
                                startsWith(
                                        NewInstrument_.searchField, searchTerms[index],
                                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                                )
                            else
                                contains(
                                        NewInstrument_.searchField, searchTerms[index],
                                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                                )
                        }
                        // Leaves out the caller's excluded ids and any ids an earlier strategy has
                        // already returned.
                        notIn(NewInstrument_.itemIdLong, blackListItemIds.toLongArray())
                        order(NewInstrument_.sortKey)
                    }
                },
                { blackListItemIds ->
                    box.query {
                        for (searchTerm in searchTerms)
                            contains(
                                    NewInstrument_.searchField, searchTerm,
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                        notIn(NewInstrument_.itemIdLong, blackListItemIds.toLongArray())
                        order(NewInstrument_.sortKey)
                    }
                }
        )

        // A zero or negative limit skips querying entirely.
        val newInstruments = if (limit <= 0) {
            emptyList()
        } else {
            // Each strategy skips items already found by the earlier ones and fills the remaining limit
            val processedItemIds = excludedItemIds.toMutableSet()
            var currentLimit = limit
            val limitedNewInstruments = mutableListOf<NewInstrument>()
            for (searchingStrategyIndex in searchingStrategies.indices) {
                // For example, with limit 10, if the prefix strategy finds 3 items, currentLimit
                // becomes 7. The substring strategy then excludes those 3 ids and returns at most
                // 7 more. The use block closes each query after find.
                val strategyResult = searchingStrategies[searchingStrategyIndex](processedItemIds)
                        .use { it.find(0, currentLimit) }
                currentLimit -= strategyResult.size.toLong()
                limitedNewInstruments.addAll(strategyResult)
                processedItemIds.addAll(
                        strategyResult.map { it.itemIdLong }
                )
                // When the first strategy already fills the limit, the second query is never
                // built.
                if (currentLimit <= 0) break
            }
            limitedNewInstruments
        }

        // This mutates the returned entity objects in place, setting quantity to 1 on each.
        return newInstruments.map { it.apply { quantity = 1 } }
    }

    /**
     * Removes every stored instrument before inserting the given ones, so any item missing from
     * the collection is deleted.
     */
    fun replaceNewInstruments(newInstruments: Collection<NewInstrument>, date: Date) {
        newInstruments.forEach { it.invalidate() }
        box.removeAll()
        box.put(newInstruments)
        // Records the supplied date as the last instrument update after the new data is in the
        // box.
        store.updateRevision {
            it.lastNewInstrumentUpdate = date
        }
    }
}
