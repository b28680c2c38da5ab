/*
 * Carries an item type, a rules string, a grouping flag and an optional path.
 */
package com.lantato.app.domain.library

import com.lantato.data.ItemType

internal data class FolderHolder(
    val itemType: ItemType,
    val rules: String,
    val groupExistingFolders: Boolean,
    val path: String?,
)
