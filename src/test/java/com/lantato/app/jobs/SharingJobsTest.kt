package com.lantato.app.jobs

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.graphics.Rect
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.AppGraph
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.allFragments
import com.lantato.app.find
import com.lantato.app.await
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.base.dialog.DialogFragmentContainer
import com.lantato.app.presentation.base.popup.PopupContainerFragment
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.sharing.SharingFilterType
import com.lantato.app.presentation.sync.SyncService
import org.robolectric.android.controller.ServiceController
import com.lantato.app.presentation.sharing.SharingFragment
import com.lantato.app.presentation.sharing.SharingTab
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.sharing.SharingSortType
import com.google.android.material.tabs.TabLayout
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.runSyncServiceAsTheSystem
import com.lantato.app.secondStart
import com.lantato.app.shown
import com.lantato.app.presentation.omnisearch.OmniSearchBox
import com.lantato.app.shownText
import com.lantato.app.tool
import com.lantato.app.drag
import com.lantato.app.inked
import com.lantato.app.presentation.download.DownloadService
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.app.findIn
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog
import com.lantato.app.startFromLauncher
import com.lantato.app.mp3
import com.lantato.app.pdf
import com.lantato.app.tap
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.auth.terms.SignUpTermsOfServiceFragmentIdDialog
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.data.SyncMode
import com.lantato.data.repository.SettingsRepository
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.db.AnnotationDTO
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog
import com.lantato.data.repository.UserRepository
import com.lantato.data.ws.WebSocketConnection
import io.objectbox.BoxStore
import com.lantato.app.waitFor
import com.lantato.core.FeatureFlags
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Sharing tab, sharing a set list with permissions, its link and QR code, accepting by code and by
 * link, from the app's second start (App reads the server's sharing level from the config the first start cached).
 * Two users on one stand-in, one after the other.
 */
@RunWith(RobolectricTestRunner::class)
class SharingJobsTest {
    @get:Rule
    val server = StandInServer()

    private val sharingBefore = FeatureFlags.enableSharing

    private var sync: ServiceController<SyncService>? = null

    /** The Library's steps (import, new lists, a row's options) as LibraryJobsTest takes them. */
    private val library = LibraryJobsTest()

    @After
    fun restoreFlag() {
        sync?.destroy()
        downloads?.destroy()
        FeatureFlags.enableSharing = sharingBefore
    }

    private var downloads: ServiceController<DownloadService>? = null

    /** The system's part: runs the DownloadService the app started, in one instance until it stops itself; Robolectric runs none. */
    private fun MainActivity.runDownloadService() {
        generateSequence { shadowOf(application).nextStartedService }.filter { it.component?.className == DownloadService::class.java.name }
            .forEach { intent ->
                val running = downloads?.takeIf { !shadowOf(it.get()).isStoppedBySelf }
                (running ?: Robolectric.buildService(DownloadService::class.java, intent).create().also { downloads = it }).withIntent(intent).startCommand(0, 1)
            }
    }

    @Test
    fun sharingTabSearchFilterAndSort() {
        val main = aliceShares("Concert")
        main.shareSetList("Rehearsal")
        main.closeShare()
        val sharing = main.sharingTab()
        val shared = main.await<SharingSharedPageFragment>()
        waitFor { shared.rowTexts().takeIf { it.size == 2 } }
        // Sort Z–A from the sort menu, all of whose rows show
        sharing.tap(R.id.sortButton)
        val sort = main.await<SharingSortPopupFragment>()
        SharingSortType.values().map { selectorRow(sort, main.getString(it.sharingTabName)) }[SharingSortType.TITLE_ZA.ordinal].tap()
        waitFor { shared.rowTexts().takeIf { rows -> "Rehearsal" in rows[0] && "Concert" in rows[1] } }
        // Search
        sharing.tap(R.id.moreButton)
        (sharing.view(R.id.searchBox) as ViewGroup).findEditText().setText("Conc")
        waitFor { shared.rowTexts().takeIf { rows -> rows.size == 1 && "Concert" in rows[0] } }
        sharing.tap(R.id.closeSearchButton)
        waitFor { shared.rowTexts().takeIf { it.size == 2 } }
        // Filter: set lists off, from the filter menu, all of whose rows show
        sharing.tap(R.id.filterButton)
        val filter = main.await<SharingFilterPopupFragment>()
        SharingFilterType.values().map { selectorRow(filter, main.getString(it.nameStringRes)) }[SharingFilterType.SETLIST.ordinal].tap()
        waitFor { shared.rowTexts().takeIf { it.isEmpty() } }
    }

