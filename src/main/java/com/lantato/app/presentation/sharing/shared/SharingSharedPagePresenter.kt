/*
 * Builds the shared-items page by combining the sharing tab settings (filter types, query, sort,
 * item count), all shares, download progress and playback state into one state flow. The filtered,
 * sorted and truncated list from each emission is kept in fields, so position-based actions
 * resolve against the same list the view was given. Pagination uses a loading flag:
 * requestMoreItems sets it and asks the publisher for more, and the combine block clears it once a
 * new item count arrives. Both paths lock on the presenter, so flag checks never interleave with a
 * list update.
 */
package com.lantato.app.presentation.sharing.shared

import android.content.Context
import android.graphics.Point
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.localFile.recycler.applyDownload
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.TabRoute
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.app.presentation.sharing.SharingSortType
import com.lantato.app.presentation.sharing.SharingStatePublisher
import com.lantato.app.presentation.sharing.matchesFilterTypes
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.core.ext.common.collections.isOutOfBounds
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Share
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.publisher.DownloadProgressPublisher
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import moxy.InjectViewState

@InjectViewState
class SharingSharedPagePresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val sharingStatePublisher: SharingStatePublisher,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val playbackPublisher: PlaybackPublisher,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    private val mainActivityRouter: MainActivityRouter,
    override val setListInteractor: SetListInteractor
) : BasePresenter<SharingSharedPageView>(), FileListOpenerPresenter {

    /**
     * Positions passed to getShare, showShareInfo, showItemMenuAt and downloadItem index into this
     * list.
     */
    private var shares: List<Share> = emptyList()
    private var downloads: Map<String, Download> = emptyMap()
    private var trackState: TrackStateInfo = TrackStateInfo()
    /**
     * True when more shares match than the current item count, counted before truncation.
     */
    private var canLoadMore = false
    /**
     * Starts true, so requestMoreItems does nothing until the first emission has been processed.
     */
    private var loading = true
    /**
     * Starts at -1, so the first emission's count always differs and clears loading.
     */
    private var loadedItemCount = -1

    override val view: BaseView get() = viewState
    override val fileListOpenerView: FileListOpenerView get() = viewState
    override val downloadInteractor: DownloadServiceInteractor get() = downloadServiceInteractor

    /**
     * The block runs again whenever any source emits. Work runs on Dispatchers.Default, equal
     * states are dropped, and upstream collection stops 5 seconds after the last subscriber
     * leaves.
     */
    val uiState = combine(
        sharingStatePublisher.state.map { it.sharingTabSate }.distinctUntilChanged(),
        sharingInteractor.observeAllShares(),
        downloadProgressPublisher.downloadsSharedFlow,
        playbackPublisher.getTrackStateFlow()
    ) { tabState, all, downs, track -> synchronized(this) {
        shares = all
            .filter { share ->
                val item = share.shareable ?: return@filter false
                // An empty query passes every share of a matching type. A query "12" keeps a share
                // whose id is 4123 or whose searchable text contains "12", ignoring case.
                item.matchesFilterTypes(tabState.filterTypes) &&
                    (tabState.query.isEmpty() ||
                        share.shareId?.toString()?.contains(tabState.query, ignoreCase = true) == true ||
                        item.searchableText.contains(tabState.query, ignoreCase = true))
            }
            .also { canLoadMore = it.size > tabState.itemCount }
            .let { all ->
                when (tabState.sortType) {
                    SharingSortType.RECENTLY_CREATED -> all.sortedByDescending { it.createdAt }
                    SharingSortType.TITLE_AZ -> all.sortedBy { it.shareable!!.getShareLabel(context) }
                    SharingSortType.TITLE_ZA -> all.sortedByDescending { it.shareable!!.getShareLabel(context) }
                }
            }
            .take(tabState.itemCount)
        downloads = downs
        trackState = track
        // Cleared once the requested page size arrives, which lets requestMoreItems ask for the next page again.
        if (tabState.itemCount != loadedItemCount) {
            loadedItemCount = tabState.itemCount
            loading = false
        }
        buildUiState()
    } }
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()
        .stateIn(
            scope = this,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SharingSharedPageUiState()
        )

    /**
     * Called inside the combine lock. It changes LocalFile objects in place with download and
     * playing status, then maps every share to an item state.
     */
    private fun buildUiState(): SharingSharedPageUiState {
        shares
            .mapNotNull { it.shareable }
            .filterIsInstance<LocalFile>()
            .forEach { local ->
                local.applyDownload(downloads)
                // Only the file whose id matches the track's local file id is marked, and only
                // while playback is active.
                local.isPlaying = local.id == trackState.localFileId && trackState.isPlaying
            }
        val items = shares.map { share ->
            SharingSharedPageItemUiState.fromShareable(context, share.shareable!!, share)
        }
        return SharingSharedPageUiState(items = items)
    }

    // Opening

    fun openRecordingsTab() {
        mainActivityRouter.navigate(TabRoute(NavigationBar.Tab.RECORDINGS))
    }

    fun openScoresTab() {
        mainActivityRouter.navigate(TabRoute(NavigationBar.Tab.SCORES))
    }

    // Actions

    fun getShare(position: Int): Share? {
        if (shares.isOutOfBounds(position)) return null
        return shares[position]
    }

    /**
     * getOrNull makes a stale or out-of-range position a no-op.
     */
    fun showShareInfo(position: Int) {
        shares.getOrNull(position)?.let {
            viewState.showShareSettingDialog(it)
        }
    }

    fun showItemMenuAt(position: Int, location: Point) {
        shares.getOrNull(position)?.let {
            viewState.showShareOptionsPopup(it, location)
        }
    }

    /**
     * Only LocalFile shareables are toggled, at high priority; other share types are ignored.
     */
    fun downloadItem(position: Int) {
        shares.getOrNull(position)?.let {
            (it.shareable as? LocalFile)?.let { file ->
                downloadInteractor.toggleDownload(file, DownloadPriority.HIGH)
            }
        }
    }

    // Pagination

    fun requestMoreItems() {
        // Shares the lock with the combine block, so the check and the set of loading cannot
        // interleave with a list update.
        synchronized(this) {
            if (!loading && canLoadMore) {
                loading = true
                sharingStatePublisher.loadMoreShared()
            }
        }
    }
}
