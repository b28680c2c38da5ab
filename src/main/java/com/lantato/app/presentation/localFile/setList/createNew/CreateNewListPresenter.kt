/*
 * Backs the editor for building a new set list of the current itemType. On first attach it creates
 * a draft list through the repository. Each edit (adding set lists or scores through the shared
 * AddItemToListListener callbacks, removing or reordering items, renaming) changes that draft, and
 * most edits re-render it as an EDIT-mode SetListContentUiState. saveList clears the draft's
 * isDeleted flag, syncs it and publishes its id. discardNewList removes the draft, and onDestroy
 * removes it if it is still flagged deleted.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import android.content.Context
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.domain.setlist.AddItemToListListener
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.localFile.setList.content.SetListContentItemUiState
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiMode
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiState
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.SetListInvalidItem
import com.lantato.data.SetListItem
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.repository.SetListRepository
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class CreateNewListPresenter @Inject constructor(
        @ActivityContext
        private val context: Context,
        private val addItemToListListener: AddItemToListListener,
        private val setListInteractor: SetListInteractor,
        private val setListRepository: SetListRepository,
        private val tabPublisher: LibraryStatePublisher,
        private val syncModeInteractor: SyncModeInteractor
) : BasePresenter<CreateNewListView>() {

    /**
     * Draft set by onFirstViewAttach; only renderState and onDestroy check it, so the other
     * methods throw UninitializedPropertyAccessException if called before the first attach.
     */
    private lateinit var currentSetList: SetList
    /**
     * Must be assigned before onFirstViewAttach reads it; saveList also uses it to pick the tab
     * publisher.
     */
    lateinit var  itemType: ItemType

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts with an empty name.
        currentSetList = setListRepository.createSetList("", itemType, true)
        renderState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing to clean up if the view never attached.
        if (!::currentSetList.isInitialized) {
            return
        }
        // The list is still marked deleted if it was never saved
        if (currentSetList.isDeleted) {
            setListRepository.removeItem(currentSetList)
        }
    }

    private fun renderState() {
        if (!::currentSetList.isInitialized) {
            return
        }
        viewState.setUiState(
                SetListContentUiState(
                        uiMode = SetListContentUiMode.EDIT,
                        name = currentSetList.name,
                        items = createItemUiStates(context, currentSetList),
                        namePath = emptyList(),
                        isFromShare = false,
                        sharerInfo = ""
                )
        )
    }

    private fun createItemUiStates(context: Context, parentList: SetList): List<SetListContentItemUiState> {
        // Keeps resolveItems order, so UI positions match the indices that removeItem and
        // onItemClick use.
        return parentList.resolveItems().mapTo(ArrayList<SetListContentItemUiState>(10)) { item ->
            createItemUiState(context, parentList, item)
        }
    }

    private fun createItemUiState(context: Context, parentList: SetList, item: SetListItem): SetListContentItemUiState {
        // Read again for every item, so one render may mix modes if the mode changes mid-render.
        val syncMode = syncModeInteractor.getSyncMode()
        return when (item) {
            is LocalFile -> SetListContentItemUiState.fromLocalFile(context, parentList, item, syncMode)
            is Bookmark -> SetListContentItemUiState.fromBookmark(context, parentList, item, syncMode)
            is SetList -> SetListContentItemUiState.fromSetList(context, parentList, item, 1, syncMode)
            is SetListInvalidItem -> SetListContentItemUiState.createInvalid(context, item.itemId)
            else -> {
                // An unsupported item type makes the whole render throw, not just skip that row.
                throw IllegalStateException("SetList item not support [${item.javaClassSimpleName()}] yet")
            }

        }
    }

    /**
     * The handler is registered before the dialog opens, so the chosen lists are appended to the
     * draft and re-rendered; each call replaces any earlier handler.
     */
    fun setOnSetListsAddedHandler() {
        addItemToListListener.onSetListsAdded = { setLists: List<SetList> ->
            currentSetList.addSetLists(setLists)
            renderState()
        }
        viewState.showAddListDialog(currentSetList.listType)
    }

    /**
     * Same flow as setOnSetListsAddedHandler, but for scores and bookmarks added through addItems.
     */
    fun setOnScoreLikesAddedHandler() {
        addItemToListListener.onScoreLikesAdded = { scoreLikes: List<ScoreLike> ->
            currentSetList.addItems(scoreLikes)
            renderState()
        }
        viewState.showAddScoreDialog(currentSetList.listType)
    }

    fun removeItemRange(fromPosition: Int, count: Int) {
        currentSetList.moveItem(fromPosition, count)
    }

    fun removeItem(position: Int) {
        currentSetList.removeItemAt(position)
        renderState()
    }

    fun onItemClick(position: Int) {
        // Position indexes the resolved items; an out-of-range value throws, and items that are
        // not ScoreLike are ignored.
        val item = currentSetList.resolveItems()[position]

        if (item is ScoreLike) {
            viewState.openInfoPopup(item.localFile.id)
        }

    }

    fun renameList(newName: String) {
        // Not re-rendered here.
        currentSetList.name = newName
    }

    fun discardNewList() {
        setListRepository.removeItem(currentSetList)
        viewState.leave()
    }

    /**
     * Runs in the presenter's coroutine scope; a blank name such as "" or "   " only shows a
     * message and keeps the draft unsaved.
     */
    fun saveList(newName: String): Job = launch {
        if (newName.isBlank()) {
            viewState.showText("Name can't be empty")
        } else {
            // Cleared before syncing so that onDestroy no longer deletes the list.
            currentSetList.isDeleted = false
            val setList = setListInteractor.syncSetList(currentSetList)
            viewState.leave()
            // Publishes the id returned by syncSetList so the library tab for this item type can
            // select the new list.
            tabPublisher.getPublisher(itemType).idSubject.onNext(setList.id)
        }
    }

}
