package com.lantato.kmm.sharegraph

/**
 * An item that is shared but not yet known to the graph; type is the type of the item that
 * named it.
 */
data class ShareGraphNextRoundItem(
    val itemId: String,
    val type: Int
)
