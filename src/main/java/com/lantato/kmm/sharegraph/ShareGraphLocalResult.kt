package com.lantato.kmm.sharegraph

/**
 * syncRequiredItems holds the items applicable before or after the update. noSyncRequiredItems
 * comes unchanged from computeSync.
 */
data class ShareGraphLocalResult(
    // items that no longer need sync
    val noSyncRequiredItems: Set<ShareGraphSyncItem>,

    // item need to sync
    val syncRequiredItems: Set<ShareGraphSyncItem>,

    // items to be processed in the next round.
    val nextRoundItems: Set<ShareGraphNextRoundItem>,
) {
    override fun toString(): String {
        return "ShareGraphLocalResult(noSyncRequiredItems=$noSyncRequiredItems, syncRequiredItems=$syncRequiredItems, nextRoundItems=$nextRoundItems)"
    }
}
