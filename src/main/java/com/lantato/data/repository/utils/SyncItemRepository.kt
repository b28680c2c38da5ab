package com.lantato.data.repository.utils

import com.lantato.core.FeatureFlags
import com.lantato.data.Item
import com.lantato.data.Searchable
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.utils.forEachInTransaction
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.t
import kotlin.reflect.KClass

abstract class SyncItemRepository<T : Item>(
    boxStore: BoxStore,
    modelClass: KClass<T>,
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository,
) : BoxRepository<T>(boxStore, modelClass) {
    abstract fun syncedProperty(): Property<T>
    abstract fun deletedProperty(): Property<T>
    abstract fun fileItemIdProperty(): Property<T>
    abstract fun shareIdProperty(): Property<T>
    abstract fun userIdProperty(): Property<T>
    abstract fun idProperty(): Property<T>
    abstract fun itemIdProperty(): Property<T>
    abstract fun localProperty(): Property<T>

    /**
     * Timestamps are taken from the server clock, and only for local edits. With synced true, the
     * item keeps the createdAt and updatedAt it already carries. createdAt is stamped only while
     * the id is still 0L.
     */
    open fun update(item: T, synced: Boolean = false): T {
        if (!synced) {
            val now = timeRepository.getServerDate()
            if (item.id == 0L) {
                item.createdAt = now
            }
            item.updatedAt = now
        }
        item.synced = synced
        // Searchable items are invalidated before every store, so stored search data is refreshed
        // on each update.
        if (item is Searchable) {
            item.invalidate()
        }
        item.id = box.t(item)
        return item
    }

    /**
     * Every item is passed through update inside forEachInTransaction. The same list, now mutated,
     * is returned.
     */
    fun updateAll(items: List<T>, synced: Boolean = false): List<T> {
        boxStore.forEachInTransaction(items) {
            update(it, synced)
        }
        return items
    }

    fun softDelete(item: T, synced: Boolean = false): T {
        item.deleted = true
        return update(item, synced)
    }

    /**
     * All items are flagged deleted before the transaction begins, so the flags are already set
     * even if a later update fails.
     */
    fun softDeleteAll(items: List<T>, synced: Boolean = false): List<T> {
        items.forEach { it.deleted = true }
        return updateAll(items, synced)
    }

    fun saveAll(items: List<T>) {
        box.u(items)
    }

    fun softDeleteByIds(ids: LongArray, synced: Boolean): List<T> = softDeleteAll(getByIdArray(ids), synced)

    /**
     * Passing null drops the synced condition entirely. The default of false keeps only unsynced
     * items.
     */
    fun findAll(synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.l(syncedProperty(), synced)
        }
        return queryBuilder.build().y()
    }

    /**
     * Unlike update, this always stamps updatedAt and leaves synced and createdAt as they are.
     */
    fun updateTimestamps(items: List<T>): List<T> {
        boxStore.forEachInTransaction(items) {
            updateTimestamp(it)
        }
        return items
    }

    fun updateTimestamp(item: T): T {
        if (item is Searchable) {
            item.invalidate()
        }
        item.updatedAt = timeRepository.getServerDate()
        item.id = box.t(item)
        return item
    }

    /**
     * All string matches in this class are case-sensitive.
     */
    fun findByFileItemId(fileItemId: String, synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.l(syncedProperty(), synced)
        }
        queryBuilder.k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    fun findByItemId(itemId: String, synced: Boolean? = false): T? {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.l(syncedProperty(), synced)
        }
        queryBuilder.k(itemIdProperty(), itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().B()
    }

    fun findByFileItemIds(fileItemIds: Array<String>, synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.l(syncedProperty(), synced)
        }
        queryBuilder.p(fileItemIdProperty(), fileItemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    /**
     * The shareId lookups always restrict the search to unsynced items, and no parameter lifts
     * that restriction.
     */
    fun findFirstByShareId(shareId: Long): T? {
        val queryBuilder = box.query()
        queryBuilder.l(syncedProperty(), false)
        queryBuilder.j(shareIdProperty(), shareId)
        return queryBuilder.build().B()
    }

    fun findByShareId(shareId: Long): List<T> {
        val queryBuilder = box.query()
        queryBuilder.l(syncedProperty(), false)
        queryBuilder.j(shareIdProperty(), shareId)
        return queryBuilder.build().y()
    }

    fun findByUserId(userId: String): List<T> {
        val queryBuilder = box.query()
        queryBuilder.k(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    fun findByUserIds(userIds: Array<String>): List<T> {
        val queryBuilder = box.query()
        queryBuilder.p(userIdProperty(), userIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    fun findByFileItemIdAndUserIds(fileItemId: String, userIds: Array<String>): List<T> {
        val queryBuilder = box.query()
        queryBuilder.l(syncedProperty(), false)
        queryBuilder.k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        queryBuilder.p(userIdProperty(), userIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    fun findIdsByFileItemIds(fileItemIds: Array<String>): LongArray {
        val queryBuilder = box.query()
        queryBuilder.p(fileItemIdProperty(), fileItemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findIds()
    }

    fun findIdsByItemIds(itemIds: Array<String>): LongArray {
        val queryBuilder = box.query()
        queryBuilder.p(itemIdProperty(), itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findIds()
    }

    fun findByItemIds(itemIds: Array<String>, synced: Boolean?): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.l(syncedProperty(), synced)
        }
        queryBuilder.p(itemIdProperty(), itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().y()
    }

    fun softDeleteByFileItemId(fileItemId: String, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemId(fileItemId), synced)

    fun softDeleteByFileItemIds(fileItemIds: Array<String>, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemIds(fileItemIds), synced)

    fun softDeleteByFileItemIdUserIds(fileItemId: String, userIds: Array<String>, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemIdAndUserIds(fileItemId, userIds), synced)

    /**
     * The lookup keeps the default synced = false filter, so only unsynced items are found. A
     * missing item is ignored.
     */
    fun markDeletedByItemId(itemId: String) {
        val item = findByItemId(itemId) ?: return
        markDeleted(item)
    }

    /**
     * This sets synced and the current user id but leaves the deleted flag unchanged. With no
     * signed-in user, the user id becomes whatever getUserIdOrEmpty returns.
     */
    fun markDeleted(item: T) {
        item.synced = true
        item.userId = userRepository.getUserIdOrEmpty()
        box.t(item)
    }

    /**
     * The from id must match exactly, including case.
     */
    fun reassignUser(from: String, to: String) {
        val items = findByUserId(from)
        items.forEach { it.userId = to }
        box.u(items)
    }

    /**
     * Passing a null fileItemId leaves the file condition out.
     */
    fun findNotSynchronized(fileItemId: String? = null): List<T> {
        val query = box.query()
            .l(deletedProperty(), false)
            .l(localProperty(), false)
        if (fileItemId != null) {
            query.k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        return query.build().y()
    }

    fun removeLocalOnly() {
        box.query()
            .x(shareIdProperty())
            .u(shareIdProperty(), 0L)
            .l(deletedProperty(), true)
            .build()
            .g0()
    }

    fun removeAllLocal() {
        box.query()
            .l(deletedProperty(), false)
            .l(localProperty(), false)
            .build()
            .g0()
    }

    fun markAllDeleted(items: List<T>) {
        items.forEach { it.deleted = true }
        box.z(items)
    }

    fun markRemovedByFileItemId(fileItemId: String) {
        box.query()
            .D(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .x(shareIdProperty())
            .build()
            .g0()
    }

    /**
     * This is true only when the match count is exactly zero.
     */
    fun isMissingByItemId(itemId: String): Boolean = box.query()
        .k(itemIdProperty(), itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .count() == 0L

    fun observeAll(): Flow<List<T>> = box.query()
        .l(syncedProperty(), false)
        .build()
        .flow()

    /**
     * The result is taken with first(), so an emission with no match throws NoSuchElementException
     * inside the flow. observeByShareId and observeById behave the same way.
     */
    fun observeByItemId(itemId: String): Flow<T> = box.query()
        .k(itemIdProperty(), itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()
        .map { it.first() }
        .t()

    fun observeByItemIds(itemIds: Array<String>): Flow<List<T>> = box.query()
        .p(itemIdProperty(), itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()

    fun observeByFileItemId(fileItemId: String): Flow<List<T>> = box.query()
        .l(syncedProperty(), false)
        .k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()
        .t()

    fun observeByShareId(shareId: Long): Flow<T> = box.query()
        .l(syncedProperty(), false)
        .j(shareIdProperty(), shareId)
        .build()
        .flow()
        .map { it.first() }
        .t()

    fun observeById(id: Long): Flow<T> = box.query()
        .j(idProperty(), id)
        .build()
        .flow()
        .map { it.first() }
        .t()

    fun countByItemId(itemId: String): Long = box
        .query()
        .k(itemIdProperty(), itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .g0()

    fun removeByFileItemId(fileItemId: String): Long = box
        .query()
        .k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .g0()

    fun countByFileItemId(fileItemId: String): Long = box
        .query()
        .k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .count()

    fun removeById(id: Long): Boolean = box.B(id)

    fun removeItem(item: T): Boolean {
        item.deleted = true
        return box.B(item.id)
    }

    fun removeByUserId(userId: String) {
        box
            .query()
            .k(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .g0()
    }

    fun removeOtherUsersByShareId(shareId: Long, userId: String) {
        box
            .query()
            .j(shareIdProperty(), shareId)
            .v(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .g0()
    }

    fun removeByUserIds(userId: String) {
        val queryBuilder = box
            .query()
            .v(userIdProperty(), "", QueryBuilder.StringOrder.CASE_SENSITIVE)
        userRepository.getAnonUser2()?.userId.let {
            queryBuilder.v(userIdProperty(), it.toString(), QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        queryBuilder
            .v(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .g0()
    }

    fun removeByShareIdAndUserId(shareId: Long, userId: String) {
        box
            .query()
            .j(shareIdProperty(), shareId)
            .k(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .g0()
    }

    fun removeByShareId(shareId: Long) {
        box
            .query()
            .j(shareIdProperty(), shareId)
            .build()
            .g0()
    }

    /**
     * When shareId is given, the file id is not matched alone but as the composed key fileItemId,
     * the separator, then the share id. For example, fileItemId "abc" with shareId 7 matches only
     * "abc", the separator and "7", never plain "abc". Each filter whose argument is null is
     * skipped.
     */
    fun QueryBuilder<T>.applyFilters(
        fileItemId: String,
        shareId: Long?,
        includeUserIds: Array<String>?,
        excludeUserIds: Array<String>?,
        synced: Boolean?,
    ): QueryBuilder<T> {
        if (shareId == null) {
            this.k(fileItemIdProperty(), fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        } else {
            // Shared entries carry the share id after a separator character
            this.k(fileItemIdProperty(), "$fileItemId\u2402$shareId", QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        if (includeUserIds != null) {
            this.p(userIdProperty(), includeUserIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        if (excludeUserIds != null) {
            excludeUserIds.forEach {
                this.v(userIdProperty(), it, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }
        }
        if (synced != null) {
            this.l(syncedProperty(), synced)
        }
        return this
    }

    /**
     * With sharing disabled this returns before reading user ids, so the user set is never
     * consulted. The shareId condition is applied on both paths.
     */
    fun QueryBuilder<T>.applySharingFilter(): QueryBuilder<T> {
        if (!FeatureFlags.enableSharing) {
            this.q(shareIdProperty())
            return this
        }
        // The set is copied to a list so positions can be compared against lastIndex.
        val userIds = userRepository.getUserIdSet().toList()
        if (userIds.isNotEmpty()) {
            // A() is called between consecutive user conditions but never after the last one;
            // three ids give two calls. The closing y() is only reached when at least one id
            // exists, so an empty set adds no user conditions.
            userIds.forEachIndexed { index, userId ->
                this.v(userIdProperty(), userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                if (index != userIds.lastIndex) {
                    this.a()
                }
            }
            this.y()
        }
        this.q(shareIdProperty())
        return this
    }
}
