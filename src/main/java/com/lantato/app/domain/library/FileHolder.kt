package com.lantato.app.domain.library

import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderItem

/**
 * itemId, itemType and pathString are var so they can be reassigned after construction; the other
 * fields stay fixed.
 */
internal data class FileHolder(
    override var itemId: String,
    override var itemType: ItemType,
    override var pathString: String?,
    override val composer: String?,
    override val performer: String?,
    override val workPageTitle: String?,
    override val scoreType: String?,
    override val recordingType: String?,
) : FolderItem
