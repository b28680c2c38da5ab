package com.lantato.kmm.sharegraph

/**
 * Any other item. Its file, if it has one, is linked as a sibling, so a share reaching the item
 * also reaches the file.
 */
data class ShareGraphOtherItem(
    override val itemId: String,
    override val type: Int,
    val isDel: Boolean,
    val fileItemId: String?
) : ShareGraphItem {
    fun toShareableItem(): ShareGraphShareableItem {
        return ShareGraphShareableItem(
            itemId = itemId,
            type = type,
            isDel = isDel,
            sibling = listOfNotNull(fileItemId)
        )
    }
}
