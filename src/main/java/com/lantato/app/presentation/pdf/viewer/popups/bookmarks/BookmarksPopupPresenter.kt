/*
 * Runs the bookmarks popup through a single reducer. Each dispatch call launches a coroutine that
 * passes the current state and an action to reduce, stores the result and sends the old and new
 * state to the view. Attaching a view starts collecting the bookmarks and file flows for
 * currentId, which feed RefreshBookmarks back through dispatch. Detaching cancels that collection.
 * Page bounds are edited as 1-based strings and converted to 0-based indices by the helpers before
 * ranges are built.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import android.util.Log
import com.lantato.app.domain.BookmarkInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.ext.common.coerceRange
import com.lantato.core.ext.common.collections.singletonRange
import com.lantato.core.ext.common.collections.groupConsecutive
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.generateTimestampId
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.LocalFileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import moxy.InjectViewState
import javax.inject.Inject

// Parses 1-based page numbers into a 0-based range: ("1", "6") -> 0..5, unparsable -> null
private fun Pair<String, String>.toIntRange(): IntRange? {
    // If either side fails to parse, the result is null. A first bound above the second is kept as
    // is, which gives an empty IntRange that SaveBookmark turns into a single page.
    val from = first.parsePageIndex()
    val to = second.parsePageIndex()
    return if (from != null && to != null) {
        IntRange(from, to)
    } else {
        null
    }
}

// Formats a 0-based range as 1-based page numbers: 0..5 -> ("1", "6"), null -> ("", "")
private fun IntRange?.toPagePair(): Pair<String, String> {
    return if (this != null) {
        Pair(first.formatPageNumber(), last.formatPageNumber())
    } else {
        Pair("", "")
    }
}

// Parses a 1-based page number: "1" -> 0, "2" -> 1
fun String.parsePageIndex() = toIntOrNull()?.minus(1)

// Formats a 0-based page index: 0 -> "1", 1 -> "2", null -> ""
fun Int?.formatPageNumber() = this?.plus(1)?.toString() ?: ""

/**
 * Moxy generates the viewState proxy, so setState calls are queued by the view's strategy.
 */
