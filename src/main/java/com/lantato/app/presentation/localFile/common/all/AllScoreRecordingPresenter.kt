/*
 * Presents one library tab that lists either scores or recordings, chosen by itemType. On first
 * attach it subscribes to track-state, download-progress, library-state and sync-status streams.
 * It caches the latest folders, score likes and downloads in fields, then redraws through
 * updateView. Taps go to opening or navigation in BROWSE mode and to selection in MULTI_SELECT
 * mode. Reimporting a missing file takes two calls: openLocalFile stores pendingItemId and asks
 * the view to pick a file, then importFileFromUri imports into that item.
 */
package com.lantato.app.presentation.localFile.common.all

import android.content.Context
import android.net.Uri
import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.ImportInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.ItemSyncStatusInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.localFile.recycler.findUpdatedPositions
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.TabRoute
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.core.logging.printException
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.findValue
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AllScoreRecordingPresenter @Inject constructor(
    @ActivityContext val context: Context,
    private val appSchedulers: AppSchedulers,
    override val downloadInteractor: DownloadServiceInteractor,
    private val itemSyncStatusInteractor: ItemSyncStatusInteractor,
    private val libraryStatePublisher: LibraryStatePublisher,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    private val playbackPublisher: PlaybackPublisher,
    private val mainActivityRouter: MainActivityRouter,
    override val syncModeInteractor: SyncModeInteractor,
    override val setListInteractor: SetListInteractor,
    private val importInteractor: ImportInteractor,
    private val localFileRepository: LocalFileRepository,
    private val libraryInteractor: LibraryInteractor
) : BasePresenter<AllScoreRecordingView>(), FileListOpenerPresenter {

    /**
     * Both properties hand the Moxy viewState to the FileListOpenerPresenter contract, so shared
     * opener logic talks to the same view.
     */
    override val view: BaseView get() = viewState
    override val fileListOpenerView: FileListOpenerView get() = viewState

    /**
     * Must be assigned before onFirstViewAttach or any libraryTab read; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemType: ItemType

    /**
     * The when has no else branch, so it compiles only because ItemType has exactly these two
     * values.
     */
    private val libraryTab: LibraryTab
        get() = when (itemType) {
            ItemType.SCORE -> LibraryTab.SCORE
            ItemType.RECORDING -> LibraryTab.RECORDING
        }

    /**
     * Stays BROWSE until the first library state arrives, so early taps open items rather than
     * select them.
     */
    private var tabMode: LibraryTabMode = LibraryTabMode.BROWSE
    private var scoreLikes: List<ScoreLike> = emptyList()
    private var folderNodes: List<FolderNode<LocalFile>> = emptyList()
    /**
     * Latest download map, kept so updateView can mark download positions when a library or sync
     * update arrives without a new download event.
     */
    private var downloads: Map<String, Download> = emptyMap()
    private var hasLibraryItems: Boolean = false

    private var downloadProgressDisposable: Disposable? = null
    private var libraryStateDisposable: Disposable? = null
    private var syncStatusDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val trackStateObservable: Observable<TrackStateInfo> = playbackPublisher.trackStates
            .distinctUntilChanged()
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(trackStateObservable) { info ->
            viewState.updateTrackStateInfo(info)
        }

        val downloadsObservable: Observable<Map<String, Download>> =
            downloadProgressPublisher.observeDownloads()
                .observeOn(appSchedulers.mainThread)
        // The field is assigned before the view update, so later updateView calls see the same map
        // the view just received.
        downloadProgressDisposable = subscribeObservable(downloadsObservable) { downloads ->
            this@AllScoreRecordingPresenter.downloads = downloads
            viewState.updateDownloadProgress(downloads)
        }

        // Each library state is applied inside a coroutine. The fields must be assigned before
        // updateView, because updateView reads scoreLikes, folderNodes and hasLibraryItems and not
        // the state itself.
        libraryStateDisposable = subscribeObservable(
            libraryStatePublisher.getPublisher(itemType).stateSubject
        ) { state ->
            launch {
                tabMode = state.currentMode
                viewState.setListMode(tabMode)
                folderNodes = state.getFolders()
                viewState.setFoldersList(folderNodes)
                // Lets updateView tell "filters hide everything" apart from "library is empty".
                hasLibraryItems = state.getLocalFiles(false, false).isNotEmpty()
                scoreLikes = state.getScoreLikes()
                viewState.setLoading(false)
                updateView()

                // -777L means no item is waiting to be scrolled to
                val store = libraryStatePublisher.getPublisher(itemType)
                // The id is reset after scrolling, so the next state emission does not scroll to
                // the same item again.
                if (store.lastItemId != -777L) {
                    viewState.scrollToScoreLikeById(store.lastItemId)
                    store.lastItemId = -777L
                }
            }
        }

        val syncStatusObservable: Observable<Unit> =
            itemSyncStatusInteractor.debounceUpdates()
                .observeOn(appSchedulers.mainThread)
        // Sync changes carry no data here; they only redraw from the cached fields.
        syncStatusDisposable = subscribeObservable(syncStatusObservable) {
            updateView()
        }

        // Collection never completes on its own, so it runs in its own coroutine and does not hold
        // up onFirstViewAttach.
        launch {
            watchLibraryTabState(itemType)
        }
    }

    /**
     * Download positions and sync statuses are applied to scoreLikes before the list is sent to
     * the view. With no scores and no folders, hasLibraryItems true shows the no-matches
     * placeholder and false shows the empty placeholder. The list is set in every case, including
     * when it is empty.
     */
    private fun updateView() {
        scoreLikes.findUpdatedPositions(downloads)
        itemSyncStatusInteractor.applySyncStatuses(scoreLikes)

        val hasScores = scoreLikes.isNotEmpty()
        val hasFolders = folderNodes.isNotEmpty()
        if (!hasScores && !hasFolders) {
            if (hasLibraryItems) {
                viewState.showNoMatchesFilterPlaceholder()
            } else {
                viewState.showEmptyListPlaceholder()
            }
        } else {
            viewState.showFilesList()
        }
        viewState.setScoreLikeList(scoreLikes)
    }

    /**
     * filterNotNull skips the cleared state, and debounce(200) scrolls only to an id that stays
     * unchanged for 200 ms. Clearing the flow to null afterwards makes each request scroll once.
     */
    private suspend fun watchLibraryTabState(itemType: ItemType) {
        val store = libraryStatePublisher.getPublisher(itemType)
        store.itemIdFlow
            .filterNotNull()
            .debounce(200)
            .collect { itemId ->
                viewState.scrollToScoreLikeById(itemId)
                store.itemIdFlow.update { null }
            }
    }

    /**
     * Modes other than BROWSE and MULTI_SELECT ignore the tap.
     */
    fun onFolderTapped(path: FolderPath) {
        when (tabMode) {
            LibraryTabMode.BROWSE -> pushFolderPath(path)
            LibraryTabMode.MULTI_SELECT -> selectFolder(path)
            else -> Unit
        }
    }

    fun onScoreTapped(scoreLike: ScoreLike) {
        when (tabMode) {
            LibraryTabMode.BROWSE -> openScoreLike(scoreLike)
            LibraryTabMode.MULTI_SELECT -> selectScore(scoreLike)
            else -> Unit
        }
    }

    /**
     * Navigation changes the shared store's folderPathFlow and does not call the view directly.
     */
    private fun pushFolderPath(path: FolderPath) {
        libraryStatePublisher
            .getPublisher(itemType)
            .folderPathFlow
            .update { path }
    }

    /**
     * Asks for a reload by writing to the store's reloadFlow; this presenter renders nothing here.
     */
    fun refresh() {
        libraryStatePublisher
            .getPublisher(itemType)
            .reloadFlow
            .update { Unit }
    }

    fun openDiscoverTab() {
        mainActivityRouter.navigate(TabRoute(NavigationBar.Tab.DISCOVER))
    }

    fun openLocalFile(localFile: LocalFile) {
        // The reimport dialog appears only when syncing is blocked and the local copy is absent or
        // failed. Any other file toggles its download at HIGH priority.
        if (localFile.isSyncBlocked() && localFile.localState.isAbsentOrFailed()) {
            viewState.showAlertDialogRes(
                R.string.file_missing_import_again,
                R.string.import_button,
                { _, _ ->
                    pendingItemId = localFile.itemId
                    viewState.startReimport(importInteractor.getMimeTypes(itemType))
                },
                R.string.cancel,
                { _, _ -> }
            )
            return
        }

        downloadInteractor.toggleDownload(localFile, DownloadPriority.HIGH)
    }

    /**
     * Carries the item being reimported from openLocalFile's dialog to importFileFromUri.
     */
    private var pendingItemId: String? = null

    /**
     * Returns early, without showing loading, if no item is pending, the uri is null or the
     * repository has no file for the id.
     */
    fun importFileFromUri(uri: Uri?): Job = launch {
        val itemId = pendingItemId ?: return@launch
        if (uri == null) return@launch

        val localFile = localFileRepository.findByItemId(itemId) ?: return@launch
        viewState.setLoading(true)

        var hasError = false
        try {
            val model = importInteractor.buildImportModel(uri, null, localFile.serverId)
            // A missing or non-numeric page count becomes 0. For example, metadata "12" against a
            // stored pageCount of 10 shows a dialog to reimport or override, while 10 against 10
            // finishes at once.
            val expectedPages = model.metadata.findValue("# of PDF Pages")?.toIntOrNull() ?: 0

            if (expectedPages != localFile.pageCount) {
                viewState.showAlertDialog(
                    context.getString(
                        R.string.imported_file_pages_not_match,
                        expectedPages,
                        localFile.pageCount
                    ),
                    R.string.reimport,
                    { _, _ ->
                        viewState.startReimport(
                            importInteractor.getMimeTypes(itemType)
                        )
                    },
                    R.string.override,
                    { _, _ -> importInteractor.finishImport(localFile, model) }
                )
            } else {
                importInteractor.finishImport(localFile, model)
            }
        } catch (exception: Exception) {
            printException(Log.ERROR, exception)
            hasError = true
        }

        // Loading is cleared even while the mismatch dialog is still open, since that dialog's
        // buttons act on their own.
        viewState.setLoading(false)
        if (hasError) {
            viewState.showMessageRes(R.string.some_files_have_unsupported_format)
        }
    }

    fun selectScore(scoreLike: ScoreLike) {
        // The selection runs only inside the confirmScoreAction callback.
        confirmScoreAction(scoreLike) {
            libraryInteractor.setTabScore(libraryTab, scoreLike)
        }
    }

    fun selectFolder(path: FolderPath) {
        // Folders are selected at once, with no confirmation step.
        libraryInteractor.setTabFolder(libraryTab, path)
    }

    fun openFolderNode(folder: FolderNode<LocalFile>) {
        // Only passes the folder to the view, which repositions its popup after a configuration
        // change.
        viewState.updateFolderPopupCoordinatesOnConfigChange(folder)
    }

    fun showScoreLike(score: ScoreLike) {
        // Only passes the score to the view, which repositions its popup after a configuration
        // change.
        viewState.updatePopupCoordinatesOnConfigChange(score)
    }

}
