/*
 * Keeps each item type's library tab state in step with stored folders, local files, bookmarks and
 * set lists, and with the UI's selection and navigation requests. On construction it creates
 * default folders once, then subscribes every ItemType: Rx streams are combined, throttled and
 * turned into refresh coroutines that run one at a time under a shared mutex. UI-facing methods
 * change the tab's LibraryTabState, which libraryState holds, and push it to the type's publisher:
 * on stateSubject for FILE mode, on resultSubject for LIST mode. Folder changes can also arrive
 * through the publisher's folderPathFlow, which a per-type collector applies.
 */
package com.lantato.app.domain.library

import android.content.SharedPreferences
import android.util.Log
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.folder.FolderAttributesInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.logging.printException
import com.lantato.data.ItemMode
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.repository.BookmarkRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class LibraryInteractor @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val setListInteractor: SetListInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val bookmarkRepository: BookmarkRepository,
    private val folderAttributesInteractor: FolderAttributesInteractor,
    private val libraryStatePublisher: LibraryStatePublisher,
    private val libraryState: LibraryState,
) : CoroutineScope {

    /**
     * Stored flag that defaults to true; initDefaultFolders sets it to false after requesting
     * default folders, so later constructions with the same preferences skip the creation.
     */
    private var initDefaultFolderRules by sharedPreferences.booleanPref(
        key = "init_default_folder_rules",
        default = true
    )

    /**
     * SupervisorJob keeps one failed load or collector from cancelling the others, and the handler
     * sends uncaught coroutine failures to handleError instead of letting them propagate.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Default + SupervisorJob() + object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                handleError(exception)
            }
        }

    private val disposables = CompositeDisposable()
    /**
     * Folder-path collector jobs started by resubscribeAll, which cancels them before starting new
     * ones.
     */
    private val activeJobs = mutableListOf<Job>()
    /**
     * Latest load job per item type, so a new emission for a type can cancel that type's
     * unfinished load.
     */
    private val loadJobs = ConcurrentHashMap<ItemType, Job>()
    /**
     * One mutex shared by all item types, so refreshes of different tabs also wait for each other.
     */
    private val loadMutex = Mutex()

    /**
     * Selects everything for the tab's item mode, then publishes to the subject that matches that
     * mode.
     */
    fun setTabMode(libraryTab: LibraryTab) {
        getTabState(libraryTab.itemType)
            .selectAll(libraryTab.itemMode)
        publishTabState(libraryTab)
    }

    fun setTabAutomaticFoldersSelected(libraryTab: LibraryTab, select: Boolean) {
        getTabState(libraryTab.itemType)
            .setAutomaticFoldersSelected(select)
        publishTabState(libraryTab)
    }

    fun setTabBookmarksSelected(libraryTab: LibraryTab, select: Boolean) {
        getTabState(libraryTab.itemType)
            .setBookmarksSelected(select)
        publishTabState(libraryTab)
    }

    fun setTabFilesSelected(libraryTab: LibraryTab, select: Boolean) {
        getTabState(libraryTab.itemType)
            .setLocalFilesSelected(select)
        publishTabState(libraryTab)
    }

    fun setTabManualFoldersSelected(libraryTab: LibraryTab, select: Boolean) {
        getTabState(libraryTab.itemType)
            .setManualFoldersSelected(select)
        publishTabState(libraryTab)
    }

    fun setTabFolder(libraryTab: LibraryTab, folderPath: FolderPath) {
        getTabState(libraryTab.itemType)
            .toggleFolderSelection(folderPath)
        publishTabState(libraryTab)
    }

    fun setTabSetList(libraryTab: LibraryTab, setList: SetList) {
        getTabState(libraryTab.itemType)
            .toggleSetListSelection(setList)
        publishTabState(libraryTab)
    }

    /**
     * Toggles, rather than sets, the selection of a single score-like item.
     */
    fun setTabScore(libraryTab: LibraryTab, item: ScoreLike) {
        getTabState(libraryTab.itemType)
            .toggleSelection(item)
        publishTabState(libraryTab)
    }

    /**
     * Publishes only when navigateUp reports a change, and returns that result so the caller
     * learns whether anything was published.
     */
    suspend fun reloadTabIfChanged(itemType: ItemType): Boolean {
        val tabState = getTabState(itemType)
        val reloadRequired = tabState.navigateUp()
        if (reloadRequired) {
            publishState(itemType)
        }
        return reloadRequired
    }

    /**
     * Like reloadTabIfChanged, but jumps to the root folder and gives no result back.
     */
    suspend fun reloadTab(itemType: ItemType) {
        val tabState = getTabState(itemType)
        val change = tabState.navigateToRootFolder()
        if (change) {
            publishState(itemType)
        }
    }

    fun clearTabSelection(libraryTab: LibraryTab) {
        getTabState(libraryTab.itemType)
            .deselectAll(libraryTab.itemMode)
        publishTabState(libraryTab)
    }

    /**
     * Publishes only when the mode actually changes, so repeated calls emit nothing.
     */
    fun enterMultiSelect(libraryTab: LibraryTab) {
        if (applyTabMode(libraryTab, LibraryTabMode.MULTI_SELECT)) {
            publishTabState(libraryTab)
        }
    }

    /**
     * Leaving multi-select clears that mode's selection before publishing; if the tab is already
     * browsing, the selection stays untouched.
     */
    fun enterBrowse(libraryTab: LibraryTab) {
        if (applyTabMode(libraryTab, LibraryTabMode.BROWSE)) {
            this.getTabState(libraryTab.itemType)
                .deselectAll(libraryTab.itemMode)
            publishTabState(libraryTab)
        }
    }

    /**
     * Returns the selected bookmark ids.
     */
    fun getSelectedIds(libraryTab: LibraryTab): List<Long> {
        return getTabState(libraryTab.itemType)
            .getSelectedBookmarkIds()
    }

    /**
     * Returns the selected local file ids.
     */
    fun getListIds(libraryTab: LibraryTab): List<Long> {
        return getTabState(libraryTab.itemType)
            .getSelectedLocalFileIds()
    }

    fun getIdsWithFlag(libraryTab: LibraryTab, withFolders: Boolean): List<Long> {
        return getTabState(libraryTab.itemType)
            .getFileIdsInFolders(withFolders)
    }

    fun getFolderPaths(libraryTab: LibraryTab): List<FolderPath> {
        return getTabState(libraryTab.itemType)
            .getSelectedFolderPaths()
    }

    /**
     * Returns the selected set list ids.
     */
    fun getFileIds(libraryTab: LibraryTab): List<Long> {
        return getTabState(libraryTab.itemType)
            .getSelectedSetListIds()
    }

    /**
     * Returns a copy of the tab's current folder path, so the caller gets its own instance rather
     * than the object held by the tab state.
     */
    fun getRootPath(itemType: ItemType): FolderPath {
        return getTabState(itemType)
            .getCurrentFolderPath()
            .copy()
    }

    /**
     * The node is looked up with a path built only from the item type, which is the root of that
     * type's folder tree.
     */
    fun getRootNode(itemType: ItemType): FolderNode<LocalFile> {
        return getTabState(itemType)
            .getFolderNode(FolderPath(itemType))
    }

    fun getNode(folderPath: FolderPath): FolderNode<LocalFile> {
        return getTabState(folderPath.itemType)
            .getFolderNode(folderPath)
    }

    suspend fun applyFolderPath(folderPath: FolderPath) {
        val itemType = folderPath.itemType
        val state = getTabState(itemType)
        if (state.changeFolder(folderPath)) {
            publishState(itemType)
        }
    }

    /**
     * A lastItemId of -777 falls back to plain folder navigation. Otherwise, for example with id
     * 42: when the folder changes, the state is published first and 42 is stored as lastItemId;
     * when the folder stays the same, nothing is republished and 42 goes straight into itemIdFlow.
     */
    suspend fun applyFolderSelection(newFolderPath: FolderPath, lastItemId: Long) {
        if (lastItemId == -777L) {
            applyFolderPath(newFolderPath)
        } else {
            val itemType = newFolderPath.itemType
            val state = getTabState(itemType)
            if (state.changeFolder(newFolderPath)) {
                publishState(itemType)
                libraryStatePublisher
                    .getPublisher(itemType)
                    .lastItemId = lastItemId
            } else {
                libraryStatePublisher
                    .getPublisher(itemType)
                    .itemIdFlow.value = lastItemId
            }
        }
    }

    private fun getTabState(itemType: ItemType): LibraryTabState {
        return libraryState.getTabState(itemType)
    }

    /**
     * FILE mode emits on stateSubject and LIST mode on resultSubject; any other mode publishes
     * nothing.
     */
    private fun publishTabState(libraryTab: LibraryTab) {
        val itemType = libraryTab.itemType

        when (libraryTab.itemMode) {
            ItemMode.FILE -> {
                libraryStatePublisher
                    .getPublisher(itemType)
                    .stateSubject
                    .onNext(getTabState(itemType))
            }
            ItemMode.LIST -> {
                libraryStatePublisher
                    .getPublisher(itemType)
                    .resultSubject
                    .onNext(getTabState(itemType))
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * FILE mode keeps its mode in currentMode and LIST mode in displayMode. The result reports
     * whether the requested mode differed from the current one.
     */
    private fun applyTabMode(libraryTab: LibraryTab, tabMode: LibraryTabMode): Boolean {
        val currentMode = getTabMode(libraryTab)
        val changed = currentMode != tabMode

        if (changed) {
            when (libraryTab.itemMode) {
                ItemMode.FILE -> {
                    getTabState(libraryTab.itemType)
                        .currentMode = tabMode
                }
                ItemMode.LIST -> {
                    getTabState(libraryTab.itemType)
                        .displayMode = tabMode
                }
                else -> {
                    // do nothing
                }
            }
        }

        return changed
    }

    private fun getTabMode(libraryTab: LibraryTab): LibraryTabMode {
        val tabState = getTabState(libraryTab.itemType)

        return when (libraryTab.itemMode) {
            ItemMode.FILE -> {
                tabState.currentMode
            }
            ItemMode.LIST -> {
                tabState.displayMode
            }
        }
    }

    /**
     * Always emits on stateSubject, whatever the tab's item mode.
     */
    private fun publishState(itemType: ItemType) {
        libraryStatePublisher
            .getPublisher(itemType)
            .stateSubject
            .onNext(getTabState(itemType))
    }

    /**
     * Only SCORE tabs also combine bookmarks; other types pass an empty bookmark list.
     * combineLatest waits until every source has emitted once, and throttleLast emits at most the
     * newest value per 100 ms window, so a burst of database changes leads to one load.
     */
    private fun subscribeTab(itemType: ItemType) {
        val tabState = getTabState(itemType)

        if (itemType == ItemType.SCORE) {
            disposables.add(
                Observables.combineLatest(
                    folderAttributesInteractor.observeFolders(itemType)
                        .asObservable(),
                    localFileInteractor.getLocalFilesByType(itemType),
                    bookmarkRepository.observeBookmarks()
                )
                    .throttleLast(100, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // The combined value is a Triple of folders, local files and bookmarks,
                        // passed on in that order.
                        launchLoad(tabState, itemType, it.first, it.second, it.third)
                    }, {
                        handleError(it)
                    })
            )
        } else {
            disposables.add(
                Observables.combineLatest(
                    folderAttributesInteractor.observeFolders(itemType)
                        .asObservable(),
                    localFileInteractor.getLocalFilesByType(itemType)
                )
                    .throttleLast(100, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // Here the combined value is a Pair of folders and local files.
                        launchLoad(tabState, itemType, it.first, it.second, emptyList())
                    }, {
                        handleError(it)
                    })
            )
        }

        disposables.add(
            setListInteractor.observeSetLists(itemType)
                .subscribe({
                    // The set lists are stored first, so both the LIST-mode emission and the
                    // following stateSubject emission carry the new lists.
                    tabState.updateSetLists(it)
                    libraryStatePublisher
                        .getPublisher(itemType)
                        .resultSubject
                        .onNext(tabState)
                    // The files' lists change with them, so the files are shown (and filtered) again.
                    publishState(itemType)
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Logs at error level; used by the Rx error callbacks and by the coroutine exception handler
     * alike.
     */
    private fun handleError(error: Throwable) {
        printException(Log.ERROR, error)
    }

    private fun launchLoad(
        tabState: LibraryTabState,
        itemType: ItemType,
        folderAttributes: List<FolderAttributes>,
        localFiles: List<LocalFile>,
        bookmarks: List<Bookmark>
    ): Job {
        // Each emission starts its own coroutine on Dispatchers.Default, cancelling the tab's
        // previous one; loads run one at a time and the state is published only after
        // refreshLibrary has finished.
        loadJobs[itemType]?.cancel()
        // A cancelled job that is still waiting for the mutex leaves without refreshing, so only
        // the newest data for a type is applied.
        return launch {
            loadMutex.withLock {
                tabState.refreshLibrary(
                    localFiles,
                    bookmarks,
                    folderAttributes
                )
                publishState(itemType)
            }
        }.also {
            // Stored after launch, so the next emission for this type can cancel it.
            loadJobs[itemType] = it
        }
    }

    private suspend fun collectFolderPaths(itemType: ItemType) {
        val publisher = libraryStatePublisher
            .getPublisher(itemType)
        // collectLatest cancels the handling of a path when a newer one arrives. Resetting the
        // value to null afterwards makes a later request for an equal path a fresh value, and
        // filterNotNull ignores the reset itself.
        publisher
            .folderPathFlow
            .filterNotNull()
            .collectLatest {
                applyFolderPath(it)
                publisher
                    .folderPathFlow
                    .value = null
            }
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable for the new ones
     * added below.
     */
    private fun resubscribeAll() {
        disposables.clear()

        activeJobs.forEach {
            it.cancel()
        }

        // Each item type gets its own Rx subscriptions and its own folder-path collector.
        for (itemType in ItemType.values()) {
            subscribeTab(itemType)

            launch {
                collectFolderPaths(itemType)
            }.also {
                activeJobs.add(it)
            }
        }
    }

    /**
     * The one-time default-folder request is made before any stream is subscribed.
     */
    init {
        initDefaultFolders()
        resubscribeAll()
    }

    private fun initDefaultFolders() {
        if (initDefaultFolderRules) {
            // create the default folders
            folderAttributesInteractor.createDefaultFolders()

            // no more creation required
            initDefaultFolderRules = false
        }
    }
}
