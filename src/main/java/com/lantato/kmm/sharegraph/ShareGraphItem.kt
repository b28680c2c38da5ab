/*
 * Shared shape of all share-graph inputs; a null syncType makes computeSync throw.
 */
package com.lantato.kmm.sharegraph

import com.lantato.kmm.constants.SyncType

sealed interface ShareGraphItem {
    val itemId: String
    val type: Int

    val syncType : SyncType?
        get() = SyncType.fromCode(type)
}
