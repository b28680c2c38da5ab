/*
 * Holds one library tab's in-memory view: the whole file list, bookmarks grouped per item, set
 * lists, folder attributes and the folder node currently shown, plus the selection flags set on
 * those objects. refreshLibrary is the entry point for new data; it carries the old selections
 * over by id or path, then either rebuilds the folder tree or redistributes files into the
 * existing one. The getters sort and filter copies for display. The is*Allowed checks and the
 * selection helpers read and write the same isSelected flags, so their answers depend on the
 * current folder and the last refresh.
 */
package com.lantato.app.domain.library

import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.ItemMode
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.automaticfolder.util.buildFolderNode
import com.lantato.data.db.getTitle
import com.lantato.data.db.getWorkTitle
import com.lantato.data.entity.SortType
import com.lantato.data.repository.attachBookmarksToFiles
import com.lantato.data.repository.groupByItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryTabState(
    val itemType: ItemType,
    var listsSortType: SortType,
    var filesSortType: SortType,
    var localFileFilter: LocalFileFilter
) {

    var currentMode: LibraryTabMode = LibraryTabMode.BROWSE
    var displayMode: LibraryTabMode = LibraryTabMode.BROWSE

    private val localFiles = mutableListOf<LocalFile>()
    /**
     * Keyed by the key groupByItemId produces, so getBookmarkList flattens every group into one
     * list regardless of folder.
     */
    private val bookmarksByFolder = mutableMapOf<String, List<Bookmark>>()
    private val setLists = mutableListOf<SetList>()
    /**
     * Despite its name this is the folder node currently being viewed. It starts as an empty node
     * at the item type's root path and is replaced on refresh and navigation.
     */
    private var rootFolder = FolderNode<LocalFile>("", FolderPath(itemType))

    /**
     * Keyed by FolderPath.pathString; getFolderAttributes looks entries up with that same string.
     */
    private val folderAttributesByName = mutableMapOf<String, FolderAttributes>()
    private val diffTracker = LibraryTabDiffs()

    /**
     * Folder counts cover only the children of the current folder, while the file, bookmark and
     * list counts cover the whole tab.
     */
    fun getMultiSelectState() = LibraryTabMultiSelectState(
        allManualFolders = getFolderNodes().filterNot(FolderNode<LocalFile>::isAutomatic).size,
        selectedManualFolders = getFolderNodes().filterNot(FolderNode<LocalFile>::isAutomatic).count(FolderNode<LocalFile>::isSelected),
        allAutoFolders = getFolderNodes().filter(FolderNode<LocalFile>::isAutomatic).size,
        selectedAutoFolders = getFolderNodes().filter(FolderNode<LocalFile>::isAutomatic).count(FolderNode<LocalFile>::isSelected),
        allFiles = localFiles.size,
        selectedFiles = localFiles.count(LocalFile::isSelected),
        allBookmarks = getBookmarkList().size,
        selectedBookmarks = getBookmarkList().count(Bookmark::isSelected),
        allLists = setLists.size,
        selectedLists = setLists.count(SetList::isSelected)
    )

    private fun getFolderNodes() = rootFolder.children

    private fun getBookmarkList() = bookmarksByFolder.values.flatten()

    private fun setLocalFiles(newLocalFiles: List<LocalFile>) {
        localFiles.clear()
        localFiles.addAll(newLocalFiles)
    }

    /**
     * Reads the files directly in the current folder node, not the full localFiles list. The
     * optional filter runs before sorting.
     */
    suspend fun getLocalFiles(filter: Boolean = true, sort: Boolean = true) = withContext(Dispatchers.IO) {
        val allFiles = rootFolder.files
        val filteredFiles = if (filter) localFileFilter.filter(allFiles) else allFiles
        if (!sort) return@withContext filteredFiles
        when (filesSortType) {
            SortType.TITLE_AZ -> filteredFiles.sortedWith(compareBy({ it.getWorkTitle() }, { it.composer }, { it.getTitle() }))
            // The whole three-key comparator is reversed, so ties on work title are also ordered
            // by composer and title in descending order.
            SortType.TITLE_ZA -> filteredFiles.sortedWith(compareBy<LocalFile>({ it.getWorkTitle() }, { it.composer }, { it.getTitle() }).reversed())
            SortType.COMPOSER_AZ -> filteredFiles.sortedWith(compareBy({ it.composer }, { it.getWorkTitle() }, { it.getTitle() }))
            SortType.COMPOSER_ZA -> filteredFiles.sortedWith(compareBy<LocalFile>({ it.composer }, { it.getWorkTitle() }, { it.getTitle() }).reversed())
            // The two recency orders are newest first.
            SortType.RECENTLY_USED -> filteredFiles.sortedByDescending { it.updatedAt }
            SortType.RECENTLY_ADDED -> filteredFiles.sortedByDescending { it.createdAt }
        }
    }

    suspend fun getScoreLikes() = withContext(Dispatchers.IO) {
        // Runs the sorted, filtered files of the current folder through attachBookmarksToFiles
        // with the grouped bookmark map.
        getLocalFiles().attachBookmarksToFiles(bookmarksByFolder)
    }

    suspend fun getSetLists(sort: Boolean = true) = withContext(Dispatchers.IO) {
        if (!sort) return@withContext setLists
        when (listsSortType) {
            SortType.TITLE_AZ -> setLists.sortedBy { it.name.toSortKey() }
            SortType.TITLE_ZA -> setLists.sortedByDescending { it.name.toSortKey() }
            SortType.RECENTLY_USED -> setLists.sortedByDescending { it.updatedAt }
            SortType.RECENTLY_ADDED -> setLists.sortedByDescending { it.createdAt }
            else -> setLists
        }
    }

    /**
     * Absent categories never block the action because all() is true on an empty list. Selected
     * folders count as a selection only if their fileCount sum is above zero: one selected folder
     * with fileCount 0 and nothing else gives false. Folder files are checked through allFiles.
     */
    fun isDeleteAllowed(): Boolean {
        val selectedFiles = localFiles.filter(LocalFile::isSelected)
        val selectedBookmarks = getBookmarkList().filter(Bookmark::isSelected)
        val selectedFolders = getFolderNodes().filter(FolderNode<LocalFile>::isSelected)
        val hasSelection = selectedFiles.isNotEmpty() ||
                selectedBookmarks.isNotEmpty() ||
                selectedFolders.sumOf(FolderNode<LocalFile>::fileCount) > 0
        val filesOk = selectedFiles.all(LocalFile::isPlayable)
        val bookmarksOk = selectedBookmarks.all(Bookmark::isPlayable)
        val foldersOk = selectedFolders.flatMap(FolderNode<LocalFile>::allFiles).all(LocalFile::isPlayable)
        return hasSelection && filesOk && bookmarksOk && foldersOk
    }

    /**
     * Same shape as isDeleteAllowed, but files must be available and any selected bookmark must be
     * remote-only.
     */
    fun isRemoveAllowed(): Boolean {
        val selectedFiles = localFiles.filter(LocalFile::isSelected)
        val selectedBookmarks = getBookmarkList().filter(Bookmark::isSelected)
        val selectedFolders = getFolderNodes().filter(FolderNode<LocalFile>::isSelected)
        val hasSelection = selectedFiles.isNotEmpty() ||
                selectedBookmarks.isNotEmpty() ||
                selectedFolders.sumOf(FolderNode<LocalFile>::fileCount) > 0
        val filesOk = selectedFiles.all(LocalFile::isAvailable)
        val bookmarksOk = selectedBookmarks.all(Bookmark::isRemoteOnly)
        val foldersOk = selectedFolders.flatMap(FolderNode<LocalFile>::allFiles).all(LocalFile::isAvailable)
        return hasSelection && filesOk && bookmarksOk && foldersOk
    }

    /**
     * Any selected bookmark or automatic folder rejects the move. Automatic folders never count
     * toward hasSelection, so only direct file picks or manual folders holding files enable it.
     */
    fun isMoveAllowed(): Boolean {
        val selectedFiles = localFiles.filter(LocalFile::isSelected)
        val selectedBookmarks = getBookmarkList().filter(Bookmark::isSelected)
        val selectedFolderNodes = getFolderNodes().filter(FolderNode<LocalFile>::isSelected)
        val selectedAutoFolders = selectedFolderNodes.filter(FolderNode<LocalFile>::isAutomatic)
        val selectedManualFolders = selectedFolderNodes.filterNot(FolderNode<LocalFile>::isAutomatic)
        val hasSelection = selectedFiles.isNotEmpty() || selectedManualFolders.sumOf(FolderNode<LocalFile>::fileCount) > 0
        val autoFoldersOk = selectedAutoFolders.isEmpty()
        val bookmarksOk = selectedBookmarks.isEmpty()
        val filesOk = selectedFiles.all(LocalFile::isUnshared)
        val foldersOk = selectedManualFolders.flatMap(FolderNode<LocalFile>::allFiles).all(LocalFile::isUnshared)
        return hasSelection && autoFoldersOk && bookmarksOk && filesOk && foldersOk
    }

    /**
     * Selected bookmarks rule out export. Every selected file, and every file under a selected
     * folder, must be shareable offline and in the STORED state.
     */
    fun isExportAllowed(): Boolean {
        val selectedFiles = localFiles.filter(LocalFile::isSelected)
        val selectedBookmarks = getBookmarkList().filter(Bookmark::isSelected)
        val selectedFolders = getFolderNodes().filter(FolderNode<LocalFile>::isSelected)
        val hasSelection = selectedFiles.isNotEmpty() || selectedFolders.sumOf(FolderNode<LocalFile>::fileCount) > 0
        val bookmarksOk = selectedBookmarks.isEmpty()
        val filesOk = selectedFiles.all { it.isShareableOffline && it.localState == LocalFileState.STORED }
        val foldersOk = selectedFolders.flatMap(FolderNode<LocalFile>::allFiles).all { it.isShareableOffline && it.localState == LocalFileState.STORED }
        return hasSelection && bookmarksOk && filesOk && foldersOk
    }

    fun areAllSelectedSetListsFlagged(): Boolean {
        val selected = setLists.filter(SetList::isSelected)
        return selected.isNotEmpty() && selected.all(SetList::isVisible)
    }

    fun areAllSelectedSetListsHidden() = setLists.filter(SetList::isSelected).let { it.isNotEmpty() && it.all(SetList::isEditable) }

    fun areAllSelectedSetListsLocked() = setLists.filter(SetList::isSelected).let { it.isNotEmpty() && it.all { setList -> setList.allFilesReady() } }

    /**
     * Checks folders first and stops there. Otherwise it falls back to the filtered but unsorted
     * files of the current folder.
     */
    suspend fun hasContent(): Boolean {
        val hasFolders = getFolders(false).isNotEmpty()
        if (hasFolders) return true
        return getLocalFiles(sort = false).isNotEmpty()
    }

    fun hasFiles() = localFiles.isNotEmpty()

    private fun replaceBookmarks(newBookmarks: List<Bookmark>) {
        bookmarksByFolder.clear()
        bookmarksByFolder.putAll(newBookmarks.groupByItemId())
    }

    private fun setFolderAttributes(newFolderAttributes: List<FolderAttributes>) {
        // Entries without a path or without rules are dropped. Sorting by createdAt before
        // associateBy means the newest entry wins when two share a path: entries created at 1 and
        // 5 for "a" leave the one from 5.
        val filteredFolderAttributes = newFolderAttributes
            .filterNot { it.path == null }
            .filterNot(FolderAttributes::hasNoRules)
            .sortedBy(FolderAttributes::createdAt)
        folderAttributesByName.clear()
        folderAttributesByName.putAll(filteredFolderAttributes.associateBy { it.path!! })
    }

    /**
     * Sets the flag on every file in the tab, not just those in the current folder.
     */
    fun setLocalFilesSelected(selected: Boolean) = localFiles.forEach { it.isSelected = selected }

    fun setBookmarksSelected(selected: Boolean) = getBookmarkList().forEach { it.isSelected = selected }

    fun setAutomaticFoldersSelected(selected: Boolean) = getFolderNodes()
        .filter(FolderNode<LocalFile>::isAutomatic)
        .forEach { it.isSelected = selected }

    fun setManualFoldersSelected(selected: Boolean) = getFolderNodes()
        .filterNot(FolderNode<LocalFile>::isAutomatic)
        .forEach { it.isSelected = selected }

    fun getSelectedLocalFileIds() = localFiles
        .filter(LocalFile::isSelected)
        .map(LocalFile::id)

    fun getSelectedBookmarkIds() = getBookmarkList()
        .filter(Bookmark::isSelected)
        .map(Bookmark::id)

    /**
     * Hands out copies, so callers cannot change a live node's path through the result.
     */
    fun getSelectedFolderPaths() = getSelectedFolders().map { it.path.copy() }

    fun getSelectedFolders() = getFolderNodes().filter(FolderNode<LocalFile>::isSelected)

    fun getSelectedSetListIds() = setLists
        .filter(SetList::isSelected)
        .map(SetList::id)

    /**
     * The parameter shadows the field, hence the this qualifier. Selection is copied from the old
     * lists by id before the stored list is swapped out, so a selected list stays selected across
     * the update.
     */
    fun updateSetLists(setLists: List<SetList>) {
        val selectedIds = getSelectedSetListIds().toSet()
        setLists.forEach { list ->
            list.isSelected = list.id in selectedIds
        }
        this.setLists.clear()
        this.setLists.addAll(setLists)
    }

    /**
     * In FILE mode this touches the current folder's children and every file. Bookmarks change
     * only when allowRollback is true, which selectAll passes as false and deselectAll as true, so
     * select-all leaves bookmarks as they are while deselect-all clears them. LIST mode touches
     * set lists, and every other mode does nothing.
     */
    private fun applySelection(itemMode: ItemMode, selected: Boolean, allowRollback: Boolean) {
        when (itemMode) {
            ItemMode.FILE -> {
                getFolderNodes().forEach { it.isSelected = selected }
                setLocalFilesSelected(selected)
                if (allowRollback) setBookmarksSelected(selected)
            }
            ItemMode.LIST -> {
                setLists.forEach { it.isSelected = selected }
            }
            else -> Unit
        }
    }

    /**
     * Returns true when the current node was replaced. With force it re-resolves the node even if
     * the path is unchanged, which refreshLibrary relies on after redistributing files.
     */
    suspend fun changeFolder(targetPath: FolderPath, force: Boolean = false) = withContext(Dispatchers.IO) {
        if (force || rootFolder.path != targetPath) {
            // The node is found through getFolderNode, which searches from the current node with
            // findByPath.
            rootFolder = getFolderNode(targetPath.copy())
            true
        } else false
    }

    /**
     * Returns false at the root and leaves the current node unchanged; otherwise it moves one
     * level up and returns true.
     */
    suspend fun navigateUp() = withContext(Dispatchers.IO) {
        rootFolder.let { currentFolder ->
            if (currentFolder.isRoot) {
                false
            } else {
                val upPath = currentFolder.path.getParentPath()
                rootFolder = rootFolder.findByPath(upPath)
                true
            }
        }
    }

    suspend fun navigateToRootFolder() = changeFolder(
        targetPath = FolderPath(itemType)
    )

    fun selectAll(itemMode: ItemMode) {
        applySelection(itemMode, true, false)
    }

    fun deselectAll(itemMode: ItemMode) {
        applySelection(itemMode, false, true)
    }

    /**
     * Matches by path equality among the current folder's direct children only.
     */
    fun toggleFolderSelection(path: FolderPath) {
        getFolderNodes().forEach { node ->
            if (node.path == path) {
                node.isSelected = !node.isSelected
            }
        }
    }

    fun toggleSetListSelection(setList: SetList) {
        setLists.forEach { list ->
            if (list.id == setList.id) {
                list.isSelected = !list.isSelected
            }
        }
    }

    /**
     * Files are matched by itemId and bookmarks by id. Any other ScoreLike type throws
     * IllegalStateException through error().
     */
    fun toggleSelection(scoreLike: ScoreLike) {
        when (scoreLike) {
            is LocalFile -> localFiles.forEach { file ->
                if (file.itemId == scoreLike.itemId) {
                    file.isSelected = !file.isSelected
                }
            }
            is Bookmark -> getBookmarkList().forEach { bookmark ->
                if (bookmark.id == scoreLike.id) {
                    bookmark.isSelected = !bookmark.isSelected
                }
            }
            else -> error("${scoreLike.javaClassSimpleName()} does not yet support selection")
        }
    }

    suspend fun refreshLibrary(
        newLocalFiles: List<LocalFile>,
        newBookmarks: List<Bookmark>,
        attributes: List<FolderAttributes>
    ) = withContext(Dispatchers.IO) {
        // Selected ids must be read before setLocalFiles and replaceBookmarks clear the old
        // objects, or the selection would be lost.
        val selectedLocalFileIds = getSelectedLocalFileIds().toSet()
        val selectedBookmarkIds = getSelectedBookmarkIds().toSet()

        newLocalFiles.forEach { localFile ->
            localFile.isSelected = localFile.id in selectedLocalFileIds
        }

        newBookmarks.forEach { bookmark ->
            bookmark.isSelected = bookmark.id in selectedBookmarkIds
        }

        setLocalFiles(newLocalFiles)
        replaceBookmarks(newBookmarks)
        setFolderAttributes(attributes)

        // The tracker's result decides between rebuilding the whole folder tree and redistributing
        // files into the existing nodes.
        val rebuilt = diffTracker.update(newLocalFiles, newBookmarks, attributes)
        if (rebuilt) {
            // Folder paths are captured before rootFolder is reassigned, because
            // getSelectedFolderPaths reads the old node's children.
            val selectedFolderPaths = getSelectedFolderPaths().toSet()
            // The tree is built from the full file list and the filtered attribute map, then
            // positioned back at the path being viewed.
            rootFolder = buildFolderNode(itemType, newLocalFiles, folderAttributesByName).findByPath(rootFolder.path)
            getFolderNodes().forEach { node ->
                node.isSelected = node.path in selectedFolderPaths
            }
        } else {
            rootFolder.distributeItems(newLocalFiles)
        }

        // Forces re-resolution of the current node from its own path after either branch.
        changeFolder(rootFolder.path, true)
    }

    /**
     * With subfolders true it collects files at every depth through allFiles; otherwise only the
     * files directly in each selected folder.
     */
    fun getFileIdsInFolders(subfolders: Boolean): List<Long> {
        val targetFolders = getSelectedFolders()
        val targetFiles = if (subfolders) {
            targetFolders.flatMap(FolderNode<LocalFile>::allFiles)
        } else {
            targetFolders.flatMap(FolderNode<LocalFile>::files)
        }
        return targetFiles.map(LocalFile::id)
    }

    fun getFolderAttributes(path: FolderPath) = folderAttributesByName[path.pathString]

    fun getFolderNode(path: FolderPath) = rootFolder.findByPath(path)

    /**
     * Manual folders come before automatic ones because false sorts before true. Names are
     * descending only for TITLE_ZA; every other sort type, including the composer and recency
     * ones, orders names ascending.
     */
    suspend fun getFolders(sort: Boolean = true) = withContext(Dispatchers.IO) {
        if (!sort) return@withContext getFolderNodes()
        when (filesSortType) {
            SortType.TITLE_ZA -> getFolderNodes().sortedWith(compareBy<FolderNode<LocalFile>>(FolderNode<LocalFile>::isAutomatic).thenByDescending(FolderNode<LocalFile>::name))
            else -> getFolderNodes().sortedWith(compareBy<FolderNode<LocalFile>>(FolderNode<LocalFile>::isAutomatic).thenBy(FolderNode<LocalFile>::name))
        }
    }

    fun getCurrentFolderPath() = rootFolder.path

}
