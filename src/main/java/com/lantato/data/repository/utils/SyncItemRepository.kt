/*
 * Keeps ObjectBox-stored entities of type T that carry a sync state, timestamps, a deleted flag,
 * and file, item, share and user ids. Subclasses supply the property handles, and every finder,
 * remover and observer builds its query from them. Many finders filter on the synced property,
 * defaulting to false where a default exists, and skip that filter when passed null. Writes
 * through update stamp server time and set the synchronized flag to the argument, while saveAll,
 * markDeleted, reassignUser and markAllDeleted put objects as they are. Soft deletes set the
 * deleted flag and then go through the same update path.
 */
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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KClass

/**
 * box, boxStore and getByIdArray are inherited from BoxRepository; the two repositories give
 * server time and the current user ids.
 */
abstract class SyncItemRepository<T : Item>(
    boxStore: BoxStore,
    modelClass: KClass<T>,
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository,
) : BoxRepository<T>(boxStore, modelClass) {
    /**
     * Subclasses supply these handles, and every query below is built from them, so each must
     * belong to T's box.
     */
    abstract val syncedProperty: Property<T>
    abstract val deletedProperty: Property<T>
    abstract val fileItemIdProperty: Property<T>
    abstract val shareIdProperty: Property<T>
    abstract val userIdProperty: Property<T>
    abstract val idProperty: Property<T>
    abstract val itemIdProperty: Property<T>
    abstract val localProperty: Property<T>

    /**
     * With synced false, a new object (id 0) gets createdAt and updatedAt set to the same server
     * time, while an existing object only gets a new updatedAt. With synced true, both timestamps
     * are left as they came.
     */
    open fun update(item: T, synced: Boolean = false): T {
        if (!synced) {
            val now = timeRepository.getServerDate()
            if (item.id == 0L) {
                item.createdAt = now
            }
            item.updatedAt = now
        }
        // The flag always mirrors the argument, so a local edit of a synchronized object marks it
        // unsynchronized again.
        item.isSynchronized = synced
        // invalidate() runs before the put, so whatever it resets is stored together with the
        // change.
        if (item is Searchable) {
            item.invalidate()
        }
        // put returns the id ObjectBox assigned, which is a new one when the id was 0. Writing it
        // back lets later updates overwrite this row instead of inserting another.
        item.id = box.put(item)
        return item
    }

    /**
     * Runs update on each item through forEachInTransaction and returns the same list, whose
     * objects now carry their ids and timestamps.
     */
    fun updateAll(items: List<T>, synced: Boolean = false): List<T> {
        boxStore.forEachInTransaction(items) {
            update(it, synced)
        }
        return items
    }

    /**
     * The flag is set before update, so the deleted state is stored together with the new
     * timestamp and synchronized flag.
     */
    fun softDelete(item: T, synced: Boolean = false): T {
        item.isEntityDeleted = true
        return update(item, synced)
    }

    fun softDeleteAll(items: List<T>, synced: Boolean = false): List<T> {
        items.forEach { it.isEntityDeleted = true }
        return updateAll(items, synced)
    }

    /**
     * Puts the objects unchanged: unlike update, no timestamps, synchronized flag or Searchable
     * invalidation.
     */
    fun saveAll(items: List<T>) {
        box.put(items)
    }

    /**
     * Loads the objects by ObjectBox id and soft deletes them in one updateAll pass.
     */
    fun softDeleteByIds(ids: LongArray, synced: Boolean): List<T> = softDeleteAll(getByIdArray(ids), synced)

    /**
     * A null synced adds no condition and returns every stored object, deleted ones included. The
     * default false returns only objects whose synced property is false.
     */
    fun findAll(synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.equal(syncedProperty, synced)
        }
        return queryBuilder.build().find()
    }

    fun updateTimestamps(items: List<T>): List<T> {
        boxStore.forEachInTransaction(items) {
            updateTimestamp(it)
        }
        return items
    }

    /**
     * Unlike update, leaves the synchronized flag and createdAt untouched and always stamps
     * updatedAt.
     */
    fun updateTimestamp(item: T): T {
        if (item is Searchable) {
            item.invalidate()
        }
        item.updatedAt = timeRepository.getServerDate()
        item.id = box.put(item)
        return item
    }

    /**
     * Exact, case-sensitive match, so ids built with a share suffix, as in applyFilters, are not
     * found by the plain file item id.
     */
    fun findByFileItemId(fileItemId: String, synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.equal(syncedProperty, synced)
        }
        queryBuilder.equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * findFirst returns null when nothing matches, which markDeletedByItemId uses to do nothing.
     */
    fun findByItemId(itemId: String, synced: Boolean? = false): T? {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.equal(syncedProperty, synced)
        }
        queryBuilder.equal(itemIdProperty, itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findFirst()
    }

    fun findByFileItemIds(fileItemIds: Array<String>, synced: Boolean? = false): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.equal(syncedProperty, synced)
        }
        queryBuilder.`in`(fileItemIdProperty, fileItemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * Both share-id finders always require a false synced property; no argument lifts that
     * condition.
     */
    fun findFirstByShareId(shareId: Long): T? {
        val queryBuilder = box.query()
        queryBuilder.equal(syncedProperty, false)
        queryBuilder.equal(shareIdProperty, shareId)
        return queryBuilder.build().findFirst()
    }

    fun findByShareId(shareId: Long): List<T> {
        val queryBuilder = box.query()
        queryBuilder.equal(syncedProperty, false)
        queryBuilder.equal(shareIdProperty, shareId)
        return queryBuilder.build().find()
    }

    /**
     * No synced filter here, so reassignUser moves every object of the user, synchronized or not.
     */
    fun findByUserId(userId: String): List<T> {
        val queryBuilder = box.query()
        queryBuilder.equal(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    fun findByUserIds(userIds: Array<String>): List<T> {
        val queryBuilder = box.query()
        queryBuilder.`in`(userIdProperty, userIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * An object must meet all three conditions: synced false, the exact file item id, and a user
     * id in the array.
     */
    fun findByFileItemIdAndUserIds(fileItemId: String, userIds: Array<String>): List<T> {
        val queryBuilder = box.query()
        queryBuilder.equal(syncedProperty, false)
        queryBuilder.equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        queryBuilder.`in`(userIdProperty, userIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * findIds returns only ObjectBox ids, without loading the objects.
     */
    fun findIdsByFileItemIds(fileItemIds: Array<String>): LongArray {
        val queryBuilder = box.query()
        queryBuilder.`in`(fileItemIdProperty, fileItemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findIds()
    }

    fun findIdsByItemIds(itemIds: Array<String>): LongArray {
        val queryBuilder = box.query()
        queryBuilder.`in`(itemIdProperty, itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findIds()
    }

    fun findByItemIds(itemIds: Array<String>, synced: Boolean?): List<T> {
        val queryBuilder = box.query()
        if (synced != null) {
            queryBuilder.equal(syncedProperty, synced)
        }
        queryBuilder.`in`(itemIdProperty, itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * These use their finders' default synced false, so only unsynchronized matches are soft
     * deleted. The synced argument only sets how update stamps them.
     */
    fun softDeleteByFileItemId(fileItemId: String, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemId(fileItemId), synced)

    fun softDeleteByFileItemIds(fileItemIds: Array<String>, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemIds(fileItemIds), synced)

    fun softDeleteByFileItemIdUserIds(fileItemId: String, userIds: Array<String>, synced: Boolean = false): List<T> = softDeleteAll(findByFileItemIdAndUserIds(fileItemId, userIds), synced)

    fun markDeletedByItemId(itemId: String) {
        val item = findByItemId(itemId) ?: return
        markDeleted(item)
    }

    /**
     * Sets the synchronized flag and the current user id, then puts the object without touching
     * the timestamps or the deleted flag.
     */
    fun markDeleted(item: T) {
        item.isSynchronized = true
        item.userId = userRepository.userIdString
        box.put(item)
    }

    /**
     * All matches are written in one put, and no timestamps change.
     */
    fun reassignUser(from: String, to: String) {
        val items = findByUserId(from)
        items.forEach { it.userId = to }
        box.put(items)
    }

    /**
     * Requires the synced, deleted and local properties all to be false, with an optional exact
     * file item id.
     */
    fun findNotSynchronized(fileItemId: String? = null): List<T> {
        val query = box.query()
            .equal(syncedProperty, false)
            .equal(deletedProperty, false)
            .equal(localProperty, false)
        if (fileItemId != null) {
            query.equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        return query.build().find()
    }

    /**
     * Removes every object whose share id is set and non-zero and whose deleted property is true.
     */
    fun removeLocalOnly() {
        box.query()
            .notNull(shareIdProperty)
            .notEqual(shareIdProperty, 0L)
            .equal(deletedProperty, true)
            .build()
            .remove()
    }

    /**
     * Removes objects whose deleted and local properties are both false; objects with either one
     * true stay.
     */
    fun removeAllLocal() {
        box.query()
            .equal(deletedProperty, false)
            .equal(localProperty, false)
            .build()
            .remove()
    }

    /**
     * Sets the flag and puts directly, so unlike softDeleteAll the timestamps and synchronized
     * flag stay as they are.
     */
    fun markAllDeleted(items: List<T>) {
        items.forEach { it.isEntityDeleted = true }
        box.put(items)
    }

    /**
     * startsWith matches any file item id that begins with the argument, including the id followed
     * by the share separator as built in applyFilters. Of those, only objects with a non-null
     * share id are removed.
     */
    fun markRemovedByFileItemId(fileItemId: String) {
        box.query()
            .startsWith(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .notNull(shareIdProperty)
            .build()
            .remove()
    }

    /**
     * True when no object has this exact item id, counting objects in any synced or deleted state.
     */
    fun isMissingByItemId(itemId: String): Boolean = box.query()
        .equal(itemIdProperty, itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .count() == 0L

    /**
     * The ObjectBox flow emits the current result when collected and again whenever the box
     * changes.
     */
    open fun observeAll(): Flow<List<T>> = box.query()
        .equal(syncedProperty, false)
        .build()
        .flow()

    /**
     * map { it.first() } needs at least one match in every emitted list. distinctUntilChanged
     * drops an emission that equals the previous one.
     */
    fun observeByItemId(itemId: String): Flow<T> = box.query()
        .equal(itemIdProperty, itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()
        .map { it.first() }
        .distinctUntilChanged()

    fun observeByItemIds(itemIds: Array<String>): Flow<List<T>> = box.query()
        .`in`(itemIdProperty, itemIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()

    fun observeByFileItemId(fileItemId: String): Flow<List<T>> = box.query()
        .equal(syncedProperty, false)
        .equal(deletedProperty, false)
        .equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .flow()
        .distinctUntilChanged()

    fun observeByShareId(shareId: Long): Flow<T> = box.query()
        .equal(syncedProperty, false)
        .equal(shareIdProperty, shareId)
        .build()
        .flow()
        // The item may be stored after the observer starts (it comes with the next sync): wait for it
        .mapNotNull { it.firstOrNull() }
        .distinctUntilChanged()

    fun observeById(id: Long): Flow<T> = box.query()
        .equal(idProperty, id)
        .build()
        .flow()
        .map { it.first() }
        .distinctUntilChanged()

    /**
     * ObjectBox count and remove return how many objects matched or were removed.
     */
    fun countByItemId(itemId: String): Long = box
        .query()
        .equal(itemIdProperty, itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .count()

    fun removeByFileItemId(fileItemId: String): Long = box
        .query()
        .equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .remove()

    fun removeByItemId(itemId: String): Long = box
        .query()
        .equal(itemIdProperty, itemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .remove()

    fun countByFileItemId(fileItemId: String): Long = box
        .query()
        .equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .count()

    /**
     * Returns whether an object with this id existed and was removed.
     */
    fun removeById(id: Long): Boolean = box.remove(id)

    fun removeItem(item: T): Boolean {
        item.isEntityDeleted = true
        return box.remove(item.id)
    }

    fun removeByUserId(userId: String) {
        box
            .query()
            .equal(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
    }

    /**
     * Conditions are ANDed, so this removes only objects of this share whose user id differs from
     * the given one.
     */
    fun removeOtherUsersByShareId(shareId: Long, userId: String) {
        box
            .query()
            .equal(shareIdProperty, shareId)
            .notEqual(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
    }

    /**
     * Conditions are ANDed: an object is removed only when its user id is non-empty, differs from
     * userId, and differs from the value added below.
     */
    fun removeByUserIds(userId: String) {
        val queryBuilder = box
            .query()
            .notEqual(userIdProperty, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
        userRepository.anonUser?.userId.let {
            queryBuilder.notEqual(userIdProperty, it.toString(), QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        queryBuilder
            .notEqual(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
    }

    fun removeByShareIdAndUserId(shareId: Long, userId: String) {
        box
            .query()
            .equal(shareIdProperty, shareId)
            .equal(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
    }

    /**
     * Removes every object of the share regardless of user, synced or deleted state.
     */
    fun removeByShareId(shareId: Long) {
        box
            .query()
            .equal(shareIdProperty, shareId)
            .build()
            .remove()
    }

    /**
     * Adds conditions in place and returns the same builder for chaining. With shareId null the
     * plain file item id must match exactly. Otherwise only the suffixed form matches, e.g. file
     * item id f with share 7 matches f followed by the separator and 7.
     */
    fun QueryBuilder<T>.applyFilters(
        fileItemId: String,
        shareId: Long?,
        includeUserIds: Array<String>?,
        excludeUserIds: Array<String>?,
        includeDeleted: Boolean?,
    ): QueryBuilder<T> {
        if (shareId == null) {
            this.equal(fileItemIdProperty, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        } else {
            // Shared entries carry the share id after a separator character
            this.equal(fileItemIdProperty, "$fileItemId\u2402$shareId", QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        if (includeUserIds != null) {
            this.`in`(userIdProperty, includeUserIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        // Each excluded id adds its own notEqual, so with [a, b] both a and b are left out.
        excludeUserIds?.forEach {
            this.notEqual(userIdProperty, it, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        // Null applies no filter on the deleted property; true or false keeps only objects in that
        // state.
        if (includeDeleted != null) {
            this.equal(deletedProperty, includeDeleted)
        }
        return this
    }

    /**
     * With sharing disabled, only objects without a share id pass.
     */
    fun QueryBuilder<T>.applySharingFilter(): QueryBuilder<T> {
        if (!FeatureFlags.enableSharing) {
            this.isNull(shareIdProperty)
            return this
        }
        val userIds = userRepository.userIdSet.toList()
        if (userIds.isNotEmpty()) {
            // and() is called between consecutive user conditions but never after the last one;
            // three ids give two calls. The closing or() is only reached when at least one id
            // exists, so an empty set adds no user conditions.
            userIds.forEachIndexed { index, userId ->
                this.notEqual(userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                if (index != userIds.lastIndex) {
                    this.and()
                }
            }
            this.or()
        }
        // Added in every branch. With an empty user set this is the only condition, giving the
        // same filter as sharing disabled.
        this.isNull(shareIdProperty)
        return this
    }
}
