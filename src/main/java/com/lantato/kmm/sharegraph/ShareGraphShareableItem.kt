package com.lantato.kmm.sharegraph

/**
 * children become same-type links of the node, sibling its cross-type links.
 */
data class ShareGraphShareableItem(
    override val itemId: String,
    override val type: Int,
    val isDel: Boolean,
    val children: List<String>? = null,
    val sibling: List<String>? = null
) : ShareGraphItem
