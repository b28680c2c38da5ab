/*
 * Stores, searches and soft-deletes set lists in an ObjectBox box. Lists are created from file
 * blocks or by name, found or paged by text, and observed as RxJava streams subscribed on the io
 * scheduler. A deletion also detaches the lists from any other list that references them. Most
 * queries skip entries whose deleted flag is set and call applySharingFilter from the
 * SyncItemRepository base, whose property overrides map the base's generic columns onto SetList_
 * fields. Timestamps come from timeRepository.getServerDate. Deletions publish ABSENT for each
 * block hash after the put. Two id arrays, one for SCORE and one for every other type, are kept as
 * JSON in SharedPreferences.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.SetList_
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.generateTimestampId
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.utils.toObservable
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class SetListRepository @Inject constructor(
    boxStore: BoxStore,
    private val timeRepository: TimeRepository,
    userRepository: UserRepository,
    private val appSchedulers: AppSchedulers,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    prefs: SharedPreferences,
    gson: Gson,
) : SyncItemRepository<SetList>(
    boxStore,
    SetList::class,
    timeRepository,
    userRepository,
) {

    companion object {
        /**
         * Preference key for the SCORE id array; the next key holds the array for every other
         * type.
         */
        private const val PREF_KEY_SETLIST_FOR_ADD_TO = "setlist_for_add_to"
        private const val PREF_KEY_SETPLAY_FOR_ADD_TO = "setplay_for_add_to"
    }

    /**
     * Builds a set list from a block and keeps, as items, only those newFiles that some file of
     * the block matches, ordered by creation time. createdAt is set equal to updatedAt. invalidate
     * runs before the put.
     */
    fun createSetListFromFileBlock(fileBlockModel: FileBlockModel, newFiles: List<LocalFile>): SetList {
        val setList = SetList(
            name = fileBlockModel.composerAndTitle,
            blockHash = fileBlockModel.blockHash,
            listType = fileBlockModel.fileType,
            dbItemId = generateTimestampId()
        )
        // For each block file, find takes the first matching new file, and mapNotNull drops block
        // files with no match. For example, three block files of which two match yield two items,
        // sorted by createdAt.
        setList.addItems(
            fileBlockModel.files.mapNotNull { file ->
                newFiles.find { file.matches(it) }
            }.sortedBy { it.createdAt }
        )
        setList.updatedAt = timeRepository.getServerDate()
        setList.createdAt = setList.updatedAt
        setList.invalidate()
        // put returns the assigned id, which is written back so the caller holds a persisted
        // object.
        setList.id = boxStore.boxFor<SetList>().put(setList)
        return setList
    }

    /**
     * Same steps as the block version but with no items or block hash. isDeleted lets a caller
     * store an entry that is already marked deleted.
     */
    fun createSetList(name: String, type: ItemType, isDeleted: Boolean = false): SetList {
        val setList = SetList(name = name, listType = type, dbItemId = generateTimestampId())
        setList.updatedAt = timeRepository.getServerDate()
        setList.createdAt = setList.updatedAt
        setList.isDeleted = isDeleted
        setList.invalidate()
        setList.id = boxStore.boxFor<SetList>().put(setList)
        return setList
    }

    /**
     * Returns up to limit lists of the given type that match every word of the query after
     * diacritics are stripped. Lists whose search field starts with the first word come first,
     * then lists that merely contain every word. excludedItemIds never appear in the result.
     */
    fun searchSetLists(type: ItemType, query: String, limit: Long, excludedItemIds: Set<Long>): List<SetList> {
        val queryParts = query.stripDiacritics().splitWhitespace()

        // Prefix matches are collected first, then the remaining word matches fill up the limit.
        val queries: List<(ids: Set<Long>) -> Query<SetList>> = listOf(
            { ids ->
                boxStore.boxFor<SetList>().query {
                    this.equal(SetList_.dbIsEntityDeleted, false)
                    this.equal(SetList_.listType, type.type)
                    // Only the first word anchors the prefix; later words may appear anywhere in
                    // the search field.
                    queryParts.forEachIndexed { i, part ->
                        if (i == 0) {
                            startsWith(SetList_.searchField, part, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            contains(SetList_.searchField, part, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }
                    applySharingFilter()
                    notIn(SetList_.itemIdLong, ids.toLongArray())
                    orderDesc(SetList_.dbCreatedAt)
                }
            },
            { ids ->
                boxStore.boxFor<SetList>().query {
                    this.equal(SetList_.dbIsEntityDeleted, false)
                    this.equal(SetList_.listType, type.type)
                    queryParts.forEach { part ->
                        contains(SetList_.searchField, part, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                    applySharingFilter()
                    notIn(SetList_.itemIdLong, ids.toLongArray())
                    orderDesc(SetList_.dbCreatedAt)
                }
            }
        )

        var localLimit = limit

        // A limit of zero or below returns an empty list without running any query.
        if (localLimit <= 0) {
            return listOf()
        }

        val result = mutableListOf<SetList>()

        // Starts from the excluded ids, and each pass adds the ids it returned, so the contains
        // query, which would also match the prefix hits, cannot return them again.
        val processedIds = excludedItemIds.toMutableSet()

        for (query in queries) {
            // Example: with limit 10, the prefix query returns 4, localLimit drops to 6, and the
            // contains query fetches at most 6 more, so the result holds at most 10.
            val queryResult = query(processedIds).find(0, localLimit)
            localLimit -= queryResult.size
            result.addAll(queryResult)
            processedIds.addAll(queryResult.map { it.itemIdLong })
            if (localLimit <= 0) {
                return result
            }
        }

        return result
    }

    /**
     * Every non-deleted list of the type that passes the sharing filter, in no set order.
     */
    fun findSetListsByType(type: ItemType): List<SetList> {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            this.equal(SetList_.listType, type.type)
            applySharingFilter()
        }

        return query.find()
    }

    /**
     * First non-deleted list whose block hash equals blockHash, ignoring case, or null. No sharing
     * filter is applied here.
     */
    fun findByBlockHash(blockHash: String): SetList? {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            notNull(SetList_.blockHash)
            this.equal(SetList_.blockHash, blockHash, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        return query.findFirst()
    }

    /**
     * Tell the base class which SetList_ columns hold its id, item id, file item id, user, share,
     * sync and deleted values; localProperty maps to isSyncForbidden.
     */
    override val idProperty: Property<SetList>
        get() = SetList_.id
    override val itemIdProperty: Property<SetList>
        get() = SetList_.dbItemId
    override val fileItemIdProperty: Property<SetList>
        get() = SetList_.dbFileItemId
    override val userIdProperty: Property<SetList>
        get() = SetList_.dbUserId
    override val shareIdProperty: Property<SetList>
        get() = SetList_.shareId
    override val syncedProperty: Property<SetList>
        get() = SetList_.dbIsSynchronized
    override val deletedProperty: Property<SetList>
        get() = SetList_.dbIsEntityDeleted
    override val localProperty: Property<SetList>
        get() = SetList_.isSyncForbidden

    // Stored in the preferences as JSON.
    private var setListForAddTo: LongArray by object : ReadWriteProperty<Any?, LongArray> {
        // Parses the stored JSON on every read, with no caching. A null result from Gson falls
        // back to an empty array.
        override fun getValue(thisRef: Any?, property: KProperty<*>): LongArray =
            gson.fromJson<LongArray>(
                prefs.readString(PREF_KEY_SETLIST_FOR_ADD_TO, ""),
                object : TypeToken<LongArray>() {}.type
            ) ?: longArrayOf()

        // Each assignment serializes the whole array and overwrites the value under the key.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: LongArray) {
            prefs.putString(
                PREF_KEY_SETLIST_FOR_ADD_TO,
                gson.toJson(value, object : TypeToken<LongArray>() {}.type)
            )
        }
    }
    /**
     * Same delegate as above, stored under the key used for non-SCORE types.
     */
    private var playListForAddTo: LongArray by object : ReadWriteProperty<Any?, LongArray> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): LongArray =
            gson.fromJson<LongArray>(
                prefs.readString(PREF_KEY_SETPLAY_FOR_ADD_TO, ""),
                object : TypeToken<LongArray>() {}.type
            ) ?: longArrayOf()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: LongArray) {
            prefs.putString(
                PREF_KEY_SETPLAY_FOR_ADD_TO,
                gson.toJson(value, object : TypeToken<LongArray>() {}.type)
            )
        }
    }

    /**
     * SCORE reads the first array; any other type reads the second.
     */
    fun getAddToIdsForType(type: ItemType): LongArray {
        return if (type == ItemType.SCORE) setListForAddTo else playListForAddTo
    }

    /**
     * Counts non-deleted lists, across all types when type is null. Unlike the searches, it
     * applies no sharing filter.
     */
    fun countSetLists(type: ItemType?): Long {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            if (type != null) {
                this.equal(SetList_.listType, type.type)
            }
        }
        return query.count()
    }

    /**
     * One page of recent, non-deleted lists, newest update first. date acts as a cursor that keeps
     * only lists updated strictly before it. Unlike searchSetLists, the query is matched as one
     * substring and is not split into words.
     */
    fun searchSetListPage(
        type: ItemType? = null,
        offset: Long = 0,
        limit: Long = 0,
        query: String = "",
        date: Date? = null,
        excludedItemIds: Set<Long> = emptySet(),
    ): List<SetList> {
        val pageQuery = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.isRecent, true)
            this.equal(SetList_.dbIsEntityDeleted, false)
            if (date != null) {
                less(SetList_.dbUpdatedAt, date)
            }

            if (type != null) {
                this.equal(SetList_.listType, type.type)
            }

            // A blank query adds no text condition, so every recent list passes this step.
            if (query.isNotBlank()) {
                this.contains(
                    SetList_.searchField,
                    query.stripDiacritics(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
            }


            if (excludedItemIds.isNotEmpty()) {
                notIn(SetList_.itemIdLong, excludedItemIds.toLongArray())
            }

            applySharingFilter()

            orderDesc(SetList_.dbUpdatedAt)
        }
        return pageQuery.find(offset, limit)
    }

    /**
     * Excludes by database id, not by itemIdLong as the search methods do. An empty array adds no
     * condition.
     */
    fun observeSetLists(type: ItemType?, excludedIds: LongArray): Observable<List<SetList>> {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            if (type != null) {
                this.equal(SetList_.listType, type.type)
            }
            if (excludedIds.isNotEmpty()) {
                notIn(SetList_.id, excludedIds)
            }
            applySharingFilter()
        }
        return query.toObservable()
            .subscribeOn(appSchedulers.io)
    }

    /**
     * The id check is a filter lambda run on each candidate, not an indexed condition. Files,
     * bookmarks and child set lists are loaded eagerly. There is no deleted check, so a
     * soft-deleted list is still emitted.
     */
    fun observeSetListById(id: Long): Observable<SetList> {
        val query = boxStore.boxFor<SetList>().query {
            filter { setList -> setList.id == id }
            this.eager(SetList_.files)
            this.eager(SetList_.bookmarks)
            this.eager(SetList_.setLists)
        }

        // Empty results are dropped, so the stream emits only while the list exists.
        return query.toObservable()
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Emits the names of the given lists that are not deleted and whose items lack score.itemId.
     */
    fun observeSetListIdsWithoutScore(ids: LongArray, score: ScoreLike): Observable<List<String>> {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            this.`in`(SetList_.id, ids)
            filter { setList -> score.itemId !in setList.items }
        }

        return query.toObservable()
            .map { it.map { setList -> setList.name } }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Applies no deleted or sharing filter, so soft-deleted lists among the ids are emitted too.
     */
    fun observeSetListsByIds(ids: LongArray): Observable<List<SetList>> {
        val query = boxStore.boxFor<SetList>().query {
            this.`in`(SetList_.id, ids)
        }

        return query.toObservable()
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Soft-deletes one list and removes its item id from the items and setLists of every
     * non-deleted list that contains it. The list and its changed parents are written in one put,
     * and all of them are returned.
     */
    fun deleteSetList(setList: SetList, markAsSynced: Boolean = false): List<SetList> {
        val serverDate = timeRepository.getServerDate()
        val mutation = mutableListOf(setList)

        setList.also {
            it.isDeleted = true
            it.files.clear()
            it.bookmarks.clear()
            it.setLists.clear()
            it.updatedAt = serverDate
            it.isSynchronized = markAsSynced
        }

        // The lookup reads the stored state before the put, so parents are found by their current
        // items.
        findListsContainingItem(setList.itemId).onEach {
            it.items.removeIf { i -> i == setList.itemId }
            it.setLists.removeAll(it.setLists.filter { i -> i.itemId == setList.itemId })
            it.updatedAt = serverDate
            it.isSynchronized = markAsSynced
        }.also {
            mutation.addAll(it)
        }

        boxStore.boxFor<SetList>().put(mutation)

        // Runs only after the put and only when the list has a block hash.
        setList.blockHash?.also {
            downloadProgressPublisher.publish(it, SetListState.ABSENT)
        }

        return mutation
    }

    /**
     * Batch form of deleteSetList, using one server date for every change and one put for all of
     * them.
     */
    fun deleteSetLists(setLists: List<SetList>, markAsSynced: Boolean = false): List<SetList> {
        val serverDate = timeRepository.getServerDate()
        val mutation = setLists.toMutableList()

        setLists.onEach { setList ->
            setList.also {
                it.isDeleted = true
                it.files.clear()
                it.bookmarks.clear()
                it.setLists.clear()
                it.updatedAt = serverDate
                it.isSynchronized = markAsSynced
            }
        }

        // Kept as a set so each membership check below is a hash lookup.
        val setListItemIDs = setLists.map { it.itemId }.toSet()
        // Lists being deleted are filtered out here, so a deleted list that contains another
        // deleted list is not added to mutation twice. Its items are left as they are.
        findListsContainingAnyItem(setListItemIDs).filter { it.itemId !in setListItemIDs }.onEach {
            it.items.removeIf { i -> setListItemIDs.contains(i) }
            it.setLists.removeAll(it.setLists.filter { i -> setListItemIDs.contains(i.itemId) })
            it.updatedAt = serverDate
            it.isSynchronized = markAsSynced
        }.also {
            mutation.addAll(it)
        }

        boxStore.boxFor<SetList>().put(mutation)

        setLists.forEach {
            it.blockHash?.also { blockHash ->
                downloadProgressPublisher.publish(blockHash, SetListState.ABSENT)
            }
        }

        return mutation
    }

    /**
     * The membership test runs in memory on each non-deleted candidate that passes the sharing
     * filter.
     */
    private fun findListsContainingItem(itemId: String): List<SetList> {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            filter { setList -> itemId in setList.items }
            applySharingFilter()
        }
        return query.find()
    }

    /**
     * Like findListsContainingItem, but it matches a list whose items include any of the given
     * ids.
     */
    private fun findListsContainingAnyItem(itemIds: Collection<String>): List<SetList> {
        val query = boxStore.boxFor<SetList>().query {
            this.equal(SetList_.dbIsEntityDeleted, false)
            filter { setList -> setList.items.any { itemId -> itemId in itemIds } }
            applySharingFilter()
        }
        return query.find()
    }

    /**
     * Writes the array that getAddToIdsForType reads: SCORE goes to the first key, any other type
     * to the second.
     */
    fun setAddToIds(type: ItemType, list: LongArray) {
        if (type == ItemType.SCORE) {
            setListForAddTo = list
        } else {
            playListForAddTo = list
        }
    }
}
