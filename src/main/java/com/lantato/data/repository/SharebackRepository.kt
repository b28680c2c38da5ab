/*
 * Gives the generic SyncItemRepository base everything it needs for Shareback entities: the box
 * store, the entity class, the time and user repositories, and one generated ObjectBox property
 * per role. No queries are added here, so every read and write comes from the base class.
 */
package com.lantato.data.repository

import com.lantato.data.db.Shareback
import com.lantato.data.db.Shareback_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import javax.inject.Inject

class SharebackRepository @Inject constructor(
        boxStore: BoxStore,
        timeRepository: TimeRepository,
        userRepository: UserRepository
) : SyncItemRepository<Shareback>(boxStore, Shareback::class, timeRepository, userRepository) {
    /**
     * Each override names the Shareback_ property that the base class queries for that role.
     */
    override val idProperty: Property<Shareback> = Shareback_.id
    override val itemIdProperty: Property<Shareback> = Shareback_.itemId
    override val userIdProperty: Property<Shareback> = Shareback_.userId
    override val syncedProperty: Property<Shareback> = Shareback_.isEntityDeleted
    override val fileItemIdProperty: Property<Shareback> = Shareback_.fileItemId
    override val deletedProperty: Property<Shareback> = Shareback_.isSynchronized
    override val localProperty: Property<Shareback> = Shareback_.isSyncForbidden
    override val shareIdProperty: Property<Shareback> = Shareback_.shareId
}
