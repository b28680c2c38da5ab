/*
 * Shows one item type's local files under their folders in a single grid, and carries the
 * presenter's view commands to two injected adapters and the placeholder views. onViewCreated
 * wires adapter callbacks to presenter calls and popups, then joins both adapters in a
 * ConcatAdapter with folders first. Every mapping from a file index to a grid position adds
 * folderAdapter.itemCount. The presenter pushes lists, download progress, track state,
 * placeholders and scroll requests back through the AllScoreRecordingView methods. onDestroyView
 * swaps each adapter listener for a no-op and detaches the adapter.
 */
package com.lantato.app.presentation.localFile.common.all

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.domain.activityresult.GetContents2
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.presentation.base.extension.closePopupFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment as showPopupAtFromFragment
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.view.QuickAlphabetNavigationView
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.isLandscape
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.max

/**
 * Hosts the "All Scores" or "All Recordings" grid with folders and an alphabet index.
 *
 * - Folder and file option menus are opened from here.
 * - Adapter listeners are replaced with no-ops in `onDestroyView()`.
 * - Folders are rendered first, followed by local files.
 */
@AndroidEntryPoint
class AllScoreRecordingFragment : Hilt_AllScoreRecordingFragment(), AllScoreRecordingView {

    companion object {
        /**
         * The item type is set on the new fragment before it is returned, so it is already stored
         * when onCreate reads it.
         */
        fun newInstance(itemType: ItemType): AllScoreRecordingFragment {
            return AllScoreRecordingFragment().apply {
                this.itemType = itemType
            }
        }
    }

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<AllScoreRecordingPresenter>

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: AllScoreRecordingPresenter

    override fun getLayoutResId() = R.layout.fragment_all_scores

    @Inject
    lateinit var filesAdapter: AllLocalFileAdapter

    @Inject
    lateinit var folderAdapter: FolderAdapter<LocalFile>

    @ProvidePresenter
    fun providePresenter(): AllScoreRecordingPresenter =
        daggerPresenter.get()

    var itemType by FragmentArg<ItemType>()

    /**
     * Read later by showEmptyListPlaceholder; showPlaceholderForType sets it for scores and
     * recordings, and any other type keeps this score default.
     */
    private var emptyMessageRes = R.string.you_find_scores

    /**
     * Fits as many fixed-width tiles as the screen allows, with at least three columns; for
     * example, a 48px icon with 16px gaps gives an 80px tile, and 1080px of usable width gives
     * floor(13.5) = 13 columns.
     */
    private fun computeSpanCount(): Int {
        val res = requireContext().resources
        val metrics = res.displayMetrics
        // On tablets and in landscape, the navigation menu's width is not counted as usable grid
        // space.
        val navSize = if (isTablet() || isLandscape) {
            res.getDimensionPixelSize(R.dimen.navigation_menu_size)
        } else {
            0
        }
        val iconWidth = requireContext().loadDrawable(R.drawable.folder_ic_automatic)!!.intrinsicWidth
        val gap = res.getDimensionPixelSize(R.dimen.offset_normal)
        val tileWidth = iconWidth + 2 * gap
        val usable = metrics.widthPixels - navSize
        return max(floor(usable / tileWidth.toFloat()), 3f).toInt()
    }

