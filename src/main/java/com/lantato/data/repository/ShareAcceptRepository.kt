/*
 * Reads ShareAccept rows through the shared SyncItemRepository base, which receives the box store,
 * entity class, time and user repositories plus the property bindings declared at the bottom. Two
 * queries are added here: a one-shot projection of accept ids by share id, and a live stream of
 * accepts filtered against the ids that UserRepository reports.
 */
package com.lantato.data.repository

import com.lantato.data.db.ShareAccept
import com.lantato.data.db.ShareAccept_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShareAcceptRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    private val userRepository: UserRepository
) : SyncItemRepository<ShareAccept>(boxStore, ShareAccept::class, timeRepository, userRepository) {

    /**
     * Matches rows whose shareId is in the given array and projects their acceptId values; no
     * distinct() is applied, so two rows with the same acceptId yield it twice.
     */
    fun findAcceptIdsByShareIds(shareIds: LongArray) : LongArray {
        return box
                .query { `in`(ShareAccept_.shareId, shareIds) }
                .property(ShareAccept_.acceptId)
                .findLongs()
    }

    fun observeAccepts(): Flow<List<ShareAccept>> {
        // The user ids are read once, when the query is built, so users added or removed later do
        // not change an already collected flow.
        val activeUsers = userRepository.allUserIds
        return box.query { 
            equal(syncedProperty, false)
            // The sharer filter is added only when there are user ids; with none, every row
            // passing the first condition is emitted.
            if (activeUsers.isNotEmpty())
                notIn(ShareAccept_.sharerId, activeUsers)
        }.flow()
    }
    
    /**
     * These bindings tell the base class which generated ObjectBox property to query for each role
     * it uses.
     */
    override val idProperty: Property<ShareAccept> = ShareAccept_.id
    override val itemIdProperty: Property<ShareAccept> = ShareAccept_.itemId
    override val userIdProperty: Property<ShareAccept> = ShareAccept_.userId
    override val syncedProperty: Property<ShareAccept> = ShareAccept_.isEntityDeleted
    override val fileItemIdProperty: Property<ShareAccept> = ShareAccept_.fileItemId
    override val deletedProperty: Property<ShareAccept> = ShareAccept_.isSynchronized
    override val localProperty: Property<ShareAccept> = ShareAccept_.isSyncForbidden
    override val shareIdProperty: Property<ShareAccept> = ShareAccept_.shareId
}
