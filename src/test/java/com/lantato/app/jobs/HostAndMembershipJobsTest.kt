package com.lantato.app.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.lantato.app.find
import com.lantato.app.idle
import com.lantato.app.importFiles
import com.lantato.app.openLibrary
import com.lantato.app.pdf
import com.lantato.app.tap
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        val main = openLibrary()
        importFiles(main, pdf("Etude_No_1.pdf", 2), pdf("Prelude.pdf", 3))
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
        waitFor { required.findViewById<TextView>(R.id.subscribeButton).takeIf { it.text.toString() == "Subscribe for €4.99 / Month" } }
        required.findViewById<View>(R.id.subscribeButton).tap()
        idle(3)
        assertTrue(main.find<SubscriptionRequiredFragmentInDialog>()!!.isAdded)
        assertFalse(graph.get<SubscriptionRepository>().hasActiveSubscription())

        // Settings → My profile → Subscription: no "expires in 0 days"; Subscribe answers with the app's message
        val screen = openSubscriptionScreen(main)
        assertFalse(screen.findViewById<View>(R.id.activeTitleText).isShown)
        screen.findViewById<View>(R.id.subscribeButton).tap()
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
        manage.tap()
        val chooser = waitFor { shadowOf(main).nextStartedActivity }
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(browser, page.component)
        assertEquals(SubscriptionSource.GOOGLE.link, page.dataString)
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
        tabs.getChildAt(NavigationBar.Tab.SETTINGS.ordinal).tap()
        waitFor { main.find<SettingsNavigationFragment>()?.view }.findViewById<View>(R.id.tvMyProfile).tap()
        val screen = waitFor { main.find<SubscriptionFragment>()?.takeIf { it.view != null } }
        // the screen's own state request, which ends by showing the membership, is done before the user taps
        waitFor { screen.presenter.coroutineContext[Job]!!.children.none().takeIf { it } }
        return screen.requireView()
    }
}

/** The texts of every row the list's adapter holds, each bound into a holder of its own. */
private fun RecyclerView.rows(): List<List<String>> {
    @Suppress("UNCHECKED_CAST") val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { i ->
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        nonBlankTexts(holder.itemView)
    }
}

/** The non-blank texts of the text views under [view]. */
private fun nonBlankTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { nonBlankTexts(view.getChildAt(it)) }
    else -> emptyList()
}
