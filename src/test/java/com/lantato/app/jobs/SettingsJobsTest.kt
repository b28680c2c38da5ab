package com.lantato.app.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.Intent
import android.net.Uri
import com.lantato.app.domain.ImportInteractor
import com.lantato.app.presentation.download.DownloadService
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import io.objectbox.Box
import io.objectbox.BoxStore
import com.lantato.data.db.LocalFileState
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import com.google.gson.JsonObject
import com.lantato.app.AppGraph
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.presentation.sync.SyncService
import com.lantato.data.SyncMode
import com.lantato.data.ItemType
import com.lantato.data.entity.Membership
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.lifecycle.Lifecycle
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.fileIcon
import com.lantato.app.find
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.settings.about.AboutAppFragment
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment
import com.lantato.app.presentation.settings.language.LanguageFragment
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.presentation.view.menu.NavigationBarItem
import com.lantato.app.runSyncServiceAsTheSystem
import com.lantato.app.startFromLauncher
import com.lantato.app.tap
import com.lantato.app.DownloadServiceAsTheSystem
import com.lantato.app.waitFor
import com.lantato.app.openTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.test.platform.app.InstrumentationRegistry
import com.lantato.app.presentation.cache.ApiNavCacheService
import com.lantato.standin.ServerStandIn
import org.robolectric.android.controller.ServiceController

