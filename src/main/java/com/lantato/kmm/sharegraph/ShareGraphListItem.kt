/*
 * A list entry that the graph handles as a shareable item: toShareableItem maps the deleted flag
 * to isDel and the listed ids to children, so list members become child links of the list's node.
 */
package com.lantato.kmm.sharegraph

data class ShareGraphListItem(
    override val itemId: String,
    override val type: Int,
    private val deleted: Boolean,
    val items: List<String>
) : ShareGraphItem {
    fun isDeleted(): Boolean {
        return deleted
    }

    fun toShareableItem(): ShareGraphShareableItem {
        return ShareGraphShareableItem(
            itemId = this.itemId,
            type = this.type,
            isDel = this.isDeleted(),
            children = this.items
        )
    }

    override fun toString(): String {
        return "List(itemId=$itemId, type=$type, isDel=${isDeleted()}, items=$items)"
    }
}
