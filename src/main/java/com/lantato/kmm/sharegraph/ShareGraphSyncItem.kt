package com.lantato.kmm.sharegraph

data class ShareGraphSyncItem(
    val itemId: String,
    val type: Int
)
