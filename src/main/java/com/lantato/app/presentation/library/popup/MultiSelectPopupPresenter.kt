/*
 * Connects a library tab's multi-select state to the popup view. On first attach it subscribes on
 * the main thread to the tab's publisher: stateSubject in FILE mode and resultSubject in LIST
 * mode. Each emission is used only as a signal: the presenter rereads the tab state from
 * LibraryState and builds a complete MultiSelectPopupUiState. User actions go to LibraryInteractor
 * and never touch the view directly, so the popup changes only when the publisher emits again.
 */
package com.lantato.app.presentation.library.popup

import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryState
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.library.LibraryTabState
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.data.ItemMode
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class MultiSelectPopupPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val libraryInteractor: LibraryInteractor,
    private val libraryStatePublisher: LibraryStatePublisher,
    private val libraryState: LibraryState,
) : BasePresenter<MultiSelectPopupView>() {

    /**
     * Set by the fragment in onCreate and read by every method here, so it must be assigned before
     * the first view attaches.
     */
    lateinit var libraryTab: LibraryTab
    private fun getTabState(): LibraryTabState {
        return libraryState.getTabState(libraryTab.itemType)
    }

    private fun observeFileState() {
        val fileStateObservable = libraryStatePublisher.getPublisher(libraryTab.itemType)
            .stateSubject
            .observeOn(appSchedulers.mainThread)

        // A group's box is enabled when the group is non-empty and checked when its
        // isAllSelected() is true, so an empty bookmarks group always gives a disabled box.
        subscribeObservable(fileStateObservable) {
            val multiSelectState = getTabState().getMultiSelectState()
            viewState.setUiState(
                MultiSelectPopupUiState(
                    isManualFoldersEnable = multiSelectState.manualFoldersType.isNotEmpty(),
                    isAutomaticFoldersEnable = multiSelectState.autoFoldersType.isNotEmpty(),
                    isFilesEnable = multiSelectState.filesType.isNotEmpty(),
                    isBookmarksEnable = multiSelectState.bookmarksType.isNotEmpty(),
                    isManualFoldersCheck = multiSelectState.manualFoldersType.isAllSelected(),
                    isAutomaticFoldersCheck = multiSelectState.autoFoldersType.isAllSelected(),
                    isFilesCheck = multiSelectState.filesType.isAllSelected(),
                    isBookmarksCheck = multiSelectState.bookmarksType.isAllSelected(),
                    isSelectAllEnabled = multiSelectState.hasPartialSelection(libraryTab.itemMode),
                    isUnselectAllEnabled = multiSelectState.hasSelection(libraryTab.itemMode),
                )
            )
        }
    }

    private fun observeListState() {
        val listStateObservable = libraryStatePublisher.getPublisher(libraryTab.itemType)
            .resultSubject
            .observeOn(appSchedulers.mainThread)

        // List mode has no groups: all four boxes are forced off and disabled, and only the two
        // buttons follow the selection.
        subscribeObservable(listStateObservable) {
            val multiSelectState = getTabState().getMultiSelectState()
            viewState.setUiState(
                MultiSelectPopupUiState(
                    isManualFoldersEnable = false,
                    isAutomaticFoldersEnable = false,
                    isFilesEnable = false,
                    isBookmarksEnable = false,
                    isManualFoldersCheck = false,
                    isAutomaticFoldersCheck = false,
                    isFilesCheck = false,
                    isBookmarksCheck = false,
                    isSelectAllEnabled = multiSelectState.hasPartialSelection(libraryTab.itemMode),
                    isUnselectAllEnabled = multiSelectState.hasSelection(libraryTab.itemMode),
                )
            )
        }
    }

    /**
     * Each checkbox setter passes the box's new state for its whole group to the interactor.
     */
    fun setManualFoldersChecked(checked: Boolean) {
        libraryInteractor.setTabManualFoldersSelected(libraryTab, checked)
    }

    fun setAutomaticFoldersChecked(checked: Boolean) {
        libraryInteractor.setTabAutomaticFoldersSelected(libraryTab, checked)
    }

    fun setFilesChecked(checked: Boolean) {
        libraryInteractor.setTabFilesSelected(libraryTab, checked)
    }

    fun setBookmarksChecked(checked: Boolean) {
        libraryInteractor.setTabBookmarksSelected(libraryTab, checked)
    }

    /**
     * Passes this tab to setTabMode; the resulting selection reaches the view only through the
     * observed subject.
     */
    fun selectAll() {
        libraryInteractor.setTabMode(libraryTab)
    }

    fun unselectAll() {
        libraryInteractor.clearTabSelection(libraryTab)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Any other mode subscribes to nothing, so setUiState is never called and the view keeps
        // its layout defaults.
        when (libraryTab.itemMode) {
            ItemMode.FILE -> observeFileState()
            ItemMode.LIST -> observeListState()
            else -> Unit
        }
    }
}
