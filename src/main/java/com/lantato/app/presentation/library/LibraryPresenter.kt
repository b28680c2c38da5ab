/*
 * Drives a Moxy library screen with score, recording, set-list and playlist tabs, turning user
 * actions into changes on per-item-type tab state and pushing the resulting UI state back to the
 * view. Each item type has a LibraryTabState and a publisher whose subjects and flows carry
 * changes: setters here mutate the state and emit it, and the subscriptions made in
 * onFirstViewAttach react by rebuilding the more-options popup and the UI state. initialize must
 * run before the first view attach, because config, mode and selectedTab are lateinit and are read
 * from then on. Deletion and export gather selected ids from LibraryInteractor, and deletion also
 * splits shared from non-shared items and asks the user to confirm before acting.
 */
package com.lantato.app.presentation.library

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.Log

import com.lantato.app.R
import com.lantato.app.domain.BookmarkInteractor
import com.lantato.app.domain.ExportInteractor
import com.lantato.app.domain.ImportInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryState
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.domain.library.LibraryTabState
import com.lantato.app.domain.library.LocalFileFilter
import com.lantato.app.domain.library.RecordingsFilter
import com.lantato.app.domain.library.ScoresFilter
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.domain.sync.SyncProgressPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.core.logging.printException
import com.lantato.data.ItemMode
import com.lantato.data.ItemType
import com.lantato.data.db.getFullTitle
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.FileImportModel
import com.lantato.data.entity.SortType
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.system.AppSchedulers

import dagger.hilt.android.qualifiers.ActivityContext

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

import moxy.InjectViewState

/**
 * The injected activity context is used here only to resolve string resources for the delete
 * confirmation messages.
 */
