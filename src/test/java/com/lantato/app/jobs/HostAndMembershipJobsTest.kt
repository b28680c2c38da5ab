package com.lantato.app.jobs

import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.AppGraph
import com.lantato.app.R
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.repository.subscription.SubscriptionSource
import com.lantato.standin.ServerStandIn
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.lantato.app.StandInServer
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog
import com.lantato.app.presentation.library.popup.LibraryMoreOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs that rest on the host stand-ins (stubs/host): importing PDFs (the platform PDF renderer) and
 * membership through Google billing (Play services present), each from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class HostAndMembershipJobsTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun twoPdfsImportedFromTheLibraryTabAreListedWithTheirPageCounts() {
        val main = startFromLauncher()
        val tabs = (main.findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup)
        tabs.getChildAt(NavigationBar.Tab.LIBRARY.ordinal).performClick()
        waitFor { main.findViewById<View>(R.id.ivMoreOptions)?.takeIf { it.isShown } }.performClick()
        waitFor { main.find<LibraryMoreOptionsPopupFragment>()?.view }.findViewById<View>(R.id.buttonImport).performClick()

        val picker = waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uris = listOf(pdf("Etude_No_1.pdf", 2), pdf("Prelude.pdf", 3))
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked)

        val dialog = waitFor { main.find<ImportMetadataEditFragmentInDialog>()?.view }
        dialog.findViewById<View>(R.id.saveInfoTextView).performClick()
        // every row the Library's score list holds, bound by its own adapter (the phone screen shows the first)
        val rows = waitFor {
            val list = main.find<AllScoreRecordingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvScores)
            list.rows().filter { "Pages" in it.toString() }.takeIf { it.size == 2 }
        }
        assertEquals(setOf(listOf("Etude No 1", "2 Pages • 0.01 MB"), listOf("Prelude", "3 Pages • 0.01 MB")), rows.toSet())
    }

    @Test
    fun aNonMembersSubscribeReachesBillingAndComesBackUnpaid() {
        val main = startFromLauncher()
        val graph = signIn(main)
        // the subscription-required dialog, as the activity shows it when a gate refuses a non-member
        main.cancelPostAction(DoNothing)
        val required = waitFor { main.find<SubscriptionRequiredFragmentInDialog>()?.view }
        required.findViewById<View>(R.id.subscribeButton).performClick()
        settle()
        assertTrue(main.find<SubscriptionRequiredFragmentInDialog>()!!.isAdded)
        assertFalse(graph.get<SubscriptionRepository>().hasActiveSubscription())

        // Settings → My profile → Subscription: no "expires in 0 days"; Subscribe answers with the app's message
        val screen = openSubscriptionScreen(main)
        assertFalse(screen.findViewById<View>(R.id.activeTitleText).isShown)
        screen.findViewById<View>(R.id.subscribeButton).performClick()
        val reason = waitFor { screen.findViewById<TextView>(R.id.unavailableSubscriptionReason).takeIf { it.isShown } }
        assertEquals(main.getString(R.string.subscription_unavailable_reason_unknown), reason.text.toString())
        assertFalse(screen.findViewById<View>(R.id.subscribeButton).isShown)
        assertFalse(graph.get<SubscriptionRepository>().hasActiveSubscription())
    }

    @Test
    fun aMemberManagesAGooglePlaySubscriptionOnItsPage() {
        ServerStandIn.testMembership = ServerStandIn.TestMembership(30, true, SubscriptionSource.GOOGLE.source)
        val main = startFromLauncher()
        signIn(main)
        val screen = openSubscriptionScreen(main)
        val manage = waitFor { screen.findViewById<View>(R.id.cancelSubscriptionButton).takeIf { it.isShown } }
        assertTrue(screen.findViewById<TextView>(R.id.activeSubtitleText).text.matches(Regex("Subscription expires in (29|30) days")))
        // a browser on the device (no Custom Tabs): the app offers it the page
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        manage.performClick()
        val chooser = waitFor { shadowOf(main).nextStartedActivity }
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(browser, page.component)
        assertEquals(SubscriptionSource.GOOGLE.link, page.dataString)
    }

    /** Lets the app's work on the main looper and its threads run for [ms] of real time. */
    private fun settle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Signs a new user up on the stand-in and keeps the session as the app's login does (the test's own call). */
    private fun signIn(main: Activity): AppGraph {
        val graph = AppGraph((main.application as GeneratedComponentManagerHolder).generatedComponent())
        val user = graph.get<LantatoApiRepository>().register("member@example.com", "secret12").blockingGet()
        graph.get<UserRepository>().run {
            this.user = user
            authProvider = "lantato"
            accessToken = user.accessToken
        }
        return graph
    }

    private fun openSubscriptionScreen(main: MainActivity): View {
        val tabs = (main.findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup)
        tabs.getChildAt(NavigationBar.Tab.SETTINGS.ordinal).performClick()
        waitFor { main.find<SettingsNavigationFragment>()?.view }.findViewById<View>(R.id.tvMyProfile).performClick()
        val screen = waitFor { main.find<SubscriptionFragment>()?.takeIf { it.view != null } }
        // the screen's own state request, which ends by showing the membership, is done before the user taps
        waitFor { screen.presenter.coroutineContext[Job]!!.children.none().takeIf { it } }
        return screen.requireView()
    }

    /** A PDF of [pages] pages made with PDFBox, served under [name] by the picker's provider. */
    private fun pdf(name: String, pages: Int): Uri {
        PickedFiles.setUp()
        PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(PickedFiles.file(name)) }
        return Uri.parse("content://${PickedFiles.AUTHORITY}/$name")
    }

    /** The document provider a file picker answers with: names, sizes and contents of the files it holds. */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "picked.files"
            private var registered = false
            fun file(name: String) = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "picked/$name").apply { parentFile!!.mkdirs() }
            fun setUp() {
                if (!registered) Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
                registered = true
            }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf(uri.lastPathSegment, file(uri.lastPathSegment!!).length()))
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}

/** The added fragment of type [F] anywhere in the activity's fragment tree (screens, popups, dialogs). */
private inline fun <reified F : Fragment> FragmentActivity.find(): F? = fragments(supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull()

private fun fragments(of: List<Fragment>): List<Fragment> = of.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

/** The texts of every row the list's adapter holds, each bound into a holder of its own. */
private fun RecyclerView.rows(): List<List<String>> {
    @Suppress("UNCHECKED_CAST") val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { i ->
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        nonBlankTexts(holder.itemView)
    }
}

/** The non-blank texts of the text views under [view]. */
private fun nonBlankTexts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
    is ViewGroup -> (0 until view.childCount).flatMap { nonBlankTexts(view.getChildAt(it)) }
    else -> emptyList()
}
