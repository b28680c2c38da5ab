/*
 * Hosts the app's tab shell. Each navigation bar click goes to a Moxy presenter, which calls back
 * into the view methods here to attach, detach or rebuild one container fragment per tab. Each
 * container is stored under its tab's tag in a single fragment container. Launch and new intents
 * pass through handleIntent, which turns them into a downloads screen, a tab switch or an app-link
 * request. The open* methods reuse a live container and push a new config into it, or else build a
 * fresh container through switchTabFragment. One injected ExoPlayer is bound to the inline player
 * view only while that view is visible and the activity is started.
 */
package com.lantato.app.presentation.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.domain.UpdateMode
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.openLink as openLinkInCustomTab
import com.lantato.app.presentation.base.extension.showDialogFragment
import com.lantato.app.presentation.home.HomeContainerFragment
import com.lantato.app.presentation.lantato.DiscoverContainerFragment
import com.lantato.app.presentation.library.LibraryContainerFragment
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.app.presentation.media.control.PlaybackControlFragment
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.recordings.RecordingsContainerFragment
import com.lantato.app.presentation.scores.ScoresContainerFragment
import com.lantato.app.presentation.settings.SettingContainerFragment
import com.lantato.app.presentation.settings.SettingsRoute
import com.lantato.app.presentation.sharing.container.SharingContainerFragment
import com.lantato.app.presentation.update.UnsupportedAppVersionFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.getDisplayMetrics
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.postWhenForeground
import com.lantato.data.applyLanguage
import com.lantato.data.clearSavedLanguage
import com.lantato.data.hasSavedLanguage
import com.lantato.data.loadSavedLanguage
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Implements both MainView and MainAppLinkView, so the main presenter and the app-link presenter
 * both drive this one screen.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainView, MainAppLinkView {
    /**
     * Wrapped in Lazy so the presenter is built only when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<MainPresenter>

    /**
     * Assigned by Moxy with the instance that providePresenter returns; this class only reads it
     * after super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var daggerAppLinkPresenter: Lazy<MainAppLinkPresenter>

    /**
     * Filled the same way as presenter, through provideAppLinkPresenter.
     */
    @InjectPresenter
    lateinit var appLinkPresenter: MainAppLinkPresenter

    /**
     * The player is shared with whatever else injects it, so this class only attaches it to
     * playerView and detaches it, and never releases it.
     */
    @Inject
    lateinit var exoPlayer: ExoPlayer

    override fun getLayoutResId() = R.layout.activity_main

    /**
     * Main-looper handler, so the work posted in onStart runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Tab changes go through the presenter rather than the fragment manager directly, so the
        // presenter stays the single source of the current tab. It then calls back into
        // attach/detach/newRootFragmentForTab.
        navigationBar.setOnClickListener { tab ->
            presenter.selectTab(tab)
            hideKeyboard()
        }

        // Safe calls here because these views can be missing from the inflated layout variant, in
        // which case the listener and sizing are skipped.
        collapseVideoImageView?.setOnClickListener {
            presenter.collapseVideo()
        }
        // Example: a 1080x1920 portrait screen gives a 384x540 player; a 1920x1080 landscape
        // screen gives 540x960.
        playerView?.layoutParams = playerView?.layoutParams?.apply {
            height = getDisplayMetrics().heightPixels / if (isPortrait()) 5 else 2
            width = getDisplayMetrics().widthPixels / 2
        }

        // This handles the intent that launched the activity on first creation only; onNewIntent
        // handles intents delivered to an instance that already exists.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        // Apply language change if needed
        if (hasSavedLanguage()) {
            val language = loadSavedLanguage()
            // Cleared before applying, so the saved language is consumed exactly once and a later
            // onCreate does not apply it again.
            clearSavedLanguage()
            applyLanguage(language)
        }
    }

    /**
     * Back from any tab other than HOME returns to HOME and consumes the event. On HOME it returns
     * false so the default back handling runs.
     */
    override fun onBackIntercepted(): Boolean {
        val currentTab = presenter.currentTab
        return if (currentTab != NavigationBar.Tab.HOME) {
            presenter.selectTab(NavigationBar.Tab.HOME)
            true
        } else false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A null intent or an unknown action does nothing. For ACTION_CHANGE_TAB, a missing extra or
     * one that is not a NavigationBar.Tab is ignored by the safe cast. For ACTION_VIEW, the URI is
     * passed as a string to the app-link presenter.
     */
    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_DOWNLOAD -> {
                openDownloads()
            }
            ACTION_CHANGE_TAB -> {
                val tab = intent?.extras?.get(EXTRA_TAB) as? NavigationBar.Tab
                tab?.let {
                    switchTabFragment(it)
                }
            }
            Intent.ACTION_VIEW -> {
                intent?.data?.let {
                    appLinkPresenter.openLink(it.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on resume as well, for the case where the view was made visible while the
        // activity was paused.
        playerView?.takeIf { it.isVisible }?.player = exoPlayer
    }

    override fun onStart() {
        super.onStart()
        // Background jobs, the update check and sync are posted through the main handler rather
        // than run inline, in that order.
        postWhenForeground(handler) {
            presenter.startBackgroundJobs()
            presenter.checkForUpdates()
            presenter.startSync()
        }
        // The player is bound in both onStart and onResume while the view is visible, and unbound
        // in onStop. This way the view never holds the player while the activity is stopped.
        playerView?.takeIf { it.isVisible }?.player = exoPlayer
    }

    override fun onStop() {
        super.onStop()
        // Unbound whether or not the view is visible, so a stopped activity never keeps a surface
        // attached to the shared player.
        playerView?.player = null
    }

    /**
     * Library mode applies only on non-tablet devices with the feature flag on. Otherwise folders
     * and lists open inside the SCORES, RECORDINGS or DISCOVER containers.
     */
    private fun isLibraryModeEnabled(): Boolean {
        return !isTablet() && FeatureFlags.allowLibraryMode
    }

    override fun changeNavigationBarSelection(tab: NavigationBar.Tab) {
        navigationBar.select(tab)
    }

    override fun setPlaybackControlVisible(visible: Boolean) {
        playbackControlLayout.isVisible = visible
    }

    /**
     * Visibility and player binding change together, so a hidden view never holds the player and a
     * shown one always does.
     */
    override fun setVideoVisibility(visible: Boolean) {
        playerView?.isVisible = visible
        playerView?.player = if (visible) exoPlayer else null
        collapseVideoImageView?.isVisible = visible
    }

    /**
     * Removal of the old fragment and the add happen in one transaction, so the tab's tag never
     * maps to two fragments and the new container starts with no back stack state.
     */
    override fun newRootFragmentForTab(tab: NavigationBar.Tab) {
        val existingFragment = supportFragmentManager.findFragmentByTag(tab.getTag())
        supportFragmentManager.commit {
            existingFragment?.let {
                remove(it)
            }
            add(R.id.mainFragmentContainer, createFragmentForTab(tab), tab.getTag())
        }
    }

    /**
     * A detached fragment is re-attached, keeping its view state and inner navigation. Only a tab
     * never created before gets a new instance.
     */
    override fun attachFragmentForTab(tab: NavigationBar.Tab) {
        supportFragmentManager.commit {
            supportFragmentManager.findFragmentByTag(tab.getTag())?.let {
                attach(it)
            } ?: run {
                add(R.id.mainFragmentContainer, createFragmentForTab(tab), tab.getTag())
                setCustomAnimations(0, 0, 0, 0)
            }
        }
    }

    /**
     * When no fragment carries the tag, nothing is committed. Detach keeps the fragment in the
     * manager so attachFragmentForTab can bring it back.
     */
    override fun detachFragmentForTab(tab: NavigationBar.Tab) {
        val existingFragment = supportFragmentManager.findFragmentByTag(tab.getTag())
        val transaction = supportFragmentManager.beginTransaction()
        existingFragment?.let {
            transaction.detach(it)
            transaction.commit()
        }
    }

    /**
     * VIEWER has no container and throws if requested. On tablets, settings opens directly on
     * ABOUT_APP so the detail pane has content, while phones get the default route.
     */
    private fun createFragmentForTab(tab: NavigationBar.Tab): BaseFragment {
        return when (tab) {
            NavigationBar.Tab.HOME -> HomeContainerFragment.newInstance()
            NavigationBar.Tab.DISCOVER -> DiscoverContainerFragment.newInstance()
            NavigationBar.Tab.SCORES -> ScoresContainerFragment.newInstance()
            NavigationBar.Tab.RECORDINGS -> RecordingsContainerFragment.newInstance()
            NavigationBar.Tab.LIBRARY -> LibraryContainerFragment.newInstance()
            NavigationBar.Tab.SHARING -> SharingContainerFragment.newInstance()
            NavigationBar.Tab.SETTINGS -> if (isTablet()) {
                SettingContainerFragment.create(SettingsRoute.ABOUT_APP)
            } else {
                SettingContainerFragment.create()
            }
            NavigationBar.Tab.VIEWER -> throw IllegalArgumentException("No fragment for $tab")
        }
    }

    /**
     * Tagged with the fragment's screen name and placed in playbackControlLayout, whose visibility
     * setPlaybackControlVisible controls.
     */
    override fun attachPlaybackControlFragment() {
        val fragment = PlaybackControlFragment()
        supportFragmentManager.commit {
            add(R.id.playbackControlLayout, fragment, fragment.getScreenName())
        }
    }

    /**
     * Example: on a phone with library mode on, a score folder opens in the LIBRARY tab. Otherwise
     * it goes to SCORES, updating the existing container in place or building a new one preloaded
     * with the config.
     */
    override fun openScoreFolder(folderPath: String, folderId: Long) {
        val config = LibraryViewConfig.ScoreFolder(folderPath, folderId)

        if (isLibraryModeEnabled()) {
            showLibraryFolder(config)
        } else {
            val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.SCORES.getTag())
            val scoresFragment = existingFragment as? ScoresContainerFragment

            if (scoresFragment != null) {
                presenter.selectTab(NavigationBar.Tab.SCORES, true)
                scoresFragment.updateLibraryConfig(config)
            } else {
                switchTabFragment(
                    NavigationBar.Tab.SCORES,
                    ScoresContainerFragment.newInstance(config)
                )
            }
        }
    }

    /**
     * Playlists and recording folders belong to the RECORDINGS container. Score folders and set
     * lists belong to SCORES.
     */
    override fun openPlayListWithId(playListId: Long) {
        val config = LibraryViewConfig.PlayList(playListId)

        if (isLibraryModeEnabled()) {
            showLibraryFolder(config)
        } else {
            val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.RECORDINGS.getTag())
            val recordingsFragment = existingFragment as? RecordingsContainerFragment

            if (recordingsFragment != null) {
                presenter.selectTab(NavigationBar.Tab.RECORDINGS, true)
                recordingsFragment.applyConfigToLibrary(config)
            } else {
                switchTabFragment(
                    NavigationBar.Tab.RECORDINGS,
                    RecordingsContainerFragment.newInstance(config),
                )
            }
        }
    }

    override fun openRecordingFolder(folderPath: String, folderId: Long) {
        val config = LibraryViewConfig.RecordingFolder(folderPath, folderId)

        if (isLibraryModeEnabled()) {
            showLibraryFolder(config)
        } else {
            val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.RECORDINGS.getTag())
            val recordingsFragment = existingFragment as? RecordingsContainerFragment

            if (recordingsFragment != null) {
                presenter.selectTab(NavigationBar.Tab.RECORDINGS, true)
                recordingsFragment.applyConfigToLibrary(config)
            } else {
                switchTabFragment(
                    NavigationBar.Tab.RECORDINGS,
                    RecordingsContainerFragment.newInstance(config)
                )
            }
        }
    }

    /**
     * Same reuse-or-rebuild path as openScoreFolder, with a set-list config.
     */
    override fun openSetListWithId(setListId: Long) {
        val config = LibraryViewConfig.SetList(setListId)

        if (isLibraryModeEnabled()) {
            showLibraryFolder(config)
        } else {
            val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.SCORES.getTag())
            val scoresFragment = existingFragment as? ScoresContainerFragment

            if (scoresFragment != null) {
                presenter.selectTab(NavigationBar.Tab.SCORES, true)
                scoresFragment.updateLibraryConfig(config)
            } else {
                switchTabFragment(
                    NavigationBar.Tab.SCORES,
                    ScoresContainerFragment.newInstance(config)
                )
            }
        }
    }

    /**
     * The tab is reselected before the config is pushed, so the updated library container is the
     * one on screen.
     */
    private fun showLibraryFolder(config: LibraryViewConfig) {
        val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.LIBRARY.getTag())
        val libraryFragment = existingFragment as? LibraryContainerFragment

        if (libraryFragment != null) {
            presenter.selectTab(NavigationBar.Tab.LIBRARY, true)
            libraryFragment.updateLibraryConfig(config)
        } else {
            switchTabFragment(
                NavigationBar.Tab.LIBRARY,
                LibraryContainerFragment.newInstance(config),
            )
        }
    }

    override fun openFullscreenVideo() {
        val intent = Intent(this, FullscreenVideoActivity::class.java)
        startActivity(intent)
    }

    override fun openPdfViewer() {
        val intent = Intent(this, PdfActivity::class.java)
        startActivity(intent)
    }

    /**
     * Pages and people both open in DISCOVER with a root screen underneath: a live container gets
     * showScreen, otherwise a new container is built with the same config and id.
     */
    override fun openLantatoPageWithId(pageId: Long) {
        val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.DISCOVER.getTag())
        val discoverFragment = existingFragment as? DiscoverContainerFragment

        if (discoverFragment != null) {
            presenter.selectTab(NavigationBar.Tab.DISCOVER, true)
            discoverFragment.showScreen(DiscoverContainerFragment.Config.ROOT_AND_COMPOSITION, pageId)
        } else {
            switchTabFragment(
                NavigationBar.Tab.DISCOVER,
                DiscoverContainerFragment.newInstance(DiscoverContainerFragment.Config.ROOT_AND_COMPOSITION, pageId)
            )
        }
    }

    override fun openLantatoPersonWithId(personId: Long) {
        val existingFragment = supportFragmentManager.findFragmentByTag(NavigationBar.Tab.DISCOVER.getTag())
        val discoverFragment = existingFragment as? DiscoverContainerFragment

        if (discoverFragment != null) {
            presenter.selectTab(NavigationBar.Tab.DISCOVER, true)
            discoverFragment.showScreen(DiscoverContainerFragment.Config.ROOT_AND_PERSON, personId)
        } else {
            switchTabFragment(
                NavigationBar.Tab.DISCOVER,
                DiscoverContainerFragment.newInstance(DiscoverContainerFragment.Config.ROOT_AND_PERSON, personId)
            )
        }
    }

    /**
     * Always builds a new settings container on the DOWNLOADS route, so any existing settings
     * navigation is discarded.
     */
    override fun openDownloads() {
        switchTabFragment(NavigationBar.Tab.SETTINGS, fragment = SettingContainerFragment.create(SettingsRoute.DOWNLOADS))
    }

    override fun getNotificationView(): InAppNotificationView {
        return notificationsView
    }

    override fun openLink(link: String) {
        openLinkInCustomTab(link)
    }

    override fun showUpdatePopup(updateMode: UpdateMode) {
        showDialogFragment(UnsupportedAppVersionFragment.newInstance(updateMode))
    }

    /**
     * Cancel only closes the dialog; the route is opened only through the positive button.
     */
    override fun showRequestedRouteReadyDialog(requestedRoute: RequestedRoute) {
        AlertDialog.Builder(this, R.style.AlertDialogCustom).apply {
            setMessage(requestedRoute.getTitle(context = this@MainActivity))
            setPositiveButton(R.string.open) { _, _ ->
                presenter.openRequestedRoute(requestedRoute)
            }
            setNegativeButton(R.string.cancel) { _, _ -> }
        }.create().show()
    }

    override fun showNoPdfAvailableDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom).apply {
            setMessage(R.string.no_pdf_file)
            setPositiveButton(R.string.ok) { _, _ -> }
        }.create().show()
    }

    /**
     * Shareback is enabled only after confirmation; choosing no leaves it unchanged.
     */
    override fun showSharebackConfirmDialog(sharebackId: Long) {
        MaterialAlertDialogBuilder(this).apply {
            setMessage(R.string.shareback_confirm_message)
            setPositiveButton(R.string.ok) { _, _ ->
                appLinkPresenter.enableShareback(sharebackId)
            }
            setNegativeButton(R.string.no) { _, _ -> }
        }.show()
    }

    /**
     * A finished download is ignored unless the activity is at least resumed. If the route is
     * still active, it opens without asking; otherwise the user is asked first.
     */
    override fun onRequestedRouteDownloadCompleted(requestedRoute: RequestedRoute) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        if (requestedRoute.isActive(this)) {
            presenter.openRequestedRoute(requestedRoute)
        } else {
            showRequestedRouteReadyDialog(requestedRoute)
        }
    }

    @ProvidePresenter
    fun providePresenter(): MainPresenter {
        return daggerPresenter.get()
    }

    @ProvidePresenter
    fun provideAppLinkPresenter(): MainAppLinkPresenter {
        return daggerAppLinkPresenter.get()
    }

    /**
     * Without a fragment, this is a plain tab selection. With one, the presenter is told to select
     * the tab with forceRecreate set. Then any fragment under the tab's tag is replaced by the
     * given one in a single transaction, so the caller's config takes effect.
     */
    fun switchTabFragment(
        tab: NavigationBar.Tab,
        fragment: androidx.fragment.app.Fragment? = null
    ) {
        if (fragment == null) {
            presenter.selectTab(tab)
        } else {
            presenter.selectTab(tab, forceRecreate = true, fromOtherApp = false)
            supportFragmentManager.commit {
                val existingFragment = supportFragmentManager.findFragmentByTag(tab.getTag())
                existingFragment?.let { remove(it) }
                add(R.id.mainFragmentContainer, fragment, tab.getTag())
                setCustomAnimations(0, 0, 0, 0)
            }
        }
    }

    companion object {
        /**
         * Intent actions and the extra key read by handleIntent.
         */
        private const val ACTION_DOWNLOAD = "ACTION_DOWNLOAD"
        private const val ACTION_CHANGE_TAB = "ACTION_CHANGE_TAB"
        private const val EXTRA_TAB = "EXTRA_TAB"

        /**
         * The resulting intent reaches handleIntent through onCreate or onNewIntent and ends in
         * openDownloads.
         */
        fun createDownloadIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = ACTION_DOWNLOAD
            }
        }
    }
}
