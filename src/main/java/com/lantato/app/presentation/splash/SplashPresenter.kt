package com.lantato.app.presentation.splash

import android.os.SystemClock
import android.util.Log
import com.lantato.app.domain.CurrentServerInteractor
import com.lantato.app.domain.DeployDbInteractor
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.migration.MigrationInteractor
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.logWithTag
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

/**
 * Presenter that manages the application splash screen flow.
 *
 * Startup flow:
 * 1. Deploy the database
 * 2. Run the schema migration if one is needed
 * 3. Initialize the share graph (only when no migration is needed)
 * 4. Show the main screen once the splash has been visible for at least
 *    [SPLASH_MIN_DISPLAY_MS]
 */
@InjectViewState
class SplashPresenter @Inject constructor(
    private val deployDbInteractor: DeployDbInteractor,
    private val migrationInteractor: MigrationInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val ipGeoLocationInteractor: IpGeoLocationInteractor,
    private val currentServerInteractor: CurrentServerInteractor,
    private val syncInteractor: SyncInteractor,
    private val analytics: Analytics
) : BasePresenter<SplashView>() {

    companion object {
        /** Minimum time the splash screen stays visible. */
        private const val SPLASH_MIN_DISPLAY_MS = 2000L
    }

    /** Timestamp of splash screen start, used to enforce minimum display time. */
    private var startTimeMs: Long = 0
    /** Duration of database initialization in milliseconds. */
    private var dbInitMs: Long = 0
    /** Duration of share graph initialization in milliseconds. */
    private var shareGraphInitMs: Long = 0

    /** Exception handler for the initialization coroutines, reports errors and continues to main screen. */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        analytics.recordException(e)
        // The handler is not a suspending context, so a new coroutine is launched to wait. After
        // an error the main screen is still shown once the minimum time has passed.
        launch {
            awaitMinimumSplashTime()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // elapsedRealtime is monotonic, so clock changes cannot shorten or lengthen the minimum
        // display time.
        startTimeMs = SystemClock.elapsedRealtime()
        // Reset any debug-forced subscription on app launch
        subscriptionInteractor.setDebugSubscriptionEnabled(false)
        // Clear previous China location simulation on app launch
        ipGeoLocationInteractor.simulateChinaLocation = false
        // Refresh the subscription state; the result is not used here
        subscribeToSubscription()
        // Runs after startTimeMs is set, so every path to the main screen has a start time to
        // measure from.
        initDatabase()
    }

    private fun subscribeToSubscription() {
        val d = subscriptionInteractor.getCurrentSubscriptionStateSingle(forceRefresh = true)
            .timeout(30, TimeUnit.SECONDS)
            .subscribe(
                { state ->
                },
                { err ->
                }
            )
        compositeDisposable.add(d)
    }

    private suspend fun runSplashFlow() {
        // Only init work is counted here. Time spent waiting for the minimum display is not
        // included.
        logWithTag(Log.INFO, "Splash", "Splash takes ${dbInitMs + shareGraphInitMs} ms")
        awaitMinimumSplashTime()
    }

    fun initDatabase() = launch(context = exceptionHandler) {
        logWithTag(Log.INFO, "Splash", "Init Database start")
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            deployDbInteractor.deployDb()
            if (migrationInteractor.needsMigration()) {
                withContext(Dispatchers.Main) { viewState.showText("Database is migrating...") }
                migrationInteractor.runMigrations(
                    onOffline = { viewState.showAskInternetForDatabaseDialog() }
                )
            }
        }
        dbInitMs = System.currentTimeMillis() - startTime
        logWithTag(Log.INFO, "Splash", "Init Database End [$dbInitMs ms]")

        // Checked again after migrate(). If a migration is still pending, the share graph is not
        // initialized and the main screen is not shown from this path.
        if (!migrationInteractor.needsMigration()) {
            initShareGraph()
        }
    }

    private fun initShareGraph() = launch(context = exceptionHandler) {
        logWithTag(Log.INFO, "Splash", "Init ShareGraph start")
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.Default) {
            syncInteractor.initShareGraph()
        }
        shareGraphInitMs = System.currentTimeMillis() - startTime
        logWithTag(Log.INFO, "Splash", "Init ShareGraph End [$shareGraphInitMs ms]")

        runSplashFlow()
    }

    private suspend fun awaitMinimumSplashTime() {
        // A zero start time means onFirstViewAttach has not run yet, so the wait is skipped. If
        // the splash started 1200 ms ago, it waits 800 ms more; after 2500 ms there is no delay.
        val elapsedMs = if (startTimeMs > 0) SystemClock.elapsedRealtime() - startTimeMs else 0L
        val remainingMs = SPLASH_MIN_DISPLAY_MS - elapsedMs
        if (remainingMs > 0) delay(remainingMs)
        viewState.showMainScreen()
    }
}
