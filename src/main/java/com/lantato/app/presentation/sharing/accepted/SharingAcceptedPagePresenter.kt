/*
 * Turns the accepted shares into the UI state of a paged, filtered and sorted list, and handles
 * taps on list positions. It merges four inputs: the accepted tab's filter, query, sort and page
 * size, all share accepts, download progress and playback state. Each time one changes, it
 * rebuilds the visible list and stores it in fields, and the position-based actions read those
 * fields. Paging works as a handshake: onLoadingFinished asks for a larger page, and the next
 * emission carrying that size re-enables the request. The combine block and onLoadingFinished both
 * lock on the presenter, so the loading and hasMore flags are never updated by both at once.
 */
package com.lantato.app.presentation.sharing.accepted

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
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.app.presentation.sharing.SharingSortType
import com.lantato.app.presentation.sharing.SharingStatePublisher
import com.lantato.app.presentation.sharing.matchesFilterTypes
import com.lantato.core.ext.common.collections.isOutOfBounds
import com.lantato.data.db.LocalFile
import com.lantato.data.db.ShareAccept
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.publisher.DownloadProgressPublisher
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import moxy.InjectViewState

@InjectViewState
class SharingAcceptedPagePresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val sharingStatePublisher: SharingStatePublisher,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val playbackPublisher: PlaybackPublisher,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    override val downloadInteractor: DownloadServiceInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    override val setListInteractor: SetListInteractor,
) : BasePresenter<SharingAcceptedPageView>(),
    FileListOpenerPresenter {

    /**
     * True until an emission with a new page size arrives. onLoadingFinished sets it back to true
     * while a larger page is pending.
     */
    private var loading = true
    private var accepts = emptyList<ShareAccept>()
    /**
     * Whether more matches exist than the current page shows; for example, 30 matches with
     * itemCount 20 gives true.
     */
    private var hasMore = false
    /**
     * Starts at -1 so the first emission always differs from it and clears loading.
     */
    private var loadedItemCount = -1

    /**
     * Latest download states, kept so buildUiState can apply them to local files.
     */
    private var downloadsByKey: Map<String, Download> = emptyMap()
    private var trackStateInfo = TrackStateInfo()

    /**
     * The tab state is deduplicated first, so changes elsewhere in the sharing state don't
     * refilter the list. After the last collector leaves, the upstream stays active for 5 seconds
     * and then stops.
     */
    val uiState: StateFlow<SharingAcceptedPageUiState> =
        combine(
            sharingStatePublisher.state
                .map { it.acceptedTabSate }
                .distinctUntilChanged(),
            sharingInteractor.observeAllShareAccepts(),
            downloadProgressPublisher.downloadsSharedFlow,
            playbackPublisher.getTrackStateFlow(),
        ) { tabState, allAccepts, downloads, trackStateInfo -> synchronized(this) {
            // Matches the share id, the shareable's text or the sharer's name
            val filtered = allAccepts
                .filter { accept ->
                    val shareable = accept.findShareable() ?: return@filter false
                    if (!shareable.matchesFilterTypes(tabState.filterTypes)) return@filter false
                    // An empty query keeps every accept that passed the type filter.
                    if (tabState.query.isEmpty()) return@filter true

                    accept.shareId?.toString().orEmpty().contains(tabState.query, ignoreCase = true) ||
                        shareable.searchableText.contains(tabState.query, ignoreCase = true) ||
                        accept.findSharerUser()?.username.orEmpty().contains(tabState.query, ignoreCase = true)
                }

            // Measured before take, so it compares the full match count with the page size.
            hasMore = filtered.size > tabState.itemCount

            accepts = filtered
                .sortedWith(
                    when (tabState.sortType) {
                        SharingSortType.TITLE_AZ -> compareBy { it.findShareable()!!.getShareLabel(context) }
                        SharingSortType.TITLE_ZA -> compareByDescending { it.findShareable()!!.getShareLabel(context) }
                        SharingSortType.RECENTLY_CREATED -> compareByDescending { it.createdAt }
                    },
                )
                .take(tabState.itemCount)

            this.downloadsByKey = downloads
            this.trackStateInfo = trackStateInfo
            // Cleared once the requested page size arrives, so the next onLoadingFinished may request another page.
            if (tabState.itemCount != loadedItemCount) {
                loadedItemCount = tabState.itemCount
                loading = false
            }

            // Reads the fields assigned just above while still holding the lock.
            buildUiState()
        } }.flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .stateIn(this, SharingStarted.WhileSubscribed(5000), SharingAcceptedPageUiState())


    /**
     * Changes the LocalFile objects themselves, applying download data and the playing flag,
     * before it maps each accept to an item state.
     */
    private fun buildUiState(): SharingAcceptedPageUiState {
        accepts.mapNotNull { it.findShareable() }
            .filterIsInstance<LocalFile>()
            .forEach { file ->
                file.applyDownload(downloadsByKey)
                // Set only when this file is the current track and playback is active.
                file.isPlaying = file.id == trackStateInfo.localFileId && trackStateInfo.isPlaying
            }

        return SharingAcceptedPageUiState(
            items = accepts.map { a ->
                SharingAcceptedPageItemUiState.create(context, a.findShareable()!!, a)
            }
        )
    }

    /**
     * Returns null for a stale or invalid position instead of throwing.
     */
    fun getAcceptAt(position: Int): ShareAccept? {
        if (accepts.isOutOfBounds(position)) return null
        return accepts[position]
    }


    /**
     * Does nothing if the position no longer exists in the current list.
     */
    fun showAcceptDetails(position: Int) {
        viewState.showShareAcceptSettingDialog(
            accepts.getOrNull(position) ?: return
        )
    }

    fun downloadAt(position: Int) {
        val shareable = accepts.getOrNull(position)?.findShareable() ?: return

        // Only local files can be downloaded; tapping one again toggles its download, at high
        // priority.
        if (shareable is LocalFile) {
            downloadInteractor.toggleDownload(shareable, DownloadPriority.HIGH)
        }
    }



    fun showAcceptMenu(position: Int, clickLocation: Point) {
        viewState.showShareAcceptSettingPopup(
            accepts.getOrNull(position) ?: return,
            clickLocation,
        )
    }



    // Requests the next page once the current one has been emitted and more items exist
    @Synchronized
    fun onLoadingFinished() {
        // For example, if a 40-item request is still pending, or all matches already fit on the
        // page, nothing is requested.
        if (loading || !hasMore) return
        loading = true
        sharingStatePublisher.loadMoreAccepted()
    }

    /**
     * Both the file-opener view and the base view are this presenter's viewState.
     */
    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    override val view: BaseView
        get() = viewState

}
