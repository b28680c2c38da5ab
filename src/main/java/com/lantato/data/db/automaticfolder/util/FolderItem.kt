/*
 * Describes an item that can be filed into the folder tree; toFolderPath parses its stored path
 * string, giving an empty path of the item's own type when none is stored.
 */
package com.lantato.data.db.automaticfolder.util

import com.lantato.data.ItemType

interface FolderItem {
    val itemId: String
    val itemType: ItemType
    val pathString: String?

    val composer: String?
    val recordingType: String?
    val performer: String?
    val scoreType: String?
    val workPageTitle: String?

    fun toFolderPath(): FolderPath = FolderPath.parse(
        value = pathString,
        default = itemType
    )
}
