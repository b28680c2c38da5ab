/*
 * Shows a popup of actions for one bookmark, driven by two Moxy presenters: one handles bookmark
 * and set-list actions, the other handles score actions. Hilt injects lazy providers, and Moxy
 * builds each presenter from them through the @ProvidePresenter methods. newInstance stores the
 * three arguments, and onCreate passes them to the presenters. The presenters then call back into
 * the view methods here, which show or hide rows and open dialogs or popups.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment as showPopupFragment
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionView
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.Bookmark

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_popup_bookmark.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class BookmarkOptionsPopupFragment :
    Hilt_BookmarkOptionsPopupFragment(),
    BookmarkOptionsView,
    ScoreLikeOptionView {
    /**
     * Held as Lazy so the presenter is created only when Moxy asks for it through
     * provideBookmarkOptionsPresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<BookmarkOptionsPresenter>

    @InjectPresenter
    lateinit var presenter: BookmarkOptionsPresenter

    @Inject
    lateinit var daggerScoreLikePresenter: Lazy<ScoreLikeOptionPresenter>
    @InjectPresenter
    lateinit var scoreLikePresenter: ScoreLikeOptionPresenter

    @ProvidePresenter
    fun provideBookmarkOptionsPresenter(): BookmarkOptionsPresenter = daggerPresenter.get()

    @ProvidePresenter
    fun provideScoreLikeOptionPresenter(): ScoreLikeOptionPresenter = daggerScoreLikePresenter.get()

    override fun getLayoutResId() = R.layout.fragment_popup_bookmark

    /**
     * These are read in onCreate, so newInstance must set them before the fragment is created.
     */
    var bookmarkId: Long by FragmentArg()
    var localFileId: Long by FragmentArg()
    /**
     * Hides most navigation rows when false, whatever the presenters report.
     */
    var isFromHomeTab: Boolean by FragmentArg()

    override fun setComposerPageAvailable(available: Boolean) {
        // Both flags must hold: for example, available = true with isFromHomeTab = false still
        // gives GONE.
        showComposerPage.visibility = if (available && isFromHomeTab) View.VISIBLE else View.GONE
    }

    override fun setLANTATOPageAvailable(available: Boolean) {
        showLANTATOPage.visibility = if (available && isFromHomeTab) View.VISIBLE else View.GONE
    }

    /**
     * Sets the four home-tab rows from isFromHomeTab alone, so if it runs after the availability
     * callbacks it can show a row they hid.
     */
    override fun initView(bookmark: Bookmark) {
        fullInfo.visibility = if (isFromHomeTab) View.VISIBLE else View.GONE
        openContainingFolder.visibility = if (isFromHomeTab) View.VISIBLE else View.GONE
        showLANTATOPage.visibility = if (isFromHomeTab) View.VISIBLE else View.GONE
        showComposerPage.visibility = if (isFromHomeTab) View.VISIBLE else View.GONE

        // The delete row appears only outside the home tab, and only for a bookmark whose
        // isRemoteOnly() is true.
        delete.visibility = if (!isFromHomeTab && bookmark.isRemoteOnly()) View.VISIBLE else View.GONE
    }

    override fun updateAddToDefault(setLists: List<String>) {
        // For example, ["A", "B", "C"] formats plus_more with "A" and 2, ["A"] shows just "A", and
        // an empty list hides the row.
        if (setLists.isNotEmpty()) {
            if (setLists.size > 1)
                addToInfo.text = getString(R.string.plus_more, setLists[0], setLists.size - 1)
            else
                addToInfo.text = setLists[0]
            addTo.visibility = View.VISIBLE
        } else {
            addTo.visibility = View.GONE
        }
    }

    override fun hideSetListOptions() {
        addToSetList.visibility = View.GONE
        addTo.visibility = View.GONE
    }

    override fun showAddToSetList(bookmark: Bookmark) {
        showPopupFragment(AddToListPopupFragment.createForScoreLike(ItemType.SCORE, bookmark.id))
    }

    override fun showDeleteItemDialog(bookmark: Bookmark) {
        // Only the positive button reaches the presenter, and cancel just closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.sure_delete_bookmark)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.removeBookmark() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun showFullInfo(scoreId: Long) {
        showDialogFragmentFromFragment(ScoreInfoFragmentInDialog.newInstance(scoreId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Moxy has set up the presenters by now, so it is safe to pass the arguments to them
        // before any view exists.
        super.onCreate(savedInstanceState)
        // Hand the fragment arguments over to both presenters
        presenter.bookmarkId = bookmarkId
        // The score presenter is keyed by localFileId, not by bookmarkId.
        scoreLikePresenter.setScoreId(localFileId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullInfo.setOnClickListener { scoreLikePresenter.showFullInfo() }
        openContainingFolder.setOnClickListener { scoreLikePresenter.openInFolder() }
        showLANTATOPage.setOnClickListener { scoreLikePresenter.redirectToLantatoPage() }
        showComposerPage.setOnClickListener { scoreLikePresenter.openComposerPage() }
        // The label comes from the SCORE item type, matching the type used by showAddToSetList.
        addToSetList.setText(ItemType.SCORE.addToListTitle())
        addTo.setOnClickListener { presenter.addToSetList() }
        addToSetList.setOnClickListener { presenter.showBookmark() }
        delete.setOnClickListener { presenter.handleSelection() }
    }

    companion object {
        fun newInstance(
            bookmarkId: Long,
            localFileId: Long,
            isFromHomeTab: Boolean,
        ): BookmarkOptionsPopupFragment {
            // The delegated properties are assigned here, before the fragment is attached, so
            // onCreate can read them.
            return BookmarkOptionsPopupFragment().apply {
                this.bookmarkId = bookmarkId
                this.localFileId = localFileId
                this.isFromHomeTab = isFromHomeTab
            }
        }
    }
}