    @Test
    fun shareASetListWithPermissions() {
        val main = aliceShares("Concert")
        main.closeShare()
        main.sharingTab()
        val shared = main.await<SharingSharedPageFragment>()
        waitFor { shared.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
    }

    @Test
    fun shareLinkAndQrCode() {
        val main = aliceShares("Concert")
        val dialog = main.await<ShareLinkQrcodeFragmentInDialog>()
        val key = waitFor { dialog.text(R.id.accessKeyText).takeIf { it.length == 8 } }
        assertNotNull((dialog.view(R.id.qrcodeImage) as ImageView).drawable as? BitmapDrawable)
        dialog.tap(R.id.shareLinkButton)
        val chooser = waitFor { shadowOf(main).nextStartedActivity }
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("https://sheetmusic.example/mylib/accepted/$key", link)
    }

    @Test
    fun acceptByCodeAndByLink() {
        // Shared with shareback allowed and its annotations frozen
        val alice = aliceShares("Concert", R.id.recipientCanShareback, R.id.frozen)
        val key = alice.await<ShareLinkQrcodeFragmentInDialog>().text(R.id.accessKeyText)
        register("bob@example.org", "secret1")
        val bob = alice.secondDevice("bob@example.org")
        // By code, from the Accepted page's add button; asked, Bob shares back
        val page = bob.acceptByCode(key.lowercase())
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
        confirmLatestDialog()
        // Managed from its row's menu: shareback turned off, the accept's settings, the list's options, unaccepted
        val switch = bob.acceptMenu(page).view(R.id.sharebackOnSwitch) as CompoundButton
        waitFor { switch.takeIf { it.isChecked } }.tap()
        waitFor { bob.graph().get<BoxStore>().boxFor(ShareAccept::class.java).all.single().takeIf { it.shareback == 0 && !switch.isChecked } }
        bob.acceptMenu(page).tap(R.id.settings)
        waitFor { (bob.await<ShareAcceptItemDialogFragmentInDialog>().view(R.id.recipientCanShareback) as CheckBox).takeIf { it.isChecked } }
        assertTrue((bob.await<ShareAcceptItemDialogFragmentInDialog>().view(R.id.frozen) as android.widget.Checkable).isChecked)
        bob.acceptMenu(page).tap(R.id.moreOptions)
        bob.await<SetListOptionsPopupFragment>()
        bob.acceptMenu(page).tap(R.id.unaccept)
        waitFor { page.rowTexts().takeIf { rows -> rows.none { "Concert" in it } } }
        // By link, on Carol's device, as a browser hands it to the running app (singleTask: onNewIntent)
        register("carol@example.org", "secret1")
        val carol = bob.secondDevice("carol@example.org")
        val carolsPage = carol.acceptedPage()
        val onNewIntent = android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
        // A link with a code the server does not know tells her so
        onNewIntent.invoke(carol, Intent(Intent.ACTION_VIEW, Uri.parse("https://sheetmusic.example/mylib/accepted/CCCCCCCC")))
        waitFor { com.lantato.app.shownTextsOfAllWindows().firstOrNull { "This share code is not valid" in it } }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://sheetmusic.example/mylib/accepted/$key"))
        onNewIntent.invoke(carol, link)
        waitFor { carolsPage.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
    }

    @Test
    fun anImportedPdfAndASetListAreSharedFromTheirLibraryRows() {
        val alice = aliceSignedIn()
        // Imported through the Library, the PDF's options from its row offer Share: shared with the copy permission
        val fileKey = alice.sharePdf("Sonata", R.id.recipientCanCopy)
        // Popups opened one from another (share options → file options → Add to list) show only the top one
        alice.closeShare()
        (alice.sharingTab().view(R.id.tabLayout) as TabLayout).getTabAt(SharingTab.SHARED.ordinal)!!.view.tap()
        val shared = alice.await<SharingSharedPageFragment>().view(R.id.recyclerView) as RecyclerView
        waitFor { (0 until shared.childCount).map { shared.getChildAt(it) }.firstOrNull { "Sonata" in texts(it).joinToString() } }
            .findViewById<ImageView>(R.id.image).tap()
        alice.await<ShareOptionsPopupFragment>().tap(R.id.moreOptions)
        alice.await<LocalFileOptionsPopupFragment>().tap(R.id.addToSetList)
        alice.await<AddToListPopupFragment>()
        assertFalse(alice.find<LocalFileOptionsPopupFragment>()!!.requireView().isShown)
        alice.closeShare()
        // A set list of it made through Library → Setlists → Add, shared from its row; with Share only it goes up
        val listKey = alice.shareSetList("Concert")
        waitFor { serverItems("alice@example.org", "secret1").takeIf { items -> items.any { "Concert" in it.toString() } } }

        // Bob accepts both by code (asked each time, he does not share back): both are on his Accepted page, the PDF with the copy permission
        register("bob@example.org", "secret1")
        val bob = alice.secondDevice("bob@example.org")
        val page = bob.acceptByCode(fileKey)
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Sonata" in it } } }
        bob.tap(bob.getString(R.string.no))
        bob.acceptByCode(listKey)
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
        bob.tap(bob.getString(R.string.no))
        assertEquals(1, bob.graph().get<BoxStore>().boxFor(ShareAccept::class.java).all.single { it.findShareable() is LocalFile }.recipientCanCopy)
        // The list came down onto his device: searched on his Home tab, it is listed, and, received, its row's options offer no Share
        bob.tab(NavigationBar.Tab.HOME)
        waitFor { bob.findViewById<OmniSearchBox>(R.id.searchBox)?.takeIf { it.isShown } }.text = "Concert"
        (waitFor { bob.shown { it.id == R.id.title && (it as TextView).text.toString() == "Concert" } }.parent as View).findViewById<View>(R.id.moreOptionsButton).tap()
        val options = waitFor { bob.shown<SetListOptionsPopupFragment>()?.view?.takeIf { it.isShown } }
        assertTrue(options.findViewById<View>(R.id.viewListButton).isShown)
        assertFalse(options.findViewById<View>(R.id.shareListButton).isShown)
    }

    @Test
    fun sharebackReturnsBobsAnnotationsToAlice() {
        val alice = aliceSignedIn()
        val key = alice.sharePdf("Sonata", R.id.recipientCanAnnotate, R.id.recipientCanShareback)
        val file = alice.graph().get<BoxStore>().boxFor(LocalFile::class.java).all.single { it.getWorkTitleOrTitle() == "Sonata" }

        // Bob accepts and, asked, shares back; he opens the score from its row, taps Annotate and draws a pencil stroke
        register("bob@example.org", "secret1")
        val bob = alice.secondDevice("bob@example.org")
        val page = bob.acceptByCode(key)
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Sonata" in it } } }
        confirmLatestDialog()
        val acceptId = waitFor { bob.graph().get<BoxStore>().boxFor(ShareAccept::class.java).all.firstOrNull { it.shareback == 1 } }.acceptId
        val bobsViewer = bob.openScore(page.view(R.id.recyclerView) as RecyclerView, "Sonata")
        tool(bobsViewer, EditToolbarItemType.ANNOTATE)
        waitFor { bobsViewer.findViewById<EditToolbar>(R.id.annotationToolbar).takeIf { it.isShown } }
        tool(bobsViewer, EditToolbarItemType.PENCIL, R.id.annotationToolbar)
        val bobsPage = bobsViewer.findViewById<View>(R.id.pageNavigationLayout)
        drag(bobsPage)
        waitFor { inked(bobsPage, 0.45f, 0.45f).takeIf { it } }
        waitFor { bob.graph().get<BoxStore>().boxFor(AnnotationDTO::class.java).all.singleOrNull()?.takeIf { it.isSynchronized } }
        bobsViewer.finish()

        // Alice, on her device again: her share's recipient list shows Bob sharing back, and her viewer, opened from the
        // share's row, draws Bob's stroke where he drew it
        val again = bob.secondDevice("alice@example.org")
        (again.await<SharingFragment>().view(R.id.tabLayout) as TabLayout).getTabAt(SharingTab.SHARED.ordinal)!!.view.tap()
        val shared = again.await<SharingSharedPageFragment>()
        val list = shared.view(R.id.recyclerView) as RecyclerView
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Sonata" in texts(it).joinToString() } }
            .findViewById<ImageView>(R.id.image).tap()
        again.await<ShareOptionsPopupFragment>().tap(R.id.listRecipients)
        val bobRow = {
            val recipients = again.await<ShareRecipientListFragmentInDialog>().view(R.id.recyclerView) as RecyclerView
            waitFor { (0 until recipients.childCount).map { recipients.getChildAt(it) }.firstOrNull { "bob@example.org" in texts(it) && it.isShown } }
        }
        assertTrue(bobRow().findViewById<ImageView>(R.id.shareback).run { isShown && drawable != null })
        // Bob's row's menu, from its icon: his individual permission, revoking his access and his shareback
        val individualPermission = {
            // A refresh may still rebind the rows, so his icon is looked up again until it is shown in its window.
            waitFor { bobRow().findViewById<ImageView>(R.id.recipientIcon).takeIf { it.isShown && it.width > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) } }.performClick()
            listOf("Revoke access", "Revoke shareback").map { waitFor { again.shownText(it) } }
            var item = waitFor { again.shownText("Individual permission") }
            while (item.parent !is ListView) item = item.parent as View
            (item.parent as ListView).run { performItemClick(item, getPositionForView(item), 0) }
            again.await<ShareRecipientIndividualPermissionFragmentInDialog>()
        }
        // Copying set to No and saved: the list, refreshed, shows No in his individual permission again
        individualPermission().run { tap(R.id.canCopyOff); tap(R.id.saveButton) }
        again.await<ShareRecipientListFragmentInDialog>().tap(R.id.refreshButton)
        assertTrue((individualPermission().view(R.id.canCopyOff) as android.widget.Checkable).isChecked)
        val shareId = waitFor { again.graph().get<SyncInteractor>().getShareIdsFor(file.itemId).singleOrNull() }
        waitFor { again.graph().get<SharingInteractor>().getSharebackEntries(shareId).singleOrNull()?.takeIf { it.first.acceptId == acceptId && it.second == "bob@example.org" } }
        allFragments(again.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        val alicesPage = again.openScore(list, "Sonata").findViewById<View>(R.id.pageNavigationLayout)
        waitFor { inked(alicesPage, 0.45f, 0.45f).takeIf { it } }
        assertFalse(inked(alicesPage, 0.45f, 0.6f))
    }

    @Test
    fun herPlaylistIsExportedAsM3uFromItsLibraryRow() {
        val alice = aliceSignedIn()
        alice.libraryTab()
        library.run {
            alice.selectTab(LibraryTab.RECORDING)
            alice.importListed(mp3("Nocturne.mp3"), mp3("Berceuse.mp3"))
            // Her playlist, made through Playlists → Add, shared from its row: its recordings go up
            alice.createList(LibraryTab.PLAYLIST, "Evening", "Nocturne", "Berceuse").findViewById<View>(R.id.backButton).tap()
            alice.listOption("Evening", R.id.shareListButton)
            alice.shareWith()
            alice.closeShare()
            // Uploaded, they can be listed by their stored address: the playlist's options from its row offer Export, which hands its .m3u to the chooser
            alice.listOption("Evening", R.id.exportButton)
        }
        val send = waitFor { shadowOf(alice).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val m3u = alice.contentResolver.openInputStream(send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single())!!.use { it.reader().readText() }
        assertEquals(listOf("Berceuse", "Nocturne"), m3u.lines().filter { it.startsWith("#EXTINF:") }.map { it.substringAfterLast(' ') }.sorted())
    }

    /** The row of the selector popup [popup] labelled [text], once it shows within the popup: where a tap on its label lands. */
    private fun selectorRow(popup: androidx.fragment.app.Fragment, text: String): View {
        var row = waitFor { findIn(popup.requireView()) { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) } }
        while (!row.isClickable) row = row.parent as View
        return row
    }

    /** The share dialog's advanced settings with the given permissions ticked (an annotations choice tapped), then Share: the access key it shows. */
    private fun MainActivity.shareWith(vararg permissions: Int): String {
        val share = await<ShareItemFragmentInDialog>()
        share.tap(R.id.advancedSettings)
        permissions.forEach { share.view(it).run { if (this is CheckBox) isChecked = true else tap() } }
        share.tap(R.id.actionButton)
        return waitFor { shown<ShareLinkQrcodeFragmentInDialog>()?.text(R.id.accessKeyText)?.takeIf { it.length == 8 } }
    }

    /** A one-page PDF imported through the Library, shared from its row's options with [permissions]: the access key. */
    private fun MainActivity.sharePdf(title: String, vararg permissions: Int): String {
        libraryTab()
        library.run { importListed(pdf("$title.pdf", 1)); fileOption(title, R.id.share) }
        return shareWith(*permissions)
    }

    /** What a share leaves open closed as a tap outside closes it: the dialog, then the options popup under it. */
    private fun MainActivity.closeShare() {
        allFragments(supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        waitFor { supportFragmentManager.fragments.filterIsInstance<PopupContainerFragment>().firstNotNullOfOrNull { it.view?.takeIf { v -> v.isShown } }?.let { it.tap(); null } ?: true }
    }

    /** The Library tab, opened from the navigation bar unless it is the current tab (tapped again, it starts anew). */
    private fun MainActivity.libraryTab() {
        if (presenter.currentTab != NavigationBar.Tab.LIBRARY) tab(NavigationBar.Tab.LIBRARY)
        await<LibraryFragment>()
    }

    /**
     * The score of the row titled [title] in [list], opened as the user opens it: the row tapped, its download run as the
     * system runs the DownloadService the app starts, then Open in the prompt; the viewer.
     */
    private fun MainActivity.openScore(list: RecyclerView, title: String): PdfActivity {
        val before = ShadowDialog.getLatestDialog()
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it).joinToString() } }.tap()
        val prompt = waitFor { runDownloadService(); (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it !== before && it.isShowing } }
        assertEquals(getString(R.string.open_requested_score, title), (prompt.findViewById<TextView>(android.R.id.message)).text.toString())
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
        val intent = waitFor { shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }
        return Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
    }

