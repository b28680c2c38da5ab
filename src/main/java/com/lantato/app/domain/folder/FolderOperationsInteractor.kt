/*
 * Moves, renames and reparents library folders, and moves items into folders. Each folder change
 * works out a target FolderPath, then calls folderPathInteractor.renameFolder and
 * folderAttributesInteractor.renameFolderPaths with the same old and new paths, in that order.
 * Targets are resolved against the root node that libraryInteractor returns for the source path's
 * itemType. When no folder exactly matches the given parent path, that source is left unchanged.
 */
package com.lantato.app.domain.folder

import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.data.db.automaticfolder.util.FolderPath
import javax.inject.Inject

class FolderOperationsInteractor @Inject constructor(
    private val libraryInteractor: LibraryInteractor,
    private val folderAttributesInteractor: FolderAttributesInteractor,
    private val folderPathInteractor: FolderPathInteractor,
) {

    /**
     * Returns without any change when resolveNestedFolderPath yields null, that is when no folder
     * exactly matches path.
     */
    private suspend fun relocateFolder(name: String, path: FolderPath, sourcePath: FolderPath) {
        val newPath = resolveNestedFolderPath(name, sourcePath, path) ?: return
        folderPathInteractor.renameFolder(sourcePath, newPath)
        folderAttributesInteractor.renameFolderPaths(sourcePath, newPath)
    }

    // Path of the source folder placed directly under the folder found at parentPath.
    private fun resolveFolderPath(sourcePath: FolderPath, parentPath: FolderPath): FolderPath? {
        val rootNode = libraryInteractor.getRootNode(sourcePath.itemType)
        val parentFolder = rootNode.findExactFolder(parentPath)
        val folderName = sourcePath.elements.last().name
        return parentFolder?.path?.appendElement(folderName, false)
    }

    // Path of the source folder placed under a subfolder called name of the folder found at path.
    private fun resolveNestedFolderPath(
        name: String,
        sourcePath: FolderPath,
        path: FolderPath
    ): FolderPath? {
        val rootNode = libraryInteractor.getRootNode(sourcePath.itemType)
        val parentFolder = rootNode.findExactFolder(path)
        // For example, a source ending in B with name X, where the folder found sits at /A, gives
        // /A/X/B; the result is built from the found folder's own path rather than from the
        // argument.
        val folderName = sourcePath.elements.last().name
        return parentFolder?.path
            ?.appendElement(name, false)
            ?.appendElement(folderName, false)
    }

    private suspend fun reattachFolder(sourcePath: FolderPath, parentPath: FolderPath) {
        val resolvedPath = resolveFolderPath(sourcePath, parentPath) ?: return
        folderPathInteractor.renameFolder(sourcePath, resolvedPath)
        folderAttributesInteractor.renameFolderPaths(sourcePath, resolvedPath)
    }

    suspend fun addItemsToFolder(name: String, path: FolderPath, items: LongArray) {
        // Items go into the child called name under path, not into path itself as in addItemsAt.
        val targetPath = path.appendElement(name, false)
        folderPathInteractor.moveLocalFiles(items, targetPath)
    }

    suspend fun addItemsAt(path: FolderPath, items: LongArray) {
        folderPathInteractor.moveLocalFiles(items, path)
    }

    suspend fun renameFolder(name: String, path: FolderPath) {
        val targetPath = path.renameLast(name)
        folderPathInteractor.renameFolder(path, targetPath)
        folderAttributesInteractor.renameFolderPaths(path, targetPath)
    }

    suspend fun moveFolders(name: String, path: FolderPath, sourcePaths: List<FolderPath>) {
        // Sources are handled one at a time in list order; one that cannot be resolved is skipped
        // without stopping the rest.
        sourcePaths.forEach { sourcePath ->
            relocateFolder(name, path, sourcePath)
        }
    }

    suspend fun reattachFolders(sourcePaths: List<FolderPath>, parentPath: FolderPath) {
        sourcePaths.forEach { sourcePath ->
            reattachFolder(sourcePath, parentPath)
        }
    }
}
