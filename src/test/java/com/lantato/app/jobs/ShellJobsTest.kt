/*
 * Runs the app's shell under Robolectric from a launcher start, against the server that the
 * StandInServer rule brings up. It checks the catalogue refresh, searches, app links, the
 * forced-update message, tab navigation, a requested score and Home's lists. Each test acts
 * through views as a user would: it taps a view or the nearest ancestor with a click listener,
 * sets search text or fires editor actions. It then polls with waitFor until the screen or the
 * ObjectBox store reaches the expected state. The store and router come from the Hilt-generated
 * component through AppGraph. refreshCatalogue needs the main screen already started, because it
 * takes the service intent that screen sends.
 */
package com.lantato.app.jobs

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.app.App
import com.lantato.app.AppGraph
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.allFragments
import com.lantato.app.shownWhole
import com.lantato.app.domain.ImportInteractor
import com.lantato.app.presentation.cache.ApiNavCacheService
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.RequestedRoute
import com.lantato.app.presentation.omnisearch.OmniSearchBox
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.splash.SplashActivity
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.idle
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import com.lantato.app.tap
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LastVisited
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Person
import com.lantato.data.db.getRevision
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.getPreferences
import com.lantato.data.repository.ImportMetadataRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.data.repository.subscription.SubscriptionSource
import com.lantato.standin.ServerStandIn
import dagger.hilt.internal.GeneratedComponentManager
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shell's jobs from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * JUnit rule that brings up the StandInServer around each test; rest() posts to the address
     * held in the lantato.server system property.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Getters rather than stored values, so each access reads the current application, component
     * and store.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The application is cast to Hilt's GeneratedComponentManager; the !! makes a missing
     * component fail at once rather than on a later call.
     */
    private val graph get() = AppGraph((app as GeneratedComponentManager<*>).generatedComponent()!!)
    private val store get() = graph.get<BoxStore>()

    /** A one-page score PDF imported with the app's own import classes, as the library's import leaves it. */
    private fun importScore(title: String): LocalFile {
        // PDFBox writes a one-page document into the cache directory under the given title,
        // replacing any earlier file of that name; save runs before use closes the document.
        val pdf = File(app.cacheDir, "$title.pdf").apply { PDDocument().use { it.addPage(PDPage()); it.save(this) } }
        // The remaining constructor arguments come from the component, each graph.get() taking its
        // type from the parameter it fills.
        val interactor = ImportInteractor(ImportRepository(app, graph.get()), ImportMetadataRepository(), graph.get(), graph.get())
        // runBlocking holds the test until the import ends; single() throws unless exactly one
        // LocalFile came back.
        return runBlocking { interactor.importFiles(listOf(interactor.buildImportModel(Uri.fromFile(pdf)))) }.single()
    }

    /** Runs the catalogue refresh the main screen asked for, as the system would, until the store holds the stand-in's catalogue. */
    private fun refreshCatalogue() {
        // Each poll takes the next recorded service start; starts of other services are dropped,
        // so only the ApiNavCacheService intent is returned.
        val intent = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == ApiNavCacheService::class.java.name } }
        // Builds the service from that intent and runs onStartCommand with flags 0 and start id 1,
        // as the system would after starting it.
        Robolectric.buildService(ApiNavCacheService::class.java, intent).create().startCommand(0, 1)
        // Finished only when the stored revision equals exactly 1, which the tests take as the
        // catalogue having been written.
        waitFor { store.getRevision().takeIf { it.revision == 1 } }
    }

    /** Every view shown in any window (the activity, its dialogs and popups). */
    private fun shownViews(): List<View> {
        // WindowManagerGlobal and its mViews field are hidden platform API, so they are reached by
        // reflection. mViews holds the root view of every window, dialogs and popups included,
        // which findViewById on the activity alone would miss.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // The roots are copied with toList, so windows opening or closing later do not change the
        // list being walked.
        @Suppress("UNCHECKED_CAST")
        val roots = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        // Depth-first, each view listed before its children.
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        // isShown keeps only views that are visible together with all their ancestors.
        return roots.flatMap(::walk).filter { it.isShown }
    }

    /**
     * An exact match on the whole text; the first such view in window order, or null when none.
     */
    private fun shown(text: String) = shownViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps the view showing [text] where a user would: on it or on the row that holds it. */
    private fun tap(text: String) {
        // Waits until some window shows the text before climbing from it.
        var v: View = waitFor { shown(text) }
        // A row's label often has no listener of its own, so the search climbs parents until one
        // has a click listener, where a touch on the row would land.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.tap()
    }

    /**
     * Waits until the search box exists and is shown, since it may appear after the activity
     * starts.
     */
    private fun searchBox(main: MainActivity) = waitFor { main.findViewById<OmniSearchBox>(R.id.searchBox)?.takeIf { it.isShown } }

    /** A call to the stand-in's REST API, as another user's app makes it. */
    private fun rest(vararg body: Pair<String, String>): JsonObject {
        // Every pair becomes a string property of one flat JSON object, e.g. "command" to
        // "user.register".
        val json = JsonObject().apply { body.forEach { (k, v) -> addProperty(k, v) } }.toString()
        // Posted to the server's root path, with the base address read from the lantato.server
        // system property.
        val request = Request.Builder().url(System.getProperty("lantato.server") + "/").post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response once the body is parsed; the body is required, so a response
        // without one fails the call.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun theCatalogueRefreshStoresEveryComposerAndWork() {
        startFromLauncher()
        refreshCatalogue()
        // The counts and the genre of page 1005 are those of the catalogue the server serves.
        assertEquals(3, store.boxFor<Person>().count())
        assertEquals(7, store.boxFor<LantatoPage>().count())
        assertEquals(listOf("Nocturnes"), store.boxFor<LantatoPage>()[1005].genres.map { it.title })
    }

    @Test
    fun omniSearchFindsComposersAndTheSmartSearchFindsTheirWorks() {
        val main = startFromLauncher()
        refreshCatalogue()
        // Setting the box's text runs the omni search for it.
        searchBox(main).text = "Bach"
        waitFor { shown("Bach, Johann Sebastian") }
        // the Smart works search row is a row's height: it and the composer above it are both wholly in the list
        waitFor(10) { (shown("Bach, Johann Sebastian")?.shownWhole() == true && (shown(main.getString(R.string.smart_works_search))?.parent as View?)?.shownWhole() == true).takeIf { it } }
        // Tapped only after the wait above saw both rows wholly on screen; its takeIf turns false
        // into null, so waitFor keeps polling until then.
        tap(main.getString(R.string.smart_works_search))
        waitFor { shown("Prelude and Fugue in C major, BWV 846") }
        waitFor { shown("Cello Suite No.1, BWV 1007") }
    }

    @Test
    fun theSearchKeyOffersTheWebSearchOfTheCatalogueSiteAndAMembersRunsInTheApp() {
        val main = startFromLauncher()
        refreshCatalogue()
        val box = searchBox(main)
        box.text = "Goldberg"
        // Firing IME_ACTION_SEARCH on the box's edit text acts as the keyboard's search key, which
        // offers the browser choice.
        box.findViewById<EditText>(R.id.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tap(main.getString(R.string.browser_search))
        // The browser search leaves the app through an ACTION_VIEW intent, which Robolectric
        // records instead of starting anything.
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The query is limited with site: to the catalogue site and carries the typed word.
        assertTrue(view.dataString, view.dataString!!.endsWith("?q=site:lantato.org+Goldberg"))

        // a member (the stand-in's membership set by the test) taps the dialog's title: the catalogue's works are searched in the app
        ServerStandIn.testMembership = ServerStandIn.TestMembership(30, true, SubscriptionSource.GOOGLE.source)
        register("member@example.org", "secret1")
        main.signIn("member@example.org", "secret1")
        main.tab(NavigationBar.Tab.HOME)
        searchBox(main).text = "Bach"
        waitFor { shown("Bach, Johann Sebastian") }
        // Typing alone lists the composer but not the work; the work appears only after the in-app
        // search below.
        assertNull(shown("Cello Suite No.1, BWV 1007"))
        searchBox(main).findViewById<EditText>(R.id.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tap(main.getString(R.string.subscription_or_browser))
        waitFor { shown("Cello Suite No.1, BWV 1007") }
        // the same in-app search again lists each work once
        searchBox(main).findViewById<EditText>(R.id.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Running the same search a second time must not append its results again.
        tap(main.getString(R.string.subscription_or_browser))
        // Lets the second search finish before counting, since the expected outcome is no change
        // rather than a change to wait for.
        idle(3)
        // Counts over every window, so a duplicate anywhere on screen makes the count 2.
        assertEquals(1, shownViews().filterIsInstance<TextView>().count { it.text.toString() == "Cello Suite No.1, BWV 1007" })
    }

    @Test
    fun appLinksAcceptAShareAndOpenAComposerAndAWork() {
        // A second start: the first one left the server's app config in the cache, and the app reads it as it starts.
        app.getPreferences().edit().putString("app_config_cache", """{"minimalVersion":30400,"recommendedVersion":30400,"storeUrl":"","apiVersion":2,"sharingLevel":3}""").commit()
        // The cached config above is written with commit, so it is stored before this call reads
        // it. updateSharingFlag is private to App and already ran when the application started, so
        // it is invoked again by reflection to take up the cached config.
        App::class.java.getDeclaredMethod("updateSharingFlag").apply { isAccessible = true }.invoke(app)
        // Another account is made through the REST API; its accessToken signs the share request
        // below.
        val sharer = rest("command" to "user.register", "email" to "sharer@example.org", "password" to "secret1")
        // Shares the item with id setlist-1 and keeps the accessKey that the share link carries.
        val key = rest("command" to "share.share", "loginToken" to sharer["accessToken"].asString, "rootItemId" to "setlist-1")["accessKey"].asString

        // The share link reaches the splash screen as an ACTION_VIEW intent; setup runs create,
        // start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://sheetmusic.example/mylib/accepted/$key"))).setup().get()
        // Robolectric only records the activity the splash starts, so the test takes that intent
        // and builds MainActivity from it.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
        waitFor { shown(app.getString(R.string.item_accepted_successfully)) }

        refreshCatalogue()
        // newIntent hands the link to the running MainActivity, as a link opened while the app is
        // up would arrive.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://lantato.org/wiki/Category:Bach,_Johann_Sebastian")))
        val main = controller.get()
        // A composer link switches to the Discover tab before the composer page shows.
        waitFor { main.presenter.currentTab.takeIf { it == NavigationBar.Tab.DISCOVER } }
        waitFor { allFragments(main.supportFragmentManager).firstOrNull { it is ComposerPageFragment && it.isVisible } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://lantato.org/wiki/Cello_Suite_No.1,_BWV_1007_(Bach,_Johann_Sebastian)")))
        waitFor { allFragments(main.supportFragmentManager).firstOrNull { it is CompositionPageFragment && it.isVisible } }
        // A share link whose key has letters outside the allowed set: the progress shown for it goes away.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://sheetmusic.example/mylib/accepted/BBBBBBBB")))
        // Finished once the latest dialog exists and is no longer showing; a dialog that stays up
        // keeps waitFor polling.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
    }

    @Test
    fun aForcedUpdateShowsItsMessageWithTheStoreLinkAndNoClose() {
        // The server reports a minimal version that the test expects to be above the app's own, so
        // the start ends in the forced-update message.
        ServerStandIn.minimalVersion = 30500
        val main = startFromLauncher()
        val message = waitFor { shown("This version of the app is out of date. Update the app") }
        // The close button in the same window stays hidden, so the message cannot be dismissed.
        assertFalse(message.rootView.findViewById<View>(R.id.closeButton).isShown)
        val text = message.text as Spanned
        // The link inside the message is a ClickableSpan; the first one is clicked directly rather
        // than through a touch.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(message)
        assertEquals("https://play.google.com/store/apps/details?id=com.lantato.app", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun theTabsOpenTheirScreensAndBackReturnsHome() {
        val main = startFromLauncher()
        // The bar's first child holds one item view per tab in the order of the Tab enum, so a
        // tab's ordinal indexes its item.
        val items = (main.findViewById<NavigationBar>(R.id.navigationBar).getChildAt(0) as ViewGroup)
        fun open(tab: NavigationBar.Tab) {
            items.getChildAt(tab.ordinal).tap()
            // Finished only when the tab's fragment is visible and the presenter reports that tab
            // as current.
            waitFor { main.supportFragmentManager.findFragmentByTag(tab.getTag())?.takeIf { it.isVisible && main.presenter.currentTab == tab } }
        }
        open(NavigationBar.Tab.DISCOVER)
        open(NavigationBar.Tab.LIBRARY)
        items.getChildAt(NavigationBar.Tab.VIEWER.ordinal).tap()
        // With no score opened, the Viewer tab shows the no_pdf_file message, so only that text is
        // awaited.
        waitFor { shown(main.getString(R.string.no_pdf_file)) }
        main.onBackPressed()
        // Back returns to Home, with both Home's fragment visible and the presenter's tab
        // agreeing.
        waitFor { main.supportFragmentManager.findFragmentByTag(NavigationBar.Tab.HOME.getTag())?.takeIf { it.isVisible } }
        assertEquals(NavigationBar.Tab.HOME, main.presenter.currentTab)
    }

    @Test
    fun theRequestedScorePromptOpensTheViewer() {
        val main = startFromLauncher()
        val score = importScore("Etude in E")
        // The router is asked directly for a Score route, and Home shows its prompt naming the
        // score.
        graph.get<MainActivityRouter>().navigate(RequestedRoute.Score(score))
        waitFor { shown(main.getString(R.string.open_requested_score, score.getWorkTitleOrTitle())) }
        tap(main.getString(R.string.open))
        // Open hands the score to PdfActivity through a started intent.
        assertEquals(PdfActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }.component?.className)
    }

    @Test
    fun recentAndLastVisitedShowOnHomeAndEachClearEmptiesItsOwnList() {
        val main = startFromLauncher()
        refreshCatalogue()
        val score = importScore("Etude in E")
        searchBox(main).text = "Bach"
        tap("Bach, Johann Sebastian")
        // Opening the composer records exactly one LastVisited row, for the person with id 1.
        waitFor { store.boxFor<LastVisited>().all.singleOrNull()?.takeIf { it.person.targetId == 1L } }
        main.onBackPressed()
        // Back and an empty search bring the Home sections back.
        searchBox(main).text = ""
        // The Home sections in their order: Recent, then Last visited.
        fun section(i: Int) = ((main.findViewById<RecyclerView>(R.id.recyclerView).adapter as ConcatAdapter).adapters[i] as ListAdapter<*, *>).currentList
        // Home's list is a ConcatAdapter, and section(i) is the current list of its i-th
        // ListAdapter; Recent is at 0 and Last visited at 1.
        waitFor { section(0).takeIf { rows -> rows.any { (it as? LocalFile)?.id == score.id } } }
        waitFor { section(1).takeIf { rows -> rows.any { (it as? LastVisited)?.person?.targetId == 1L } } }

        main.findViewById<View>(R.id.moreOptionsButton).tap()
        tap(main.getString(R.string.clear_recent))
        // Clear recent empties the Recent section only: the file's isRecent flag is reset and Last
        // visited keeps its one row.
        waitFor { section(0).takeIf { it.isEmpty() } }
        assertFalse(store.boxFor<LocalFile>()[score.id].isRecent)
        assertEquals(1, section(1).size)

        main.findViewById<View>(R.id.moreOptionsButton).tap()
        tap(main.getString(R.string.clear_last_visited))
        waitFor { section(1).takeIf { it.isEmpty() } }
        // Clear last visited removes the rows from the store, not only from the list.
        assertEquals(0, store.boxFor<LastVisited>().count())
    }
}
