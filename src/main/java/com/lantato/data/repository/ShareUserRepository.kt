/*
 * Gives the generic SyncItemRepository base everything it needs for ShareUser entities: the box
 * store, the entity class, the time and user repositories, and one generated ObjectBox property
 * per role. No queries are added here, so every read and write comes from the base class.
 */
package com.lantato.data.repository

import com.lantato.data.db.ShareUser
import com.lantato.data.db.ShareUser_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import javax.inject.Inject

class ShareUserRepository @Inject constructor(
        boxStore: BoxStore,
        timeRepository: TimeRepository,
        userRepository: UserRepository
) : SyncItemRepository<ShareUser>(boxStore, ShareUser::class, timeRepository, userRepository) {
    /**
     * Each override names the ShareUser_ property that the base class queries for that role.
     */
    override val idProperty: Property<ShareUser> = ShareUser_.id
    override val itemIdProperty: Property<ShareUser> = ShareUser_.itemId
    override val userIdProperty: Property<ShareUser> = ShareUser_.userId
    override val syncedProperty: Property<ShareUser> = ShareUser_.isEntityDeleted
    override val fileItemIdProperty: Property<ShareUser> = ShareUser_.fileItemId
    override val deletedProperty: Property<ShareUser> = ShareUser_.isSynchronized
    override val localProperty: Property<ShareUser> = ShareUser_.isSyncForbidden
    override val shareIdProperty: Property<ShareUser> = ShareUser_.shareId
}
