/*
 * A Moxy presenter that drives a PDF score viewer through a PdfView: it reads the current score,
 * set list, page and share from pdfNavigationInteractor, pushes the results to viewState, and
 * keeps the viewer mode and both toolbar layouts in the mutable viewerConfig object.
 * onFirstViewAttach wires the long-lived streams (config events, annotation configs, metronome,
 * playback, tuner, actions, set list, share id). Each attachView while navigation is unlocked
 * loads the document list and then may show one sharing warning dialog. observePageData keeps one
 * group of coroutine jobs per visible page in pageJobs and replaces all of them whenever the
 * visible range is observed again. Most annotation-tool entry points go through switchViewerMode,
 * which reads and writes viewerConfig.
 */
package com.lantato.app.presentation.pdf.viewer

import android.content.DialogInterface
import android.graphics.Point
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log
import com.google.android.exoplayer2.Player
import com.lantato.app.R
import com.lantato.app.domain.ExportInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.RecentFilesInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.AnnotationLayerInteractor
import com.lantato.app.domain.pdf.JumpButtonInteractor
import com.lantato.app.domain.pdf.MetronomePlayerInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.domain.pdf.PdfViewConfigInteractor
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.domain.publishers.PdfActionPublisher
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.publishers.TunerPublisher
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.additional.nav.NavigationTapType
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.core.ZoomLevel
import com.lantato.core.analytics.Analytics
import com.lantato.core.docview.Page
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.ext.android.logInfo
import com.lantato.core.ext.common.intToBoolean
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.db.Bookmark
import com.lantato.data.db.JumpButton
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.PdfViewerMode.FREEHAND_ERASER
import com.lantato.data.entity.PdfViewerMode.GLYPH_ERASER
import com.lantato.data.entity.PdfViewerMode.HIGHLIGHTER
import com.lantato.data.entity.PdfViewerMode.PENCIL
import com.lantato.data.entity.PdfViewerMode.PERFORMANCE_WITHOUT_CLOSE
import com.lantato.data.entity.PdfViewerMode.PERFORMANCE_WITH_CLOSE
import com.lantato.data.entity.PdfViewerMode.READER_LONG_TOOLBAR
import com.lantato.data.entity.PdfViewerMode.READER_NO_TOOLBAR
import com.lantato.data.entity.PdfViewerMode.READER_SHORT_TOOLBAR
import com.lantato.data.entity.PdfViewerMode.SHAPE
import com.lantato.data.entity.PdfViewerMode.SYMBOL
import com.lantato.data.entity.PdfViewerMode.TEXT
import com.lantato.data.entity.PlaybackState.BUFFERING
import com.lantato.data.entity.PlaybackState.IDLE
import com.lantato.data.entity.PlaybackState.INACTIVE
import com.lantato.data.entity.PlaybackState.PAUSED
import com.lantato.data.entity.PlaybackState.PLAYING
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import com.lantato.data.sound.MetronomePlayer
import com.lantato.data.system.AppSchedulers
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import kotlinx.coroutines.withContext
import moxy.InjectViewState

/**
 * Dependencies come in through the constructor. The ones marked internal, and the internal members
 * below, are visible across the module; several helper objects in this class are built with this
 * presenter as their argument.
 */
