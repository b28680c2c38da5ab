/*
 * Common contract for stored, syncable records: identity, revision, timestamps, owner, share ID
 * and raw data text, with the sync state derived from them.
 */
package com.lantato.data

import java.util.Date

interface Item {
    // internal ObjectBox ID of the object
    var id: Long

    // unique ID of the item
    var itemId: String

    var fileItemId: String

    var type: Int

    val syncType: SyncType?
        get() = SyncType.fromSyncCode(type)

    var revision: Int

    var createdAt: Date

    var updatedAt: Date

    /**
     * isSynced and isSynchronized delegate to each other, as do isDeleted and isEntityDeleted, so
     * an implementer has to override at least one of each pair.
     */
    var isSynced: Boolean
        get() = isSynchronized
        set(value) { isSynchronized = value }

    var isSynchronized: Boolean
        get() = isSynced
        set(value) { isSynced = value }

    // TRUE if the document was removed
    var isDeleted: Boolean
        get() = isEntityDeleted
        set(value) { isEntityDeleted = value }

    var isEntityDeleted: Boolean
        get() = isDeleted
        set(value) { isDeleted = value }

    // ID of the user who owns the item
    var userId: String

    /**
     * An empty userId alone is not enough; a synced item with no owner is not local-only.
     */
    val isLocalOnly: Boolean
        get() = userId.isEmpty() && !isSynced

    var unprocessed: String

    val dataJson: String
        get() = unprocessed

    val isSyncForbidden: Boolean
        get() = false

    val isSyncWithheld: Boolean
        get() = isSyncForbidden

    var shareId: Long?

    val syncStatus: ItemSyncStatus get() {
        // The checks run in order, so a synced item is SYNCED even with a blank owner; a
        // whitespace-only userId counts as blank here but is not empty for isLocalOnly.
        return when {
            isSynced -> ItemSyncStatus.SYNCED
            userId.isBlank() -> ItemSyncStatus.NOT_SYNCED
            else -> ItemSyncStatus.PARTLY_SYNCED
        }
    }
}
