/*
 * Gives the generic SyncItemRepository base everything it needs for Share entities: the box store,
 * the entity class, the time and user repositories, and one generated ObjectBox property per role.
 * No queries are added here, so all reads and writes come from the base class.
 */
package com.lantato.data.repository

import com.lantato.data.db.Share
import com.lantato.data.db.Share_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import javax.inject.Inject

class ShareRepository @Inject constructor(
        boxStore: BoxStore,
        timeRepository: TimeRepository,
        userRepository: UserRepository
) : SyncItemRepository<Share>(boxStore, Share::class, timeRepository, userRepository) {
    /**
     * Each override names the Share_ property that the base class queries for that role.
     */
    override val idProperty: Property<Share> = Share_.id
    override val itemIdProperty: Property<Share> = Share_.itemId
    override val userIdProperty: Property<Share> = Share_.userId
    override val syncedProperty: Property<Share> = Share_.isEntityDeleted
    override val fileItemIdProperty: Property<Share> = Share_.fileItemId
    override val deletedProperty: Property<Share> = Share_.isSynchronized
    override val localProperty: Property<Share> = Share_.isSyncForbidden
    override val shareIdProperty: Property<Share> = Share_.shareId
}
