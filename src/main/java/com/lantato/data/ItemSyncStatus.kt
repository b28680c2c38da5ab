package com.lantato.data

/**
 * Returned by Item.syncStatus, from the owner and isSynced state.
 */
enum class ItemSyncStatus {
    NOT_SYNCED,
    PARTLY_SYNCED,
    SYNCED // Item is synced
}
