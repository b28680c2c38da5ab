/*
 * Stores and searches saved advanced filters in an ObjectBox box and sends their criteria to a
 * remote API. The class extends SyncItemRepository and hands it the entity's id, sync, deletion
 * and ownership properties through the property overrides. Local reads leave out soft-deleted rows
 * by testing isEntityDeleted. Each network method turns the filter into three JSON strings with
 * the injected Gson and runs the API call on the IO dispatcher; the chamber methods also serialize
 * the instrument request list.
 */
package com.lantato.data.repository

import com.google.gson.Gson
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.api.entity.response.InstrArrNextStepResponse
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilter_
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.ChamberRequestData
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.db.advancedfilter.toFirstPublicationJson
import com.lantato.data.db.advancedfilter.chamberRequestsToJson
import com.lantato.data.db.advancedfilter.toPeriodAndNationalityJson
import com.lantato.data.db.advancedfilter.toSearchJson
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryBuilder.StringOrder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * boxStore, timeRepository and userRepository go only to the base class, while oldApi and gson are
 * kept for the remote calls below.
 */
class AdvancedFilterRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository,
    private val oldApi: OldLANTATOApi,
    private val gson: Gson,
) : SyncItemRepository<AdvancedFilter>(boxStore, AdvancedFilter::class, timeRepository, userRepository) {

    /**
     * Sorted by orderKey ascending, with ties broken by itemId newest-first, so
     * findFirstNotDeleted returns the head of this same order.
     */
    private fun queryNotDeletedAdvancedFilters() = boxStore.boxFor(AdvancedFilter::class.java).query {
        equal(AdvancedFilter_.isEntityDeleted, false)
        order(AdvancedFilter_.orderKey)
        order(AdvancedFilter_.itemId, QueryBuilder.DESCENDING)
    }

    /**
     * Returns at most limit non-deleted filters whose searchField holds every word of query,
     * leaving out excludedItemIds. Matches where the first word starts the text come first.
     */
    fun searchExcludingIds(query: String, limit: Long, excludedItemIds: Set<Long>): List<AdvancedFilter> {
        // Diacritics are stripped before splitting, so each token is matched in that form against
        // searchField.
        val tokens = query.stripDiacritics().splitWhitespace()

        // Each builder takes the current exclusion set as an argument rather than capturing it, so
        // the second pass can be built after the first pass's results have been added to that set.
        val builders = listOf<(Set<Long>) -> Query<AdvancedFilter>>(
            { ids ->
                boxStore.boxFor(AdvancedFilter::class.java).query {
                    equal(AdvancedFilter_.isEntityDeleted, false)
                    // If the query yields no tokens, neither pass adds a text condition, and both
                    // match every non-deleted filter that is not excluded.
                    tokens.forEachIndexed { index, token ->
                        if (index == 0) {
                            // Only the first token must be a prefix of searchField; later tokens
                            // may appear anywhere, and all comparisons ignore case.
                            startsWith(AdvancedFilter_.searchField, token, StringOrder.CASE_INSENSITIVE)
                        } else {
                            contains(AdvancedFilter_.searchField, token, StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    notIn(AdvancedFilter_.itemIdLong, ids.toLongArray())
                    order(AdvancedFilter_.orderKey)
                }
            },
            { ids ->
                boxStore.boxFor(AdvancedFilter::class.java).query {
                    // This pass is broader than the first: every match of the first pass also
                    // satisfies it, which is why earlier results must be excluded here.
                    equal(AdvancedFilter_.isEntityDeleted, false)
                    tokens.forEach { token ->
                        contains(AdvancedFilter_.searchField, token, StringOrder.CASE_INSENSITIVE)
                    }
                    notIn(AdvancedFilter_.itemIdLong, ids.toLongArray())
                    order(AdvancedFilter_.orderKey)
                }
            },
        )

        // A limit of zero or below yields nothing, since find reads zero as no limit.
        if (limit <= 0) return emptyList()

        val result = mutableListOf<AdvancedFilter>()
        val currentExcluded = excludedItemIds.toMutableSet()
        var remaining = limit

        // Each pass skips the items already returned by the previous ones
        for (build in builders) {
            // Offset zero and a cap of remaining. For example, with limit 10, if the first pass
            // finds 4 then remaining drops to 6, and the second pass may add at most 6 more.
            val batch = build(currentExcluded).find(0, remaining)
            remaining -= batch.size
            result.addAll(batch)
            // Without this step the second pass would return the prefix matches again, producing
            // duplicates and using up the limit.
            currentExcluded.addAll(batch.map { it.itemIdLong })
            if (remaining <= 0) break
        }

        return result
    }

    /**
     * Returns the names of non-deleted filters whose name starts with the given text, ignoring
     * case. No sort order is set on this query.
     */
    fun findNamesMatching(name: String): List<String> {
        val query = boxStore.boxFor(AdvancedFilter::class.java).query {
            equal(AdvancedFilter_.isEntityDeleted, false)
            startsWith(AdvancedFilter_.name, name, StringOrder.CASE_INSENSITIVE)
        }
        return query.find().map { it.name }
    }

    /**
     * Shares its query with findAllNotDeleted and observeNotDeleted, so all three see the same
     * order.
     */
    fun findFirstNotDeleted(): AdvancedFilter? {
        return queryNotDeletedAdvancedFilters().findFirst()
    }

    fun findAllNotDeleted(): List<AdvancedFilter> {
        return queryNotDeletedAdvancedFilters().find()
    }

    fun observeNotDeleted(): Flow<List<AdvancedFilter>> {
        // The ObjectBox flow emits the current result list and emits it again when the box
        // changes; flowOn moves that query work onto the IO dispatcher.
        return queryNotDeletedAdvancedFilters().flow().flowOn(Dispatchers.IO)
    }

    override val idProperty: Property<AdvancedFilter> = AdvancedFilter_.id
    override val itemIdProperty: Property<AdvancedFilter> = AdvancedFilter_.itemId
    override val shareIdProperty: Property<AdvancedFilter> = AdvancedFilter_.shareId
    override val userIdProperty: Property<AdvancedFilter> = AdvancedFilter_.userId
    override val fileItemIdProperty: Property<AdvancedFilter> = AdvancedFilter_.fileItemId
    override val syncedProperty: Property<AdvancedFilter> = AdvancedFilter_.isSynchronized
    override val deletedProperty: Property<AdvancedFilter> = AdvancedFilter_.isEntityDeleted
    override val localProperty: Property<AdvancedFilter> = AdvancedFilter_.isSyncForbidden

    /**
     * The three JSON strings are built from the filter's fields, and the API returns the matching
     * item ids.
     */
    suspend fun fetchItemIds(filter: AdvancedFilter): List<Long> = withContext(Dispatchers.IO) {
        val search = filter.toSearchJson(gson)
        val periodAndNationality = filter.toPeriodAndNationalityJson(gson)
        val firstPublication = filter.toFirstPublicationJson(gson)
        oldApi.getAdvancedFilter(search, periodAndNationality, firstPublication)
    }

    suspend fun fetchCategoryOptions(
        filter: AdvancedFilter,
        categoryType: CategoryType,
        multiPopupInclType: InclType? = null,
    ): List<String> = withContext(Dispatchers.IO) {
            val search = filter.toSearchJson(gson)
            val periodAndNationality = filter.toPeriodAndNationalityJson(gson)
            val firstPublication = filter.toFirstPublicationJson(gson)
            // An inclusion type is sent only for instrumentation categories; for any other
            // category it is dropped even when the caller supplies one.
            val inclType = if (categoryType.isInstrumentation) {
                multiPopupInclType?.value?.toString()
            } else {
                null
            }
            oldApi.getCategoryList(
                categoryType.key,
                search,
                periodAndNationality,
                firstPublication,
                inclType,
            ).sorted()
        }

    /**
     * Passes the instrument name through as given; inclType is sent as the string of its value, or
     * null when absent.
     */
    suspend fun fetchInstrumentOptions(instrumentName: String, inclType: InclType?): List<String> = withContext(Dispatchers.IO) {
        oldApi.searchInstrSuspend(
            instrumentName,
            inclType?.value?.toString(),
        )
    }

    suspend fun fetchChamberOptions(
        chamberInstruments: List<ChamberRequestData>,
        globalInclType: InclType?,
        limitToLANTATO: Boolean,
    ): List<String> = withContext(Dispatchers.IO) {
        oldApi.getCatsFromInstrArr(
            data = chamberInstruments.chamberRequestsToJson(gson),
            inclType = globalInclType?.value?.toString(),
            allowAdditional = if (limitToLANTATO) "1" else null,
        )
    }

    suspend fun requestNextStep(
        filter: AdvancedFilter,
        chamberInstruments: List<ChamberRequestData>,
        globalInclType: InclType?,
        currentChamberCategory: String?,
        selectedInstruments: List<String>?,
        limitToLANTATO: Boolean,
    ): InstrArrNextStepResponse = withContext(Dispatchers.IO) {
        val search = filter.toSearchJson(gson)
        val periodAndNationality = filter.toPeriodAndNationalityJson(gson)
        val firstPublication = filter.toFirstPublicationJson(gson)
        oldApi.getInstrArrNextStep(
            data = chamberInstruments.chamberRequestsToJson(gson),
            categories = search,
            composerCategories = periodAndNationality,
            firstPubYears = firstPublication,
            inclType = globalInclType?.value?.toString(),
            qtyChange = currentChamberCategory,
            qtyPin = selectedInstruments?.let { gson.toJson(it) },
            allowAdditional = if (limitToLANTATO) "1" else null,
        )
    }
}
