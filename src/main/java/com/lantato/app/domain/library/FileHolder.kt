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
    override val publisher: String?,
    override val key: String?,
    override val arranger: String?,
    override val title2: String?,
) : FolderItem