    /** The menu of the accepted item's row, once it shows its options. */
    private fun MainActivity.acceptMenu(page: SharingAcceptedPageFragment): ShareAcceptOptionsPopupFragment {
        val list = page.view(R.id.recyclerView) as RecyclerView
        list.getChildAt(0).findViewById<ImageView>(R.id.image).tap()
        return waitFor { shown<ShareAcceptOptionsPopupFragment>()?.takeIf { it.text(R.id.moreOptions).isNotEmpty() } }
    }

    /** The Accepted page's add button and the access key entered: the page. */
    private fun MainActivity.acceptByCode(key: String): SharingAcceptedPageFragment {
        val page = acceptedPage()
        await<SharingFragment>().tap(R.id.addButton)
        val accept = await<AcceptShareItemFragmentInDialog>()
        accept.type(R.id.textInputEditText, key)
        accept.tap(R.id.acceptButton)
        return page
    }

    /**
     * Another user on a second device: the local data deleted with the sign-out (Main settings), the app started
     * again, the user signed in and syncing, his socket open.
     */
    private fun MainActivity.secondDevice(email: String): MainActivity {
        closeShare()
        settings().tap(R.id.tvMainSettings)
        await<MainSettingsFragment>().tap(R.id.deleteAllUserDataAndLogout)
        confirmLatestDialog()
        val store = graph().get<BoxStore>()
        // the download service the app started meanwhile (its force stop with the sign-out) runs until it stops itself
        waitFor {
            runDownloadService()
            (graph().get<UserRepository>().user == null && store.boxFor(Share::class.java).isEmpty && downloads?.let { shadowOf(it.get()).isStoppedBySelf } != false).takeIf { it }
        }
        finish()
        // Activities started before (the import's picker) stay recorded in Robolectric; the new start passes them over
        while (shadowOf(this).nextStartedActivity != null) Unit
        val main = startFromLauncher()
        main.signIn(email, "secret1")
        main.sharingTab()
        waitFor { main.graph().get<WebSocketConnection>().isConnected().takeIf { it } }
        return main
    }

