/*
 * Turns database files and folder settings into FileHolder and FolderHolder snapshots, which keep
 * only the listed fields. The public internal functions delegate to private builders, and the
 * JvmName annotation fixes the Java class name for these top-level functions.
 */
@file:JvmName("LibraryTabDiffsKt")

package com.lantato.app.domain.library

import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.FolderAttributes

internal fun LocalFile.toFileDiff(): FileHolder {
    return createFileDiff(this)
}

internal fun FolderAttributes.toFolderDiff(): FolderHolder {
    return createFolderDiff(this)
}

private fun createFileDiff(localFile: LocalFile): FileHolder {
    return FileHolder(
        localFile.itemId,
        localFile.itemType,
        localFile.pathString,
        localFile.composer,
        localFile.performer,
        localFile.workPageTitle,
        localFile.scoreType,
        localFile.recordingType
    )
}

/**
 * The rules are flattened with joinToString, so the same rules in a different order give a
 * different string.
 */
private fun createFolderDiff(folderDetails: FolderAttributes): FolderHolder {
    return FolderHolder(
        folderDetails.itemType,
        folderDetails.rules.joinToString(),
        folderDetails.groupExistingFolders,
        folderDetails.path
    )
}
