/*
 * A fragment that shows a bookmarks popup with two pages, a bookmark list and a bookmark editor,
 * and switches between them through bookmarksPopupContainer. Clicks, focus loss and text edits
 * become Action objects passed to presenter.dispatch. The presenter answers through setState,
 * which gets the previous and the new State and renders only what differs. While setState writes
 * the input fields, settingState is true, so the text watchers do not dispatch again. The ids
 * passed to newInstance reach the presenter in onCreate, and the listeners tied to the view are
 * removed in onDestroyView.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.delegates.OptionalFragmentArg
import com.lantato.core.ext.android.listeners.createTextWatcher
import com.lantato.core.ext.android.view.getTextString
import com.lantato.core.ext.android.view.setTextAndMoveCursorToEnd
import com.lantato.core.ext.common.ifChanged
import com.lantato.core.ext.common.isChanged
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_viewer_popup_bookmarks.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class BookmarksPopupFragment : Hilt_BookmarksPopupFragment(), BookmarksPopupView {
    // region args
    private var scoreItemId: String by FragmentArg()
    /**
     * May be null; it is passed to the presenter as scoreId.
     */
    private var fileItemId: String? by OptionalFragmentArg()
    // endregion

    override fun getLayoutResId(): Int = R.layout.fragment_viewer_popup_bookmarks

    override fun getScreenName(): String = "BookmarksPopupFragment"

    /**
     * Wrapped in Lazy so the presenter is built only when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<BookmarksPopupPresenter>

    @InjectPresenter
    lateinit var presenter: BookmarksPopupPresenter

    @ProvidePresenter
    fun providePresenter(): BookmarksPopupPresenter {
        return daggerPresenter.get()
    }

    @Inject
    lateinit var bookmarksAdapter: BookmarksPopupAdapter

    /**
     * Run once when a state asks for a restart, just before all popups are dismissed; it starts as
     * a no-op.
     */
    var pendingAction: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists. The score item id goes to fallbackId and the
        // file item id to scoreId.
        presenter.fallbackId = scoreItemId
        presenter.scoreId = fileItemId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so the fragment no longer holds the lambda after it is destroyed.
        pendingAction = { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watchers are fields that live as long as the fragment, while the input views are
        // rebuilt with each new view. Removing them keeps an old view from holding them.
        inputBookmarkFrom.removeTextChangedListener(fromWatcher)
        inputBookmarkTo.removeTextChangedListener(toWatcher)
        inputBookmarkTitle.removeTextChangedListener(titleWatcher)
        bookmarksAdapter.onRowClickListener = {}
        bookmarksAdapter.onEditClickListener = {}
        // The injected adapter outlives the view, so the RecyclerView is detached from it and its
        // click lambdas are cleared.
        rvBookmarks.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button shows only when the child back stack holds more than one entry.
        backButton.visibility = if (!isSingleBackStackEntry()) View.VISIBLE else View.GONE
        backButton.setOnClickListener(::onBackClick)
        btnBookmarkAdd.setOnClickListener(::onAddClick)
        btnOriginalScore.setOnClickListener(::onOriginalScoreClick)
        btnDeleteAll.setOnClickListener(::onDeleteAllClick)
        btnBookmarkBack.setOnClickListener(::onBookmarksBackClick)
        btnSaveBookmark.setOnClickListener(::onSaveClick)
        btnDeleteBookmark.setOnClickListener(::onDeleteClick)
        inputBookmarkFrom.addTextChangedListener(fromWatcher)
        inputBookmarkTo.addTextChangedListener(toWatcher)
        // On focus loss the validation actions get true as their last argument. The text watchers
        // below pass false.
        inputBookmarkFrom.onFocusChangeListener = createFocusListener(Action::ValidateFrom)
        inputBookmarkTo.onFocusChangeListener = createFocusListener(Action::ValidateTo)
        inputBookmarkTitle.addTextChangedListener(titleWatcher)

        bookmarksAdapter.onRowClickListener = { item -> presenter.dispatch(Action.OpenBookmark(item)) }
        bookmarksAdapter.onEditClickListener = { item -> presenter.dispatch(Action.EditBookmark(item)) }
        rvBookmarks.adapter = bookmarksAdapter
    }

    /**
     * Branches in order of priority: a restart first, then the editor when edited is non-null,
     * otherwise the list.
     */
    override fun setState(prevState: State, state: State) {
        if (isLoggable(Log.DEBUG, "bm")) {
            logMultiline(Log.DEBUG, "bm", "View setState: $state")
        }
        // The displayed page changes only when isChanged reports a difference in edited. Other
        // re-renders leave the shown page as it is.
        val editedSwitch = isChanged(prevState.edited, state.edited)
        if (state.shouldRestart) {
            pendingAction()
            dismissAllPopups()
        } else if (state.edited != null) {
            if (editedSwitch) {
                bookmarksPopupContainer.displayedChild = 1
            }
            tvTitle.setText(if (state.isNew) R.string.add_bookmark else R.string.edit_bookmark)
            btnSaveBookmark.isEnabled = state.canSaveBookmark
            btnDeleteBookmark.visibility = if (!state.isNew) View.VISIBLE else View.GONE

            val item = state.edited.contents
            runSuppressed {
                // The title field is rewritten only through these diff checks against the previous
                // state and the field's current text. The page fields are rewritten whenever they
                // differ from the state, so a clamped page number always shows.
                ifChanged(prevState.edited?.contents?.title, item.title) {
                    ifChanged(inputBookmarkTitle.getTextString(), item.title) { inputBookmarkTitle.setTextAndMoveCursorToEnd(item.title) }
                }
                ifChanged(inputBookmarkFrom.getTextString(), item.pages.first) { inputBookmarkFrom.setTextAndMoveCursorToEnd(item.pages.first) }
                ifChanged(inputBookmarkTo.getTextString(), item.pages.second) { inputBookmarkTo.setTextAndMoveCursorToEnd(item.pages.second) }
            }
        } else {
            if (editedSwitch) {
                bookmarksPopupContainer.displayedChild = 0
            }
            // While list is null, the list page is left untouched.
            state.list?.let {
                btnOriginalScore.visibility = if (!state.isOriginal) View.VISIBLE else View.GONE
                btnBookmarkAdd.visibility = if (state.isOriginal && state.canEdit) View.VISIBLE else View.GONE
                // Delete-all is shown only for an original score the user can edit, and only when
                // the list has at least one bookmark.
                btnDeleteAll.visibility = if (state.isOriginal && state.canEdit && it.isNotEmpty()) View.VISIBLE else View.GONE
                bookmarksAdapter.editVisible = state.isOriginal && state.canEdit

                bookmarksAdapter.submitList(it)
            }
        }
    }

    //region handle view events
    private fun onBackClick(view: View) {
        popChildBackStack()
    }

    private fun onAddClick(view: View) {
        presenter.dispatch(Action.CreateBookmark)
    }

    private fun onOriginalScoreClick(view: View) {
        presenter.dispatch(Action.OpenOriginalScore)
    }

    private fun onDeleteAllClick(view: View) {
        presenter.dispatch(Action.DeleteAllBookmarks)
    }

    private fun onBookmarksBackClick(view: View) {
        presenter.dispatch(Action.ShowBookmarks)
    }

    private fun onSaveClick(view: View) {
        // The enabled check is repeated, so a click that arrives while saving is disabled
        // dispatches nothing.
        if (!btnSaveBookmark.isEnabled) {
            return
        }
        // The contents are built from the current field text rather than from the state, so the
        // latest typing is what gets saved. Pages are a pair of raw strings, for example "3" to
        // "7".
        val contents = BookmarkContents(
            inputBookmarkTitle.getTextString(),
            inputBookmarkFrom.getTextString() to inputBookmarkTo.getTextString()
        )
        presenter.dispatch(Action.SaveBookmark(contents))
    }

    private fun onDeleteClick(view: View) {
        presenter.dispatch(Action.DeleteBookmark)
    }

    /**
     * b is the new focus state, so only losing focus dispatches.
     */
    private fun onFocusChanged(action: (String, String, String, Boolean) -> Action, view: View, b: Boolean) {
        if (!b) {
            presenter.dispatch(
                action(
                    inputBookmarkTitle.getTextString(),
                    inputBookmarkFrom.getTextString(), inputBookmarkTo.getTextString(),
                    true
                )
            )
        }
    }

    // region listeners
    private fun createFocusListener(action: (String, String, String, Boolean) -> Action) =
        View.OnFocusChangeListener { view, b ->
            onFocusChanged(action, view, b)
        }

    /**
     * Skips the block while settingState is true, so text written by setState does not come back
     * to the presenter as user input.
     */
    private fun createGuardedTextWatcher(block: (String) -> Unit): TextWatcher =
        createTextWatcher { text ->
            if (!settingState) {
                block(text)
            }
        }
    // endregion

    private val fromWatcher = createGuardedTextWatcher {
        presenter.dispatch(
            Action.ValidateFrom(
                inputBookmarkTitle.getTextString(),
                inputBookmarkFrom.getTextString(), inputBookmarkTo.getTextString(),
                false
            )
        )
    }

    private val toWatcher = createGuardedTextWatcher {
        presenter.dispatch(
            Action.ValidateTo(
                inputBookmarkTitle.getTextString(),
                inputBookmarkFrom.getTextString(), inputBookmarkTo.getTextString(),
                false
            )
        )
    }

    /**
     * A title edit sends only the title.
     */
    private val titleWatcher = createGuardedTextWatcher {
        presenter.dispatch(Action.ValidateTitle(inputBookmarkTitle.getTextString()))
    }
    //endregion

    // region suppressing text watchers while the inputs are filled from state
    private var settingState = false

    /**
     * The watchers fire synchronously inside setText, so they see settingState as true for the
     * whole block.
     */
    private fun runSuppressed(block: () -> Unit) {
        settingState = true
        block()
        settingState = false
    }
    // endregion

    companion object {
        /**
         * The ids are set through the argument delegates before the fragment is attached, and
         * onCreate reads them from there.
         */
        fun newInstance(scoreItemId: String, fileItemId: String?) =
            BookmarksPopupFragment().apply {
                this.scoreItemId = scoreItemId
                this.fileItemId = fileItemId
            }
    }
}
