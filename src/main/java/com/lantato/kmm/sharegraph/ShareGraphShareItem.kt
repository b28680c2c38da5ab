package com.lantato.kmm.sharegraph

/**
 * A share or share accept: adds rootItemId to shareId, or removes it when isDel is set.
 */
data class ShareGraphShareItem(
    override val itemId: String,
    override val type: Int,
    val isDel: Boolean,
    val shareId: Long,
    val rootItemId: String
) : ShareGraphItem
