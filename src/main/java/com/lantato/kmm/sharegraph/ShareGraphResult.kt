package com.lantato.kmm.sharegraph

data class ShareGraphResult(
    val noSyncRequiredItems: Set<ShareGraphSyncItem>,
    val syncRequiredItems: Set<ShareGraphSyncItem>,
    val nextRoundItems: Set<ShareGraphNextRoundItem>,
)
