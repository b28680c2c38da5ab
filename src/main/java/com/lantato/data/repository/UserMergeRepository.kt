/*
 * Ties the UserMerge entity to the shared SyncItemRepository by giving it the ObjectBox properties
 * to query on, along with the store and the time and user repositories. This class adds no
 * behaviour, so all of it comes from the base class.
 */
package com.lantato.data.repository

import com.lantato.data.db.UserMerge
import com.lantato.data.db.UserMerge_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import javax.inject.Inject

class UserMergeRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<UserMerge>(boxStore, UserMerge::class, timeRepository, userRepository) {

    override val idProperty: Property<UserMerge> = UserMerge_.id
    override val itemIdProperty: Property<UserMerge> = UserMerge_.itemId
    override val userIdProperty: Property<UserMerge> = UserMerge_.userId
    override val syncedProperty: Property<UserMerge> = UserMerge_.isSynchronized
    /**
     * The local flag is backed by isSyncForbidden and the deleted flag by isEntityDeleted, not by
     * fields named after them.
     */
    override val localProperty: Property<UserMerge> = UserMerge_.isSyncForbidden
    override val deletedProperty: Property<UserMerge> = UserMerge_.isEntityDeleted
    override val fileItemIdProperty: Property<UserMerge> = UserMerge_.fileItemId
    override val shareIdProperty: Property<UserMerge> = UserMerge_.shareId
}