@InjectViewState
class PdfPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val metronomePlayer: MetronomePlayer,
    private val recentFilesInteractor: RecentFilesInteractor,
    internal val annotationInteractor: AnnotationInteractor,
    internal val annotationLayerInteractor: AnnotationLayerInteractor,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val timeRepository: TimeRepository,
    private val pdfNavigationInteractor: PdfNavigationInteractor,
    private val settingsRepository: SettingsRepository,
    private val jumpButtonInteractor: JumpButtonInteractor,
    private val resourceInteractor: ResourceInteractor,
    private val exportInteractor: ExportInteractor,
    private val currentTextAnnotationUpdatePublisher: CurrentTextAnnotationUpdatePublisher,
    private val pdfActionPublisher: PdfActionPublisher,
    private val metronomeSoundInteractor: MetronomePlayerInteractor,
    private val mediaPlayerInteractor: MediaPlayerInteractor,
    private val playbackPublisher: PlaybackPublisher,
    private val tunerPublisher: TunerPublisher,
    private val pdfViewConfigInteractor: PdfViewConfigInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val setListInteractor: SetListInteractor,
    internal val sharingInteractor: SharingInteractor,
    private val userRepository: UserRepository,
    internal val localFileInteractor: LocalFileInteractor,
    private val analytics: Analytics
) : BasePresenter<PdfView>() {
    // Maps a page number, meaning an element of the range passed to observePageData, to the
    // coroutines observing that page. It is a LinkedHashMap, so its keys keep insertion order, and
    // observeVisiblePages relies on the first and last keys.
    private val pageJobs = mutableMapOf<Int, MutableList<Job>>()
    // Holds the two file-level observers started by observePageData. They are cancelled and
    // recreated together with the page jobs.
    private val observerJobs = mutableListOf<Job>()
    // Read once when the presenter is built. Mode, toolbar positions and the last selected tool
    // are written into this same object, and saveConfig is what persists it.
    private var viewerConfig = pdfViewConfigInteractor.viewerConfig
    private var tunerJob: Job? = null
    // Holds the last state computed by updatePlayerState or applyPlaybackEnabled, so
    // showMetronomeState can resend it after the view reattaches.
    internal var playbackState = INACTIVE
    internal var suspended = false
    private var actionJob: Job? = null
    private var localFileJob: Job? = null
    // Set from outside through setLastTapTime. handleNavigationTap compares it with the clock
    // before acting on a long tap in reader modes.
    private var lastTapTime = 0L
    // Page numbers mapped from the last observed range (the keys of numberMap in observePageData).
    // The set is empty until the first call, and that empty set is what the undo, redo and menu
    // calls below pass in the meantime.
    private var visiblePages = setOf<Int>()

    // Launches a coroutine that calls annotationInteractor.undo for the current file's itemId, the
    // current visiblePages snapshot and pageNumber, and returns the Job. pageNumber defaults to 1.
    fun loadPageAnnotations(pageNumber: Int = 1): Job = launch {
        annotationInteractor.undo(
            pdfNavigationInteractor.currentScore.localFile.itemId,
            visiblePages,
            pageNumber
        )
    }

    // Re-runs observePageData over the range spanned by the first and last keys of pageJobs, using
    // a freshly built ScoreDoc. Because observePageData inserts keys in range order, for 3..6 the
    // keys start at 3 and end at 6. When pageJobs is empty (nothing observed yet, or cleared by
    // loadDocument), this does nothing.
    internal fun observeVisiblePages() {
        val startPage = pageJobs.keys.firstOrNull()
        val endPage = pageJobs.keys.lastOrNull()
        if (startPage != null && endPage != null) {
            val score = ScoreDoc.fromScore(
                pdfNavigationInteractor.currentScore,
                settingsRepository.dirForSaving
            )
            observePageData(startPage..endPage, score)
        }
    }

    // Resets the annotation config state. onFirstViewAttach calls it after the annotation-config
    // subscriptions are in place.
    internal fun clearAnnotationConfig() = annotationConfigInteractor.reset()
    internal fun updateToolbarSettingsView() {
        viewState.updateToolbarSettings(viewerConfig.annotationToolbar)
    }

    // Suspends until reloadScores and buildDocList finish, and shows the loading state around
    // them. The reload flag is passed straight through to reloadScores.
    private suspend fun loadDocument(reload: Boolean = false) {
        viewState.setLoading(true)
        // every page keeps its own observers, they are cancelled before reloading
        pageJobs.values.toList().forEach { it.forEach { job -> job.cancel() } }
        pageJobs.clear()
        pdfNavigationInteractor.reloadScores(reload)
        // Performance modes, with or without close, ask buildDocList for the full-screen layout.
        val fullScreen = viewerMode.let {
            it == PERFORMANCE_WITHOUT_CLOSE || it == PERFORMANCE_WITH_CLOSE
        }
        val items = pdfNavigationInteractor.buildDocList(fullScreen)
        viewState.setLoading(false)
        updatePageSettings()
        viewState.setToolbarEnabled(pdfNavigationInteractor.getShowPageNumbers())
        // The doc list has to be set before scrollToPage, so the scroll target exists in the
        // adapter.
        viewState.setScoreDocs(items)
        viewState.scrollToPage(pdfNavigationInteractor.currentScoreIndex)
        refreshScoreAndAnnotations()
        // Locking navigation is what makes later attachView calls skip this whole load and only
        // restore the scroll position and page number.
        pdfNavigationInteractor.setNavigationLocked(true)
        viewState.setPageNumber(pdfNavigationInteractor.currentPageIndex)
    }

    internal fun showPageSettings() {
        viewState.showToolbarSettings(viewerConfig.annotationToolbar)
    }

    internal fun showMetronomeState() {
        viewState.setMetronomeState(metronomePlayer.state)
        viewState.setPlaybackState(playbackState)
    }

    internal fun showScoreInfo() {
        // Any exception thrown while reading currentScore becomes null here, so the toolbar config
        // is still shown, just with no local file.
        val scoreLike = kotlin.runCatching { pdfNavigationInteractor.currentScore }.getOrNull()
        viewState.showToolbarConfig(viewerConfig.mainToolbar, scoreLike?.localFile)
    }

    fun showLocalFile() {
        viewState.shareLocalFile(pdfNavigationInteractor.currentScore.localFile)
    }

    private fun showEditSettings() {
        viewState.hideToolbarSettings(viewerConfig.mainToolbar)
    }

    // Runs on the IO dispatcher. With a set list it passes the set list, the current score index
    // and the page to recentFilesInteractor. Without one it passes the current score and the page
    // instead.
    private suspend fun syncSetListPosition(page: Int) {
        withContext(Dispatchers.IO) {
            val setList = pdfNavigationInteractor.setList
            if (setList != null) {
                recentFilesInteractor.deleteSetList(
                    setList,
                    pdfNavigationInteractor.currentScoreIndex,
                    page
                )
            } else {
                recentFilesInteractor.deleteScoreLike(pdfNavigationInteractor.currentScore, page)
            }
        }
    }

    private fun setToolbarItem(typeId: Int) {
        // Stored on the annotation toolbar config. restoreEditMode and getSelectedToolbarItem
        // later read it back through findLastSelectedItem.
        viewerConfig.annotationToolbar.lastSelectedItemId = typeId
    }

    private fun showViewAsRecipientWarning() {
        viewState.showMessageDialog(R.string.view_as_recipient_cant_warning_message)
    }

    private fun showOnlySharerWarning() {
        viewState.showMessageDialog(R.string.onlu_sharer_can_warning_message)
    }

    // Builds the title shown by refreshScoreAndAnnotations. Inside a set list the title gets a
    // bold prefix taken from the first path of the current entry; if that entry is missing or has
    // no paths, the set list's name is used. For example, "Program: " is bold, followed by the
    // plain work title. Outside a set list the title is just the work title (or title).
    private fun buildScoreTitle(): SpannedString {
        val setList = pdfNavigationInteractor.setList
        val scoreLike = pdfNavigationInteractor.currentScore
        val name = SpannableStringBuilder()
        if (setList != null) {
            val paths = setList.getPaths(includeInvalidItem = false)
                .getOrNull(pdfNavigationInteractor.currentScoreIndex)
            val scoreName = paths?.firstOrNull()?.name ?: setList.name

            val start = name.length
            name.append(scoreName).append(": ")
            // The span starts where the prefix was appended and ends after ": ", so only the
            // prefix and separator are bold. SPAN_INCLUSIVE_EXCLUSIVE keeps text inserted at the
            // start inside the span, and text appended after it (the work title) outside.
            name.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                name.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        name.append(scoreLike.localFile.getWorkTitleOrTitle())
        // Copies the builder into an immutable SpannedString, keeping the bold span.
        return SpannedString(name)
    }

    // Translates an ExoPlayer state pair into the viewer's playback state. For example,
    // STATE_READY with playWhenReady false gives PAUSED, and STATE_ENDED gives IDLE whatever
    // playWhenReady says.
    internal fun updatePlayerState(playerStateInfo: PlayerStateInfo) {
        // Any playbackState value not matched below falls back to IDLE. playWhenReady only
        // distinguishes PLAYING from PAUSED for the ready state.
        val playbackState = when {
            playerStateInfo.playbackState == Player.STATE_READY && playerStateInfo.playWhenReady -> PLAYING
            playerStateInfo.playbackState == Player.STATE_READY && !playerStateInfo.playWhenReady -> PAUSED
            playerStateInfo.playbackState == Player.STATE_IDLE || playerStateInfo.playbackState == Player.STATE_ENDED -> IDLE
            playerStateInfo.playbackState == Player.STATE_BUFFERING -> BUFFERING
            else -> IDLE
        }
        this.playbackState = playbackState
        viewState.setPlaybackState(playbackState)
    }

    // An enable signal keeps the current state unless it is INACTIVE, which becomes IDLE. So
    // PLAYING stays PLAYING, INACTIVE turns into IDLE, and any disable gives INACTIVE.
    internal fun applyPlaybackEnabled(enabled: Boolean) {
        val playbackState = if (!enabled) INACTIVE
        else if (this.playbackState == INACTIVE) IDLE else this.playbackState
        this.playbackState = playbackState
        viewState.setPlaybackState(playbackState)
    }

    fun showFileDetails() {
        viewState.openLocalFile(pdfNavigationInteractor.currentScore.localFile)
    }

    fun showPageNumbers() {
        viewState.changeAnimationMode(
            animationMode = pdfNavigationInteractor.getPortraitFlipAnimation(),
            landscapeMode = pdfNavigationInteractor.getLandscapeFlipAnimation()
        )
    }

    fun saveAnnotation(annotation: BaseAnnotation) {
        // The save work runs inside AnnotationSaveTask, which gets this presenter rather than a
        // single interactor.
        launch { AnnotationSaveTask(annotation, this@PdfPresenter).run() }
    }

    fun launchLoadDocument(reload: Boolean = false): Job = launch {
        loadDocument(reload)
    }

    fun persistAnnotation(annotation: BaseAnnotation) {
        launch {
            // Unlike saveAnnotation, this calls the interactor directly with false as the second
            // argument.
            annotationInteractor.saveAnnotation(annotation, false)
        }
    }

    fun resetViewerSettings() {
        // Order inside the coroutine: stopAll on the config repository, then applyChanges(true),
        // then the view selection is cleared.
        launch {
            annotationConfigRepository.stopAll()
            pdfViewConfigInteractor.applyChanges(true)
            viewState.clearSelection()
        }
    }

    // Each index is written only when it differs from the stored one. If just the page changes, no
    // refresh happens but the position is still synced. Performance modes skip both the refresh
    // after a score change and the position sync.
    fun navigateToPage(pageIndex: Int, scoreIndex: Int) {
        launch {
            if (pdfNavigationInteractor.currentScoreIndex != scoreIndex) {
                pdfNavigationInteractor.setScoreIndex(scoreIndex)
                if (viewerMode != PERFORMANCE_WITHOUT_CLOSE && viewerMode != PERFORMANCE_WITH_CLOSE) {
                    refreshScoreAndAnnotations()
                }
            }
            if (pdfNavigationInteractor.currentPageIndex != pageIndex) {
                pdfNavigationInteractor.setPageIndex(pageIndex)
            }
            if (viewerMode != PERFORMANCE_WITHOUT_CLOSE && viewerMode != PERFORMANCE_WITH_CLOSE) {
                syncSetListPosition(pageIndex)
            }
        }
    }

    // Writes the current score's local file into the caller's stream inside a coroutine and
    // returns the Job, so the caller can wait on it.
    fun exportScore(outputStream: OutputStream) = launch {
        exportInteractor.writeFileToStream(
            entity = pdfNavigationInteractor.currentScore.localFile,
            stream = outputStream
        )
    }

    fun addAnnotationToPage(page: Page, annotation: BaseAnnotation) {
        launch {
            // page.index must be a valid index into the current score's sortedDownloadedPages.
            val pdfPage = pdfNavigationInteractor.currentScore.sortedDownloadedPages[page.index]
            // An empty text annotation goes through prepareAnnotation instead of addAnnotation. In
            // both cases a text annotation then opens the editor with true as the second flag, so
            // a blank box is typed into right after placement.
            if (annotation is TextAnnotation && annotation.text.isEmpty()) {
                annotationInteractor.prepareAnnotation(pdfPage, annotation)
            } else {
                annotationInteractor.addAnnotation(pdfPage, annotation)
            }
            if (annotation is TextAnnotation) {
                viewState.showTextAnnotationEditor(annotation, true)
            }
        }
    }

    // Title and score are shown on the calling thread. The annotation and jump-button groups load
    // in two independent IO coroutines, each switching to Main to apply its result. currentScore
    // is captured once, so both loads use the same score even if the index changes meanwhile;
    // currentShareId, however, is read inside each coroutine.
    fun refreshScoreAndAnnotations() {
        val currentScore = pdfNavigationInteractor.currentScore
        viewState.showScore(currentScore)
        viewState.showSpannedMessage(buildScoreTitle())
        launch(Dispatchers.IO) {
            val annotationsByPage = annotationInteractor.groupAnnotationsByPage(
                localFile = currentScore.localFile,
                shareId = pdfNavigationInteractor.currentShareId
            )
            withContext(Dispatchers.Main) { AnnotationsLoadTask(this@PdfPresenter, annotationsByPage).run() }
        }
        launch(Dispatchers.IO) {
            val jumpButtonsByPage = jumpButtonInteractor.groupJumpButtonsByPage(
                score = currentScore,
                shareId = pdfNavigationInteractor.currentShareId
            )
            withContext(Dispatchers.Main) { JumpButtonsLoadTask(this@PdfPresenter, jumpButtonsByPage).run() }
        }
    }

    fun releaseViewConfig() {
        pdfViewConfigInteractor.saveConfig()
    }

    fun updatePageSettings() {
        // The log string calls five getters, so it is built only when INFO logging for the "pdf"
        // tag is enabled.
        if (isLoggable(Log.INFO, "pdf")) {
            logMultiline(
                Log.INFO,
                "pdf",
                "updatePageSettings: ${pdfNavigationInteractor.getPortraitViewerMode()} / ${pdfNavigationInteractor.getPortraitFlipAnimation()}, ${pdfNavigationInteractor.getLandscapeViewerMode()} / ${pdfNavigationInteractor.getLandscapeFlipAnimation()}, ${pdfNavigationInteractor.getShowPageNumbers()}"
            )
        }
        // applyViewerModes gets both orientation modes together with the current viewerMode and
        // the user id set, so the view can decide per mode and per owner.
        viewState.applyViewerModes(
            portrait = pdfNavigationInteractor.getPortraitViewerMode(),
            landscape = pdfNavigationInteractor.getLandscapeViewerMode(),
            showPageNumbers = pdfNavigationInteractor.getShowPageNumbers(),
            mode = viewerMode,
            userIds = userRepository.userIdSet
        )
        viewState.changeAnimationMode(
            animationMode = pdfNavigationInteractor.getPortraitFlipAnimation(),
            landscapeMode = pdfNavigationInteractor.getLandscapeFlipAnimation()
        )
    }

    // Stores the annotation toolbar's position (as fractions of the screen axes) and orientation
    // in viewerConfig. Nothing here saves it; saveConfig runs from releaseViewConfig,
    // persistViewConfig and onDestroy.
    fun setToolbarLayout(
        xAxisPercentage: Float,
        yAxisPercentage: Float,
        orientation: Int
    ) {
        val toolbar = viewerConfig.annotationToolbar
        toolbar.xAxisPercentage = xAxisPercentage
        toolbar.yAxisPercentage = yAxisPercentage
        toolbar.orientation = orientation
    }

    fun setLastTapTime(time: Long) {
        this.lastTapTime = time
    }

    // Same as setToolbarLayout, but writes the mainToolbar config instead of annotationToolbar.
    fun setSecondaryToolbarLayout(
        xAxisPercentage: Float,
        yAxisPercentage: Float,
        orientation: Int
    ) {
        val toolbar = viewerConfig.mainToolbar
        toolbar.xAxisPercentage = xAxisPercentage
        toolbar.yAxisPercentage = yAxisPercentage
        toolbar.orientation = orientation
    }

    // applyViewerMode runs first, so viewerMode already returns the new mode during the config
    // lookup and in anything the view calls back into. For the seven annotation modes, an item is
    // recorded as the last selection and its config is shown and selected; a null item shows no
    // config. The text editor is closed on every switch.
    fun switchViewerMode(mode: PdfViewerMode, item: EditToolbarItem? = null) {
        applyViewerMode(mode)
        analytics.setCustomString("Mode (Viewer)", mode.name)
        if (mode == TEXT || mode == PENCIL || mode == HIGHLIGHTER || mode == GLYPH_ERASER || mode == FREEHAND_ERASER || mode == SYMBOL || mode == SHAPE) {
            if (item == null) {
                viewState.showAnnotationConfig(null)
            } else {
                setToolbarItem(item.id)
                val config =
                    annotationConfigInteractor.findConfig(mode = mode, item = item)
                viewState.showAnnotationConfig(config)
                viewState.selectToolbarItem(item)
            }
        } else {
            viewState.showAnnotationConfig(null)
        }
        viewState.setViewerMode(mode)
        viewState.showTextAnnotationEditor(null, false)
    }

    // Reader modes write the short-toolbar flag: true for READER_SHORT_TOOLBAR, false for long and
    // no-toolbar. Other modes leave it as it was, which is what togglePlaybackMode and
    // cycleReaderMode read later.
    private fun applyViewerMode(mode: PdfViewerMode) {
        viewerConfig.mode = mode
        val readerMode = mode == READER_LONG_TOOLBAR || mode == READER_SHORT_TOOLBAR || mode == READER_NO_TOOLBAR
        if (readerMode) {
            viewerConfig.mainToolbar.shortToolbarEnabled = mode == READER_SHORT_TOOLBAR
        }
    }

    fun showEditEditItemDetails(item: EditToolbarItem) {
        val localFile = pdfNavigationInteractor.currentScore.localFile
        viewState.setToolbarItemTitle(item, localFile.itemId)
        viewState.enableToolbarItem(item)
    }

    fun showBookmarkItemDetails(item: EditToolbarItem) {
        val scoreLike = pdfNavigationInteractor.currentScore
        // bookmark is null unless the current score is a Bookmark, and then the popup gets no
        // fileItemId.
        val bookmark = (scoreLike as? Bookmark)
        viewState.showBookmarksPopup(item, scoreLike.itemId, bookmark?.fileItemId)
        viewState.pinToolbarItem(item)
    }

    fun showItemPanel(item: EditToolbarItem) {
        viewState.showToolbarItemBadge(item)
        viewState.toggleToolbarItem(item)
    }

    fun clearToolbarSelection() {
        viewState.showProgressIndicator()
    }

    // super.attachView runs first, so viewState forwards to the new view before any command below.
    // The first branch runs only while navigation is unlocked; loadDocument locks it, so later
    // reattachments only restore scroll position and page number.
    override fun attachView(view: PdfView?) {
        super.attachView(view)
        if (!pdfNavigationInteractor.isNavigationLocked()) {
            launch {
                loadDocument()
                showScoreInfo()
                showMetronomeState()
                // A saved annotation mode is not resumed directly. When isOwnedBy returns true for
                // the user's ids the viewer falls back to READER_SHORT_TOOLBAR; otherwise
                // restoreEditMode picks the last tool.
                if (viewerMode == TEXT || viewerMode == PENCIL || viewerMode == HIGHLIGHTER || viewerMode == GLYPH_ERASER || viewerMode == FREEHAND_ERASER || viewerMode == SYMBOL || viewerMode == SHAPE) {
                    val isFileOwned =
                        pdfNavigationInteractor.isOwnedBy(userRepository.userIdSet)
                    if (isFileOwned) {
                        switchViewerMode(READER_SHORT_TOOLBAR)
                    } else {
                        restoreEditMode()
                    }
                } else {
                    switchViewerMode(viewerMode)
                }
                val shareId = pdfNavigationInteractor.currentShareId
                // The sharing checks are skipped when shareId is null or -1. The id is first
                // looked up as a Share, then as a ShareAccept.
                if (shareId != null && shareId != -1L) {
                    val sharedItem = sharingInteractor.findShare(shareId)
                        ?: sharingInteractor.findShareAccept(shareId)
                    if (sharedItem is Share) {
                        // A Share that is not live shows the frozen warning unless the user has
                        // chosen to skip it.
                        if (sharedItem.isNotLive && !sharingInteractor.isSkipShareFrozenWarning) {
                            viewState.confirmDialog(
                                message = R.string.share_frozen_warning_message,
                                listener = ControlsVisibilityListener(this@PdfPresenter)
                            )
                        }
                    } else if (sharedItem is ShareAccept) {
                        // For a ShareAccept at most one dialog appears. Shareback off takes
                        // precedence; the frozen warning is checked only when shareback is on.
                        // Each dialog can be suppressed by its own skip setting.
                        if (!sharedItem.shareback.intToBoolean() && !sharingInteractor.isSkipSharebackDisableWarning) {
                            viewState.confirmDialog(
                                message = R.string.shareback_disable_warning_message,
                                listener = ControlsLockListener(this@PdfPresenter)
                            )
                        } else if (sharedItem.isAnnotationsFrozen && sharedItem.shareback.intToBoolean() && !sharingInteractor.isSkipSharebackEnableButFrozenWarning) {
                            viewState.confirmDialog(
                                message = R.string.shareback_enable_but_frozen_warning_message,
                                listener = ControlsFullscreenListener(this@PdfPresenter)
                            )
                        }
                    }
                }
            }
        } else {
            viewState.scrollToPage(pdfNavigationInteractor.currentScoreIndex)
            viewState.setPageNumber(pdfNavigationInteractor.currentPageIndex)
        }
    }

    fun restoreEditModeLoad() {
        viewState.hideProgressIndicator()
    }

    fun selectFreehandEraser(item: EditToolbarItem) {
        switchViewerMode(FREEHAND_ERASER, item)
        viewState.setToolbarItemBadge(item, pdfNavigationInteractor.currentPage.originalPosition)
        viewState.updateEraserPopup(item)
    }

    fun refreshPageAnnotations(scoreIndex: Int) {
        launch {
            val score = pdfNavigationInteractor.currentScore
            // Looks up the page whose originalPosition equals the argument. If no page matches,
            // nothing is cleared.
            val page = score.pages.firstOrNull { it.originalPosition == scoreIndex }
            if (page != null) {
                annotationInteractor.clearPageAnnotations(page)
            }
        }
    }

    fun loadScoreAnnotations() {
        launch {
            val item = pdfNavigationInteractor.currentScore
            annotationInteractor.clearFileAnnotations(item.localFile)
        }
    }

    fun selectGlyphEraser(item: EditToolbarItem) {
        switchViewerMode(GLYPH_ERASER, item)
        viewState.setToolbarItemColor(item, pdfNavigationInteractor.currentPage.originalPosition)
        viewState.markToolbarItemActive(item)
    }

    // Mutates the annotation in place. The id goes to 0, and both timestamps get the same server
    // date, read once.
    fun resetAnnotationTimestamps(annotation: BaseAnnotation) {
        val now = timeRepository.getServerDate()
        annotation.id = 0L
        annotation.createdAt = now
        annotation.updatedAt = now
    }

    fun selectHighlighter(item: EditToolbarItem) {
        switchViewerMode(HIGHLIGHTER, item)
        viewState.showHighlighterConfigPopup(item)
        viewState.disableToolbarItem(item)
    }

    fun createSymbolAnnotation(config: SymbolAnnotationConfig): SymbolAnnotation {
        return annotationConfigInteractor.resolveSymbolAnnotation(config)
    }

    fun showAnnotationItem(item: EditToolbarItem) {
        viewState.showToolbarItemHint(item)
        viewState.unfocusToolbarItem(item)
    }

    fun updateAnnotationState(annotation: BaseAnnotation) {
        launch {
            annotationInteractor.updateVisibility(annotation, true)
        }
    }

    // fileItemId and visiblePages are read when the coroutine runs, so the menu sees whatever
    // range observePageData set last.
    fun showEditToolbar(item: EditToolbarItem, toolbar: EditToolbar) = launch {
        viewState.openToolbarItemMenu(item, toolbar)
        viewState.showToolbarItemMenu(
            item = item,
            toolbar = toolbar,
            fileItemId = pdfNavigationInteractor.currentScore.localFile.itemId,
            pages = visiblePages
        )
    }

    fun exportScoreFile() = launch {
        val currentScore = pdfNavigationInteractor.currentScore
        // Suspends until exportFile returns, then passes the output path to the view together with
        // the local file.
        val outputFile = exportInteractor.exportFile(entity = currentScore.localFile)
        viewState.saveLocalFileAs(currentScore.localFile, outputFile.path)
    }

    fun getSelectedToolbarItem(): EditToolbarItem? {
        return viewerConfig.annotationToolbar.findLastSelectedItem()
    }

    fun showItemOptions(item: EditToolbarItem) {
        viewState.showPageSettingsPopup(item)
        viewState.updatePageSettingsPopup(item)
    }

    // Converts an original page position to its reordered position. For example, a page with
    // originalPosition 3 and reorderedPosition 1 gives 1; no matching page gives null.
    fun getPageIdByNumber(pageNumber: Int): Int? {
        return pdfNavigationInteractor.currentScore.pages.firstOrNull { it.originalPosition == pageNumber }?.reorderedPosition
    }

    fun selectPencil(item: EditToolbarItem) {
        switchViewerMode(PENCIL, item)
        viewState.showPencilConfigPopup(item)
        viewState.removeToolbarItem(item)
    }

    fun showItemControls(item: EditToolbarItem) {
        viewState.showToolbarItemTooltip(item)
        viewState.highlightToolbarItem(item)
    }

    // Read live from viewerConfig on every access, so it reflects the latest applyViewerMode.
    val viewerMode: PdfViewerMode
        get() = viewerConfig.mode

    fun showScoreId() {
        viewState.seekToTime(pdfNavigationInteractor.currentScore.id)
    }

    // The branches are checked in order. Priority left and right taps act in every mode, before
    // annotation modes get the chance to swallow taps. After that, plain left and right taps act.
    // Then, only for the middle tap in performance modes, the presenter swaps between the two
    // performance variants. In reader modes a long tap or a middle tap is handled.
    fun handleNavigationTap(tap: NavigationTapType) {
        logInfo(this::class.java.simpleName, "handleNavigationTap", 0, tap.name)
        if (tap.isPriority && tap.isLeft) {
            setToolbarVisible(tap.isHalf)
        } else if (tap.isPriority && tap.isRight) {
            setNavigationVisible(tap.isHalf)
        } else if (viewerMode == TEXT || viewerMode == PENCIL || viewerMode == HIGHLIGHTER || viewerMode == GLYPH_ERASER || viewerMode == FREEHAND_ERASER || viewerMode == SYMBOL || viewerMode == SHAPE) {
            // annotation modes ignore plain navigation taps
        } else if (tap.isLeft) {
            setToolbarVisible(tap.isHalf)
        } else if (tap.isRight) {
            setNavigationVisible(tap.isHalf)
        } else if (viewerMode == PERFORMANCE_WITHOUT_CLOSE || viewerMode == PERFORMANCE_WITH_CLOSE) {
            if (tap == NavigationTapType.MIDDLE) {
                val targetMode =
                    if (viewerMode == PERFORMANCE_WITH_CLOSE) PERFORMANCE_WITHOUT_CLOSE else PERFORMANCE_WITH_CLOSE
                switchViewerMode(targetMode)
            }
        } else if (viewerMode == READER_LONG_TOOLBAR || viewerMode == READER_SHORT_TOOLBAR || viewerMode == READER_NO_TOOLBAR) {
            when (tap) {
                NavigationTapType.LONG -> {
                    // Example: lastTapTime 10_000 and a long tap at 10_800 is ignored; at 11_200
                    // it restores edit mode.
                    if (System.currentTimeMillis() - lastTapTime > 1_000L) {
                        restoreEditMode()
                    }
                }

                NavigationTapType.MIDDLE -> cycleReaderMode()
                else -> Unit//do-nothing
            }
        }
    }

    fun showItemWithSetList(item: EditToolbarItem) = launch {
        val setList = pdfNavigationInteractor.setList
        viewState.showItemProgress(
            item,
            pdfNavigationInteractor.currentScoreIndex,
            pdfNavigationInteractor.currentScore.id,
            if (setList != null) setList.id else -777L
        )
        viewState.dismissToolbarItem(item)
    }

    // Decides whether annotations may be added to the current file, and returns the answer
    // straight away while any dialog is shown asynchronously. When the file has no entry in
    // layerMap, visibility comes from the local file's default flag; otherwise it comes from the
    // layer's isVisible. A "make visible" button is offered only when that file or layer exists,
    // is hidden, and belongs to one of the user's ids.
    fun checkLayerVisibility(): Boolean {
        val localFileId = pdfNavigationInteractor.currentScore.localFile.itemId
        val layerId = annotationLayerInteractor.layerMap[localFileId]
        var makeVisibleAction: () -> Unit = {}
        var canMakeVisible = true
        val show: Boolean
        if (layerId == null) {
            val localFile = localFileInteractor.getLocalFileByItemId(localFileId)
            show = localFile != null && localFile.isDefaultLyricsVisible
            if (localFile != null && !show && userRepository.userIdSet.contains(localFile.userId)) {
                makeVisibleAction = LocalFileMarkAction(localFile, this)
            } else {
                canMakeVisible = false
            }
        } else {
            val layer = annotationLayerInteractor.findLayer(layerId)
            show = layer != null && layer.isVisible
            if (layer != null && !show && userRepository.userIdSet.contains(layer.userId)) {
                makeVisibleAction = AnnotationLayerMarkAction(layer, this)
            } else {
                canMakeVisible = false
            }
        }
        if (!show) {
            // With canMakeVisible, the positive button runs makeVisibleAction and a second OK
            // button does nothing. Otherwise there is one OK button, and its listener calls the
            // default empty lambda.
            viewState.showAlertDialogRes(
                R.string.layer_not_visible_cant_add_annotation,
                if (canMakeVisible) {
                    R.string.make_visible
                } else {
                    R.string.ok
                },
                DialogInterface.OnClickListener { _, _ -> makeVisibleAction() },
                if (canMakeVisible) {
                    R.string.ok
                } else null,
                if (canMakeVisible) {
                    DialogInterface.OnClickListener { _, _ -> }
                } else null
            )
        }
        return show
    }

    fun selectShape(item: EditToolbarItem) {
        switchViewerMode(SHAPE, item)
        viewState.unpinToolbarItem(item)
        viewState.lockToolbarItem(item)
    }

    fun selectSymbol(item: EditToolbarItem) {
        switchViewerMode(SYMBOL, item)
        viewState.hideToolbarItemTooltip(item)
        viewState.unselectToolbarItem(item)
    }

    fun showAnnotationAt(id: Long, point: Point) {
        viewState.showTextConfigPopup(id, point)
    }

    fun isToolbarVisible() = viewerConfig.statusBarVisible

    fun selectText(item: EditToolbarItem) {
        switchViewerMode(TEXT, item)
        viewState.restoreToolbarItem(item)
        viewState.resetToolbarItem(item)
    }

    // Saves the view config and cancels the action collector. BitmapCacheManager is a shared
    // object, so its cache is cleared for the whole process.
    override fun onDestroy() {
        super.onDestroy()
        releaseViewConfig()
        actionJob?.cancel()
        BitmapCacheManager.clear()
    }

    // Runs once per presenter, before the first attachView body. The resulting subscriptions and
    // jobs live until the presenter is destroyed.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showEditSettings()
        showScoreInfo()
        showPageSettings()
        updateToolbarSettingsView()
        launch {
            pdfViewConfigInteractor.resetEvents.collect(ReloadCollector(this@PdfPresenter))
        }
        launch {
            pdfViewConfigInteractor.applyEvents.collect(ViewRefreshCollector(this@PdfPresenter))
        }
        launch {
            pdfViewConfigInteractor.enabledState.collect(ViewFlagCollector(this@PdfPresenter))
        }
        subscribeObservable(annotationConfigRepository.pencilConfigs.eventSubject) {
            viewState.showPencilAnnotationConfig(it)
        }
        subscribeObservable(annotationConfigRepository.highlighterConfigs.eventSubject) {
            viewState.showHighlighterConfig(it)
        }
        subscribeObservable(annotationConfigRepository.symbolConfigs.eventSubject) {
            val annotation =
                annotationConfigInteractor.resolveSymbolAnnotation(it.config)
            viewState.showSymbolAnnotation(it.id, annotation)
        }
        subscribeObservable(annotationConfigRepository.shapeConfigs.eventSubject) {
            viewState.showShapeAnnotation(it.id, it.config.toAnnotation())
        }
        subscribeObservable(annotationConfigRepository.textConfigs.eventSubject) {
            viewState.showTextAnnotationConfigEvent(it)
        }
        subscribeObservable(annotationConfigRepository.glyphEraserConfigs.eventSubject) {
            viewState.showGlyphEraserConfig(it)
        }
        subscribeObservable(annotationConfigRepository.freehandEraserConfigs.eventSubject) {
            viewState.showFreehandEraserConfig(it)
        }
        subscribeObservable(annotationConfigRepository.colorConfigs.eventSubject) {
            viewState.showColorAnnotationConfig(it)
        }
        subscribeObservable(annotationConfigInteractor.configSubject) {
            viewState.showAnnotationConfig(it)
        }
        subscribeObservable(annotationConfigInteractor.colorSubject) {
            val item = getSelectedToolbarItem()
            if (item != null) {
                val config =
                    annotationConfigInteractor.findConfig(mode = viewerMode, item = item)
                viewState.showAnnotationConfig(config)
            }
        }
        clearAnnotationConfig()
        subscribeObservable(metronomePlayer.observeEvents()) {
            viewState.showSoundType(it)
        }
        subscribeObservable(metronomePlayer.observeState()) {
            viewState.setMetronomeState(it)
        }
        // The view starts as INACTIVE until one of the playback streams below reports otherwise.
        viewState.setPlaybackState(INACTIVE)
        // distinctUntilChanged drops repeated mapped states, so updatePlayerState runs only on a
        // real change and then on the main thread.
        subscribeObservable(
            playbackPublisher.queueSubject.map(PlayerStateMapper).distinctUntilChanged()
                .observeOn(appSchedulers.mainThread)
        ) {
            updatePlayerState(it)
        }
        // The 100 ms debounce means a quick run of playable-track flags produces one
        // applyPlaybackEnabled call, with the last value.
        subscribeObservable(
            playbackPublisher.hasPlayableTrackSubject.distinctUntilChanged().debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(appSchedulers.mainThread)
        ) {
            applyPlaybackEnabled(it)
        }
        // Cancelling first keeps at most one tuner collector per presenter. The channel
        // subscription opened below ends when that job is cancelled.
        tunerJob?.cancel()
        tunerJob = launch {
            tunerPublisher.tunerChannel.openSubscription().consumeAsFlow().collect(PlaybackPausedCollector(this@PdfPresenter))
        }
        subscribeObservable(currentTextAnnotationUpdatePublisher.configChanges) {
            viewState.updateTextAnnotation(it.first, it.second)
        }
        subscribeObservable(currentTextAnnotationUpdatePublisher.configSaves) {
            viewState.showTextAnnotationAt(it.first, it.second)
        }
        // Same pattern as tunerJob. This job is also cancelled in onDestroy.
        actionJob?.cancel()
        actionJob = launch {
            pdfActionPublisher.actions.openSubscription().consumeAsFlow().collect(ViewResetCollector(this@PdfPresenter))
        }
        // The set list is read once here, so only the set list present at first attach is
        // observed.
        val setList = pdfNavigationInteractor.setList
        if (setList != null) {
            launch {
                subscribeObservable(
                    setListInteractor.observeSetList(setList.id),
                    SetListChangeListener(setList, this@PdfPresenter)
                )
            }
        }
        launch {
            pdfNavigationInteractor.currentShareIdFlow.collect(TimerTickCollector(this@PdfPresenter))
        }
    }

    // Jump buttons do nothing in the seven annotation modes.
    fun onJumpButtonClick(jumpButton: JumpButton) {
        if (viewerMode == TEXT || viewerMode == PENCIL || viewerMode == HIGHLIGHTER || viewerMode == GLYPH_ERASER || viewerMode == FREEHAND_ERASER || viewerMode == SYMBOL || viewerMode == SHAPE) {
            return
        }
        launch {
            val pageIndex = pdfNavigationInteractor.findPageForJumpButton(jumpButton)
            viewState.setPageNumber(pageIndex)
            viewState.showJumpButton(jumpButton)
            // The message shows the page as 1-based: a pageIndex of 4 is shown as 5.
            viewState.showNotificationWithText(
                resourceInteractor.getFormattedString(R.string.jumped_to_page, pageIndex + 1),
                InAppNotificationGroup.AFTER_JUMPS
            )
        }
    }

    fun openItem(item: EditToolbarItem) {
        viewState.showTunerPopup(item)
        viewState.focusToolbarItem(item)
    }

    // Returns the Job. The scroll and page number are taken from the interactor after the writes,
    // then the title and annotations are refreshed for the new score.
    fun setDocumentPosition(scoreIndex: Int) = launch {
        // The page index is reset to 0 before logNavigationState, so the new score opens at its first
        // page.
        pdfNavigationInteractor.setScoreIndex(scoreIndex)
        pdfNavigationInteractor.setPageIndex(0)
        pdfNavigationInteractor.logNavigationState()
        viewState.scrollToPage(pdfNavigationInteractor.currentScoreIndex)
        viewState.setPageNumber(pdfNavigationInteractor.currentPageIndex)
        refreshScoreAndAnnotations()
    }

    fun setNavigationVisible(visible: Boolean) {
        viewState.setLoadingVisible(visible)
    }

    // When isOwnedBy returns true, a warning is shown and the mode is left unchanged. Otherwise
    // the last selected toolbar item's mode is used, with PENCIL as the fallback when there is no
    // item or no mode. A null item reaches switchViewerMode, which then shows no config.
    fun restoreEditMode() {
        if (pdfNavigationInteractor.isOwnedBy(userRepository.userIdSet)) {
            showViewAsRecipientWarning()
            return
        }
        val item = viewerConfig.annotationToolbar.findLastSelectedItem()
        val mode = item?.type?.viewerMode ?: PdfViewerMode.PENCIL
        switchViewerMode(mode, item)
    }

    // Empty ranges, and ranges from a ScoreDoc whose file is not the current score, are ignored.
    // The rest rebuilds every page observer from scratch.
    fun observePageData(pageRange: IntRange, scoreDoc: ScoreDoc) {
        if (!pageRange.isEmpty()) {
            val id = scoreDoc.localFile.itemId
            val currentId = pdfNavigationInteractor.currentScore.localFile.itemId
            if (id == currentId) {
                // associateBy makes each mapped number a key, with the range element as its value.
                // For example, if 4 maps to 2, numberMap holds 2→4, pages[2] is observed and its
                // jobs are filed under 4. If two elements map to the same key, the later one wins.
                val numberMap =
                    pageRange.associateBy(scoreDoc.reorderedToOriginalPageNumber)
                // visiblePages is updated even when the early return on an empty page list happens
                // next.
                visiblePages = numberMap.keys
                val file = pdfNavigationInteractor.currentScore
                val localFile = file.localFile
                val pages = file.pages
                if (pages.isEmpty()) return
                if (isLoggable(Log.DEBUG, "pages")) {
                    val visiblePages = file.downloadedPages
                    logMultiline(
                        Log.DEBUG,
                        "pages",
                        "observeDataFor $pageRange -> $numberMap (all: ${pages.size}, visible: ${visiblePages.size} ${visiblePages.joinToString(", ") { it.originalPosition.toString() }})"
                    )
                }
                // Every existing page job is cancelled before any new one starts, so pages leaving
                // the range stop being observed.
                pageJobs.values.forEach { it.forEach { it.cancel() } }
                pageJobs.clear()
                // Each entry gets four jobs: page annotations, source and target jump buttons, and
                // undo/redo state. After the jobs are started, the page is zoomed to
                // ZoomLevel.max.
                numberMap.entries.filterNot { pageJobs.keys.contains(it.value) }.forEach { (pagePosition, pageNumber) ->
                    if (isLoggable(Log.VERBOSE, "pages")) {
                        logMultiline(Log.VERBOSE, "pages", "querying $pagePosition/$pageNumber")
                    }
                    val page = pages[pagePosition]
                    pageJobs[pageNumber] = mutableListOf()
                    if (isLoggable(Log.DEBUG, "pages")) {
                        logMultiline(
                            Log.DEBUG,
                            "pages",
                            "pageNumber $pagePosition/$pageNumber, page: ${page.originalPosition}/${page.reorderedPosition} from ${page.parentLocalFile.itemId}"
                        )
                    }
                    pageJobs[pageNumber]?.add(launch {
                        annotationInteractor.observePageAnnotations(
                            page,
                            pdfNavigationInteractor.currentShareId
                        ).collect(AnnotationsCollector(this@PdfPresenter, pageNumber))
                    })
                    pageJobs[pageNumber]?.add(launch {
                        jumpButtonInteractor.observeSourceJumpButtons(
                            file,
                            pdfNavigationInteractor.currentShareId,
                            page.originalPosition
                        ).collect(NearestJumpCollector(this@PdfPresenter, pageNumber))
                    })
                    pageJobs[pageNumber]?.add(launch {
                        jumpButtonInteractor.observeTargetJumpButtons(
                            file,
                            pdfNavigationInteractor.currentShareId,
                            page.originalPosition
                        ).collect(JumpButtonListCollector(this@PdfPresenter, pageNumber))
                    })
                    pageJobs[pageNumber]?.add(launch {
                        // visiblePages here is the set assigned above, not the local debug
                        // variable, which exists only inside the logging block.
                        annotationInteractor.observeUndoRedoState(page, visiblePages).collect(UndoRedoCollector(this@PdfPresenter))
                    })
                    viewState.setZoomLevel(pageNumber, ZoomLevel.max)
                }
                // Restarts the page-order watcher for the current local file, so only one runs at
                // a time.
                localFileJob?.cancel()
                localFileJob = launch { watchPageOrder(localFile) }
                observerJobs.forEach { it.cancel() }
                observerJobs.clear()
                observerJobs.add(
                    launch {
                        // skip(1) drops the first value, so subscribing does not immediately
                        // re-run this method. A later change calls observeVisiblePages, which
                        // cancels observerJobs (including this job) and starts fresh ones.
                        localFileInteractor.observeLocalFile(localFile.itemId)
                            .map(LocalFileVisibleFilter).distinctUntilChanged()
                            .skip(1)
                            .collect {
                                observeVisiblePages()
                            }
                    })
                observerJobs.add(
                    launch {
                        // drop(1) ignores the first layer emission. collectLatest cancels a
                        // running refresh when a newer layer list arrives.
                        annotationLayerInteractor.watchScoreLayers(
                            scoreLike = file,
                            shareId = pdfNavigationInteractor.currentShareId
                        ).drop(1).collectLatest(AnnotationLayerRefresher(this@PdfPresenter))
                    }
                )
            }
        }
    }

    fun togglePlaybackMode() {
        // Returns to whichever reader toolbar the flag last recorded. For example, leaving
        // READER_SHORT_TOOLBAR for PENCIL keeps the flag true, so this goes back to the short
        // toolbar.
        if (viewerConfig.mainToolbar.shortToolbarEnabled) {
            switchViewerMode(READER_SHORT_TOOLBAR)
        } else {
            switchViewerMode(READER_LONG_TOOLBAR)
        }
    }

    fun toggleMetronome() {
        if (metronomeSoundInteractor.isActive) {
            metronomeSoundInteractor.stop()
        } else {
            metronomeSoundInteractor.start()
        }
    }

    // Entering READER_LONG_TOOLBAR through switchViewerMode sets the short-toolbar flag to false,
    // so a middle tap there usually goes on to READER_NO_TOOLBAR. From short or no toolbar it
    // returns to long. Non-reader modes are left alone.
    fun cycleReaderMode() {
        when (viewerMode) {
            READER_LONG_TOOLBAR -> {
                if (viewerConfig.mainToolbar.shortToolbarEnabled) {
                    switchViewerMode(READER_SHORT_TOOLBAR)
                } else {
                    switchViewerMode(READER_NO_TOOLBAR)
                }
            }

            READER_SHORT_TOOLBAR -> switchViewerMode(READER_LONG_TOOLBAR)
            READER_NO_TOOLBAR -> switchViewerMode(READER_LONG_TOOLBAR)
            else -> Unit//do-nothing
        }
    }

    fun stopMediaPlayback() {
        // Calls togglePlayPause without checking playbackState first.
        mediaPlayerInteractor.togglePlayPause()
    }

    fun reloadViewConfig() {
        pdfViewConfigInteractor.toggleToolbarVisible()
    }

    fun onShowStatusBarClick() {
        pdfViewConfigInteractor.toggleEnabled()
    }

    fun toggleJumpNotificationOption() {
        // Each call inverts the stored setting.
        settingsRepository.showInAppNotificationAfterJumps = !settingsRepository.showInAppNotificationAfterJumps
    }

    // Checked in order: isOwnedBy shows the recipient warning, a flagged file shows the
    // sharer-only warning, and otherwise the score's itemId goes to the view.
    fun openShareOptions() {
        if (pdfNavigationInteractor.isOwnedBy(userRepository.userIdSet)) {
            showViewAsRecipientWarning()
        } else if (pdfNavigationInteractor.isFileFlagged) {
            showOnlySharerWarning()
        } else {
            viewState.showMessage(pdfNavigationInteractor.currentScore.itemId)
        }
    }

    fun toggleSettingsOption() {
        // Each call inverts the stored score-change notification setting.
        settingsRepository.showInAppNotificationScoreChange = !settingsRepository.showInAppNotificationScoreChange
    }

    fun openScoreDialog() {
        if (pdfNavigationInteractor.isOwnedBy(userRepository.userIdSet)) {
            showViewAsRecipientWarning()
        } else {
            // Passes the current item, page index and share id. The share id may be null.
            viewState.showNotification(
                itemId = pdfNavigationInteractor.currentScore.itemId,
                position = pdfNavigationInteractor.currentPageIndex,
                shareId = pdfNavigationInteractor.currentShareId
            )
        }
    }

    fun persistViewConfig() {
        pdfViewConfigInteractor.saveConfig()
    }

    fun setToolbarVisible(visible: Boolean) {
        viewState.setFullscreen(visible)
    }

    // Mirror of loadPageAnnotations: it calls redo with the same file id, visiblePages snapshot
    // and page argument, which defaults to 1.
    fun prefetchPageAnnotations(page: Int = 1) = launch {
        annotationInteractor.redo(
            pdfNavigationInteractor.currentScore.localFile.itemId,
            visiblePages,
            page
        )
    }
}
