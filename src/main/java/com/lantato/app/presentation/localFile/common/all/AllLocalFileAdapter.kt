/*
 * Backs a RecyclerView list that mixes local files and bookmarks, inflating an
 * item_score_recording row for view type 0 and an item_bookmark row for type 1, then applying
 * mode-dependent visibility and click handlers. Clicks on option buttons, download views and
 * checkboxes are forwarded to listener lambdas supplied through the setters, each a no-op until
 * set. The tab mode decides whether checkboxes or option buttons show, and a map from item id to
 * bound option button lets callers find the view currently showing an item.
 */
package com.lantato.app.presentation.localFile.common.all

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.presentation.localFile.recycler.BaseLocalFileAdapter
import com.lantato.app.presentation.localFile.recycler.BaseScoreLikeViewHolder
import com.lantato.core.ext.android.inflateView
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.repository.SettingsRepository

import kotlinx.android.synthetic.main.item_bookmark.view.bookmarkCheckbox
import kotlinx.android.synthetic.main.item_bookmark.view.bookmarkMoreOptionImageView
import kotlinx.android.synthetic.main.item_bookmark.view.dividerShort
import kotlinx.android.synthetic.main.item_score_recording.view.bookmarkCaption
import kotlinx.android.synthetic.main.item_score_recording.view.divider
import kotlinx.android.synthetic.main.item_score_recording.view.downloadFileView
import kotlinx.android.synthetic.main.item_score_recording.view.scoreRecordingCheckbox
import kotlinx.android.synthetic.main.item_score_recording.view.scoreRecordingMoreOptionImageView

import javax.inject.Inject

