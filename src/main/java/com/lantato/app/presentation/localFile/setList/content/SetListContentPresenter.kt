package com.lantato.app.presentation.localFile.setList.content

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.setlist.AddItemToListListener
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.localFile.recycler.findUpdatedPositions
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.common.collections.isInBounds
import com.lantato.core.ext.jvm.flatMapNotNull
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.SetListInvalidItem
import com.lantato.data.SetListItem
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.system.AppSchedulers
import com.lantato.data.utils.buildInfoString
import dagger.hilt.android.qualifiers.ActivityContext
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

/**
 * Presenter for one set list screen. On first attach it loads the list for setListId and keeps a
 * path from that root list to the nested list now shown. It then rebuilds the whole UI state from
 * currentSetList, the download map and the track state whenever any observed source emits.
 * itemType and setListId must be set before the first attach.
 */
@InjectViewState
class SetListContentPresenter @Inject constructor(
	@ActivityContext val context: Context,
	private val downloadServiceInteractor: DownloadServiceInteractor,
	override val openEntitiesInteractor: OpenEntitiesInteractor,
	override val syncModeInteractor: SyncModeInteractor,
	private val addItemToListListener: AddItemToListListener,
	private val libraryStatePublisher: LibraryStatePublisher,
	override val setListInteractor: SetListInteractor,
	private val localFileInteractor: LocalFileInteractor,
	private val downloadProgressPublisher: DownloadProgressPublisher,
	private val playbackPublisher: PlaybackPublisher,
	private val appSchedulers: AppSchedulers,
) : BasePresenter<SetListContentView>(), FileListOpenerPresenter {

	/**
	 * Must be assigned before onFirstViewAttach: observeLibraryTabMode uses it to pick a
	 * publisher, and the messages shown for path changes come from it.
	 */
	lateinit var itemType: ItemType

	/**
	 * Replaced as a whole on every download emission, then applied to the resolved scores on the
	 * next render.
	 */
	private var downloads: Map<String, Download> = emptyMap()

	/**
	 * Stays uninitialized when the requested set list does not exist, so renderState and
	 * applyRename check isInitialized before reading it.
	 */
	private lateinit var currentSetList: SetList

	/**
	 * EMPTY is set only when the first lookup fails. EDIT comes from enterEditMode. VIEW and
	 * READ_ONLY are switched by the library tab mode.
	 */
	private var uiMode = SetListContentUiMode.VIEW
	/**
	 * Latest playback state, used to mark which local file is playing.
	 */
	private var trackStateInfo = TrackStateInfo()

	// placeholder until the id of the set list to show is set
	var setListId = -777L
	/**
	 * Each of these three handles is disposed before its stream is subscribed again, so at most
	 * one subscription per handle is live.
	 */
	private var setListDisposable: Disposable? = null
	private var localFilesDisposable: Disposable? = null
	private var subSetListsDisposable: Disposable? = null
	/**
	 * Ordered from the root list to the shown list. Its size caps nesting depth and is passed to
	 * nested items as openableDepth.
	 */
	private val setListContentPath = SetListContentPath()

	override val downloadInteractor: DownloadServiceInteractor
		get() = downloadServiceInteractor

	override val view: BaseView
		get() = viewState

	override val fileListOpenerView: FileListOpenerView
		get() = viewState

	/**
	 * Changes only the in-memory name. It does not render or sync, and does nothing when the list
	 * is EMPTY or not loaded.
	 */
	fun applyRename(newName: String) {
		if (uiMode != SetListContentUiMode.EMPTY && ::currentSetList.isInitialized) {
			currentSetList.name = newName
		}
	}

	/**
	 * The root goes into the path before observeSetList, so the first emission's replaceLast
	 * updates that entry. If the list is missing, the EMPTY state is rendered and no observers
	 * start.
	 */
	override fun onFirstViewAttach() {
		val setList = setListInteractor.getSetList(setListId)
		if (setList == null) {
			uiMode = SetListContentUiMode.EMPTY
			renderState()
			return
		}
		currentSetList = setList
		setListContentPath.add(count = 1, setList = setList)
		observeSetList(setListId)
		observeLibraryTabMode()
		observeDownloadProgress()
		observePlaybackState()
	}

	/* ---------------------------------------------------------
	 * UI state
	 * --------------------------------------------------------- */

	private fun renderState() {
		// Only a loaded, non-empty list produces real content. Otherwise a blank state that
		// carries the current uiMode is sent.
		if (uiMode != SetListContentUiMode.EMPTY && ::currentSetList.isInitialized) {
			currentSetList.resolveScores().findUpdatedPositions(downloads)
			// isPlaying is recomputed for every file on each render, so a file loses the flag once
			// it stops. For example, if file 7 is current but paused, no file is marked as
			// playing.
			for (localFile in currentSetList.resolveLocalFiles()) {
				localFile.isPlaying = localFile.id == trackStateInfo.localFileId && trackStateInfo.isPlaying
			}

			val uiState = SetListContentUiState(
				uiMode = uiMode,
				name = currentSetList.name,
				items = buildItemUiStates(context, currentSetList),
				namePath = setListContentPath.getTitles(),
				isFromShare = currentSetList.isShared,
				sharerInfo = buildInfoString {
					// The sharer line joins the share id with the list's own info text.
					add(context.getString(R.string.share_id, currentSetList.shareId))
					add(currentSetList.buildInfo(context, false))
				},
			)
			viewState.setUiState(uiState)
			return
		}
		viewState.setUiState(
			SetListContentUiState(
				uiMode = uiMode,
				name = "",
				items = emptyList(),
				namePath = emptyList(),
				isFromShare = false,
				sharerInfo = "",
			)
		)
	}

	private fun buildItemUiState(
		context: Context,
		setList: SetList,
		item: SetListItem,
	): SetListContentItemUiState {
		// Read once per item, because buildItemUiStates calls this for each item.
		val syncMode = syncModeInteractor.getSyncMode()
		// Dispatches on the concrete item type. A type not listed here throws
		// IllegalStateException and aborts the whole render.
		return when (item) {
			is LocalFile ->
				SetListContentItemUiState.fromLocalFile(
					context = context,
					parent = setList,
					localFile = item,
					syncMode = syncMode,
				)

			is Bookmark ->
				SetListContentItemUiState.fromBookmark(
					context = context,
					parent = setList,
					bookmark = item,
					syncMode = syncMode,
				)

			is SetList ->
				SetListContentItemUiState.fromSetList(
					context = context,
					parent = setList,
					setList = item,
					openableDepth = setListContentPath.getSize(),
					syncMode = syncMode,
				)

			is SetListInvalidItem ->
				SetListContentItemUiState.createInvalid(
					context = context,
					itemId = item.itemId,
				)

			else -> error("SetList item not support [${item.javaClassSimpleName()}] yet")
		}
	}

	/**
	 * Items keep the order given by resolveItems, so positions in the UI match the positions used
	 * by the click and remove handlers.
	 */
	private fun buildItemUiStates(
		context: Context,
		setList: SetList,
	): List<SetListContentItemUiState> =
		setList.resolveItems().map {
			buildItemUiState(
				context = context,
				setList = setList,
				item = it,
			)
		}

	/* ---------------------------------------------------------
	 * Observers
	 * --------------------------------------------------------- */

	private fun observeSetList(setListId: Long) {
		setListDisposable?.dispose()
		setListDisposable = setListInteractor.observeSetList(setListId)
			.observeOn(appSchedulers.mainThread)
			.subscribeObservable { setList ->
				currentSetList = setList
				if (setListContentPath.isNotEmpty()) {
					setListContentPath.replaceLast(setList)
				}
				renderState()
				observeLocalFiles(setList)
				observeSubSetLists(setList)
			}
	}

	/**
	 * Watches every list on the path. When a change makes the path invalid, the path is cut to its
	 * valid part and the deepest remaining list is shown with a message. If nothing remains, only
	 * the deleted message is shown.
	 */
	private fun observeSetLists() {
		setListInteractor.observeSetListsByIds(setListContentPath.getIds().toLongArray())
			.subscribeObservable { setLists ->
				setListContentPath.updateFromList(setLists)
				if (!setListContentPath.isValidPath()) {
					setListContentPath.trimToValid()
					if (setListContentPath.isNotEmpty()) {
						uiMode = SetListContentUiMode.VIEW
						currentSetList = setListContentPath.getLastSetList()
						observeSetList(currentSetList.id)
						renderState()
						viewState.showMessageRes(itemType.listPathChanged)
					} else {
						viewState.showMessageRes(itemType.listDeleted)
					}
				}
			}
	}

	private fun observePlaybackState() {
		// distinctUntilChanged skips a re-render when the track state repeats.
		playbackPublisher.trackStates
			.distinctUntilChanged()
			.observeOn(appSchedulers.mainThread)
			.subscribeObservable { info ->
				trackStateInfo = info
				renderState()
			}
	}

	private fun observeDownloadProgress() {
		downloadProgressPublisher
			.observeDownloads()
			.observeOn(appSchedulers.mainThread)
			.subscribeObservable { downloads ->
				this@SetListContentPresenter.downloads = downloads
				renderState()
			}
	}

	/**
	 * skip(1) drops the first emission, which matches the list that was just rendered. Later
	 * changes reload the list from the interactor.
	 */
	private fun observeLocalFiles(setList: SetList) {
		localFilesDisposable?.dispose()
		localFilesDisposable = localFileInteractor
			.observeLocalFilesByIds(setList.items)
			.observeOn(appSchedulers.mainThread)
			.skip(1)
			.subscribe { reloadSetList() }
	}

	/**
	 * Same pattern as observeLocalFiles, but for set lists that appear among the items.
	 */
	private fun observeSubSetLists(setList: SetList) {
		subSetListsDisposable?.dispose()
		subSetListsDisposable = setListInteractor
			.observeSetListsForItems(setList.items)
			.observeOn(appSchedulers.mainThread)
			.skip(1)
			.subscribe { reloadSetList() }
	}

	/**
	 * EDIT reloads the stored list, which replaces any in-memory edits, then maps BROWSE to VIEW
	 * and MULTI_SELECT to READ_ONLY. VIEW and READ_ONLY switch only on the opposite mode. EMPTY
	 * ignores tab changes.
	 */
	private fun observeLibraryTabMode() {
		libraryStatePublisher.getPublisher(itemType)
			.resultSubject
			.flatMapNotNull { it.displayMode }
			.distinctUntilChanged()
			.observeOn(appSchedulers.mainThread)
			.subscribeObservable { tabMode ->
				when (uiMode) {
					SetListContentUiMode.EDIT -> {
						setListInteractor.getSetList(currentSetList.id)?.let {
							currentSetList = it
							if (setListContentPath.isNotEmpty()) setListContentPath.replaceLast(currentSetList)
						}
						uiMode = when (tabMode) {
							LibraryTabMode.BROWSE -> SetListContentUiMode.VIEW
							LibraryTabMode.MULTI_SELECT -> SetListContentUiMode.READ_ONLY
						}
						renderState()
					}

					SetListContentUiMode.VIEW ->
						if (tabMode == LibraryTabMode.MULTI_SELECT) {
							uiMode = SetListContentUiMode.READ_ONLY
							renderState()
						}

					SetListContentUiMode.READ_ONLY ->
						if (tabMode == LibraryTabMode.BROWSE) {
							uiMode = SetListContentUiMode.VIEW
							renderState()
						}

					else -> Unit
				}
			}
	}

	/* ---------------------------------------------------------
	 * User action
	 * --------------------------------------------------------- */

	fun popPath(): Boolean {
		// The root entry is never popped. Returning false at the root lets handleBack leave the
		// screen. getTailSetList is called for its effect on the path before the new last entry is
		// read.
		return if (setListContentPath.getSize() > 1) {
			setListContentPath.getTailSetList()
			currentSetList = setListContentPath.getLastSetList()
			renderState()
			observeSetList(currentSetList.id)
			observeSetLists()
			true
		} else {
			false
		}
	}

	/**
	 * If the list no longer exists, nothing changes. Otherwise the path gets an entry tagged with
	 * the occurrence number.
	 */
	private fun openSetListAt(position: Int, setListId: Long) {
		setListInteractor.getSetList(setListId)?.let { setList ->
			uiMode = SetListContentUiMode.VIEW
			currentSetList = setList
			setListContentPath.add(count = position, setList = setList)
			renderState()
		}
	}

	/**
	 * The count is the occurrence of this list among equal item ids up to the click. For example,
	 * with items [A, B, A], clicking position 2 gives count 2, the second A. The root uses count
	 * 1.
	 */
	private fun openNestedSetList(position: Int) {
		val items = currentSetList.resolveItems()
		val item = items[position] as? SetList ?: return
		checkSharing(item) {
			// at most 5 nested levels can be opened
			if (setListContentPath.getSize() < 5) {
				// complex position by duplications
				openSetListAt(position = items.subList(0, position + 1).count { it.itemId == item.itemId }, setListId = item.id)
				// The shown list and the whole path are observed so that later edits or deletions
				// are followed.
				observeSetList(item.id)
				observeSetLists()
			} else {
				viewState.showMessageRes(itemType.cantOpenListBecauseMaxLevel)
			}
		}
	}

	/**
	 * Out-of-range positions are ignored. Nested lists open in place, and other items are opened
	 * with the current path.
	 */
	fun onItemClick(position: Int) {
		if (!currentSetList.resolveItems().isInBounds(position)) return
		if (currentSetList.resolveItems()[position] is SetList) {
			openNestedSetList(position)
		} else {
			openSetListContentItem(setListContentPath, position)
		}
	}

	fun addSubSetLists() {
		// The callback is installed before the dialog is shown and overwrites any earlier one.
		// Added lists change only the in-memory copy and trigger a re-render.
		addItemToListListener.onSetListsAdded = { newSetLists ->
			currentSetList.addSetLists(newSetLists)
			renderState()
		}
		viewState.showAddListDialog(currentSetList)
	}

	fun addScoreFiles() {
		addItemToListListener.onScoreLikesAdded = { newScoreLikes ->
			currentSetList.addItems(newScoreLikes)
			renderState()
		}
		viewState.showAddScoreDialog(currentSetList.listType)
	}

	fun showItemDetails(position: Int) {
		// Only ScoreLike items carry a local file; other item types are ignored.
		val item = currentSetList.resolveItems()[position] as? ScoreLike ?: return
		viewState.openInfoPopup(item.localFile.id)
	}

	/**
	 * An empty name keeps the old name, but the list is still synced. launch runs in the
	 * presenter's own coroutine scope.
	 */
	fun renameSetList(newName: String) {
		uiMode = SetListContentUiMode.VIEW
		if (newName.isNotEmpty()) {
			currentSetList.name = newName
		}
		launch {
			setListInteractor.syncSetList(currentSetList)
		}
	}

	/**
	 * Opens the root list of the path by its id.
	 */
	fun reopenBaseSetList() {
		openSetListById(setListContentPath.getFirstSetList().id)
	}

	fun handleBack() {
		if (!popPath()) {
			viewState.leave()
		}
	}

	fun removeItemAt(position: Int) {
		currentSetList.removeItemAt(position)
		renderState()
	}

	fun removeItemRange(position: Int, itemCount: Int) {
		currentSetList.moveItem(position, itemCount)
	}

	/**
	 * Re-reads the stored list. If the lookup returns null, the current state is left as is.
	 */
	private fun reloadSetList() {
		setListInteractor.getSetList(currentSetList.id)?.let {
			currentSetList = it
			if (setListContentPath.isNotEmpty()) setListContentPath.replaceLast(currentSetList)
			renderState()
		}
	}

	fun downloadItemAt(position: Int) {
		val item = currentSetList.resolveItems()[position] as? ScoreLike ?: return
		// toggleDownload toggles the download state, so a second call on the same item reverses
		// the first; it uses HIGH priority.
		downloadServiceInteractor.toggleDownload(item.localFile, DownloadPriority.HIGH)
	}

	fun revertEdits() {
		// Restores the stored copy when one exists. The mode still returns to VIEW and renders
		// even when the lookup returns null.
		setListInteractor.getSetList(currentSetList.id)?.let {
			currentSetList = it
			if (setListContentPath.isNotEmpty()) setListContentPath.replaceLast(currentSetList)
		}
		uiMode = SetListContentUiMode.VIEW
		renderState()
	}

	fun enterEditMode() {
		uiMode = SetListContentUiMode.EDIT
		renderState()
	}
}
