/*
 * Drives the main screen: it tracks the selected bottom-navigation tab, turns routes from
 * MainActivityRouter into view commands, and mirrors playback publisher state into the playback
 * controls and video area. onFirstViewAttach sets up the initial tab and every long-lived
 * subscription, while checkForUpdates, startBackgroundJobs and startSync are started by the
 * caller. The subscriptions share the mutable fields collapsed, routeDisposable and collectionJob.
 * onDestroy cancels the connectivity collection and stops the sync that startSync began.
 */
package com.lantato.app.presentation.main

import android.util.Log
import com.lantato.app.domain.AppConfigInteractor
import com.lantato.app.domain.CachedFilesInteractor
import com.lantato.app.domain.DatabaseValidationInteractor
import com.lantato.app.domain.ForceUpdateOnly
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.LastVisitedInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.NoUpdates
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.RecentFilesInteractor
import com.lantato.app.domain.cache.ApiNavCacheServiceInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.pdf.SymbolInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.core.logging.printException
import com.lantato.data.db.LocalFile
import com.lantato.data.publisher.FilesCorruptedDialogPublisher
import com.lantato.data.publisher.InAppNotificationPublisher
import com.lantato.data.repository.NetworkingRepository
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.ws.WebSocketConnection
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class MainPresenter @Inject constructor(
    private val libraryInteractor: LibraryInteractor,
    private val symbolInteractor: SymbolInteractor,
    private val apiNavCacheServiceInteractor: ApiNavCacheServiceInteractor,
    private val ipGeoLocationInteractor: IpGeoLocationInteractor,
    private val databaseValidationInteractor: DatabaseValidationInteractor,
    private val appSchedulers: AppSchedulers,
    private val mediaPlayerInteractor: MediaPlayerInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val appConfigInteractor: AppConfigInteractor,
    private val mainActivityRouter: MainActivityRouter,
    private val playbackPublisher: PlaybackPublisher,
    private val openEntitiesInteractor: OpenEntitiesInteractor,
    private val timeRepository: TimeRepository,
    private val networkingRepository: NetworkingRepository,
    private val syncServiceInteractor: SyncServiceInteractor,
    private val webSocketConnection: WebSocketConnection,
    private val cachedFilesInteractor: CachedFilesInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    private val userRepository: UserRepository,
    private val filesCorruptedDialogPublisher: FilesCorruptedDialogPublisher,
    private val inAppNotificationPublisher: InAppNotificationPublisher,
    private val localFileInteractor: LocalFileInteractor,
    private val recentFilesInteractor: RecentFilesInteractor,
    private val lastVisitedInteractor: LastVisitedInteractor,
) : BasePresenter<MainView>(), SharingCheckerPresenter {

    // Gives SharingCheckerPresenter the Moxy viewState as its BaseView.
    override val view: BaseView
        get() = viewState

    // Starts at HOME, and onFirstViewAttach attaches that tab first; it can be changed only
    // through selectTab.
    var currentTab = NavigationBar.Tab.HOME
        private set
    // Mirrors the last value of videoCollapsedSubject; while it is true, video visibility updates
    // are ignored.
    private var collapsed = false
    // Subscription waiting for the files of the latest RequestedRoute; it is replaced when a new
    // route arrives and disposed once all of that route's files are downloaded.
    private var routeDisposable: Disposable? = null
    private var collectionJob: Job? = null

    // VIEWER is matched before the currentTab branch, so it never becomes currentTab. Re-selecting
    // the current tab with forceRecreate false gives it a fresh root fragment.
    fun selectTab(
        tab: NavigationBar.Tab,
        forceRecreate: Boolean = false,
        fromOtherApp: Boolean = true,
    ) {
        // ensureSharingEnabled retries the selection with default flags, so the same check runs
        // again.
        if (tab == NavigationBar.Tab.SHARING && isSharingDisabled()) {
            ensureSharingEnabled {
                selectTab(NavigationBar.Tab.SHARING)
            }
        } else {
            when (tab) {
                // The stored-score lookup suspends, so it runs in a coroutine; the viewer opens as
                // its own screen, or a dialog explains that no PDF is available.
                NavigationBar.Tab.VIEWER -> launch {
                    if (openEntitiesInteractor.isCurrentScoreStored()) {
                        viewState.openPdfViewer()
                    } else {
                        viewState.showNoPdfAvailableDialog()
                    }
                }
                currentTab -> {
                    if (!forceRecreate) {
                        viewState.detachFragmentForTab(currentTab)
                        viewState.newRootFragmentForTab(currentTab)
                    }
                }
                else -> {
                    if (fromOtherApp) {
                        // The old tab must be detached before currentTab is reassigned. Example:
                        // from HOME to SHARING, this detaches HOME, stores SHARING, updates the
                        // bar, then attaches SHARING.
                        viewState.detachFragmentForTab(currentTab)
                        currentTab = tab
                        viewState.changeNavigationBarSelection(currentTab)
                        viewState.attachFragmentForTab(currentTab)
                    } else {
                        // Only the stored tab and the bar selection change; no fragment is
                        // detached or attached here.
                        currentTab = tab
                        viewState.changeNavigationBarSelection(currentTab)
                    }
                }
            }
        }
    }

    // Any result other than NoUpdates shows a popup. Socket sync is switched off only for
    // ForceUpdateOnly, so a forced update both shows the popup and stops sync.
    fun checkForUpdates() {
        val checkUpdate = appConfigInteractor.checkAppConfig()
            .observeOn(appSchedulers.mainThread)
        subscribeSingle(checkUpdate) {
            if (it != NoUpdates) viewState.showUpdatePopup(it)
            webSocketConnection.setSyncEnabled(it !is ForceUpdateOnly)
        }
    }

    // The suspending tasks each get their own launch, so they run independently instead of one
    // after another.
    fun startBackgroundJobs() {
        apiNavCacheServiceInteractor.requestUpdateCheck()
        launch {
            ipGeoLocationInteractor.refreshIfStale()
        }
        // Completion calls the empty onCompleted; errors are logged at ERROR level.
        databaseValidationInteractor.invalidateExistingFilesAsync().subscribe({ onCompleted() }, ErrorConsumer)
        launch {
            subscriptionInteractor.getCurrentSubscriptionState(forceRefresh = true)
        }
        launch {
            cachedFilesInteractor.deleteThumbnailCache()
        }
        launch {
            cachedFilesInteractor.deletePdfCache()
        }
    }

    private fun onCompleted() {

    }

    // The videoCollapsedSubject subscription in onFirstViewAttach picks this up, sets collapsed
    // and hides the video.
    fun collapseVideo() {
        playbackPublisher.videoCollapsedSubject.onNext(true)
    }

    // Runs route.open in the presenter's scope and returns the Job, so the caller can cancel or
    // join it.
    fun openRequestedRoute(requestedRoute: RequestedRoute): Job =
        launch(block = RequestedRouteLoader(requestedRoute, this@MainPresenter))

    fun startSync() {
        syncServiceInteractor.startSync()
    }

    override fun onDestroy() {
        super.onDestroy()
        collectionJob?.cancel()
        syncServiceInteractor.stopSync()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A failed symbol check is only logged at ERROR level; nothing is shown.
        subscribeCompletable(symbolInteractor.checkDefaultSymbolsExisting(), ShowErrorFunction)
        viewState.changeNavigationBarSelection(currentTab)
        viewState.attachPlaybackControlFragment()
        viewState.attachFragmentForTab(currentTab)
        // Repeated values are dropped, and the 100 ms debounce keeps only the last of quick
        // toggles. Hiding the controls hides the video too.
        playbackPublisher.hasPlayableTrackSubject.distinctUntilChanged().debounce(100L, TimeUnit.MILLISECONDS)
            .observeOn(appSchedulers.mainThread).subscribeObservable {
                viewState.setPlaybackControlVisible(it)
                if (!it) {
                    viewState.setVideoVisibility(it)
                }
            }
        // While collapsed, visibility changes are ignored, so a collapsed video is not shown
        // again.
        playbackPublisher.videoVisibleSubject.distinctUntilChanged().observeOn(appSchedulers.mainThread).subscribeObservable {
            if (!collapsed) viewState.setVideoVisibility(it)
        }
        playbackPublisher.fullscreenSubject.observeOn(appSchedulers.mainThread).subscribeObservable {
            viewState.openFullscreenVideo()
        }
        // Collapsing hides the video and expanding shows it, whatever videoVisibleSubject last
        // said.
        playbackPublisher.videoCollapsedSubject.distinctUntilChanged().observeOn(appSchedulers.mainThread).subscribeObservable {
            collapsed = it
            viewState.setVideoVisibility(!it)
        }
        // There is no observeOn here or below, so these callbacks run on whatever thread the
        // publisher emits on.
        inAppNotificationPublisher.observeNotifications().subscribeObservable {
            viewState.showInAppNotification(it)
        }
        filesCorruptedDialogPublisher.observeCorruptedDialog().subscribeObservable {
            viewState.showFilesCorruptedDialog()
        }
        mainActivityRouter.routes.subscribeObservable {
            when (it) {
                is TabRoute -> {
                    // fromOtherApp = true makes selectTab swap the tab fragments as well as the
                    // bar selection.
                    selectTab(it.tab, fromOtherApp = true)
                }
                is LantatoPageRoute -> {
                    viewState.openLantatoPageWithId(it.pageId)
                }
                is LantatoPersonRoute -> {
                    viewState.openLantatoPersonWithId(it.personId)
                }
                is ScoreFolderRoute -> {
                    viewState.openScoreFolder(it.folderPath, it.folderId)
                }
                is RecordingFolderRoute -> {
                    viewState.openRecordingFolder(it.folderPath, it.folderId)
                }
                is SetListRoute -> {
                    viewState.openSetListWithId(it.setListId)
                }
                is PlayListRoute -> {
                    viewState.openPlayListWithId(it.playListId)
                }
                is PdfViewerRoute -> {
                    viewState.openPdfViewer()
                }
                is DownloadsRoute -> {
                    viewState.openDownloads()
                }
                is RequestedRoute -> {
                    // Drops any earlier wait, so only the newest requested route can report
                    // completion.
                    routeDisposable?.dispose()

                    // Ids are deduplicated before the lookup; for example, [5, 5, 7] becomes [5,
                    // 7].
                    routeDisposable = localFileInteractor.observeLocalFilesByIds(
                        it.files.map { requestedPdf -> requestedPdf.itemId }.distinct()
                    ).observeOn(appSchedulers.mainThread)
                        .subscribeObservable(RequestedRouteResultHandler(this@MainPresenter, it))
                }
            }
        }
        // These steps run in order in one coroutine, so an exception in one step skips the steps
        // after it.
        launch {
            timeRepository.fetchServerDate()
            recentFilesInteractor.refreshRecentFiles()
            lastVisitedInteractor.trimCache()
        }
        webSocketConnection.observeErrors().observeOn(appSchedulers.mainThread).subscribeObservable(::handleError)
        webSocketConnection.observeUserEdited(appSchedulers.ioScheduler).subscribeObservable { userRepository.user = it }
        // Every subscription change runs the file invalidation again; errors are logged at WARN
        // and end this chain.
        subscriptionInteractor.observeSubscriptionChanges().flatMapCompletable {
            databaseValidationInteractor.invalidateExistingFilesAsync()
        }.let { subscribeCompletable(it, LogErrorFunction) }

        // Cancelling first keeps at most one connectivity collector from this presenter.
        collectionJob?.cancel()
        collectionJob = launch {
            networkingRepository.connectionFlow.collect(CachedStatusCollector(this@MainPresenter))
        }
    }

    // This error handler and the next two only log; this one is an RxJava Consumer, and the other
    // two are plain Kotlin functions.
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = printException(Log.ERROR, throwable)
    }

    private object ShowErrorFunction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = printException(Log.ERROR, throwable)
    }

    // Logs at WARN instead of ERROR.
    private object LogErrorFunction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = printException(Log.WARN, throwable)
    }

    // A function object used as launch's block; it ignores the given scope and opens the route
    // with the presenter's openEntitiesInteractor.
    private class RequestedRouteLoader(
        private val route: RequestedRoute,
        private val presenter: MainPresenter,
    ) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = route.open(presenter.openEntitiesInteractor)
    }

    // Reports the route once every requested file is downloaded, then stops observing.
    private class RequestedRouteResultHandler(
        private val presenter: MainPresenter,
        private val route: RequestedRoute,
    ) : (List<LocalFile>) -> Unit {
        override fun invoke(files: List<LocalFile>) {
            // An empty list never counts as complete. With two files and one still pending, the
            // handler keeps waiting for the next emission.
            if (files.isNotEmpty() && files.all { it.localFileState.isDownloaded }) {
                // Disposing before notifying stops later emissions from reporting the same route
                // twice.
                presenter.routeDisposable?.dispose()
                presenter.viewState.onRequestedRouteDownloadCompleted(route)
            }
        }
    }

    // When the connection comes back, the cached navigation data is checked for updates.
    private class CachedStatusCollector(private val presenter: MainPresenter) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are ignored; each true value requests another update check.
            if (value) presenter.apiNavCacheServiceInteractor.requestUpdateCheck()
        }
    }
}
