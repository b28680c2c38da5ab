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
     * Must be set by the fragment before onFirstViewAttach; the observers and every handler read
     * it.
     */
    lateinit var libraryTab: LibraryTab
    /**
     * Looked up by item type alone, so tabs with the same type but a different mode share one
     * state.
     */
    private fun getTabState(): LibraryTabState {
        return libraryState.getTabState(libraryTab.itemType)
    }

    private fun observeFileState() {
        // Delivered on the main thread because setUiState writes to views.
        val fileStateObservable = libraryStatePublisher[libraryTab.itemType]
            .changes()
            .observeOn(appSchedulers.mainThread)

        subscribeObservable(fileStateObservable) {
            // The emitted value is ignored; the whole tab state is read again on every change.
            val multiSelectState = getTabState().multiSelectState
            viewState.setUiState(
                MultiSelectPopupUiState(
                    isManualFoldersEnable = multiSelectState.manualFoldersType.isEnabled(),
                    isAutomaticFoldersEnable = multiSelectState.autoFoldersType.isEnabled(),
                    isFilesEnable = multiSelectState.filesType.isEnabled(),
                    isBookmarksEnable = multiSelectState.bookmarksType.isEnabled(),
                    isManualFoldersCheck = multiSelectState.manualFoldersType.isChecked(),
                    isAutomaticFoldersCheck = multiSelectState.autoFoldersType.isChecked(),
                    isFilesCheck = multiSelectState.filesType.isChecked(),
                    isBookmarksCheck = multiSelectState.bookmarksType.isChecked(),
                    isSelectAllEnabled = multiSelectState.hasPartialSelection(libraryTab.itemMode),
                    isUnselectAllEnabled = multiSelectState.hasSelection(libraryTab.itemMode),
                )
            )
        }
    }

    /**
     * In LIST mode the type boxes are hidden, so they are sent disabled and unchecked; only the
     * two buttons follow the selection.
     */
    private fun observeListState() {
        val listStateObservable = libraryStatePublisher[libraryTab.itemType]
            .listChanges()
            .observeOn(appSchedulers.mainThread)

        subscribeObservable(listStateObservable) {
            val multiSelectState = getTabState().multiSelectState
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

    fun setManualFoldersChecked(checked: Boolean) {
        libraryInteractor.setManualFoldersSelected(libraryTab, checked)
    }

    fun setAutomaticFoldersChecked(checked: Boolean) {
        libraryInteractor.setAutomaticFoldersSelected(libraryTab, checked)
    }

    fun setFilesChecked(checked: Boolean) {
        libraryInteractor.setFilesSelected(libraryTab, checked)
    }

    fun setBookmarksChecked(checked: Boolean) {
        libraryInteractor.setBookmarksSelected(libraryTab, checked)
    }

    fun selectAll() {
        libraryInteractor.setTabMode(libraryTab)
    }

    fun unselectAll() {
        libraryInteractor.clearTabSelection(libraryTab)
    }

    /**
     * Runs once per presenter, so the subscription outlives view recreation. Modes other than FILE
     * and LIST observe nothing, and the view then never gets a state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        when (libraryTab.itemMode) {
            ItemMode.FILE -> observeFileState()
            ItemMode.LIST -> observeListState()
            else -> Unit
        }
    }
}