    private fun MainActivity.acceptedPage(): SharingAcceptedPageFragment {
        val sharing = await<SharingFragment>()
        (sharing.view(R.id.tabLayout) as TabLayout).getTabAt(SharingTab.ACCEPTED.ordinal)!!.view.tap()
        return waitFor(20) { shown<SharingAcceptedPageFragment>() }
    }

    /** Alice's account, signed up at the second start, sharing one set list of an imported PDF; the link and QR dialog stays open. */
    private fun aliceShares(name: String, vararg permissions: Int = intArrayOf(R.id.recipientCanCopy)): MainActivity {
        val main = aliceSignedIn()
        main.libraryTab()
        library.run { main.importListed(pdf("Sonata.pdf", 1)) }
        main.shareSetList(name, *permissions)
        return main
    }

    /** Alice's account, signed up through the app at the second start with Share only, on the Sharing tab with the sync running. */
    private fun aliceSignedIn(): MainActivity {
        val main = secondStart()
        runSyncServiceAsTheSystem { sync = it }
        main.signUp("alice@example.org", "secret1")
        assertEquals(SyncMode.SHARE_ONLY, main.graph().get<SettingsRepository>().syncMode)
        main.sharingTab()
        return main
    }

    /** Settings → Log in → Sign up: the account made, the terms agreed (16 or over), Share only picked in the sync choice, the profile skipped. */
    private fun MainActivity.signUp(email: String, password: String) {
        settings().tap(R.id.tvLogIn)
        await<SignInFragmentInDialog>().tap(R.id.signUpButton)
        val signUp = await<SignUpFragmentInDialog>()
        signUp.type(R.id.loginEditText, email)
        signUp.type(R.id.passwordEditText, password)
        signUp.type(R.id.confirmPasswordEditText, password)
        signUp.tap(R.id.signUpButton)
        val terms = await<SignUpTermsOfServiceFragmentIdDialog>()
        terms.tap(R.id.agreeTermsSwitch)
        terms.tap(R.id.above16Button)
        applySyncMode(R.id.synconfly_local_files_toggle_group_button_extra_button_one)
        await<UpdateProfileFragmentInDialog>().tap(R.id.skip)
        waitFor { shown<UpdateProfileFragmentInDialog>() == null }
    }

