/*
 * Ties the UnknownItem entity to the shared SyncItemRepository by giving it the ObjectBox
 * properties to query on, along with the store and the time and user repositories. This class adds
 * no behaviour of its own, so everything it does comes from the base class.
 */
package com.lantato.data.repository

import com.lantato.data.UnknownItem
import com.lantato.data.UnknownItem_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import javax.inject.Inject

class UnknownItemRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<UnknownItem>(boxStore, UnknownItem::class, timeRepository, userRepository) {

    override val idProperty: Property<UnknownItem> = UnknownItem_.id
    override val itemIdProperty: Property<UnknownItem> = UnknownItem_.itemId
    override val userIdProperty: Property<UnknownItem> = UnknownItem_.userId
    override val syncedProperty: Property<UnknownItem> = UnknownItem_.isSynchronized
    /**
     * The local flag is backed by isSyncForbidden and the deleted flag by isEntityDeleted, so
     * these property names differ from the entity fields behind them.
     */
    override val localProperty: Property<UnknownItem> = UnknownItem_.isSyncForbidden
    override val deletedProperty: Property<UnknownItem> = UnknownItem_.isEntityDeleted
    override val fileItemIdProperty: Property<UnknownItem> = UnknownItem_.fileItemId
    override val shareIdProperty: Property<UnknownItem> = UnknownItem_.shareId
}
