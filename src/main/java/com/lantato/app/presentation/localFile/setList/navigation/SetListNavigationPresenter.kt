/*
 * Keeps a set-list or playlist navigation pane in step with the library tab's shared state.
 * `onFirstViewAttach` subscribes to two streams from the tab publisher for the current `itemType`.
 * The result stream pushes the display mode and the set lists to the view, then repairs or picks
 * the selection. The id stream moves the highlighted item and scrolls to it. Clicks and selections
 * go back into that publisher or into the library interactor, so `itemType` must be set before the
 * view attaches.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import android.content.Context
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.core.ext.android.isTablet
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SetListNavigationPresenter @Inject constructor(
    @ActivityContext val context: Context,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val tabPublisher: LibraryStatePublisher,
    override val syncModeInteractor: SyncModeInteractor,
    override val setListInteractor: SetListInteractor,
    private val libraryInteractor: LibraryInteractor
) : BasePresenter<SetListNavigationView>(), FileListOpenerPresenter {

    /**
     * Read by `currentTab()` and by every publisher lookup, so reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var itemType: ItemType

    /**
     * When true, a result with no valid selection opens the pending list, or else the first list.
     */
    var autoOpenSetList = false

    // -777 means that no set list is selected
    var pendingSetListId: Long = -777L
    private var mode: LibraryTabMode = LibraryTabMode.BROWSE
    /**
     * The id this presenter last opened or accepted from the id stream; it is compared against
     * each new list and each published id.
     */
    private var currentSetListId: Long = -777L

    private fun currentTab(): LibraryTab = when (itemType) {
        ItemType.SCORE -> LibraryTab.SETLIST
        ItemType.RECORDING -> LibraryTab.PLAYLIST
    }

    fun selectSetList(setList: SetList) = checkSharing(setList) {
        libraryInteractor.setTabSetList(currentTab(), setList)
    }

    /**
     * In `MULTI_SELECT`, tablets also open the list before toggling its selection, while other
     * devices only select it; any other mode ignores the click.
     */
    fun onSetListClick(setList: SetList, selectItem: Boolean) {
        when(mode) {
            LibraryTabMode.BROWSE -> openSetListItem(setList, selectItem)
            LibraryTabMode.MULTI_SELECT -> {
                if (context.isTablet()) {
                    openSetListItem(setList, selectItem)
                }
                selectSetList(setList)
            }
            else -> {}
        }
    }

    /**
     * `currentSetListId` is set before the id is published, so the id subscriber sees an equal id
     * and skips a second highlight and scroll.
     */
    fun openSetListItem(setList: SetList, scrollTo: Boolean) = checkSharing(setList) {
        currentSetListId = setList.id
        tabPublisher.getPublisher(itemType).idSubject.onNext(setList.id)
        viewState.setSelectedSetListId(setList.id)
        if (scrollTo) {
            viewState.scrollToSetListById(setList.id)
        }
    }

    fun updatePopupCoordinates(setList: SetList, rawX: Int) {
        viewState.updatePopupCoordinatesOnConfigChange(setList, rawX)
    }

    override val downloadInteractor: DownloadServiceInteractor
        get() = downloadServiceInteractor

    override val view: BaseView
        get() = viewState

    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    override fun onFirstViewAttach() {

        subscribeObservable(
            tabPublisher.getPublisher(itemType).resultSubject
        ) { state ->
            launch {
                mode = state.displayMode
                viewState.setListMode(mode)

                // Load set lists
                val setLists = state.getSetLists()
                viewState.showSetList(setLists)

                // Handle selection when list updates
                if (currentSetListId != -777L && setLists.none { it.id == currentSetListId }) {
                    currentSetListId = -777L
                    pendingSetListId = -777L

                }

                // If no set list selected yet, select appropriate one
                if (currentSetListId == -777L) {
                    // In that example, with `autoOpenSetList` true and no pending id, list 3 opens
                    // and scrolls into view; a pending id missing from the list opens nothing.
                    if (autoOpenSetList) {
                        val targetSetList = if (pendingSetListId != -777L) {
                            setLists.firstOrNull { it.id == pendingSetListId }
                        } else {
                            setLists.firstOrNull()
                        }
                        targetSetList?.let {
                            openSetListItem(it, true)
                        }
                    } else {
                        // The id subscriber below ignores -777, so this publish reaches other
                        // listeners only.
                        tabPublisher.getPublisher(itemType).idSubject.onNext(-777L)
                    }
                }

            }
        }

        subscribeObservable(
            tabPublisher.getPublisher(itemType).idSubject
        ) { id ->
            if (id != -777L && currentSetListId != id) {
                currentSetListId = id
                viewState.setSelectedSetListId(currentSetListId)
                viewState.scrollToSetListById(currentSetListId)
            }
        }
    }
}
