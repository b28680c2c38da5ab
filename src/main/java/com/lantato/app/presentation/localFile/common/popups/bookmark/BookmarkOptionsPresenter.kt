/*
 * Presents the options popup for one bookmark, loading it by bookmarkId on first use and caching
 * it for the presenter's lifetime. The view is told to show it, to reflect which set lists hold
 * it, and to add it to set lists or run the removal flow. bookmarkId must be assigned before
 * anything reads bookmark. Launched actions run as coroutines and close all dialogs when they
 * finish.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import com.lantato.app.domain.BookmarkInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.ItemType
import com.lantato.data.db.Bookmark
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.SetListRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class BookmarkOptionsPresenter @Inject constructor(
    private val setListInteractor: SetListInteractor,
    private val setListRepository: SetListRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val bookmarkInteractor: BookmarkInteractor
) : BasePresenter<BookmarkOptionsView>() {

    // -777 marks an id that has not been set yet
    var bookmarkId: Long = -777

    /**
     * The first read fixes the bookmark, so later changes to bookmarkId are ignored; a missing
     * bookmark throws IllegalStateException at that read.
     */
    private val bookmarkLazy = lazy {
        bookmarkRepository.getById(bookmarkId) ?: error("Bookmark should not be null here")
    }

    private val bookmark: Bookmark
        get() = bookmarkLazy.value

    fun showBookmark() {
        viewState.showAddToSetList(bookmark)
    }

    override suspend fun doNothing() {
        super.doNothing()
        viewState.initView(bookmark)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only set lists offered for SCORE items are observed, and each emission updates the
        // add-to-default state.
        val setListsToDisplay = setListRepository.getAddToIdsForType(ItemType.SCORE)
        val isDefaultObservable = setListInteractor.observeSetListIdsFor(
            ids = setListsToDisplay,
            score = bookmark
        )
        subscribeObservable(isDefaultObservable) { viewState.updateAddToDefault(it) }

        // Non-playable bookmarks get no set-list options.
        if (!bookmark.isPlayable) {
            viewState.hideSetListOptions()
        }
    }

    fun addToSetList() = launch {
        setListInteractor.addScoreToSetLists(bookmark)
        viewState.dismissAllDialogs()
    }

    fun removeBookmark() = launch {
        // Loading is shown only while saveBookmark runs, and dialogs close after it returns.
        viewState.setLoading(true)
        bookmarkInteractor.saveBookmark(bookmark)
        viewState.setLoading(false)
        viewState.dismissAllDialogs()
    }

    // asks for confirmation when the bookmark belongs to set lists
    fun handleSelection() {
        if (bookmark.setLists.isNotEmpty()) {
            viewState.showDeleteItemDialog(bookmark)
        } else {
            // just delete it
            removeBookmark()
        }
    }
}