    /**
     * Scrolls to the file with the given id; does nothing while the list is gone
     * or the file is not in the adapter yet.
     */
    private fun scrollToPosition(position: Long) {
        if (view?.findViewById<RecyclerView?>(R.id.rvScores) == null) return
        if (position == -777L) return
        // Lists with fewer than two files are not scrolled.
        if (filesAdapter.itemCount < 2) return
        val folders = folderAdapter.itemCount
        val filePos = filesAdapter.findPositionById(position)
        if (filePos == -1) return // not ready yet
        // Files come after the folders in the ConcatAdapter, so 4 folders and a file at index 2
        // give grid position 6.
        val concatPos = folders + filePos
        val rv = requireView().findViewById<RecyclerView>(R.id.rvScores)!!
        // GridLayoutManager is a LinearLayoutManager, so the grid set in onViewCreated takes the
        // offset branch.
        when (val lm = rv.layoutManager) {
            is LinearLayoutManager -> {
                // place the item 120dp below the top
                lm.scrollToPositionWithOffset(concatPos, 120.dpToPxInt())
            }
            else -> rv.scrollToPosition(concatPos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This follows super.onCreate so the Moxy-injected presenter exists before it receives the
        // item type.
        presenter.itemType = itemType
    }

    override fun onDestroyView() {
        // The listener lambdas capture this fragment and its presenter; swapping them for no-ops
        // and clearing the adapter keeps the injected adapters from calling into a destroyed view.
        super.onDestroyView()
        // Replace the listeners with no-ops
        folderAdapter.setOnItemClick { _, _ -> }
        folderAdapter.setOnMenuClick { _, _ -> }
        folderAdapter.setOnCheckboxClick { _ -> }
        filesAdapter.setClickListener { _, _ -> }
        filesAdapter.setLocalFileOptionsListener { _, _ -> }
        filesAdapter.setBookmarkOptionsListener { _, _ -> }
        filesAdapter.setDownloadClickListener { }
        filesAdapter.setCheckboxClickListener { }
        requireView().findViewById<RecyclerView?>(R.id.rvScores)!!.adapter = null
    }

    private fun showPlaceholderForType() {
        // Each known type maps to its link text and a tag name; tapping that tag in the link text
        // calls presenter.refresh().
        val (textRes, warningType) = when (itemType) {
            ItemType.SCORE -> Pair(
                R.string.import_score,
                "importingScore"
            )
            ItemType.RECORDING -> Pair(
                R.string.import_recording,
                "importingRecording"
            )
            else -> Pair(0, "")
        }
        with(requireView().findViewById<ImageView>(R.id.imagePlaceholder)!!) {
            if (itemType == ItemType.SCORE) {
                emptyMessageRes = R.string.you_find_scores
                Glide.with(this)
                    .load(this@AllScoreRecordingFragment.context?.let { it.loadDrawable(R.drawable.recent_and_scores_pic_placeholder) })
                    .apply(RequestOptions().centerCrop())
                    .into(this)
            }
            if (itemType == ItemType.RECORDING) {
                emptyMessageRes = R.string.you_find_recordings
                Glide.with(this)
                    .load(this@AllScoreRecordingFragment.context?.let { it.loadDrawable(R.drawable.recordings_pic_placeholder) })
                    .apply(RequestOptions().centerCrop())
                    .into(this)
            }
        }
        with(requireView().findViewById<TaggedTextView>(R.id.textPlaceholderLink)!!) {
            setText(textRes)
            setTagListener("headOverOne") { presenter.openDiscoverTab() }
            setTagListener(warningType) { presenter.refresh() }
        }
        // The placeholder starts hidden; showEmptyListPlaceholder or
        // showNoMatchesFilterPlaceholder shows it once the presenter decides the list state.
        requireView().findViewById<LinearLayout?>(R.id.placeholder)!!.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showPlaceholderForType()
        folderAdapter.setOnItemClick { _, item -> presenter.onFolderTapped(item.path) }
        folderAdapter.setOnMenuClick { v, item ->
            val popup = FolderOptionsPopupFragment.newInstance(item.path)
            showPopupAtFromFragment(popup, v.locationOnScreenPoint)
            presenter.openFolderNode(item)
        }
        folderAdapter.setOnCheckboxClick { item -> presenter.selectFolder(item.path) }
        filesAdapter.setClickListener { _, score -> presenter.onScoreTapped(score) }
        filesAdapter.setLocalFileOptionsListener { v, item ->
            val popup = LocalFileOptionsPopupFragment.createRecordingInstance(item.id)
            showPopupAtFromFragment(popup, v.locationOnScreenPoint)
            presenter.showScoreLike(item)
        }
        filesAdapter.setBookmarkOptionsListener { v, item ->
            val popup = BookmarkOptionsPopupFragment.newInstance(item.id, item.localFile.id, isFromHomeTab = false)
            showPopupAtFromFragment(popup, v.locationOnScreenPoint)
            presenter.showScoreLike(item)
        }
        filesAdapter.setDownloadClickListener(presenter::openLocalFile)
        filesAdapter.setCheckboxClickListener(presenter::selectScore)
        val rv = requireView().findViewById<RecyclerView?>(R.id.rvScores)!!
        rv.setHasFixedSize(true)
        rv.itemAnimator = null
        // Folders come first and files second; every position offset in this class depends on this
        // order.
        rv.adapter = ConcatAdapter(folderAdapter, filesAdapter)
        val spanCount = computeSpanCount()
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each folder takes one column, and each file takes a whole row, so files show as a
            // list below the folder tiles.
            override fun getSpanSize(position: Int): Int {
                return if (position < folderAdapter.itemCount) 1 else spanCount
            }
        }
        rv.layoutManager = gridLayoutManager
        // A letter tap scrolls the first file for that letter to the top of the grid; letters with
        // no file (-1) do nothing.
        requireView().findViewById<QuickAlphabetNavigationView?>(R.id.alphabet)!!.setListener { letter ->
            val index = filesAdapter.indexOfLetter(letter)
            if (index == -1) return@setListener
            // Shifted by the folder count, as in scrollToPosition.
            val position = folderAdapter.itemCount + index
            (requireView().findViewById<RecyclerView?>(R.id.rvScores)!!.layoutManager as? GridLayoutManager)
                ?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun setListMode(mode: LibraryTabMode) {
        // Both adapters get the same mode, so folders and files switch layout together.
        filesAdapter.setTabMode(mode)
        folderAdapter.setTabMode(mode)
    }

    private val fileLauncher =
        registerForActivityResult(GetContents2()) { uri: Uri? -> presenter.importFileFromUri(uri) }

    override fun startReimport(mimeTypes: Array<String>) {
        // The MIME types restrict which files the picker offers.
        fileLauncher.launch(mimeTypes)
    }

    override fun showEmptyListPlaceholder() {
        requireView().findViewById<RecyclerView?>(R.id.rvScores)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout?>(R.id.placeholder)!!.visibility = View.VISIBLE
        // The message was chosen by showPlaceholderForType for the current item type.
        requireView().findViewById<TextView?>(R.id.textPlaceholder)!!.setText(emptyMessageRes)
        requireView().findViewById<TaggedTextView?>(R.id.textPlaceholderLink)!!.visibility = View.VISIBLE
    }

    override fun showNoMatchesFilterPlaceholder() {
        requireView().findViewById<RecyclerView?>(R.id.rvScores)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout?>(R.id.placeholder)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView?>(R.id.textPlaceholder)!!.setText(R.string.no_matches_filter)
        // The import link is hidden here because a filter with no matches is not an empty library.
        requireView().findViewById<TaggedTextView?>(R.id.textPlaceholderLink)!!.visibility = View.GONE
    }

    override fun setQuickAlphabetNavigationReverted(isShown: Boolean) {
        requireView().findViewById<QuickAlphabetNavigationView?>(R.id.alphabet)!!.alphabetRevert = isShown
    }

    override fun setQuickAlphabetNavigationVisibility(isShown: Boolean) {
        requireView().findViewById<QuickAlphabetNavigationView?>(R.id.alphabet)!!.visibility =
            if (isShown) View.VISIBLE else View.GONE
    }

    override fun setScoreLikeList(scores: List<ScoreLike>) {
        filesAdapter.submitFiles(scores)
    }

    override fun setFoldersList(folders: List<FolderNode<LocalFile>>) {
        folderAdapter.setFolders(folders)
    }

    override fun updateDownloadProgress(downloads: Map<String, Download>) {
        filesAdapter.refreshDownloads(downloads)
    }

    override fun updateTrackStateInfo(trackStateInfo: TrackStateInfo) {
        filesAdapter.updateTrackStateInfo(trackStateInfo)
    }

    override fun showFilesList() {
        requireView().findViewById<LinearLayout?>(R.id.placeholder)!!.visibility = View.GONE
        requireView().findViewById<RecyclerView?>(R.id.rvScores)!!.visibility = View.VISIBLE
    }

    override fun updatePopupCoordinatesOnConfigChange(score: ScoreLike) {
        val rv = view?.findViewById<RecyclerView?>(R.id.rvScores) ?: return
        // Waits 100 ms after a configuration change, then posts on the option view, so its screen
        // location is read after it is laid out again; nothing happens if the score's view is not
        // found.
        rv.postDelayed({
            val optionView = filesAdapter.findMoreOptionView(score)
            if (optionView != null) {
                optionView.post {
                    closePopupFromFragment(optionView.locationOnScreenPoint)
                }
            }
        }, 100)
    }

    override fun updateFolderPopupCoordinatesOnConfigChange(folder: FolderNode<LocalFile>) {
        val rv = view?.findViewById<RecyclerView?>(R.id.rvScores) ?: return
        // Same delayed two-step lookup as updatePopupCoordinatesOnConfigChange, using the folder's
        // menu view.
        rv.postDelayed({
            val menuView = folderAdapter.findMenuView(folder)
            if (menuView != null) {
                menuView.post {
                    closePopupFromFragment(menuView.locationOnScreenPoint)
                }
            }
        }, 100)
    }

    /**
     * Retry counter shared by all scroll requests; it returns to zero after a success or after the
     * tenth failed retry.
     */
    private var scrollAttempts = 0

    /**
     * The -777 id is ignored. The scroll runs only after layout: at once by post if the list is
     * laid out with no layout pending, otherwise after the next layout pass.
     */
    override fun scrollToScoreLikeById(id: Long) {
        if (id == -777L) return
        val rv = requireView().findViewById<RecyclerView?>(R.id.rvScores)!! // required for [isLaidOut] check
        val scrollCallback = Runnable {
            val position = filesAdapter.findPositionById(id)
            // The file may not be in the adapter yet. The lookup is retried by re-entering this
            // method, at most 10 attempts per request.
            if (position == -1) {
                if (scrollAttempts < 10) {
                    // Re-entering posts a fresh lookup, so each retry runs on a later main-thread
                    // turn; a file that appears on the third lookup leaves the counter at 2, then
                    // resets it to 0.
                    scrollToScoreLikeById(id)
                    scrollAttempts++
                } else {
                    scrollAttempts = 0
                }
            } else {
                scrollAttempts = 0
                // The id, not the found position, is passed on, because scrollToPosition does its
                // own lookup and folder offset.
                scrollToPosition(id)
            }
        }
        if (ViewCompat.isLaidOut(rv) && !rv.isLayoutRequested) {
            rv.post(scrollCallback)
        } else {
            rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so a single layout change
                    // triggers one scroll and later layouts do not repeat it.
                    v.removeOnLayoutChangeListener(this)
                    requireView().findViewById<RecyclerView>(R.id.rvScores)!!.post(scrollCallback)
                }
            })
        }
    }
}
