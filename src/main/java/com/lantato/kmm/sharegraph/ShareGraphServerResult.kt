package com.lantato.kmm.sharegraph

data class ShareGraphServerResult(
    val noSyncRequiredItems: Set<ShareGraphSyncItem>,
    val syncRequiredItems: Set<ShareGraphSyncItem>,
    val nextRoundItems: Set<ShareGraphNextRoundItem>,
)
