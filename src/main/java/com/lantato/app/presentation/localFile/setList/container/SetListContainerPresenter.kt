/*
 * Drives the set-list container screen from several sources. A one-shot load opens navigation at
 * the set list named in config. A live list stream toggles the placeholder, and a selection
 * subject shows or clears content. A coroutine opens the create form on each invalidation signal.
 * The fragment must set itemType and config before onFirstViewAttach reads them.
 */
package com.lantato.app.presentation.localFile.setList.container

import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SetListContainerPresenter @Inject constructor(
    private val setListInteractor: SetListInteractor,
    private val libraryStatePublisher: LibraryStatePublisher
) : BasePresenter<SetListContainerView>() {

    lateinit var config: LibraryViewConfig
    lateinit var itemType: ItemType
    private var setLists: List<SetList> = emptyList()

    override fun onFirstViewAttach() {
        // Example: config SetList(setListId = 5) opens navigation at 5; any config other than
        // SetList or PlayList falls back to -777.
        subscribeSingle(setListInteractor.getSetListsByType(type = itemType)) {
            setLists = it
            renderSetLists(
                setLists = it, id = when (val config = config) {
                    is LibraryViewConfig.SetList -> config.setListId
                    is LibraryViewConfig.PlayList -> config.playListId
                    else -> -777L
                }
            )
        }
        subscribeObservable(setListInteractor.observeSetLists(type = itemType)) {
            // Navigation is rendered here only while nothing has been loaded. setLists is not
            // reassigned in the else branch, so once it is non-empty, later emissions only toggle
            // the placeholder; an emitted empty list shows it.
            if (setLists.isEmpty()) {
                setLists = it
                renderSetLists(setLists = setLists)
            } else {
                viewState.setPlaceHolderVisibility(it.isEmpty())
            }
        }

        subscribeObservable(libraryStatePublisher.getPublisher(itemType).idSubject) { setListId ->
            if (setListId != -777L) {
                viewState.showSetListContent(setListId)
            } else {
                viewState.clearSetListContent()
            }
        }
        launch { collectTabState(itemType) }
    }

    // -777 stands for "no set list selected"
    private fun renderSetLists(setLists: List<SetList>, id: Long = -777L) {
        if (setLists.isEmpty()) {
            viewState.setPlaceHolderVisibility(true)
        } else {
            viewState.setPlaceHolderVisibility(false)
            viewState.showSetListNavigation(id)
        }
    }


    private suspend fun collectTabState(itemType: ItemType) {
        val publisher = libraryStatePublisher.getPublisher(itemType)
        // invalidateFlow is a MutableStateFlow, which drops a value equal to the current one.
        // Resetting it to null lets the same signal fire again, and filterNotNull skips the reset.
        publisher.invalidateFlow.filterNotNull().collect {
            updateContentVisibility()
            publisher.invalidateFlow.update { null }
        }
    }

    fun updateContentVisibility() {
        viewState.setPlaceHolderVisibility(false)
        viewState.showCreateNewSetList()
    }
}
