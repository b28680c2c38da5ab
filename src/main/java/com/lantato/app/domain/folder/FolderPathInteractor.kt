/*
 * Builds a folder tree from the distinct file paths stored for an item type, and moves or renames
 * local files between folders. getPathTree loads the paths on the IO dispatcher and drops any path
 * under a blacklisted prefix. It then groups the remaining paths recursively by their next
 * element, under a root node titled from the item type's root folder name. moveLocalFiles and
 * renameFolder rewrite each file's stored path with automatic elements stripped and save the files
 * with updateAll. They then pass the saved files to syncItemsIfNeeded and return its result.
 */
package com.lantato.app.domain.folder

import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.folder.popup.tree.PathTreeNode
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.repository.LocalFileRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderPathInteractor @Inject constructor(
    private val resourceInteractor: ResourceInteractor,
    private val localFileRepository: LocalFileRepository,
    private val syncInteractor: SyncInteractor,
) {

    /**
     * Groups paths by the element after currentPath and recurses on each group. A path that ends
     * at currentPath gets the key "" and adds no child. For example, paths a/b and a/c under the
     * root give a child a, which has children b and c.
     */
    private fun buildNode(title: String, currentPath: FolderPath, paths: List<FolderPath>): PathTreeNode {
        val node = PathTreeNode(title, currentPath)
        val nextElements = paths
            .groupBy(keySelector = { it.findElementAfter(currentPath)?.name ?: "" })

        for ((element, nextPaths) in nextElements) {
            if (element.isNotEmpty()) {
                val nextPath = currentPath.appendElement(element, false)
                node.children.add(buildNode(element, nextPath, nextPaths))
            }
        }

        return node
    }

    private suspend fun loadPaths(itemType: ItemType): List<FolderPath> {
        return withContext(Dispatchers.IO) {
            localFileRepository
                .findDistinctFilePaths(itemType)
                .map { FolderPath.parse(it, itemType) }
        }
    }

    suspend fun getPathTree(itemType: ItemType, blacklistedPaths: List<FolderPath>): PathTreeNode {
        return withContext(Dispatchers.IO) {
            val paths = loadPaths(itemType)
            val filteredPaths = if (blacklistedPaths.isEmpty()) {
                paths
            } else {
                paths.filter {
                    blacklistedPaths.none { blacklisted -> it.startsWith(blacklisted) }
                }
            }

            val title = resourceInteractor.getString(itemType.rootFolderName)
            buildNode(title, FolderPath(itemType), filteredPaths)
        }
    }

    suspend fun folderExists(path: FolderPath, tree: FolderNode<LocalFile>?): Boolean {
        return withContext(Dispatchers.IO) {
            // True only when the found node's path equals the requested path exactly, and false
            // when tree is null.
            tree?.findByPath(path)?.path == path
        }
    }

    suspend fun moveLocalFiles(ids: LongArray, targetFolder: FolderPath): List<LocalFile> {
        return withContext(Dispatchers.IO) {
            val localFiles = localFileRepository.getByIdArray(ids)
            // Every moved file gets this same plain path, with no automatic elements.
            val targetPath = targetFolder.withoutAutomaticElements().pathString
            localFiles.forEach {
                it.filePath = targetPath
            }
            val syncedLocalFiles = localFileRepository.updateAll(localFiles, false)
            syncInteractor.syncItemsIfNeeded(syncedLocalFiles)
        }
    }

    suspend fun renameFolder(path: FolderPath, newPath: FolderPath): List<LocalFile> {
        return withContext(Dispatchers.IO) {
            val fromString = path.withoutAutomaticElements().pathString
            val toString = newPath.withoutAutomaticElements().pathString
            val localFiles = localFileRepository.findByFilePath(path.itemType, fromString)
            localFiles.forEach {
                // Replaces only a leading fromString. With from "a/b" and to "x", "a/b/c" becomes
                // "x/c". Paths that don't start with fromString stay unchanged, and null stays
                // null.
                val updatedPath = it.pathString?.let { p -> if (p.startsWith(fromString, ignoreCase = false)) toString + p.removePrefix(fromString) else p }
                it.filePath = updatedPath
            }
            val syncedLocalFiles = localFileRepository.updateAll(localFiles, false)
            syncInteractor.syncItemsIfNeeded(syncedLocalFiles)
        }
    }
}
