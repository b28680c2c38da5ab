/*
 * Presents a composition's downloadable files, grouped in blocks under a sheet music tab and a
 * performances tab, and turns taps into downloads, local opens, streaming and set list actions.
 * onFirstViewAttach connects the streams: page reloads on auth events, section and tab navigation,
 * download progress, and file and block condition checks. It then loads the page once with a
 * progress indicator. The loaded pageDetailsModel is shared state that downloadFile,
 * downloadSetList and the check filters read, so it must be loaded before they use it.
 * compositionId must be set before the view first attaches, because every page load and section
 * filter uses it.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.net.Uri
import com.lantato.app.R
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.CompositionPageNavigationInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.ScrollDirection
import com.lantato.app.domain.SectionPosition
import com.lantato.app.domain.SetListCorruptedException
import com.lantato.app.domain.SetListEmptyException
import com.lantato.app.domain.download.DownloadConditionCheckInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.domain.exception.AgreementNotAcceptedException
import com.lantato.app.domain.exception.HasToWaitException
import com.lantato.app.domain.exception.UriParseException
import com.lantato.app.domain.publishers.UserAuthPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab.PERFORMANCES
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab.SHEET_MUSIC
import com.lantato.app.presentation.main.DownloadsRoute
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.data.FileId
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.isUnsupported
import com.lantato.data.entity.toTrackInfos
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

/**
 * Many actions use launch, so they run as coroutines in the presenter's own scope and return a Job
 * rather than a result.
 */
