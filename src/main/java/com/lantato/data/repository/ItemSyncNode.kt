/*
 * Holds one item's own sync status and its tracks and files, keyed by string, and rolls them all
 * into a single status for the item.
 */
package com.lantato.data.repository

import com.lantato.data.ItemSyncStatus

internal class ItemSyncNode : SyncNode() {
    val tracks = mutableMapOf<String, TrackSyncNode>()
    val files = mutableMapOf<String, FileSyncNode>()

    /**
     * The item's own NOT_SYNCED wins outright, and SYNCED needs both child maps synced as well;
     * for example, own SYNCED with every track NOT_SYNCED yields PARTLY_SYNCED, not NOT_SYNCED.
     */
    fun computeStatus(): ItemSyncStatus {
        return if (status == ItemSyncStatus.NOT_SYNCED) {
            ItemSyncStatus.NOT_SYNCED
        } else if (status == ItemSyncStatus.SYNCED &&
            tracks.statusOf() == ItemSyncStatus.SYNCED &&
            files.statusOf() == ItemSyncStatus.SYNCED
        ) {
            ItemSyncStatus.SYNCED
        } else {
            ItemSyncStatus.PARTLY_SYNCED
        }
    }

    // An empty map counts as synced; a mix of states counts as partly synced.
    fun <K, T : SyncNode> Map<K, T>.statusOf(): ItemSyncStatus = when {
        isEmpty() -> ItemSyncStatus.SYNCED
        all { it.value.status == ItemSyncStatus.SYNCED } -> ItemSyncStatus.SYNCED
        all { it.value.status == ItemSyncStatus.NOT_SYNCED } -> ItemSyncStatus.NOT_SYNCED
        else -> ItemSyncStatus.PARTLY_SYNCED
    }
}