@InjectViewState
class BookmarksPopupPresenter @Inject constructor(
    private val localFileRepository: LocalFileRepository,
    private val openEntitiesInteractor: OpenEntitiesInteractor,
    private val bookmarkRepository: BookmarkRepository,
    private val bookmarkInteractor: BookmarkInteractor,
    private val pdfNavigationInteractor: PdfNavigationInteractor
) : BasePresenter<BookmarksPopupView>() {

    /**
     * Null marks a popup opened for a local file: onFirstViewAttach sets isOriginal from it, and
     * OpenOriginalScore requires it.
     */
    var scoreId: String? = null
    /**
     * Stands in for scoreId in currentId and is matched against bookmark ids to flag the current
     * one.
     */
    var fallbackId: String = ""
    private val pageCount: Int
        get() = pdfNavigationInteractor.currentScore.pages.size
    val currentId: String
        get() = scoreId ?: fallbackId

    /**
     * Kept so detachView can cancel the collection started in attachView.
     */
    private var observeJob: Job? = null

    // A new bookmark needs both page bounds filled in.
    private fun isValidInput(isNew: Boolean, from: String, to: String): Boolean {
        // Edits of existing bookmarks always pass, even with blank bounds. For example, isNew with
        // from "3" and to "" fails.
        return !isNew || (from.isNotEmpty() && to.isNotEmpty())
    }

    // Keeps the page inside the document and, when given, inside the other bound.
    private fun clampValue(value: String, range: IntRange, from: String?, to: String?): String {
        // The index is first kept inside range, then passed to coerceRange with the other bound's
        // parsed index. Unparsable input ends as an empty string. For example, with 10 pages, "15"
        // becomes index 14, then 9.
        return value.parsePageIndex()?.coerceIn(range)
            ?.coerceRange(from?.parsePageIndex(), to?.parsePageIndex())
            .formatPageNumber()
    }

    /**
     * Returning the same State instance makes dispatch skip the view update.
     */
    private suspend fun reduce(state: State, action: Action): State {
        return when (action) {
            is Action.DeleteAllBookmarks -> {
                // The ids of every bookmark found for currentId go to loadBookmarksByIds. The
                // state is unchanged, so only the popup dismissal reaches the view.
                bookmarkInteractor.loadBookmarksByIds(bookmarkRepository.findByFileItemId(currentId, null).map { it.id }.toLongArray())
                viewState.dismissAllPopups()
                state
            }
            is Action.SaveBookmark -> {
                val (title, pages) = action.contents
                // Set by EditBookmark or CreateBookmark, otherwise this throws.
                val item = requireNotNull(this.state.edited)
                if (!isValidInput(this.state.isNew, pages.first, pages.second)) {
                    state.copy(canSaveBookmark = false)
                } else {
                    // For example, ("5", "3") parses to 4..2, which is empty, so it becomes a
                    // single page starting at 4. Unparsable bounds pass null.
                    val range = pages.toIntRange()?.let { if (it.isEmpty()) singletonRange(it.start) else it }
                    bookmarkInteractor.addBookmark(item.itemId, currentId, title, range)
                    // Clearing edited returns the popup to the list.
                    state.copy(edited = null, shouldRestart = false)
                }
            }
            is Action.DeleteBookmark -> {
                val item = requireNotNull(state.edited)
                // If no stored bookmark matches, nothing is called, but edited is still cleared.
                bookmarkRepository.fetchBookmark(item.itemId)
                    ?.let { bookmarkInteractor.saveBookmark(it) }
                state.copy(edited = null)
            }
            is Action.EditBookmark -> {
                // With isNew false, isValidInput accepts any bounds.
                state.copy(edited = action.item, isNew = false, shouldRestart = false)
            }
            is Action.CreateBookmark -> {
                // Starts at the current page, shown 1-based, with an empty upper bound, so saving
                // stays disabled until one is entered.
                state.copy(
                    edited = BookmarksPopupItem(
                        itemId = generateTimestampId(),
                        fileItemId = currentId,
                        contents = BookmarkContents(pages = pdfNavigationInteractor.currentPageIndex.formatPageNumber() to "")
                    ),
                    isNew = true,
                    canSaveBookmark = false,
                    shouldRestart = false,
                )
            }
            is Action.ShowBookmarks -> {
                state.copy(edited = null, shouldRestart = false)
            }
            is Action.ValidateTitle -> {
                // With nothing being edited, the same instance is returned and the view is not
                // updated.
                val item = state.edited ?: return state
                state.copy(
                    edited = item.copy(
                        contents = item.contents.copy(
                            title = action.title
                        )
                    ),
                    canSaveBookmark = isValidInput(state.isNew, item.contents.pages.first, item.contents.pages.second)
                )
            }
            is Action.ValidateFrom -> {
                val item = state.edited ?: return state
                // The other bound limits this one only when action.full is set. Validity uses the
                // clamped from and the raw to.
                val from = clampValue(action.from, 0 until pageCount, null, action.to.takeIf { action.full })
                state.copy(
                    edited = item.copy(
                        contents = item.contents.copy(title = action.title, pages = from to action.to)
                    ),
                    canSaveBookmark = isValidInput(state.isNew, from, action.to)
                )
            }
            is Action.ValidateTo -> {
                val item = state.edited ?: return state
                // Mirrors ValidateFrom: only the upper bound is clamped.
                val to = clampValue(action.to, 0 until pageCount, action.from.takeIf { action.full }, null)
                state.copy(
                    edited = item.copy(
                        contents = item.contents.copy(title = action.title, pages = action.from to to)
                    ),
                    canSaveBookmark = isValidInput(state.isNew, action.from, to)
                )
            }
            is Action.OpenBookmark -> {
                val id = action.item.itemId
                // A missing bookmark throws here, and the coroutine launched by dispatch fails.
                val bookmark = checkNotNull(bookmarkRepository.fetchBookmark(id)) { "Unable to find bookmark $id" }
                openEntitiesInteractor.openScoreWithoutRedirect(bookmark)
                pdfNavigationInteractor.setNavigationLocked(false)
                // Tells the view to restart after navigation is unlocked.
                state.copy(shouldRestart = true)
            }
            is Action.OpenOriginalScore -> {
                // currentId equals scoreId here, so the file lookup uses the score id.
                checkNotNull(scoreId) { "Opening original score for LocalFile is not supported" }
                val file = checkNotNull(localFileRepository.findByItemId(currentId)) { "Unable to find file $currentId" }
                openEntitiesInteractor.openScoreWithoutRedirect(file)
                pdfNavigationInteractor.setNavigationLocked(false)
                state.copy(shouldRestart = true)
            }
            is Action.RefreshBookmarks -> {
                val bookmarks = action.bookmarks.map {
                    BookmarksPopupItem(
                        itemId = it.itemId,
                        fileItemId = it.fileItemId,
                        isCurrent = it.itemId == fallbackId,
                        contents = BookmarkContents(
                            title = it.title,
                            pages = it.pageNumbers.groupConsecutive().first().toPagePair(),
                            pagesString = it.getPageRangesText()
                        )
                    )
                }
                // Editing is allowed only for files that are not shared.
                state.copy(list = bookmarks, canEdit = action.canEdit)
            }
        }
    }

    /**
     * Replaced only inside dispatch coroutines.
     */
    var state: State = State()

    fun dispatch(action: Action): Job = launch {
        if (isLoggable(Log.DEBUG, "bm")) {
            logMultiline(Log.DEBUG, "bm", "Presenter handleAction: $action")
        }
        // Read and written around the suspending reduce, so the snapshot is what gets compared.
        val oldState = state
        val newState = reduce(oldState, action)
        state = newState
        if (newState === oldState) return@launch
        // The view receives both states so it can compare them.
        viewState.setState(oldState, newState)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, on the first attach.
        state = state.copy(isOriginal = scoreId == null)
    }

    override fun attachView(view: BookmarksPopupView?) {
        super.attachView(view)
        // currentId is read when the view attaches. Changing scoreId later has no effect until the
        // next attach.
        observeJob = launch {
            val bookmarkFlow = bookmarkRepository.observeByFileItemId(currentId)
            val fileFlow = localFileRepository.observeByItemId(currentId)
            // combine waits for both flows to emit, then pairs their latest values. Each pair
            // launches its own dispatch job.
            combine(bookmarkFlow, fileFlow) { a, b -> a to b }.collectLatest { (bookmarks, file) ->
                dispatch(Action.RefreshBookmarks(bookmarks, !file.isShared))
            }
        }
    }

    override fun detachView(view: BookmarksPopupView?) {
        super.detachView(view)
        // Stops the combined collection while no view is attached.
        observeJob?.cancel()
        observeJob = null
    }
}