    /** A new set list of the imported PDF Sonata, made through Library → Setlists → Add, shared from its row's options: the access key. */
    private fun MainActivity.shareSetList(name: String, vararg permissions: Int = intArrayOf(R.id.recipientCanCopy)): String {
        closeShare()
        libraryTab()
        library.run {
            createList(LibraryTab.SETLIST, name, "Sonata").findViewById<View>(R.id.backButton).tap()
            listOption(name, R.id.shareListButton)
        }
        return shareWith(*permissions)
    }
}

internal fun MainActivity.graph() = AppGraph((application as GeneratedComponentManagerHolder).generatedComponent())

internal fun MainActivity.tab(tab: NavigationBar.Tab) {
    ((findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup).getChildAt(tab.ordinal)).tap()
}

/** The Sharing tab; with sync off, the app asks to turn sharing on, and the user says yes. */
internal fun MainActivity.sharingTab(): SharingFragment {
    tab(NavigationBar.Tab.SHARING)
    shown<SharingFragment>()?.let { return it }
    runCatching { confirmLatestDialog() }
    return await()
}

internal fun androidx.fragment.app.Fragment.rowTexts(): List<String> {
    val list = view(R.id.recyclerView) as RecyclerView
    return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
}

internal fun ViewGroup.findEditText(): android.widget.EditText =
    (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? android.widget.EditText ?: (it as? ViewGroup)?.findEditText() }