class AllLocalFileAdapter @Inject constructor(
    private val settingsRepository: SettingsRepository
) : BaseLocalFileAdapter<BaseScoreLikeViewHolder>() {

    /**
     * Starts in BROWSE; only MULTI_SELECT changes binding, showing checkboxes and hiding option
     * buttons and download views.
     */
    private var tabMode: LibraryTabMode = LibraryTabMode.BROWSE
    private var bookmarkOptionsListener: (View, Bookmark) -> Unit = { _, _ -> }
    private var localFileOptionsListener: (View, LocalFile) -> Unit = { _, _ -> }
    private var downloadClickListener: (LocalFile) -> Unit = {}
    private var checkboxClickListener: (ScoreLike) -> Unit = {}
    /**
     * Maps an item's itemId to the options ImageView of the row currently bound to it; kept in
     * step with recycling in onBindViewHolder and emptied on detach.
     */
    private val moreOptionViews = hashMapOf<String, ImageView>()

    init {
        // Ids come from getItemId, which returns each item's own id, so RecyclerView can match
        // rows to items across data changes.
        setHasStableIds(true)
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    fun setTabMode(mode: LibraryTabMode) {
        // Rebinds every row only when the mode actually changes, since checkbox and button
        // visibility depend on it.
        if (tabMode != mode) {
            tabMode = mode
            notifyDataSetChanged()
        }
    }

    fun setCheckboxClickListener(listener: (ScoreLike) -> Unit) {
        checkboxClickListener = listener
    }

    fun setDownloadClickListener(listener: (LocalFile) -> Unit) {
        downloadClickListener = listener
    }

    fun setBookmarkOptionsListener(listener: (View, Bookmark) -> Unit) {
        bookmarkOptionsListener = listener
    }

    fun setLocalFileOptionsListener(listener: (View, LocalFile) -> Unit) {
        localFileOptionsListener = listener
    }

    /**
     * Returns null when no bound row is registered for the item.
     */
    fun findMoreOptionView(score: ScoreLike): View? = moreOptionViews[score.itemId]

    /**
     * Case-insensitive prefix match on getWorkTitleOrTitle() of each item's localFile, so a
     * bookmark is found by its file's title; "b" finds the first title starting with "B" or "b",
     * and no match gives -1.
     */
    fun indexOfLetter(letter: String): Int {
        return getScoreLikes().indexOfFirst {
            it.localFile.getWorkTitleOrTitle().startsWith(letter, true)
        }
    }

    // -------------------------------------------------------------------------
    // RecyclerView.Adapter
    // -------------------------------------------------------------------------

    override fun getItemId(position: Int): Long = getScoreLikes()[position].id

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the row-view references once the adapter leaves the RecyclerView.
        moreOptionViews.clear()
    }

    // View type 0 is a local file, 1 a bookmark
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BaseScoreLikeViewHolder {
        return when (viewType) {
            1 -> BookmarkViewHolder(
                parentView.inflateView(R.layout.item_bookmark),
                settingsRepository
            )
            0 -> AllLocalFileViewHolder(
                parentView.inflateView(R.layout.item_score_recording),
                settingsRepository
            )
            else -> error("Unsupported Item View Type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseScoreLikeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val isLast = isLastInGroup(position)

        when (getItemViewType(position)) {
            0 -> {
                val localFile = getScoreLikes()[position] as LocalFile
                // A recycled holder may still be registered under its previous item's id; removing
                // it by identity keeps findMoreOptionView from returning a view that now shows a
                // different item.
                moreOptionViews.values.removeAll { it === holder.itemView.scoreRecordingMoreOptionImageView }
                moreOptionViews[localFile.itemId] = holder.itemView.scoreRecordingMoreOptionImageView

                holder.itemView.scoreRecordingMoreOptionImageView.apply {
                    // Invisible rather than gone, so the button keeps its space while checkboxes
                    // are shown.
                    isInvisible = tabMode == LibraryTabMode.MULTI_SELECT
                    setOnClickListener { onLocalFileOptionsClick(localFile, it) }
                }
                // The download view is only forced hidden in multi-select; otherwise its
                // visibility is left as already set on the view.
                if (tabMode == LibraryTabMode.MULTI_SELECT) {
                    holder.itemView.downloadFileView.isVisible = false
                }
                holder.itemView.downloadFileView.setOnClickListener { onDownloadClick(localFile, it) }
                holder.itemView.scoreRecordingCheckbox.apply {
                    isVisible = tabMode == LibraryTabMode.MULTI_SELECT
                    setOnClickListener { onCheckboxClick(localFile, it) }
                }
                // A local file followed by bookmarks shows the caption instead of the full
                // divider; one with no bookmarks after it shows the divider.
                holder.itemView.divider.isVisible = isLast
                holder.itemView.bookmarkCaption.isVisible = !isLast
            }

            1 -> {
                val bookmark = getScoreLikes()[position] as Bookmark
                moreOptionViews.values.removeAll { it === holder.itemView.bookmarkMoreOptionImageView }
                moreOptionViews[bookmark.itemId] = holder.itemView.bookmarkMoreOptionImageView

                holder.itemView.bookmarkMoreOptionImageView.apply {
                    isInvisible = tabMode == LibraryTabMode.MULTI_SELECT
                    setOnClickListener { onBookmarkOptionsClick(bookmark, it) }
                }
                holder.itemView.bookmarkCheckbox.apply {
                    isVisible = tabMode == LibraryTabMode.MULTI_SELECT
                    setOnClickListener { onBookmarkCheckboxClick(bookmark, it) }
                }
                // Bookmarks inside a run get the short divider and the run's last bookmark gets
                // the full one, closing the group.
                holder.itemView.dividerShort.isVisible = !isLast
                holder.itemView.divider.isVisible = isLast
            }
        }
    }

    /**
     * True when the next position is past the end or is a local file (type 0). For types [0, 1, 1,
     * 0]: position 0 is false, 1 false, 2 true, and 3 true since 4 is past the size.
     */
    private fun isLastInGroup(position: Int) =
        position + 1 >= getScoreLikes().size || getItemViewType(position + 1) == 0

    private fun onLocalFileOptionsClick(localFile: LocalFile, view: View) {
        localFileOptionsListener(view, localFile)
    }

    private fun onDownloadClick(localFile: LocalFile, view: View) {
        downloadClickListener(localFile)
    }

    private fun onCheckboxClick(localFile: LocalFile, view: View) {
        checkboxClickListener(localFile)
    }

    private fun onBookmarkOptionsClick(bookmark: Bookmark, view: View) {
        bookmarkOptionsListener(view, bookmark)
    }

    private fun onBookmarkCheckboxClick(bookmark: Bookmark, view: View) {
        checkboxClickListener(bookmark)
    }
}
