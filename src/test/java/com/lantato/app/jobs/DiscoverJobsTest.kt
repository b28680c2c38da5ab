/*
 * Drives the Discover catalogue in Robolectric, each test starting from the launcher through
 * openDiscover, which runs the catalogue refresh service by hand until it stops itself and then
 * taps the Discover tab. From there a test taps through screens by their shown text, and openWork
 * adds the path down Work types to one work. Almost every step goes through waitFor, which repeats
 * its block until the block returns non-null, so checks are written with takeIf or as
 * true-else-null. The order of taps matters because each tap targets what the one before brought
 * onto the screen. The private Activity extensions at the end hold the repeated lookups for
 * filters, hearts, positions and stored files.
 */
package com.lantato.app.jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.fileIcon
import com.lantato.app.find
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.shown
import com.lantato.app.shownText
import com.lantato.app.shownWhole
import com.lantato.app.startFromLauncher
import com.lantato.app.tap
import com.lantato.app.DownloadServiceAsTheSystem
import com.lantato.app.waitFor
import com.lantato.app.openTab
import com.lantato.app.await
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.main.MainActivity
import com.lantato.data.repository.subscription.SubscriptionSource
import com.lantato.standin.ServerStandIn
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lantato.app.presentation.base.popup.PopupContainerFragment
import com.lantato.app.presentation.cache.ApiNavCacheService
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog
import com.lantato.data.entity.TrackInfo
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog
import com.lantato.app.presentation.lantato.unsupported.UnsupportedFormatFragmentInDialog
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs of Discover, the online catalogue, each from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun rootMenuShowsItsItemsAndOpensARandomWork() {
        // The labels are awaited one after another, so a missing row fails the wait at that label.
        val main = openDiscover()
        listOf("Composers", "Instruments", "Work types", "Nationalities", "Time periods", "Advanced filters")
            .forEach { waitFor<View> { main.shownText(it) } }
        main.tap("Random work")
        // The title view can be on screen before its text is bound, so the wait ends only on a
        // workTitleTextView with non-blank text, and the cast to TextView? gives null until then.
        val title = waitFor { main.shown { it.id == R.id.workTitleTextView && (it as TextView).text.isNotBlank() } as TextView? }
        // The random work must be one of the titles listed in the titles field, and the shown
        // title is the assertion's message when it is not.
        assert(title.text.toString() in titles) { title.text }
    }

    @Test
    fun byComposerFindsMozartAndHisCompositions() {
        val main = openDiscover()
        main.tap("Composers")
        // Composers is tapped once in the root menu and again after All people shows, and the
        // second tap hits the Composers entry on that page.
        main.see("All people")
        main.tap("Composers")
        // the people filter: Popular only is ticked and counted on the icon; All clears both
        main.openFilters()
        main.tap("Popular only")
        // filterCount compares strings: one ticked filter reads "1", and after All the badge must
        // read empty rather than "0".
        waitFor { main.filterCount().takeIf { it == "1" } }
        assert(main.ticked("Popular only"))
        main.tap("All")
        waitFor { main.filterCount().takeIf { it == "" } }
        assert(!main.ticked("Popular only"))
        main.closeFilters()
        main.search("mo")
        // The partial match lets the tap hit a row whose text holds the name along with more text.
        main.tap("Mozart", exact = false)
        main.see("1756–1791")
        main.tap("Compositions", exact = false)
        main.see("Piano Sonata No.11, K.331")
        main.see("String Quartet No.19, K.465")
        // the pages filter: Recordings keeps only the quartet; All brings the sonata back
        main.openFilters()
        main.tap("Recordings")
        // The block gives true once no view shows the sonata's title and null while one still
        // does, so the wait ends when the sonata leaves the list.
        waitFor { if (main.shownText("Piano Sonata No.11, K.331") == null) true else null }
        main.see("String Quartet No.19, K.465")
        main.tap("All")
        main.see("Piano Sonata No.11, K.331")
        main.closeFilters()
        // the pages sort: Title Z-A puts the quartet above the sonata
        assert(main.top("Piano Sonata No.11, K.331") < main.top("String Quartet No.19, K.465"))
        // The sort icon has no text to tap by, so it is awaited by its id.
        waitFor { main.shown { it.id == R.id.sortIconView } }.tap()
        main.tap("Title Z-A")
        // The rows swap only after the sort applies, so the comparison is retried until the
        // quartet has the smaller y.
        waitFor { (main.top("String Quartet No.19, K.465") < main.top("Piano Sonata No.11, K.331")).takeIf { it } }
    }

    @Test
    fun byInstrumentationFindsCelloWorksAndClearsOnNoResult() {
        val main = openDiscover()
        main.tap("Instruments")
        // first open: the hint alone, no "No results" yet
        main.see("Search an instrument, e.g. violin")
        // The check runs just after the hint is seen, so "No results" must not share the screen
        // with the hint when there is no query yet.
        assertNull(main.shownText("No results"))
        // submit = true fires IME_ACTION_SEARCH on the field after setting the text, so the query
        // runs as a search and not only as typed text.
        main.search("cello", submit = true)
        main.tap("For cello")
        main.see("Cello Suite No.1, BWV 1007")
        // Back must return to the cello result, so the same row can be tapped a second time.
        main.onBackPressed()
        // the same instrument again opens its works again
        main.tap("For cello")
        main.see("Cello Suite No.1, BWV 1007")
        main.onBackPressed()
        // A query with no match must show "No results" and also drop the earlier cello row.
        main.search("tuba", submit = true)
        main.see("No results")
        assertNull(main.shownText("For cello"))
    }

    @Test
    fun byWorkTypeListsTheSonatas() {
        val main = openDiscover()
        main.tap("Work types")
        main.tap("Sonatas")
        main.see("Piano Sonata No.11, K.331")
        main.see("Cello Sonata, Op.65")
        // two editions of the score, each a section of its own under Complete Score: both are listed
        main.tap("Cello Sonata, Op.65")
        // Both file names must be listed, one per edition.
        main.see("Op65.pdf")
        main.see("Op65-1880.pdf")
    }

    @Test
    fun byNationalityAndTimePeriodListTheirComposers() {
        val main = openDiscover()
        main.tap("Nationalities")
        main.tap("Polish")
        // Chopin is awaited first, so the absence of Mozart is checked on a list that has loaded.
        waitFor { main.shownText("Chopin", exact = false) }
        assertNull(main.shownText("Mozart", exact = false))
        // The first Back returns to the nationality list, where Polish still shows, and the second
        // returns to the root menu.
        main.onBackPressed()
        main.see("Polish")
        main.onBackPressed()
        main.tap("Time periods")
        main.tap("Baroque")
        waitFor { main.shownText("Bach", exact = false) }
        assertNull(main.shownText("Chopin", exact = false))
    }

    @Test
    fun workPageShowsTabsAndItsInfo() {
        val main = openDiscover()
        main.tap("Work types")
        main.tap("Nocturnes")
        main.tap("Nocturnes, Op.9")
        // openTab needs the tab layout on screen, so the layout is awaited before the Performances
        // tab is opened.
        waitFor { main.shown { it.id == R.id.tabLayout } }
        main.openTab("Performances")
        main.see("Op9No2.wav")
        // The info icon has no text, so it is found by id, and !! fails the test at once if it is
        // not shown.
        main.shown { it.id == R.id.compositionInfoImageView }!!.tap()
        main.see("1832")
    }

    @Test
    fun advancedFilterOfSonatasListsItsWorksAndGatesASecondFilter() {
        val main = openDiscover()
        main.tap("Advanced filters")
        main.tap("Edit")
        main.tap("Add")
        // With no condition added, Save must show disabled: see waits for the text, and the outer
        // wait retries until Save is not enabled.
        waitFor { main.see("Save").takeIf { !it.isEnabled } }
        // The second Add opens the choice of condition, where Work type and then Sonatas set one
        // condition, and Back leaves the picker.
        main.tap("Add")
        main.tap("Work type")
        main.tap("Sonatas")
        main.tap("Back")
        // Save is awaited until it turns enabled now that the filter has a condition.
        waitFor { main.shownText("Save")?.takeIf { it.isEnabled } }.tap()
        waitFor { main.shown { it.id == R.id.foregroundLayout } }
        main.tap("Done")
        (main.shown { it.id == R.id.foregroundLayout }!!.parent as View).tap()
        main.see("Chopin, Frédéric")
        main.see("Mozart, Wolfgang Amadeus")
        // Bach's absence shows that the saved filter narrows the composer list.
        assertNull(main.shownText("Bach, Johann Sebastian"))
        main.onBackPressed()
        main.tap("Edit")
        main.tap("Add")
        // Adding a second filter must bring up the subscription dialog.
        waitFor { main.fragment<SubscriptionRequiredFragmentInDialog>() }
    }

    @Test
    fun aBlockOfSeveralFilesDownloadsAsASetListForMembersOnly() {
        // The cast fails the test at once if the activity shown is not a MainActivity.
        val main = openWork("String quartets", "String Quartet No.19, K.465") as MainActivity
        main.tap("Download as setlist")
        // Before any sign-in, the set-list download is refused with the subscription dialog.
        waitFor { main.fragment<SubscriptionRequiredFragmentInDialog>() }
        // A new user, a member by the stand-in's own test call: the set list holds the four parts, each under its own name
        main.onBackPressed()
        // testMembership is set before register, so the account created next comes out of it as a
        // member.
        ServerStandIn.testMembership = ServerStandIn.TestMembership(30, true, SubscriptionSource.GOOGLE.source)
        register("member@example.org", "secret1")
        main.signIn("member@example.org", "secret1")
        main.tab(NavigationBar.Tab.DISCOVER)
        main.tap("String Quartet No.19, K.465")
        main.tap("Download as setlist")
        // the terms dialog stands on the window's bottom: its accept button is shown whole
        waitFor { main.shownText(main.getString(R.string.understand_and_accept))?.takeIf { it.shownWhole() } }
        main.tap(main.getString(R.string.understand_and_accept))
        // awaitDownloads runs the queued downloads until its block finds the set-list success
        // message.
        downloads.awaitDownloads { main.shownText(main.getString(R.string.setlist_created_successfully)) }
        val parts = listOf("K465-Violin1.pdf", "K465-Violin2.pdf", "K465-Viola.pdf", "K465-Cello.pdf")
        // Only one part is listed until "3 more entries" expands the other three of the four
        // parts.
        main.tap("3 more entries")
        // isStored gives true only for a row that shows the downloaded icon, and the check is
        // retried until all four parts show it.
        waitFor { parts.all { main.isStored(it) == true }.takeIf { it } }
        main.tab(NavigationBar.Tab.LIBRARY)
        // run borrows LibraryJobsTest's helpers to wait for the Library and to pick its set-list
        // tab.
        LibraryJobsTest().run { main.await<LibraryFragment>(); main.selectTab(LibraryTab.SETLIST) }
        main.tap("K.465", exact = false)
        val content = waitFor { main.shown { it.id == R.id.rvSetListContent && (it as RecyclerView).childCount == 4 } }
        // Comparing sets ignores the order of the rows, and the filter drops any other text the
        // rows hold.
        assertEquals(parts.toSet(), texts(content).filter { it in parts }.toSet())
    }

    @Test
    fun aRecordingStreamsFromTheStandInAndACommercialOneAsksForAMembership() {
        val main = openWork("Nocturnes", "Nocturnes, Op.9")
        main.openTab("Performances")
        main.tap("Op9No2.wav")
        // nextStartedService hands out each started intent once, so the wait passes over other
        // services until one has ACTION_PLAY_ONLINE.
        val play = waitFor { shadowOf(main.application).nextStartedService?.takeIf { it.action == "ACTION_PLAY_ONLINE" } }
        val track = play.getParcelableArrayListExtra<TrackInfo>("KEY_FILE_TRACK_INFO_LIST")!!.first()
        // Either the track's path or its preview link must point at the loopback address the local
        // test server listens on.
        assert(track.path.startsWith("http://127.0.0.1:") || track.previewImageLink.orEmpty().startsWith("http://127.0.0.1:")) { track.path }
        main.tap("Op9No2-commercial.wav")
        // A commercial recording is refused with the subscription dialog instead of being played.
        waitFor { main.fragment<SubscriptionRequiredFragmentInDialog>() }
    }

    @Test
    fun favouriteComposersAndWorksAreListedAndAWorksHeartTurnsOff() {
        val main = openDiscover()
        main.tap("Composers")
        main.see("All people")
        main.tap("Composers")
        main.search("mo")
        main.tap("Mozart", exact = false)
        main.heart().tap()
        // heart waits for an enabled favourite image, and the check retries until its drawable
        // comes from the big-star resource.
        waitFor { main.heart().takeIf { main.isFavourite(it) } }
        main.tap("Compositions", exact = false)
        main.tap("Piano Sonata No.11, K.331")
        // The work's heart must start off, is turned on, and is turned off again, each tap waiting
        // for the state before it to settle.
        waitFor { main.heart().takeIf { !main.isFavourite(it) } }.tap()
        waitFor { main.heart().takeIf { main.isFavourite(it) } }.tap()
        waitFor { main.heart().takeIf { !main.isFavourite(it) } }
        // The bar's first child holds one view per tab in NavigationBar.Tab order, so the ordinal
        // of HOME indexes its view.
        val bar = main.findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup
        bar.getChildAt(NavigationBar.Tab.HOME.ordinal).tap()
        waitFor { main.shown { it.id == R.id.moreOptionsButton } }.tap()
        waitFor { main.shown { it.id == R.id.allFavoritesButton } }.tap()
        waitFor { main.shownText("Mozart", exact = false) }
        // the row shows its own face only: the swipe's "Remove from favorites" under it doesn't show through
        val row = main.see(main.getString(R.string.remove_from_favorites)).parent as View
        // Both drawings use the row's width and height, so sameAs compares bitmaps of the same
        // size pixel by pixel.
        fun View.drawn() = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
        assertTrue(row.drawn().sameAs(row.findViewById<View>(R.id.foreground_view).drawn()))
        // The Works list shows its placeholder link and not the sonata, whose heart was turned off
        // above.
        main.tap("Works")
        waitFor { main.shown { it.id == R.id.textPlaceholderLink } }
        assertNull(main.shownText("Piano Sonata No.11, K.331"))
    }

    @Test
    fun aScoreDownloadsAfterTheTermsAndTheWaitIntoTheLibraryAndOpens() {
        val main = openWork("Sonatas", "Piano Sonata No.11, K.331")
        // Tapping the icon of a file that is not yet stored leads to the terms, which are accepted
        // below.
        main.fileIcon("K331.pdf").tap()
        // the 15 s countdown runs on Rx's computation timer: the test's clock stands in for it
        val clock = TestScheduler()
        // The handler is set before the accept tap, so the countdown is created on the
        // TestScheduler and advances only by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            main.tap(main.getString(R.string.understand_and_accept))
            waitFor { main.fragment<DownloadDelayFragmentInDialog>() }
            main.see("Download in 15 seconds")
            main.see("Subscribe for €4.99 / Month")
            // Each retry moves the clock one second, so the 15 s countdown reaches "Tap to
            // download" after about fifteen retries.
            waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); main.shownText("Tap to download") }
        } finally {
            // The handler is reset in finally, so a failed wait still leaves later code with Rx's
            // usual computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        main.tap("Tap to download")
        downloads.awaitDownloads { main.isStored("K331.pdf") }
        main.fileIcon("K331.pdf").tap()
        main.tap(main.getString(R.string.open))
        // nextStartedActivity hands out each started intent once, so the wait passes over other
        // activities until one names PdfActivity.
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }
    }

    @Test
    fun aFileOfAFormatTheAppCannotOpenShowsTheUnsupportedFormatDialog() {
        val main = openWork("Suites", "Cello Suite No.1, BWV 1007")
        main.fileIcon("BWV1007.sib").tap()
        main.tap(main.getString(R.string.understand_and_accept))
        downloads.awaitDownloads { main.isStored("BWV1007.sib") }
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves, and the test then expects the unsupported-format dialog.
        shadowOf(main.application).checkActivities(true) // no app on the device views .sib files
        main.fileIcon("BWV1007.sib").tap()
        main.tap(main.getString(R.string.open))
        waitFor { main.fragment<UnsupportedFormatFragmentInDialog>() }
    }

    private val downloads = DownloadServiceAsTheSystem()

    /**
     * Gives true when the drawable was created from the downloaded icon, and null both for any
     * other icon and when there is no drawable, so it can serve as a waitFor condition.
     */
    private fun Activity.isStored(name: String) = fileIcon(name).findViewById<ImageView>(R.id.fileImageView).drawable
        ?.let { shadowOf(it).createdFromResId == R.drawable.lantato_ic_downloaded }?.takeIf { it }

    /**
     * The titles the random work may land on, which the random-work test checks the shown title
     * against.
     */
    private val titles = listOf("Prelude and Fugue in C major, BWV 846", "Cello Suite No.1, BWV 1007", "String Quartet No.19, K.465",
        "Piano Sonata No.11, K.331", "Nocturnes, Op.9", "Cello Sonata, Op.65", "Nocturne, Op.9 No.2 (violin and piano)")

    private fun openDiscover(): Activity {
        val main = startFromLauncher()
        // the catalogue refresh the main screen starts, run as the system would
        val refresh = waitFor { shadowOf(main.application).nextStartedService?.takeIf { it.component?.className == ApiNavCacheService::class.java.name } }
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and sent one start command with flags 0 and start id 1.
        val service = Robolectric.buildService(ApiNavCacheService::class.java, refresh).create().startCommand(0, 1).get()
        // isStoppedBySelf turns true once the service calls stopSelf, which this test takes as the
        // end of the refresh.
        waitFor(60) { shadowOf(service).isStoppedBySelf.takeIf { it } }
        val bar = main.findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup
        bar.getChildAt(NavigationBar.Tab.DISCOVER.ordinal).tap()
        // "Random work" shows once the Discover root menu has loaded.
        main.see("Random work")
        return main
    }

    private fun openWork(workType: String, title: String): Activity {
        val main = openDiscover()
        main.tap("Work types")
        main.tap(workType)
        // Each tap waits for its text, so the chain follows the screens as they load.
        main.tap(title)
        return main
    }

    private fun Activity.filterIcon() = waitFor { shown { it.id == R.id.filterIconView } }

    private fun Activity.openFilters() {
        filterIcon().tap()
        see("Popular only")
    }

    private fun Activity.closeFilters() {
        // Taps the popup container fragment's root view, then waits until the fragment is gone, so
        // later taps do not land on the popup.
        fragment<PopupContainerFragment>()!!.requireView().tap()
        waitFor { if (fragment<PopupContainerFragment>() == null) true else null }
    }

    /**
     * Gives the window y of the view showing the text, where a smaller value means higher on
     * screen.
     */
    private fun Activity.top(text: String) = IntArray(2).also { see(text).getLocationInWindow(it) }[1]

    private fun Activity.filterCount() = filterIcon().findViewById<TextView>(R.id.filtersCountTextView).text.toString()

    /**
     * A row counts as ticked when the state image inside the row's parent is shown.
     */
    private fun Activity.ticked(row: String) = (see(row).parent as View).findViewById<View>(R.id.filterStateImageView).isShown

    /**
     * Only an enabled favourite image counts, so the heart is returned only once it can be tapped.
     */
    private fun Activity.heart() = waitFor { shown { it.id == R.id.favoriteImageView && it.isEnabled } as ImageView? }

    /**
     * A missing drawable gives null, which is never equal to the resource id, so the heart then
     * counts as not favourite.
     */
    private fun Activity.isFavourite(heart: ImageView) = heart.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.lantato_ic_bigstar

    private inline fun <reified T : Fragment> Activity.fragment(): T? = (this as FragmentActivity).find<T>()

    private fun Activity.see(text: String): View = waitFor { shownText(text) }

    private fun Activity.search(query: String, submit: Boolean = false) {
        val edit = waitFor { shown { it is SmallSearchBarView } }.findViewById<EditText>(R.id.searchEditText)
        edit.setText(query)
        // Without submit only the text changes, so the screen reacts to the typed query alone.
        if (submit) edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
}