/** The Settings jobs from the launcher → Settings tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private companion object {
        const val EMAIL = "player@example.org"
        const val PASSWORD = "secret1"
    }

    /**
     * The get: target puts the annotation on the property's getter, which is where JUnit looks for
     * rules declared in Kotlin.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Stays null unless runSyncServiceAsTheSystem hands back its controller, which only the
     * library test does; it is a field so that teardown can reach it.
     */
    private var sync: ServiceController<SyncService>? = null

    /**
     * Runs after every test, because a dark theme or German picked by one test would otherwise
     * carry into the next test in the same process.
     */
    @After
    fun resetProcessWide() {
        sync?.destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // An empty locale list returns the app to the system locales.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun downloadsScreenOpensFromSettingsWithItsLabelledRows() {
        val main = openSettings()
        val nav = waitFor { main.find<SettingsNavigationFragment>()?.view }
        // All four entry rows must be laid out with a real width and non-blank text, not merely
        // exist in the layout.
        val labels = listOf(R.id.tvMainSettings, R.id.tvLanguage, R.id.tvDownloads, R.id.tvAboutApp)
            .map { nav.findViewById<TextView>(it) }
        assertTrue(labels.all { it.isShown && it.width > 0 && it.text.isNotBlank() })
        nav.findViewById<View>(R.id.tvDownloads).tap()
        // The downloads screen counts as open only once its view is shown, not just attached.
        val downloads = waitFor { main.find<DownloadsListFragment>()?.view?.takeIf { it.isShown } }
        // With nothing queued, the placeholder appears and its text must equal the
        // pending-downloads string.
        waitFor { downloads.findViewById<View>(R.id.placeholder).takeIf { it.isShown } }
        assertEquals(main.getString(R.string.files_pending_downloads), downloads.findViewById<TextView>(R.id.textPlaceholder).text.toString())
    }

    @Test
    fun downloadsManagerFollowsACatalogueDownloadAndStopsRetriesAndDownloadsAll() {
        // Starts from the launcher rather than openSettings because the catalogue must be browsed
        // before the downloads screen is involved.
        val main = startFromLauncher()
        // Robolectric only records the app's start of ApiNavCacheService, so the test takes that
        // intent, runs the service itself, and waits until it stops itself before browsing.
        val refresh = waitFor { shadowOf(main.application).nextStartedService?.takeIf { it.component?.className == ApiNavCacheService::class.java.name } }
        val cache = Robolectric.buildService(ApiNavCacheService::class.java, refresh).create().startCommand(0, 1).get()
        waitFor { shadowOf(cache).isStoppedBySelf.takeIf { it } }
        main.tab(NavigationBar.Tab.DISCOVER)
        // Taps down through the catalogue by visible text to the page that lists the Op. 9 files.
        listOf("Work types", "Nocturnes", "Nocturnes, Op.9").forEach { main.tap(it) }
        ServerStandIn.throttle = 16 // a slow line: the downloads stay in progress until the test lifts it
        main.fileIcon("Op9.pdf").tap()
        // Taps the two choices shown after the first file icon, found by their string texts.
        main.tap(main.getString(R.string.dont_show_popup))
        main.tap(main.getString(R.string.understand_and_accept))
        main.openTab("Performances")
        // A second file from another tab, so that two downloads run at the same time.
        main.fileIcon("Op9No2.wav").tap()
        // the download notification opens the downloads manager
        val notification = downloads.awaitDownloads { downloads.service?.get()?.let { shadowOf(it).lastForegroundNotification } }
        // Delivers the notification's saved content intent to the running activity as a new
        // intent, standing in for a tap on the notification.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(notification.contentIntent).savedIntent)
        val screen = waitFor { main.find<DownloadsListFragment>()?.view?.takeIf { it.isShown } }
        val list = screen.findViewById<RecyclerView>(R.id.downloadsRecyclerView)
        // Positive determinate progress on Op9.pdf shows that the throttled download has started
        // and is still running.
        downloads.awaitDownloads { list.row("Op9.pdf")?.findViewById<ProgressBar>(R.id.determinateDownloadProgressBar)?.takeIf { it.isShown && it.progress > 0 } }
        // its own icon stops one download: its row offers retry, the other row still a stop
        val failed = R.drawable.lantato_ic_refresh_download
        // Tapping the file view of a running row stops only that download.
        list.row("Op9.pdf")!!.findViewById<View>(R.id.downloadFileView).tap()
        downloads.awaitDownloads { (list.icon("Op9.pdf") == failed && list.icon("Op9No2.wav") == R.drawable.lantato_ic_stop_downloading).takeIf { it } }

        screen.findViewById<View>(R.id.tvStopAllDownloads).tap()
        // After stop-all, both rows offer retry, and with nothing left to fetch the download
        // service stops itself.
        downloads.awaitDownloads { (list.icon("Op9.pdf") == failed && list.icon("Op9No2.wav") == failed && shadowOf(downloads.service!!.get()).isStoppedBySelf).takeIf { it } }
        // Lifts the throttle so that the next retry can finish.
        ServerStandIn.throttle = null
        list.row("Op9.pdf")!!.findViewById<View>(R.id.downloadFileView).tap()
        // A finished download leaves the list, so the Op9.pdf row disappearing marks its retry as
        // complete, while the other row stays on retry.
        downloads.awaitDownloads { (list.row("Op9.pdf") == null).takeIf { it } }
        assertEquals(failed, list.icon("Op9No2.wav"))
        screen.findViewById<View>(R.id.tvRestartAll).tap()
        // Restart-all retries the remaining file, and the list empties back to the placeholder.
        downloads.awaitDownloads { screen.findViewById<View>(R.id.placeholder).takeIf { it.isShown } }
    }

    @Test
    fun languagePickedIsStoredAndKeptOnRecreate() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvLanguage).tap()
        // More than three bound rows must exist, so that the lookup by language name does not run
        // on a half-filled list.
        val list = waitFor { main.find<LanguageFragment>()?.view?.findViewById<RecyclerView>(R.id.languagesRecyclerView)?.takeIf { it.childCount > 3 } }
        rowWithText(list, "Deutsch").tap()
        // The pick takes effect through AppCompat's application locales, which must become exactly
        // the tag "de".
        waitFor { AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it == "de" } }

        // Captured before the recreate, so that the new activity can be recognised by holding this
        // same presenter instance.
        val presenter = main.find<LanguageFragment>()!!.presenter
        main.recreate()
        val again = successor(main, presenter) { it.find<LanguageFragment>()?.presenter }
        val relist = waitFor { again.find<LanguageFragment>()?.view?.findViewById<RecyclerView>(R.id.languagesRecyclerView)?.takeIf { it.childCount > 3 } }
        // After the recreate, the stored pick is shown in blue and the other languages in black.
        assertEquals(main.getColor(R.color.color_text_blue), rowWithText(relist, "Deutsch").currentTextColor)
        assertEquals(main.getColor(R.color.color_text_black), rowWithText(relist, "English").currentTextColor)
    }

    @Test
    fun appearanceSwitchesDarkAndBackWithOneChoiceAndResetGoesToDefault() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvMainSettings).tap()
        // The presenter is kept so that each activity recreated by an appearance change can be
        // identified.
        val presenter = waitFor { main.find<MainSettingsFragment>()?.takeIf { it.view != null } }.presenter
        main.find<MainSettingsFragment>()!!.requireView().findViewById<View>(R.id.appearanceDarkButton).tap()

        // The tap recreates the activity, so every later lookup goes through the successor and not
        // through main.
        val dark = successor(main, presenter) { it.find<MainSettingsFragment>()?.presenter }
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits from the rest of the
        // configuration's uiMode value.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        waitFor { dark.find<MainSettingsFragment>()?.view }!!.findViewById<View>(R.id.appearanceLightButton).tap()

        val light = successor(dark, presenter) { it.find<MainSettingsFragment>()?.presenter }
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val settings = waitFor { light.find<MainSettingsFragment>()?.view }
        // Idling two seconds of main-looper time lets any pending further recreate run before the
        // check that this activity is still resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("no further recreate", light.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        val group = settings.findViewById<MaterialButtonToggleGroup>(R.id.appearanceToggleGroup)
        assertEquals(listOf(R.id.appearanceLightButton), group.checkedButtonIds)
        // a re-tap of the checked choice keeps it checked
        settings.findViewById<View>(R.id.appearanceLightButton).tap()
        assertEquals(listOf(R.id.appearanceLightButton), group.checkedButtonIds)

        // Reset takes effect only after the dialog's positive button is tapped, and waitFor allows
        // the toggle to move to the default choice after that tap.
        settings.findViewById<View>(R.id.resetAllSettingsTextView).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor { group.checkedButtonIds.takeIf { it == listOf(R.id.appearanceDefaultButton) } }
    }

    @Test
    fun aboutShowsTheVersionAndTheLicences() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvAboutApp).tap()
        val about = waitFor { main.find<AboutAppFragment>()?.view?.takeIf { it.isShown } }
        // Only the start of the text must match 3.4.0, so any text after the version number is
        // accepted.
        assertTrue(about.findViewById<TextView>(R.id.tvVersionApp).text.startsWith("3.4.0"))
        about.findViewById<View>(R.id.tvAttributionLicenses).tap()
        // Waits for more than two bound licence rows before their texts are searched.
        val list = waitFor { main.find<AttributionLicensesInDialog>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 2 } }
        assertTrue(texts(list).any { it.contains("Apache License 2.0") })
    }

    @Test
    fun libraryGoesUpBehindTheMembershipGateAndComesDownOnASecondStart() {
        // Only the stored box and the items uploaded before the sign-out are needed here.
        val (_, files, up) = secondStartWithASyncedLibrary()
        // Each uploaded item carries its hash under data.custom.fileHash, and mapNotNull drops
        // items without it, so exactly two must remain.
        val hashes = up.mapNotNull { it["data"]?.asJsonObject?.get("custom")?.asJsonObject?.get("fileHash")?.asString }
        assertEquals(2, hashes.size)
        // After the second sign-in and sync, the box refills with two LocalFile records.
        val down = waitFor { files.all.takeIf { it.size == 2 } }
        assertEquals(setOf("Sonata", "Etude"), down.map { it.getWorkTitleOrTitle() }.toSet())
        assertEquals(hashes.toSet(), down.map { it.fileHash }.toSet())
        // The records come back by title and hash but marked ABSENT, because the local files were
        // deleted with the user data.
        assertTrue(down.all { it.localState == LocalFileState.ABSENT })
    }

    /**
     * Signed in, behind the membership gate by the test's own call, full sync picked in Main settings; two PDFs imported
     * go up (storage and sync.put). Then a second start as the same user: all local data deleted and signed out, signed
     * in again and synced. Gives the activity, the stored files and the items the server held.
     */
    private fun secondStartWithASyncedLibrary(): Triple<MainActivity, Box<LocalFile>, List<JsonObject>> {
        val main = openSettings()
        // Stores the controller in the field so that teardown can destroy it.
        runSyncServiceAsTheSystem { sync = it }
        // Wraps the application's Hilt component, so the box store and repositories below are
        // taken from the app's own graph.
        val graph = AppGraph((main.application as GeneratedComponentManagerHolder).componentManager().generatedComponent())
        val files = graph.get<BoxStore>().boxFor(LocalFile::class.java)
        graph.get<LantatoApiRepository>().register(EMAIL, PASSWORD).blockingGet()
        main.make<AuthInteractor>().login(EMAIL, PASSWORD).blockingAwait()
        val locked = openMainSettings(main)
        assertTrue("full sync is refused to a non-member", !locked.view!!.findViewById<View>(R.id.syncAllButton).isEnabled)

        // Storing the membership is what enables the full-sync button, which stays disabled before
        // that.
        val settings = pickFullSync(main, graph, locked)
        val importer = settings.make<ImportInteractor>()
        // Imports two generated two-page PDFs through the interactor the screens use, and
        // runBlocking holds the test until the import returns.
        runBlocking { importer.importFiles(listOf("Sonata", "Etude").map { importer.buildImportModel(Uri.fromFile(pdf(main, it))) }) }
        // The download queue is run by hand with its invoke action, because Robolectric only
        // records service starts.
        runService(main, DownloadService::class.java, DownloadService.ACTION_INVOKE_DOWNLOAD_QUEUE)
        // Polls the server's items for this account until exactly two carry a custom block,
        // meaning both imports went up.
        val up = waitFor { serverItems(EMAIL, PASSWORD).takeIf { items -> items.count { it["data"]?.asJsonObject?.get("custom") != null } == 2 } }

        settings.view!!.findViewById<View>(R.id.deleteAllUserDataAndLogout).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The box count is a Long, so it is compared with 0L.
        waitFor { files.count().takeIf { it == 0L } }
        // the files go first, the session after: signed out once the screen offers the signed-out row, as the user sees it
        waitFor { settings.view!!.findViewById<View>(R.id.deleteAllUserData).takeIf { it.isShown } }
        main.make<AuthInteractor>().login(EMAIL, PASSWORD).blockingAwait()
        // The membership is stored and full sync picked again after the second sign-in, before
        // anything can sync down.
        pickFullSync(main, graph, openMainSettings(main))
        return Triple(main, files, up)
    }

    /**
     * If Main settings is already showing, goes back to the list first, so the caller always gets
     * a fragment opened after the latest state change.
     */
    private fun openMainSettings(main: MainActivity): MainSettingsFragment {
        main.find<MainSettingsFragment>()?.view?.findViewById<View>(R.id.backButton)?.tap()
        waitFor { main.find<SettingsNavigationFragment>()?.view }.findViewById<View>(R.id.tvMainSettings).tap()
        return waitFor { main.find<MainSettingsFragment>()?.takeIf { it.view?.isShown == true } }
    }

    /** The test's own call puts the user behind the gate (a stored membership); then full sync is picked in Main settings. */
    private fun pickFullSync(main: MainActivity, graph: AppGraph, shown: MainSettingsFragment): MainSettingsFragment {
        // The membership ends 30 days from now, since 86,400,000 ms is one day; the other
        // constructor arguments are passed as they stand.
        graph.get<SubscriptionRepository>().membership = Membership(Date(System.currentTimeMillis() + 30 * 86_400_000L), false, true, "google")
        // Reuses the shown fragment only when its button is already enabled; otherwise the screen
        // is reopened to pick up the stored membership.
        val settings = if (shown.view!!.findViewById<View>(R.id.syncAllButton).isEnabled) shown else openMainSettings(main)
        val syncAll = waitFor { settings.view?.findViewById<View>(R.id.syncAllButton)?.takeIf { it.isEnabled } }
        syncAll.tap()
        assertEquals(SyncMode.ALL, graph.get<SettingsRepository>().syncMode)
        // A second tap on the already checked button must leave full sync as the only checked
        // choice.
        syncAll.tap()
        assertEquals(listOf(R.id.syncAllButton), settings.view!!.findViewById<MaterialButtonToggleGroup>(R.id.syncModeToggleGroup).checkedButtonIds)
        return settings
    }

    /**
     * Writes a two-page PDF with PDFBox into the cache directory under the title, for the importer
     * to read by file URI.
     */
    private fun pdf(main: Activity, title: String) = File(main.cacheDir, "$title.pdf").also { f ->
        PDDocument().use { it.addPage(PDPage()); it.addPage(PDPage()); it.save(f) }
    }

    /** An unscoped instance from the Hilt component of an activity or fragment, as its screens get it. */
    private inline fun <reified T> Any.make(): T = (this as GeneratedComponentManagerHolder).componentManager().generatedComponent().let { c ->
        c.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == T::class.java }.apply { isAccessible = true }.invoke(c) as T
    }

    /** Runs a service the app started, as the system would (Robolectric only records it). */
    private fun runService(activity: Activity, type: Class<out android.app.Service>, action: String) =
        Robolectric.buildService(type, Intent(activity, type).setAction(action)).create().startCommand(0, 1)

    /**
     * Shared by the downloads test to wait on the running download service and reach its
     * notification.
     */
    private val downloads = DownloadServiceAsTheSystem()

    /**
     * Matches a row whose subtitle contains the file name, giving null once that row has left the
     * list.
     */
    private fun RecyclerView.row(name: String): View? =
        children.firstOrNull { it.findViewById<TextView>(R.id.subtitleTextView).text.contains(name) }

    /**
     * The resource id that the row icon's drawable was created from, as Robolectric's shadow
     * records it; null if the row is gone.
     */
    private fun RecyclerView.icon(name: String): Int? =
        row(name)?.findViewById<ImageView>(R.id.fileImageView)?.drawable?.let { shadowOf(it).createdFromResId }

    private fun openSettings(): MainActivity {
        val main = startFromLauncher()
        val bar = main.findViewById<NavigationBar>(R.id.navigationBar)
        (bar.getChildAt(0) as ViewGroup).children.filterIsInstance<NavigationBarItem>()
            .elementAt(NavigationBar.Tab.SETTINGS.ordinal).tap()
        return main
    }

    /** The activity that a recreate put in place of [old]: Moxy hands it the same settings presenter (an earlier test's activities are recreated too). */
    private fun successor(old: MainActivity, presenter: Any, presenterIn: (MainActivity) -> Any?): MainActivity = waitFor {
        // Both tests use identity, so the old activity itself, or an activity holding a different
        // presenter object, never matches.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>()
            .firstOrNull { it !== old && presenterIn(it) === presenter }
    }

    /**
     * Matches the language label exactly, and first throws if no bound row carries it.
     */
    private fun rowWithText(list: RecyclerView, text: String): TextView =
        list.children.map { it.findViewById<TextView>(R.id.languageTextView) }.first { it.text.toString() == text }
}