@InjectViewState
class CompositionsListPresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val appSchedulers: AppSchedulers,
    private val compositionPageNavigationInteractor: CompositionPageNavigationInteractor,
    private val progressPublisher: DownloadProgressPublisher,
    private val downloadConditionCheckInteractor: DownloadConditionCheckInteractor,
    private val mediaPlayerInteractor: MediaPlayerInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val openEntitiesInteractor: OpenEntitiesInteractor,
    private val resourceInteractor: ResourceInteractor,
    private val userAuthPublisher: UserAuthPublisher,
    private val mainActivityRouter: MainActivityRouter
) : BasePresenter<CompositionsListView>() {

    /**
     * Set by both page loads: the one in updatePageInfoModel and the one on each auth action. It
     * is read without an initialization check in downloadFile and downloadSetList, so those need a
     * completed load first.
     */
    private lateinit var pageDetailsModel: PageDetailsModel
    /**
     * Decides which tab's section positions and download checks this presenter acts on, and which
     * tab is sent in section selections.
     */
    var selectedTab: CompositionTab = SHEET_MUSIC

    // -777L marks an unset value
    var compositionId: Long = -777L
    /**
     * A title id to scroll to once the page has loaded. updatePageInfoModel uses it once and then
     * resets it to the sentinel.
     */
    var pendingPosition: Long = -777L

    /**
     * Latest download progress list, kept so it can be sent to the view again after the page
     * content is rebuilt.
     */
    private var downloads = listOf<Download>()

    @Suppress("TooGenericExceptionCaught")
    private fun downloadFile(fileId: FileId) {
        // If the id is not in the loaded page, nothing happens and no error is shown.
        pageDetailsModel.findFile(fileId)?.let { fileDetailsModel ->
            val single = downloadConditionCheckInteractor
                .checkFileDetails(fileDetailsModel)
                .subscribeOn(appSchedulers.ioScheduler)
                .map {
                    // Any exception from parsing or from enqueuing becomes UriParseException, so
                    // both cases lead to the visit-website popup below.
                    try {
                        Uri.parse(it.fileHash2)
                        downloadServiceInteractor.enqueueFileDetails(it, DownloadPriority.HIGH)
                    } catch (e: java.lang.Exception) {
                        throw UriParseException()
                    }
                }
                .observeOn(appSchedulers.mainThread)
            // Success needs no view update, because progress arrives through progressPublisher.
            // Errors go to a popup or message by type, and only unmatched ones reach handleError.
            single.subscribeSingle({}) {
                if (it is UriParseException) {
                    viewState.showVisitWebsitePopup(fileDetailsModel)
                } else if (it is AgreementNotAcceptedException) {
                    viewState.showAgreementPopupFile(fileId)
                } else if (it is HasToWaitException) {
                    viewState.showDelayDialog(fileId)
                } else if (it is ErrorResponseException &&
                    (it.apiCode == 3802 || it.apiCode == 103802)
                ) {
                    // Either API code 3802 or 103802 gives this message, with the work title
                    // filled into the string.
                    viewState.showText(
                        resourceInteractor.getFormattedString(
                            R.string.failed_not_available,
                            pageDetailsModel.workTitle
                        )
                    )
                } else if (it is ErrorResponseException &&
                    (it.apiCode == 1100 || it.apiCode == 101100)
                ) {
                    viewState.showText(
                        resourceInteractor.getFormattedString(
                            R.string.failed_try_again,
                            pageDetailsModel.workTitle
                        )
                    )
                } else {
                    handleError(it)
                }
            }
        }
    }

    /**
     * Does nothing if there is no local file for the id.
     */
    private fun openLocalFile(fileId: FileId) = launch {
        localFileInteractor.getLatestLocalFile(fileId)?.let {
            openEntitiesInteractor.openLocalFile(it)
        }
    }

    /**
     * Sends the direction to a subject shared through the navigation interactor. This presenter
     * does not act on it.
     */
    fun onScroll(direction: ScrollDirection) {
        compositionPageNavigationInteractor.scrollDirectionSubject.onNext(direction)
    }

    /**
     * Checks the block's download conditions first. Only on success does it enqueue the block,
     * with unsupported files filtered out, at high priority.
     */
    fun downloadSetList(blockHash: String) {
        val single = downloadConditionCheckInteractor
            .checkBlockHash(blockHash)
            .observeOn(appSchedulers.mainThread)
        single.subscribeSingle({
            // The block is looked up in the page loaded at the time of success. An unknown hash
            // enqueues nothing.
            val detailsModel = pageDetailsModel.getFileBlocks().find { it.blockHash == blockHash }
            detailsModel?.let {
                val filteredModel = downloadConditionCheckInteractor.filterUnsupportedFiles(detailsModel)
                downloadServiceInteractor.enqueueBlock(filteredModel, DownloadPriority.HIGH)
            }
        }) {
            if (it is AgreementNotAcceptedException) {
                viewState.showAgreementPopupSetList(blockHash)
            } else {
                handleError(it)
            }
        }
    }

    fun onExpandClick(filesHash: Int) {
        viewState.expand(filesHash)
    }

    /**
     * Taps follow the file's local state. While queued or downloading, a tap marks the file
     * failed. When failed or absent, a tap starts a download. When stored, it opens the file. Any
     * other state is ignored.
     */
    fun fileDownloadClick(fileDetailsModel: FileDetailsModel) = launch {
        when (fileDetailsModel.localState) {
            LocalFileState.QUEUED,
            LocalFileState.DOWNLOADING ->
                downloadServiceInteractor.markFailed(fileDetailsModel)
            LocalFileState.FAILED,
            LocalFileState.ABSENT ->
                downloadFile(fileDetailsModel)
            LocalFileState.STORED ->
                openLocalFile(fileDetailsModel)
            else -> Unit
        }
    }

    fun openDownloads() {
        mainActivityRouter.navigate(DownloadsRoute)
    }

    fun downloadAllInSetList(setList: SetList) = launch {
        openEntitiesInteractor.downloadAllInSetList(setList)
    }

    /**
     * Corrupted and empty set lists each get their own dialog. Any other exception goes to
     * handleError.
     */
    fun openSetList(blockHash: String) = launch {
        try {
            openEntitiesInteractor.openSetListByBlockHash(blockHash)
        } catch (t: Exception) {
            if (t is SetListCorruptedException) {
                viewState.showSetListCorruptedDialog(t)
            } else if (t is SetListEmptyException) {
                viewState.showSetListEmptyDialog(t)
            } else {
                handleError(t)
            }
        }
    }

    /**
     * Publishes to the selection subject, which is separate from the position subject this
     * presenter listens to in onFirstViewAttach.
     */
    fun sendSectionPosition(titleId: Long) {
        compositionPageNavigationInteractor.sectionSelectionSubject.onNext(
            SectionPosition(
                compositionId,
                selectedTab,
                titleId
            )
        )
    }

    /**
     * The order of checks matters. Unsupported types are refused before the membership check, and
     * stored files open locally rather than stream.
     */
    fun playFile(fileDetailsModel: FileDetailsModel) = launch {
        when {
            fileDetailsModel.getFileTypeLabel()?.let { it.isUnsupported() } == true -> {
                viewState.showMessageRes(R.string.cannot_be_streamed)
            }
            // Commercial recordings without an active membership only cancel the pending action;
            // nothing is played.
            !subscriptionInteractor.isMembershipActive() && fileDetailsModel.isCommercialRecording -> {
                viewState.cancelPostAction(DoNothing)
            }
            fileDetailsModel.localState == LocalFileState.STORED -> {
                openLocalFile(fileDetailsModel)
            }
            else -> {
                val fileBlockModel = fileDetailsModel.fileBlockModel
                val files = fileBlockModel.files

                val trackInfos = fileBlockModel.toTrackInfos()
                // A file not found in its block gives index -1, which is raised to 0, so playback
                // starts at the first track.
                val currentFileIndex = files.indexOf(fileDetailsModel).coerceIn(0, files.size - 1)
                if (trackInfos.isNotEmpty()) {
                    // A title is passed only for a multi-track block. For example, 3 tracks send
                    // composerAndTitle, while 1 track sends null.
                    val title = if (trackInfos.size > 1) fileBlockModel.composerAndTitle else null
                    mediaPlayerInteractor.playOnline(trackInfos, currentFileIndex, title)
                }
            }
        }
    }

    /**
     * The tab is shown before any data arrives, and each subscription below is tied to the
     * presenter through BasePresenter's subscribe helpers.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTab(selectedTab)

        // Each auth action fetches the page again and sends its files from all blocks to the
        // progress view. This path does not call showCategoriesContent.
        val detailsWithUserState = userAuthPublisher.authActions
            .flatMapSingle { compositionInteractor.getPageInfoModel(compositionId) }
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(detailsWithUserState) {
            pageDetailsModel = it

            val files = mutableListOf<FileDetailsModel>()
            for (block in it.getFileBlocks()) {
                files.addAll(block.files)
            }

            viewState.updateDownloadProgress(files)
        }

        // Only positions for this composition pass the filter, and scrollToSection then drops
        // those for the other tab.
        val obs = compositionPageNavigationInteractor.sectionPositionSubject
            .filter { it.compositionId == compositionId }
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(obs) {
            scrollToSection(it)
        }

        val tabObs = compositionPageNavigationInteractor.tabSubject
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(tabObs) {
            viewState.showTab(it)
        }

        // The progress map's values become a list, which replaces downloads and is sent to the
        // view at once.
        val progressObs = progressPublisher.observeDownloads()
            .map { it.values.toList() }
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(progressObs) {
            downloads = it
            pushDownloads()
        }

        // Checks only count if a page is loaded and the file belongs to the selected tab's part of
        // it. Any other file check is dropped here.
        val fileChecks = downloadConditionCheckInteractor.fileChecks
            .observeOn(appSchedulers.mainThread)
            .filter {
                this::pageDetailsModel.isInitialized &&
                    ((selectedTab == SHEET_MUSIC && pageDetailsModel.hasSheetMusicFile(it)) ||
                        (selectedTab == PERFORMANCES && pageDetailsModel.hasPerformanceFile(it)))
            }
        subscribeObservable(fileChecks) {
            downloadFile(it)
        }

        val blockChecks = downloadConditionCheckInteractor.blockChecks
            .observeOn(appSchedulers.mainThread)
            .filter {
                this::pageDetailsModel.isInitialized &&
                    ((selectedTab == SHEET_MUSIC && pageDetailsModel.hasSheetMusicBlock(it)) ||
                        (selectedTab == PERFORMANCES && pageDetailsModel.hasPerformanceBlock(it)))
            }
        subscribeObservable(blockChecks) {
            downloadSetList(it)
        }

        // Subscribed only so the completable runs. Its completion needs no action here.
        val conditionChecks = downloadConditionCheckInteractor.conditionChecks
            .observeOn(appSchedulers.mainThread)
        subscribeCompletable(conditionChecks) { }

        // Each set list emission goes straight to the view.
        val setlistsObs = progressPublisher.setListsSubject
            .observeOn(appSchedulers.mainThread)
        subscribeObservable(setlistsObs) {
            viewState.updateSetListsState(it)
        }

        // Runs after every subscription is in place, so no emission that follows the first load is
        // missed.
        updatePageInfoModel()
    }

    private fun pushDownloads() {
        viewState.updateDownloadProgress(downloads)
    }

    /**
     * The view's progress indicator is shown while the page loads. On success, the content is
     * rebuilt, then any pending scroll is applied, then the stored progress is sent again.
     */
    private fun updatePageInfoModel() {
        val lantatoPage = compositionInteractor.getPageInfoModel(compositionId)
            .observeOn(appSchedulers.mainThread)
        subscribeSingle(lantatoPage.withProgressSingle(viewState)) {
            pageDetailsModel = it
            viewState.showCategoriesContent(it)

            // A pending position is read as a title in the tab that is selected at load time.
            if (pendingPosition != -777L) {
                scrollToSection(SectionPosition(compositionId, selectedTab, pendingPosition))
                pendingPosition = -777L
            }

            pushDownloads()
        }
    }

    /**
     * A position for a tab that is not selected is ignored rather than applied later.
     */
    private fun scrollToSection(position: SectionPosition) {
        if (selectedTab != position.tab) {
            return
        }

        when (position.tab) {
            SHEET_MUSIC -> viewState.scrollSheetMusicToTitleWithId(position.titleId)
            PERFORMANCES -> viewState.scrollPerformancesToTitleWithId(position.titleId)
            else -> Unit
        }
    }
}