@InjectViewState
class LibraryPresenter @Inject constructor(
    @param:ActivityContext private val context: Context,
    private val syncProgressPublisher: SyncProgressPublisher,
    private val appSchedulers: AppSchedulers,
    private val libraryInteractor: LibraryInteractor,
    private val libraryStatePublisher: LibraryStatePublisher,
    private val libraryState: LibraryState,
    private val importInteractor: ImportInteractor,
    private val exportInteractor: ExportInteractor,
    private val localFileRepository: LocalFileRepository,
    private val localFileInteractor: LocalFileInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    private val sharingInteractor: SharingInteractor,
    private val setListRepository: SetListRepository,
    private val setListInteractor: SetListInteractor,
) : BasePresenter<LibraryView>(), SharingCheckerPresenter {

    /**
     * Satisfies SharingCheckerPresenter by handing it this presenter's viewState.
     */
    override val view: BaseView get() = viewState

    /**
     * config and mode are set only by initialize; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: LibraryViewConfig
    lateinit var mode: LibraryMode
    /**
     * Starts as the mode's first tab in initialize and afterwards changes only through
     * applyTabSelection; its itemType picks which tab state most methods read.
     */
    lateinit var selectedTab: LibraryTab
        private set

    /**
     * Folder path recorded by prepareImport and passed to every import model built in importUris;
     * it stays null until prepareImport has run.
     */
    private var currentFolderPath: String? = null

    /**
     * Requires selectedTab to be set, and resolves state by item type rather than by tab.
     */
    private fun selectedTabState(): LibraryTabState = libraryState.getTabState(selectedTab.itemType)

    /**
     * Subscribes to both the state and result subjects of one item type's publisher. Every
     * emission on either, delivered on the main scheduler, refreshes the popup and UI state for
     * the currently selected tab, which is not necessarily the tab whose state emitted.
     */
    private fun observeTabState(itemType: ItemType) {
        val publisher = libraryStatePublisher.getPublisher(itemType)
        subscribeObservable(
            Observable.merge(publisher.stateSubject, publisher.resultSubject)
                .observeOn(appSchedulers.mainScheduler)
        ) {
            updateMoreOptionsPopupByTabState()
            publishUiState()
        }
    }

    /**
     * Collects import reload requests for one item type: null values are skipped, and
     * debounce(200) keeps only the last request of a burst arriving less than 200 ms apart before
     * prepareImport runs.
     */
    private suspend fun observeReloadFlow(itemType: ItemType) {
        val publisher = libraryStatePublisher.getPublisher(itemType)
        publisher.reloadFlow.filterNotNull().debounce(200).collect {
            prepareImport(itemType)
            // Clear the request so the next one is emitted again
            publisher.reloadFlow.update { null }
        }
    }

    /**
     * Runs as a coroutine, so the state is read when it executes rather than when it is called.
     * File tabs report whether files, content and a non-empty filter exist; list tabs report only
     * whether getSetLists(false) returns anything.
     */
    private fun updateMoreOptionsPopupByTabState(): Job = launch {
        val state = selectedTabState()
        when (selectedTab.itemMode) {
            ItemMode.FILE -> {
                viewState.updateMoreOptionsPopupByFilesState(
                    state.itemType,
                    state.hasFiles(),
                    state.hasContent(),
                    !state.localFileFilter.isEmpty()
                )
            }
            ItemMode.LIST -> {
                viewState.updateMoreOptionsPopupByListsState(
                    hasSelectedLists = state.getSetLists(false).isNotEmpty()
                )
            }
        }
    }

    /**
     * Maps the selected tab to one LibraryUiState. File tabs branch on currentMode and list tabs
     * on displayMode. Browsing at the root gives Tab, browsing inside a folder gives Folder, and
     * multi-select carries permission flags computed from the tab state.
     */
    private fun publishUiState() {
        val state = selectedTabState()
        val uiState: LibraryUiState = when (selectedTab.itemMode) {
            ItemMode.FILE -> {
                val folderPath = state.getCurrentFolderPath()
                when (state.currentMode) {
                    LibraryTabMode.BROWSE -> {
                        // An empty path means the tab root; for a path whose last element is named
                        // b, the Folder title is b.
                        if (folderPath.isEmpty) {
                            LibraryUiState.Tab
                        } else {
                            LibraryUiState.Folder(folderPath.elements.lastOrNull()?.name)
                        }
                    }
                    LibraryTabMode.MULTI_SELECT -> {
                        LibraryUiState.MultiSelect(
                            libraryTab = selectedTab,
                            canMove = state.isMoveAllowed(),
                            canDelete = state.isDeleteAllowed(),
                            canSend = state.isExportAllowed(),
                            canAddToList = state.isRemoveAllowed(),
                            multiSelectState = state.getMultiSelectState()
                        )
                    }
                }
            }
            ItemMode.LIST -> {
                when (state.displayMode) {
                    LibraryTabMode.BROWSE -> LibraryUiState.Tab
                    // Set lists cannot be moved, so canMove is fixed to false; the other flags
                    // come from checks over all selected set lists.
                    LibraryTabMode.MULTI_SELECT -> {
                        LibraryUiState.MultiSelect(
                            libraryTab = selectedTab,
                            canMove = false,
                            canDelete = state.areAllSelectedSetListsFlagged(),
                            canSend = state.areAllSelectedSetListsLocked(),
                            canAddToList = state.areAllSelectedSetListsHidden(),
                            multiSelectState = state.getMultiSelectState()
                        )
                    }
                }
            }
        }
        viewState.setUiState(uiState)
    }

    /**
     * Only the score and recording tabs change a files sort order; list tabs are ignored here.
     */
    fun changeFilesSortType(sortType: SortType) {
        when (selectedTab) {
            LibraryTab.SCORE -> updateFilesSortType(ItemType.SCORE, sortType)
            LibraryTab.RECORDING -> updateFilesSortType(ItemType.RECORDING, sortType)
            else -> {}
        }
    }

    /**
     * Set-list sorting is stored on the SCORE tab state and playlist sorting on the RECORDING
     * state; file tabs are ignored.
     */
    fun changeListsSortType(sortType: SortType) {
        when (selectedTab) {
            LibraryTab.SETLIST -> updateListsSortType(ItemType.SCORE, sortType)
            LibraryTab.PLAYLIST -> updateListsSortType(ItemType.RECORDING, sortType)
            else -> {}
        }
    }

    fun changeRecordingsFilter(filter: RecordingsFilter) = updateFilterState(ItemType.RECORDING, filter)

    fun changeScoresFilter(filter: ScoresFilter) = updateFilterState(ItemType.SCORE, filter)

    /**
     * Mutates the tab state in place and then emits that same object, so observeTabState rebuilds
     * the UI from the new filter.
     */
    private fun updateFilterState(itemType: ItemType, filter: LocalFileFilter) {
        val tabState = libraryState.getTabState(itemType)
        tabState.localFileFilter = filter
        libraryStatePublisher.getPublisher(itemType).stateSubject.onNext(tabState)
    }

    private fun updateFilesSortType(itemType: ItemType, sortType: SortType) {
        val tabState = libraryState.getTabState(itemType)
        tabState.filesSortType = sortType
        libraryStatePublisher.getPublisher(itemType).stateSubject.onNext(tabState)
    }

    /**
     * Unlike the files sort, this emits on resultSubject; observeTabState merges both subjects, so
     * the UI refresh happens either way.
     */
    private fun updateListsSortType(itemType: ItemType, sortType: SortType) {
        val tabState = libraryState.getTabState(itemType)
        tabState.listsSortType = sortType
        libraryStatePublisher.getPublisher(itemType).resultSubject.onNext(tabState)
    }

    /**
     * Pushes an id into the item type's idSubject; onFirstViewAttach uses this to request a set
     * list or playlist by its id.
     */
    fun requestItemByIdFor(itemType: ItemType, id: Long) {
        libraryStatePublisher.getPublisher(itemType).idSubject.onNext(id)
    }

    fun refreshTab() {
        libraryStatePublisher.getPublisher(selectedTab.itemType).invalidateFlow.update { Unit }
    }

    /**
     * Must be called before the view is first attached; the initial tab is index 0 of the mode.
     */
    fun initialize(config: LibraryViewConfig, mode: LibraryMode) {
        this.config = config
        this.mode = mode
        this.selectedTab = mode.getTabAt(0)
    }

    /**
     * Parses the string into a FolderPath for the given item type and lets the interactor select
     * that folder together with the id.
     */
    fun openFolder(itemType: ItemType, folderPathString: String, id: Long) = launch {
        val folderPath = FolderPath.parse(folderPathString, itemType)
        libraryInteractor.applyFolderSelection(folderPath, id)
    }

    /**
     * Blocks the calling thread until the interactor reports whether the tab was reloaded, and
     * returns that Boolean. The set-list tab checks the SCORE state and the playlist tab the
     * RECORDING state.
     */
    fun navigateBack(): Boolean {
        return runBlocking {
            when (selectedTab) {
                LibraryTab.SCORE -> libraryInteractor.reloadTabIfChanged(ItemType.SCORE)
                LibraryTab.SETLIST -> libraryInteractor.reloadTabIfChanged(ItemType.SCORE)
                LibraryTab.RECORDING -> libraryInteractor.reloadTabIfChanged(ItemType.RECORDING)
                LibraryTab.PLAYLIST -> libraryInteractor.reloadTabIfChanged(ItemType.RECORDING)
            }
        }
    }

    /**
     * Reloads the root of the score or recording tab; other item types do nothing.
     */
    fun navigateBackToRoot(itemType: ItemType) = launch {
        when (itemType) {
            ItemType.SCORE -> libraryInteractor.reloadTab(ItemType.SCORE)
            ItemType.RECORDING -> libraryInteractor.reloadTab(ItemType.RECORDING)
            else -> {}
        }
    }

    /**
     * Chooses file or set-list deletion from the selected tab's item mode.
     */
    fun deleteSelected() {
        when (selectedTab.itemMode) {
            ItemMode.FILE -> deleteSelectedFiles()
            ItemMode.LIST -> deleteSelectedSetLists()
        }
    }

    /**
     * Returns the selected tab to browse mode through the interactor; enterBrowseMode makes the
     * same call.
     */
    fun resetToBrowse() {
        libraryInteractor.enterBrowse(selectedTab)
    }

    /**
     * Builds three id groups: local file ids are the listed ids plus those flagged true, fileIds
     * are the selected ids, and the loaded local files are split by isShared. Shared files
     * contribute only their share ids after filterShareIds, and non-shared files contribute their
     * own ids.
     */
    private fun deleteSelectedFiles() = launch {
        val selectedLocalFileIds = libraryInteractor.getListIds(selectedTab)
        val fileIds = libraryInteractor.getSelectedIds(selectedTab)
        val localFileIds = selectedLocalFileIds + libraryInteractor.getIdsWithFlag(selectedTab, true)

        val localFiles = localFileRepository.getAllByIds(localFileIds)
        val nonSharedLocalFiles = localFiles.filter { !it.isShared }.map { it.id }

        val sharedLocalFiles = localFiles.filter { it.isShared }
        val sharedShareIds = sharingInteractor.filterShareIds(
            sharedLocalFiles.mapNotNull { it.shareId }.toLongArray()
        )

        // When any shared item remains and sharing is disabled, the confirmation is handed to
        // ensureSharingEnabled as a block instead of being shown directly.
        if (sharedShareIds.isNotEmpty() && isSharingDisabled()) {
            ensureSharingEnabled {
                confirmDeleteFiles(nonSharedLocalFiles, sharedShareIds, fileIds)
            }
        } else {
            confirmDeleteFiles(nonSharedLocalFiles, sharedShareIds, fileIds)
        }
    }

    /**
     * Same split as file deletion, but over set lists: non-shared ones by id, shared ones by
     * filtered share id.
     */
    private fun deleteSelectedSetLists() = launch {
        val setListIds = libraryInteractor.getFileIds(selectedTab)
        val setLists = setListRepository.getAllByIds(setListIds)

        val nonSharedSetListIds = setLists.filter { !it.isShared }.map { it.id }
        val sharedShareIds = sharingInteractor.filterShareIds(
            setLists.filter { it.isShared }.mapNotNull { it.shareId }.toLongArray()
        )

        if (sharedShareIds.isNotEmpty() && isSharingDisabled()) {
            ensureSharingEnabled {
                confirmDeleteLists(nonSharedSetListIds, sharedShareIds)
            }
        } else {
            confirmDeleteLists(nonSharedSetListIds, sharedShareIds)
        }
    }

    /**
     * Picks a message from which of the three counts are non-zero, checked in order. For example,
     * 3 files and 2 shares with no bookmarks give delete_files_and_unaccept_files with 3 and 2.
     * The else branch covers all three non-zero and is also reached when all three are zero.
     */
    private fun buildDeleteFilesMessage(
        fileIds: List<Long>,
        shareIds: LongArray,
        bookmarkIds: List<Long>,
    ): String {
        val fileCount = fileIds.size
        val shareCount = shareIds.size
        val bookmarkCount = bookmarkIds.size
        return when {
            fileCount > 0 && shareCount == 0 && bookmarkCount == 0 ->
                context.getString(R.string.delete_files, fileCount)
            fileCount == 0 && shareCount > 0 && bookmarkCount == 0 ->
                context.getString(R.string.unaccept_files, shareCount)
            fileCount == 0 && shareCount == 0 && bookmarkCount > 0 ->
                context.getString(R.string.delete_bookmarks, bookmarkCount)
            fileCount > 0 && shareCount > 0 && bookmarkCount == 0 ->
                context.getString(R.string.delete_files_and_unaccept_files, fileCount, shareCount)
            fileCount > 0 && shareCount == 0 && bookmarkCount > 0 ->
                context.getString(R.string.delete_bookmarks_and_files, bookmarkCount, fileCount)
            fileCount == 0 && shareCount > 0 && bookmarkCount > 0 ->
                context.getString(R.string.delete_bookmarks_and_unaccept_files, bookmarkCount, shareCount)
            else ->
                context.getString(R.string.delete_bookmarks_files_and_unaccept_files, bookmarkCount, fileCount, shareCount)
        }
    }

    /**
     * Two counts give three messages: only shares, only lists, or the combined string, which is
     * also used when both counts are zero.
     */
    private fun buildDeleteListsMessage(
        setListIds: List<Long>,
        shareIds: LongArray,
    ): String {
        val setListCount = setListIds.size
        val shareCount = shareIds.size
        return when {
            setListCount == 0 && shareCount > 0 ->
                context.getString(R.string.unaccept_lists, shareCount)
            setListCount > 0 && shareCount == 0 ->
                context.getString(R.string.delete_lists, setListCount)
            else ->
                context.getString(R.string.delete_lists_and_unaccept_lists, setListCount, shareCount)
        }
    }

    /**
     * Shows a delete/cancel dialog. Only the positive button runs the deletion, in a new
     * coroutine; cancel leaves the selection and mode unchanged.
     */
    private fun showDeleteConfirmation(
        message: String,
        deleteAction: suspend () -> Unit
    ) {
        viewState.showAlertDialog(
            message = message,
            positiveRes = R.string.delete,
            positiveAction = { _, _ ->
                launch {
                    deleteAction()
                    // Runs only after deleteAction returns, since both run in sequence in one
                    // coroutine; if deleteAction throws, browse mode is not entered.
                    enterBrowseMode()
                }
            },
            negativeRes = R.string.cancel,
            negativeAction = { _, _ -> }
        )
    }

    /**
     * The message counts local files as files and the selected fileIds as bookmarks. In the action
     * each group goes to its interactor only when non-empty, in the order local files, selected
     * ids, then shares.
     */
    private fun confirmDeleteFiles(
        localFileIds: List<Long>,
        shareIds: LongArray,
        fileIds: List<Long>,
    ) {
        showDeleteConfirmation(
            message = buildDeleteFilesMessage(localFileIds, shareIds, fileIds)
        ) {
            if (localFileIds.isNotEmpty()) localFileInteractor.deleteLocalFilesByIds(localFileIds.toLongArray())
            if (fileIds.isNotEmpty()) bookmarkInteractor.loadBookmarksByIds(fileIds.toLongArray())
            if (shareIds.isNotEmpty()) sharingInteractor.fetchShareBodies(shareIds)
        }
    }

    /**
     * Set lists go to setListInteractor and shares to sharingInteractor, each only when non-empty.
     */
    private fun confirmDeleteLists(
        setListIds: List<Long>,
        shareIds: LongArray,
    ) {
        showDeleteConfirmation(
            message = buildDeleteListsMessage(setListIds, shareIds)
        ) {
            if (setListIds.isNotEmpty()) setListInteractor.syncSetListsByIds(setListIds.toLongArray())
            if (shareIds.isNotEmpty()) sharingInteractor.fetchShareBodies(shareIds)
        }
    }

    /**
     * Also the last step after a confirmed delete in showDeleteConfirmation.
     */
    fun enterBrowseMode() {
        libraryInteractor.enterBrowse(selectedTab)
    }

    /**
     * Merges listed, selected and flagged ids and drops duplicates, so listed [1, 2], selected [2]
     * and flagged [3] give [1, 2, 3]. The set-list ids are passed separately as selectedListIds.
     */
    fun showAddToListPopup(location: Point) {
        val localFileIds = libraryInteractor.getListIds(selectedTab)
        val selectedFileIds = libraryInteractor.getSelectedIds(selectedTab)
        val flaggedLocalFileIds = libraryInteractor.getIdsWithFlag(selectedTab, true)
        val setListIds = libraryInteractor.getFileIds(selectedTab)
        val combinedFileIds = (localFileIds + selectedFileIds + flaggedLocalFileIds)
            .distinct()
            .toLongArray()
        viewState.showAddToListPopup(
            anchorPoint = location,
            itemType = selectedTab.itemType,
            dbIds = combinedFileIds,
            selectedListIds = setListIds.toLongArray()
        )
    }

    /**
     * Offers the tab's root path as the current folder, moves only the listed ids, and lists
     * candidate parent paths from the interactor.
     */
    fun showMoveToFolderPopup(location: Point) {
        viewState.showMoveToFolderPopup(
            anchorPoint = location,
            currentFolderPath = libraryInteractor.getRootPath(selectedTab.itemType),
            libraryItemDbIds = libraryInteractor.getListIds(selectedTab).toLongArray(),
            possibleParentPaths = libraryInteractor.getFolderPaths(selectedTab)
        )
    }

    fun enterMultiSelect() {
        libraryInteractor.enterMultiSelect(selectedTab)
    }

    fun showMultiSelectPopup(location: Point) {
        viewState.showMultiSelectPopup(location, selectedTab)
    }

    /**
     * Exports the listed and flagged local files, then each selected set list as a playlist. The
     * view gets two parallel lists: file entries first, then each playlist's name and path
     * appended in set-list order.
     */
    fun sendSelectedFiles() = launch {
        val localFileIds = libraryInteractor.getListIds(selectedTab)
        val fileIds = libraryInteractor.getIdsWithFlag(selectedTab, true)
        val localFiles = localFileRepository.getByIdArray((localFileIds + fileIds).toLongArray())
        val setListIds = libraryInteractor.getFileIds(selectedTab)
        val setLists = setListRepository.getAllByIds(setListIds)
        val fileNames = localFiles.map { it.getFullTitle(withExtension = true) }.toMutableList()
        val fileUris = exportInteractor.exportFiles(localFiles).map { it.path }.toMutableList()
        setLists.forEach { setList ->
            val playlist = exportInteractor.exportPlaylist(setList)
            fileNames += playlist.name
            fileUris += playlist.path
        }
        viewState.sendFiles(fileNames, fileUris)
    }

    /**
     * Looks up the tab's index in the current mode, then switches the view and records the tab.
     */
    fun selectTab(selectedTab: LibraryTab) {
        val index = mode.indexOfTab(selectedTab)
        applyTabSelection(index, selectedTab)
    }

    /**
     * With skipViewUpdate true, only the presenter's selectedTab changes and the view is not asked
     * to switch tabs.
     */
    fun applyTabSelection(index: Int, selectedTab: LibraryTab, skipViewUpdate: Boolean = false) {
        if (!skipViewUpdate) {
            viewState.changeTab(index)
        }
        this.selectedTab = selectedTab
    }

    /**
     * Each URI is built into a model independently; a failure is logged and sets the error flag
     * but does not stop the rest. So two good URIs and one bad one show the error and still open
     * the metadata dialog with two models. The loading indicator covers only the building loop.
     */
    fun importUris(uris: List<Uri>) = launch {
        viewState.setLoading(true)
        val importModels = ArrayList<FileImportModel>()
        var hasImportError = false
        for (uri in uris) {
            try {
                importModels.add(importInteractor.buildImportModel(uri, currentFolderPath))
            } catch (e: Exception) {
                printException(Log.ERROR, e)
                hasImportError = true
            }
        }
        viewState.setLoading(false)
        if (hasImportError) viewState.showFileImportError()
        if (importModels.isNotEmpty()) {
            viewState.showMetadataEditDialog(importModels)
        } else {
            importInteractor.isStorageAvailable()
        }
    }

    /**
     * Records the current folder path, without automatic-folder elements, as the import target,
     * then asks the view to start an import limited to the item type's MIME types.
     */
    fun prepareImport(itemType: ItemType) {
        val state = libraryState.getTabState(itemType)
        currentFolderPath = state.getCurrentFolderPath().withoutAutomaticElements().joinElements()
        viewState.startImport(importInteractor.getMimeTypes(itemType))
    }

    /**
     * Reads config and mode, so initialize must have run. A Default config reloads the roots of
     * the mode's item types and sends the id -777 to each. Folder and list configs select their
     * tab and then open that folder or request that list. Afterwards it subscribes to sync
     * progress, skipping repeated values, and starts both observers for every item type of the
     * mode.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (val config = config) {
            is LibraryViewConfig.Default -> when (mode) {
                LibraryMode.SCORES -> {
                    navigateBackToRoot(ItemType.SCORE)
                    requestItemByIdFor(ItemType.SCORE, -777)
                }
                LibraryMode.RECORDINGS -> {
                    navigateBackToRoot(ItemType.RECORDING)
                    requestItemByIdFor(ItemType.RECORDING, -777)
                }
                LibraryMode.LIBRARY -> {
                    navigateBackToRoot(ItemType.SCORE)
                    navigateBackToRoot(ItemType.RECORDING)
                    requestItemByIdFor(ItemType.SCORE, -777)
                    requestItemByIdFor(ItemType.RECORDING, -777)
                }
                else -> {}
            }
            is LibraryViewConfig.ScoreFolder -> {
                selectTab(LibraryTab.SCORE)
                openFolder(ItemType.SCORE, config.folderPath, config.scoreLikeId)
            }
            is LibraryViewConfig.RecordingFolder -> {
                selectTab(LibraryTab.RECORDING)
                openFolder(ItemType.RECORDING, config.folderPath, config.scoreLikeId)
            }
            is LibraryViewConfig.SetList -> {
                selectTab(LibraryTab.SETLIST)
                requestItemByIdFor(ItemType.SCORE, config.setListId)
            }
            is LibraryViewConfig.PlayList -> {
                selectTab(LibraryTab.PLAYLIST)
                requestItemByIdFor(ItemType.RECORDING, config.playListId)
            }
        }
        subscribeObservable(syncProgressPublisher.observeState().distinctUntilChanged()) {
            viewState.setSyncInProgress(it)
        }
        mode.itemTypes.forEach {
            observeTabState(it)
            // Launched separately because observeReloadFlow suspends in collect while the flow is
            // active, which would otherwise hold up this loop.
            launch { observeReloadFlow(it) }
        }
    }

    /**
     * Opens the automatic folders dialog rooted at the item type's root path.
     */
    fun openAutomaticFolders(itemType: ItemType) {
        viewState.showAutomaticFoldersDialog(libraryInteractor.getRootPath(itemType))
    }

    fun openAllAutomaticFolders(itemType: ItemType) {
        viewState.showAllAutomaticFoldersDialog(itemType)
    }

    /**
     * The casts assume the score state holds a ScoresFilter and the recording state a
     * RecordingsFilter; any other filter type throws ClassCastException. List tabs show nothing.
     */
    fun updateFilterPopups() {
        val state = selectedTabState()
        when (selectedTab) {
            LibraryTab.SCORE -> {
                val filter = state.localFileFilter as ScoresFilter
                viewState.showScoresFilterPopup(filter)
                viewState.updateScoresFilterPopup(filter)
            }
            LibraryTab.RECORDING -> {
                val filter = state.localFileFilter as RecordingsFilter
                viewState.showRecordingsFilterPopup(filter)
                viewState.updateRecordingsFilterPopup(filter)
            }
            else -> Unit
        }
    }

    /**
     * Shows and updates the popup for a score or recording tab, then fills in the parts that
     * depend on tab state. That last step runs as a coroutine, so it may finish after this method
     * returns.
     */
    fun showMoreOptions(location: Point) {
        when (selectedTab.itemType) {
            ItemType.SCORE -> {
                viewState.showMoreOptionsPopup(anchorPoint = location, itemType = ItemType.SCORE)
                viewState.updateMoreOptionsPopup(itemType = ItemType.SCORE)
            }
            ItemType.RECORDING -> {
                viewState.showMoreOptionsPopup(anchorPoint = location, itemType = ItemType.RECORDING)
                viewState.updateMoreOptionsPopup(itemType = ItemType.RECORDING)
            }
            else -> Unit
        }
        updateMoreOptionsPopupByTabState()
    }

    /**
     * For file tabs, also reports whether getLocalFiles(false, false) found anything, which only
     * the files sort popup receives. List tabs show the list sort order.
     */
    fun showSortPopup() = launch {
        val state = selectedTabState()
        when (selectedTab) {
            LibraryTab.SCORE, LibraryTab.RECORDING -> {
                val isAnyLocalFilesFound = state.getLocalFiles(false, false).isNotEmpty()
                viewState.showFilesSortPopup(state.filesSortType)
                viewState.updateFilesSortPopup(state.filesSortType, isAnyLocalFilesFound)
            }
            LibraryTab.SETLIST, LibraryTab.PLAYLIST -> {
                viewState.showListsSortPopup(state.listsSortType)
                viewState.updateListsSortPopup(state.listsSortType)
            }
            else -> Unit
        }
    }
}
