/*
 * Drives the app under Robolectric from the launcher through Settings against the StandInServer
 * rule's server. It checks both what each screen stores in repositories taken from the app graph
 * and what reaches the server. Every test starts the main activity itself. The sync tests keep the
 * SyncService controller that runSyncServiceAsTheSystem hands over, and restore() destroys it and
 * resets the sharing flag and test purchases after each test. Library steps come from a
 * LibraryJobsTest instance used as a receiver, and the private helpers chain sign-in, the
 * sync-mode selector and sharing in the order the screens ask for them.
 */
package com.lantato.app.jobs

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.allFragments
import com.lantato.app.await
import com.lantato.app.pdf
import com.lantato.app.tap
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorUiState
import com.lantato.app.presentation.base.dialog.DialogFragmentContainer
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.app.presentation.settings.notifications.NotificationsFragment
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog
import com.lantato.app.presentation.sync.SyncService
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.runSyncServiceAsTheSystem
import com.lantato.app.secondStart
import com.lantato.app.shown
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import com.lantato.core.FeatureFlags
import com.lantato.data.SyncMode
import com.lantato.data.db.SetList
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.standin.ServerStandIn
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** Settings jobs, sync in SHARE_ONLY and the sync-mode selector's Subscribe, from the launcher → Settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsMoreJobsTest {
    /**
     * Used both to register on the server and to type into the sign-in forms, so the two always
     * match.
     */
    private companion object {
        const val EMAIL = "player@example.org"
        const val PASSWORD = "secret1"
    }

    /**
     * Rule-managed server the app talks to; tests read what it received through
     * ServerStandIn.userRequests and serverItems.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Captured when the test instance is built, before any test changes this global flag, so
     * restore() can put it back.
     */
    private val sharingBefore = FeatureFlags.enableSharing
    /**
     * Set only by tests that run the sync service; it stays null otherwise, and restore() then
     * skips the destroy.
     */
    private var sync: ServiceController<SyncService>? = null

    /** The Library's steps (import, new lists, a row's options) as LibraryJobsTest takes them. */
    private val library = LibraryJobsTest()

    /**
     * Runs after every test, failing ones included. FeatureFlags and BillingClient.testPurchases
     * are global, so they are reset before the next test.
     */
    @After
    fun restore() {
        sync?.destroy()
        FeatureFlags.enableSharing = sharingBefore
        BillingClient.testPurchases = emptyList()
    }

    /**
     * The switch starts on. Turning it off is stored in SettingsRepository at once, and a note
     * shown while it is off must be missing from what shows after it is turned back on.
     */
    @Test
    fun notificationPreferencesAreStoredAndApplied() {
        val main = startFromLauncher()
        main.settings().tap(R.id.tvNotifications)
        val others = main.await<NotificationsFragment>().view(R.id.showOthersAppNotificationSwitch) as CompoundButton
        assertTrue(others.isChecked)
        others.tap()
        assertFalse(main.graph().get<SettingsRepository>().showInAppNotificationOthers)
        // Shown while the setting is off, so it must not appear.
        main.showText("Hidden note")
        others.tap()
        assertTrue(main.graph().get<SettingsRepository>().showInAppNotificationOthers)
        main.showText("Shown note")
        // Waits until the second note is on screen, then checks the first never made it there.
        val shown = waitFor { notes(main).takeIf { "Shown note" in it } }
        assertFalse("Hidden note" in shown)
    }

    /**
     * The first Send with no subject must show the field's error and send nothing. single() below
     * fails if that first Send had also reached the server.
     */
    @Test
    fun supportRequestRefusesAnEmptySubjectAndReachesTheServer() {
        val main = startFromLauncher()
        main.settings().tap(R.id.tvHelpSupport)
        main.await<HelpSupportFragment>().tap(R.id.tvSupportRequest)
        val form = main.await<SupportRequestFragment>()
        form.type(R.id.emailEditText, EMAIL)
        form.type(R.id.messageEditText, "The page turner skips a page")
        form.tap(R.id.sendRequest)
        assertEquals(main.getString(R.string.this_field_empty), form.error(R.id.subjectTextInputLayout))
        form.type(R.id.subjectEditText, "Page turner")
        form.tap(R.id.sendRequest)
        waitFor { notes(main).takeIf { main.getString(R.string.request_successfully_sent) in it } }
        val sent = ServerStandIn.userRequests.single()
        // The server's record is read as fields by name; the expected values are in the same order
        // as the keys.
        assertEquals(listOf("Page turner", "The page turner skips a page", EMAIL), listOf("subject", "message", "email").map { sent[it].asString })
        // After a successful send, the subject field is emptied.
        assertEquals("", form.text(R.id.subjectEditText))
    }

    /**
     * Signs in, opens debug info and uploads the database. The server must get a request naming
     * the file hash, and the file stored under that hash must be fetchable.
     */
    @Test
    fun debugInfoIsShownAndTheDatabaseGoesUp() {
        register(EMAIL, PASSWORD)
        val main = startFromLauncher()
        main.signIn(EMAIL, PASSWORD).tap(R.id.tvHelpSupport)
        main.await<HelpSupportFragment>().tap(R.id.tvDebuggingInformation)
        val debug = main.await<DebugInfoFragment>()
        // The text is filled in asynchronously; a leading brace marks that the content has
        // arrived.
        waitFor { debug.text(R.id.debugInfoText).takeIf { it.startsWith("{") } }
        debug.tap(R.id.uploadDb)
        // Uploading asks for confirmation first.
        confirmLatestDialog()
        // Waits for the dialog that shows the success message, not merely any showing dialog.
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == main.getString(R.string.upload_db_successfully) } }
        val request = ServerStandIn.userRequests.single()
        assertEquals("DB Upload - $EMAIL", request["subject"].asString)
        // The hash is the line right after the header. If the header were missing, indexOf gives
        // -1 and the first line would be read.
        val dbHash = request["message"].asString.lines().let { it[it.indexOf("=========== DB File Hash ===========") + 1] }
        // The server address comes from the lantato.server system property; the stored file is
        // fetched with OkHttp.
        val stored = OkHttpClient().newCall(Request.Builder().url(System.getProperty("lantato.server") + "/uploads/shared/a/b/c/$dbHash").build())
            .execute().use { it.body!!.bytes() }
        assertTrue(stored.size > 4096)
    }

    /**
     * Shares a set list in SHARE_ONLY so it reaches the server, then wipes local data and signs
     * out. After signing back in, it waits until the list comes down again and its Library row
     * still offers Share.
     */
    @Test
    fun shareOnlySyncTakesASharedSetListUpAndBringsItDownOnASecondStart() {
        val main = secondStart()
        // The captured controller lets awaitFirstFullSync inspect the running service.
        runSyncServiceAsTheSystem { sync = it }
        register(EMAIL, PASSWORD)
        main.signIn(EMAIL, PASSWORD)
        val graph = main.graph()
        // Sign-in alone must leave the mode at SHARE_ONLY.
        assertEquals(SyncMode.SHARE_ONLY, graph.get<SettingsRepository>().syncMode)
        main.sharingTab()
        // Remembered so the later wait ignores this service instance.
        val signedIn = awaitFirstFullSync()
        shareSetList(main, "Concert")
        waitFor { serverItems(EMAIL, PASSWORD).takeIf { items -> items.any { "Concert" in it.toString() } } }

        // The second start as the same user: all local data deleted and signed out, signed in again, synced
        val setLists = graph.get<BoxStore>().boxFor(SetList::class.java)
        // Open dialog containers are dismissed before Settings is reached through the navigation
        // bar.
        allFragments(main.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        main.settings().tap(R.id.tvMainSettings)
        main.await<MainSettingsFragment>().tap(R.id.deleteAllUserDataAndLogout)
        confirmLatestDialog()
        // Deletion runs asynchronously; this wait confirms the list is gone locally before signing
        // in again.
        waitFor { setLists.all.takeIf { lists -> lists.none { it.name == "Concert" } } }
        main.await<MainSettingsFragment>().tap(R.id.backButton)
        main.settings().tap(R.id.tvLogIn)
        val signIn = main.await<SignInFragmentInDialog>()
        signIn.type(R.id.loginEditText, EMAIL)
        signIn.type(R.id.passwordEditText, PASSWORD)
        signIn.tap(R.id.signInButton)
        // The first toggle button picks the mode asserted next.
        main.applySyncMode(R.id.synconfly_local_files_toggle_group_button_extra_button_one)
        assertEquals(SyncMode.SHARE_ONLY, graph.get<SettingsRepository>().syncMode)
        // Passing the first controller makes this wait hold out for a completed sync by a
        // different service instance.
        awaitFirstFullSync(after = signedIn)
        waitFor { setLists.all.takeIf { lists -> lists.any { it.name == "Concert" } } }
        // The Library lists it again, and, her own, its options from its row offer Share
        main.tab(NavigationBar.Tab.LIBRARY)
        main.await<LibraryFragment>()
        // LibraryJobsTest's extension helpers are used through run, with that instance as
        // receiver.
        val options = library.run { main.selectTab(LibraryTab.SETLIST); main.listOptions("Concert") }
        assertTrue(options.findViewById<View>(R.id.shareListButton).isShown)
    }

    /**
     * Picking full sync turns Apply into Subscribe. With no test purchases, billing ends unpaid:
     * the dialog returns to Selecting with ALL still picked and nothing stored. A free mode can
     * still be applied afterwards.
     */
    @Test
    fun subscribeInTheSyncModeSelectorComesBackUnpaidAndUsable() {
        register(EMAIL, PASSWORD)
        val main = startFromLauncher()
        val (selector, apply) = subscribeOffered(main)
        // every state the dialog passes through, as its own collector sees them
        val seen = CopyOnWriteArrayList<SyncModeSelectorUiState>()
        // Collected on Dispatchers.Unconfined so each emitted state is recorded as it happens,
        // including a short-lived Applying that a later read of the value would miss.
        val watch = selector.presenter.getUiState().onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        apply.tap()
        // Needs both conditions: Applying was seen, and the latest state is Selecting again. A
        // Selecting from before the tap therefore does not count.
        val back = waitFor { (seen.last() as? SyncModeSelectorUiState.Selecting)?.takeIf { seen.any { it is SyncModeSelectorUiState.Applying } } }
        // Cancelled so the collector does not outlive the test.
        watch.cancel()
        // The billing stand-in answers unpaid: the choice stays, nothing is stored, and the dialog is usable again
        assertEquals(SyncMode.ALL, back.syncMode)
        waitFor { apply.takeIf { it.isEnabled } }
        // a re-tap of the checked mode keeps it checked
        selector.tap(R.id.synconfly_local_files_toggle_group_button_extra_button_two)
        assertEquals(listOf(R.id.synconfly_local_files_toggle_group_button_extra_button_two),
            (selector.view(R.id.synconfly_sync_mode_toggle_group) as MaterialButtonToggleGroup).checkedButtonIds)
        assertFalse(main.graph().get<SubscriptionRepository>().hasActiveSubscription())
        // The unpaid choice of ALL was never written.
        assertTrue(main.graph().get<SettingsRepository>().syncMode != SyncMode.ALL)
        // NONE is applied through the same dialog afterwards, proving the selector still works.
        main.applySyncMode(R.id.noneButton)
        assertEquals(SyncMode.NONE, main.graph().get<SettingsRepository>().syncMode)
    }

    /**
     * With a purchase present, the server's refusal must show its message, leave the selector in
     * Selecting with Apply enabled again, and grant no active subscription.
     */
    @Test
    fun aPurchaseTheServerRefusesLeavesTheSelectorUsableWithTheServersMessage() {
        // The test's own purchase on the device; the stand-in refuses to verify it (subscr.google.app), so no membership
        BillingClient.testPurchases = listOf(Purchase("purchase-1"))
        register(EMAIL, PASSWORD)
        val main = startFromLauncher()
        val (selector, apply) = subscribeOffered(main)
        apply.tap()
        waitFor { notes(main).takeIf { n -> n.any { "The purchase cannot be verified" in it } } }
        waitFor { apply.takeIf { it.isEnabled } }
        assertTrue(selector.presenter.getUiState().value is SyncModeSelectorUiState.Selecting)
        assertFalse(main.graph().get<SubscriptionRepository>().hasActiveSubscription())
    }

    /** Signed in through Settings → Log in; in the sync-mode selector that follows, full sync picked: Apply reads "Subscribe". */
    private fun subscribeOffered(main: MainActivity): Pair<SyncModeSelectorFragmentInDialog, TextView> {
        // Signing in opens the sync-mode selector. Apply becomes enabled once the selector has
        // loaded, and only then is the second toggle button picked.
        main.settings().tap(R.id.tvLogIn)
        val signIn = main.await<SignInFragmentInDialog>()
        signIn.type(R.id.loginEditText, EMAIL)
        signIn.type(R.id.passwordEditText, PASSWORD)
        signIn.tap(R.id.signInButton)
        val selector = main.await<SyncModeSelectorFragmentInDialog>()
        val apply = waitFor { (selector.view(R.id.applyButton) as TextView).takeIf { it.isEnabled } }
        selector.tap(R.id.synconfly_local_files_toggle_group_button_extra_button_two)
        // The label changes after the selection, so this waits for the subscribe string.
        waitFor { apply.text.toString().takeIf { it == main.getString(R.string.subscribe) } }
        // The selector is returned too, so callers can read its presenter and its toggle group.
        return selector to apply
    }

    /** The texts of the in-app notifications the activity shows now. */
    private fun notes(main: MainActivity): List<String> = texts(main.getNotificationView() as View)

    /** The first full sync of a SyncService the system runs (other than [after]) has run before the user goes on (it takes the server's state). */
    private fun awaitFirstFullSync(after: ServiceController<SyncService>? = null): ServiceController<SyncService> {
        // Reads the service's private timeSyncJob field by reflection.
        val first = SyncService::class.java.getDeclaredField("timeSyncJob").apply { isAccessible = true }
        // Waits until the captured controller is not after and that job reports isCompleted; a
        // null field or an unfinished job keeps it waiting.
        return waitFor { sync?.takeIf { it !== after && (first.get(it.get()) as Job?)?.isCompleted == true } }
    }

    /** A PDF imported through the Library and a new set list of it made there (Setlists → Add), shared from the list's row's options. */
    private fun shareSetList(main: MainActivity, name: String) {
        // Any open dialog containers are dismissed before moving to the Library tab.
        allFragments(main.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        main.tab(NavigationBar.Tab.LIBRARY)
        main.await<LibraryFragment>()
        library.run {
            // A one-page PDF named Sonata.pdf; createList then puts "Sonata" into the new list.
            main.importListed(pdf("Sonata.pdf", 1))
            // The back button leaves the new list so its row's options can be opened.
            main.createList(LibraryTab.SETLIST, name, "Sonata").findViewById<View>(R.id.backButton).tap()
            main.listOption(name, R.id.shareListButton)
        }
        // The action button shares; the link and QR dialog follows.
        main.await<ShareItemFragmentInDialog>().tap(R.id.actionButton)
        // An access key of 8 characters in that dialog shows the share went through.
        waitFor { main.shown<ShareLinkQrcodeFragmentInDialog>()?.takeIf { it.text(R.id.accessKeyText).length == 8 } }
    }
}
