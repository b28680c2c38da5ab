/*
 * Base for item, track and file nodes; every node's status starts as NOT_SYNCED.
 */
package com.lantato.data.repository

import com.lantato.data.ItemSyncStatus

internal sealed class SyncNode {
    var status: ItemSyncStatus = ItemSyncStatus.NOT_SYNCED
}
