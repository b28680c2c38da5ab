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

    var isSynced: Boolean

    // TRUE if the document was removed
    var isDeleted: Boolean

    // ID of the user who owns the item
    var userId: String

    /**
     * No owner and never synced; an item with a user ID is not local-only.
     */
    val isLocalOnly: Boolean
        get() = userId.isEmpty() && !isSynced

    val dataJson: String

    val isDirty: Boolean

    var shareId: Long?

    fun getSyncStatus(): ItemSyncStatus {
        // isSynced wins even with a blank userId. Owned but unsynced items count as partly synced.
        return when {
            isSynced -> ItemSyncStatus.SYNCED
            userId.isBlank() -> ItemSyncStatus.NOT_SYNCED
            else -> ItemSyncStatus.PARTLY_SYNCED
        }
    }
}
