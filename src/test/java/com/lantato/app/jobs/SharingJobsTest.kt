package com.lantato.app.jobs

import android.content.Intent
import android.graphics.Point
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
import com.lantato.app.await
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.base.dialog.DialogFragmentContainer
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.omnisearch.OmniSearchFragment
import com.lantato.app.presentation.sharing.SharingFilterType
import com.lantato.app.presentation.sync.SyncService
import org.robolectric.android.controller.ServiceController
import com.lantato.app.presentation.sharing.SharingFragment
import com.lantato.app.presentation.sharing.SharingTab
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
import com.lantato.app.secondStart
import com.lantato.app.shown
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
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.db.Share
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.db.AnnotationDTO
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog
import com.lantato.app.domain.ImportInteractor
import com.lantato.data.repository.ImportMetadataRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import com.lantato.data.repository.UserRepository
import com.lantato.data.ws.WebSocketConnection
import io.objectbox.BoxStore
import com.lantato.app.waitFor
import com.lantato.core.FeatureFlags
import com.lantato.data.ItemType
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
 * Jobs 48–51: the Sharing tab, sharing a set list with permissions, its link and QR code, accepting by code and by
 * link, from the app's second start (App reads the server's sharing level from the config the first start cached).
 * Two users on one stand-in, one after the other.
 */
@RunWith(RobolectricTestRunner::class)
class SharingJobsTest {
    @get:Rule
    val server = StandInServer()

    private val sharingBefore = FeatureFlags.enableSharing

    private var sync: ServiceController<SyncService>? = null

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

    /** The system's part: runs the SyncService as the app starts it (SyncServiceInteractor); Robolectric runs none. */
    private fun MainActivity.runSyncService() {
        val started = Intent(this, SyncService::class.java).setAction(SyncService.ACTION_START_SYNC)
        sync?.destroy()
        sync = Robolectric.buildService(SyncService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun sharingTabSearchFilterAndSort() {
        val main = aliceShares("Concert")
        main.shareSetList("Rehearsal")
        allFragments(main.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        val sharing = main.sharingTab()
        val shared = main.await<SharingSharedPageFragment>()
        waitFor { shared.rowTexts().takeIf { it.size == 2 } }
        // Sort Z–A from the sort menu, all of whose rows show
        sharing.tap(R.id.sortButton)
        val sort = main.await<SharingSortPopupFragment>()
        SharingSortType.values().map { selectorRow(sort, main.getString(it.sharingTabName)) }[SharingSortType.TITLE_ZA.ordinal].performClick()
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
        SharingFilterType.values().map { selectorRow(filter, main.getString(it.nameStringRes)) }[SharingFilterType.SETLIST.ordinal].performClick()
        waitFor { shared.rowTexts().takeIf { it.isEmpty() } }
    }

    @Test
    fun shareASetListWithPermissions() {
        val main = aliceShares("Concert")
        allFragments(main.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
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
        val alice = aliceShares("Concert", R.id.recipientCanShareback)
        val key = alice.await<ShareLinkQrcodeFragmentInDialog>().text(R.id.accessKeyText)
        register("bob@example.org", "secret1")
        val bob = alice.secondDevice("bob@example.org")
        // By code, from the Accepted page's add button; asked, Bob shares back
        val page = bob.acceptByCode(key.lowercase())
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
        confirmLatestDialog()
        // Managed from its row's menu: shareback turned off, the accept's settings, the list's options, unaccepted
        val switch = bob.acceptMenu(page).view(R.id.sharebackOnSwitch) as CompoundButton
        waitFor { switch.takeIf { it.isChecked } }.performClick()
        waitFor { bob.graph().get<BoxStore>().boxFor(ShareAccept::class.java).all.single().takeIf { it.shareback == 0 && !switch.isChecked } }
        bob.acceptMenu(page).tap(R.id.settings)
        waitFor { (bob.await<ShareAcceptItemDialogFragmentInDialog>().view(R.id.recipientCanShareback) as CheckBox).takeIf { it.isChecked } }
        bob.acceptMenu(page).tap(R.id.moreOptions)
        bob.await<SetListOptionsPopupFragment>()
        bob.acceptMenu(page).tap(R.id.unaccept)
        waitFor { page.rowTexts().takeIf { rows -> rows.none { "Concert" in it } } }
        // By link, on Carol's device, as a browser hands it to the running app (singleTask: onNewIntent)
        register("carol@example.org", "secret1")
        val carol = bob.secondDevice("carol@example.org")
        val carolsPage = carol.acceptedPage()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://sheetmusic.example/mylib/accepted/$key"))
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(carol, link)
        waitFor { carolsPage.rowTexts().takeIf { rows -> rows.any { "Concert" in it } } }
    }

    @Test
    fun shareAnImportedPdfWithPermissions() {
        val alice = aliceSignedIn()
        val file = alice.importPdf("Sonata")
        // The file's options, from its row, share it with the copy permission
        alice.tab(NavigationBar.Tab.HOME)
        alice.await<OmniSearchFragment>().presenter.showScoreSetListActions(file, Point(10, 10))
        alice.await<LocalFileOptionsPopupFragment>().tap(R.id.share)
        val key = alice.shareWith(R.id.recipientCanCopy)

        // Bob accepts it: the PDF is on his Accepted page, with the copy permission
        register("bob@example.org", "secret1")
        val bob = alice.secondDevice("bob@example.org")
        val page = bob.acceptByCode(key)
        waitFor { page.rowTexts().takeIf { rows -> rows.any { "Sonata" in it } } }
        assertEquals(1, bob.graph().get<BoxStore>().boxFor(ShareAccept::class.java).all.single().recipientCanCopy)
    }

    @Test
    fun sharebackReturnsBobsAnnotationsToAlice() {
        val alice = aliceSignedIn()
        val file = alice.importPdf("Sonata")
        alice.tab(NavigationBar.Tab.HOME)
        alice.await<OmniSearchFragment>().presenter.showScoreSetListActions(file, Point(10, 10))
        alice.await<LocalFileOptionsPopupFragment>().tap(R.id.share)
        val key = alice.shareWith(R.id.recipientCanAnnotate, R.id.recipientCanShareback)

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
        (again.await<SharingFragment>().view(R.id.tabLayout) as TabLayout).getTabAt(SharingTab.SHARED.ordinal)!!.select()
        val shared = again.await<SharingSharedPageFragment>()
        val list = shared.view(R.id.recyclerView) as RecyclerView
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Sonata" in texts(it).joinToString() } }
            .findViewById<ImageView>(R.id.image).performClick()
        again.await<ShareOptionsPopupFragment>().tap(R.id.listRecipients)
        val recipients = again.await<ShareRecipientListFragmentInDialog>().view(R.id.recyclerView) as RecyclerView
        val bobRow = waitFor { (0 until recipients.childCount).map { recipients.getChildAt(it) }.firstOrNull { "bob@example.org" in texts(it) } }
        assertTrue(bobRow.findViewById<ImageView>(R.id.shareback).run { isShown && drawable != null })
        // Bob's row's menu, from its icon: his individual permission, revoking his access and his shareback
        bobRow.findViewById<ImageView>(R.id.recipientIcon).also { assertTrue(it.isShown && it.width > 0) }.performClick()
        listOf("Revoke access", "Revoke shareback").map { waitFor { again.shownText(it) } }
        var item = waitFor { again.shownText("Individual permission") }
        while (item.parent !is ListView) item = item.parent as View
        (item.parent as ListView).run { performItemClick(item, getPositionForView(item), 0) }
        again.await<ShareRecipientIndividualPermissionFragmentInDialog>()
        val shareId = waitFor { again.graph().get<SyncInteractor>().getShareIdsFor(file.itemId).singleOrNull() }
        waitFor { again.graph().get<SharingInteractor>().getSharebackEntries(shareId).singleOrNull()?.takeIf { it.first.acceptId == acceptId && it.second == "bob@example.org" } }
        allFragments(again.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        val alicesPage = again.openScore(list, "Sonata").findViewById<View>(R.id.pageNavigationLayout)
        waitFor { inked(alicesPage, 0.45f, 0.45f).takeIf { it } }
        assertFalse(inked(alicesPage, 0.45f, 0.6f))
    }

    @Test
    fun aSharedPlaylistIsExportedAsM3u() {
        val alice = aliceSignedIn()
        val recordings = listOf("Nocturne", "Berceuse").map { alice.import(mp3("$it.mp3"), it) }
        // Shared, its recordings are uploaded; then the playlist's options offer Export, which hands its .m3u to the chooser
        alice.shareSetList("Evening", type = ItemType.RECORDING, files = recordings)
        val playlist = alice.graph().get<BoxStore>().boxFor(SetList::class.java).all.single { it.name == "Evening" }
        allFragments(alice.supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        alice.await<OmniSearchFragment>().presenter.showSetListActions(playlist, Point(10, 10))
        waitFor { alice.await<SetListOptionsPopupFragment>().view(R.id.exportButton).takeIf { it.isShown } }.performClick()
        val send = waitFor { shadowOf(alice).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val m3u = alice.contentResolver.openInputStream(send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single())!!.use { it.reader().readText() }
        assertEquals(listOf("Nocturne", "Berceuse"), m3u.lines().filter { it.startsWith("#EXTINF:") }.map { it.substringAfterLast(' ') })
    }

    /** The row of the selector popup [popup] labelled [text], once it shows within the popup: where a tap on its label lands. */
    private fun selectorRow(popup: androidx.fragment.app.Fragment, text: String): View {
        var row = waitFor { findIn(popup.requireView()) { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) } }
        while (!row.isClickable) row = row.parent as View
        return row
    }

    /** The share dialog's advanced settings with the given permissions ticked, then Share: the access key it shows. */
    private fun MainActivity.shareWith(vararg permissions: Int): String {
        val share = await<ShareItemFragmentInDialog>()
        share.tap(R.id.advancedSettings)
        permissions.forEach { (share.view(it) as CheckBox).isChecked = true }
        share.tap(R.id.actionButton)
        return waitFor { shown<ShareLinkQrcodeFragmentInDialog>()?.text(R.id.accessKeyText)?.takeIf { it.length == 8 } }
    }

    /** A one-page PDF made here, imported as the Library's import does it: its stored file. */
    private fun MainActivity.importPdf(title: String): LocalFile =
        import(Uri.fromFile(File(cacheDir, "$title.pdf").also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }), title)

    /** The file at [uri] imported as the Library's import does it: its stored file, titled [title]. */
    private fun MainActivity.import(uri: Uri, title: String): LocalFile {
        val importer = graph().let { ImportInteractor(ImportRepository(application, it.get()), ImportMetadataRepository(), it.get(), it.get()) }
        runBlocking { importer.importFiles(listOf(importer.buildImportModel(uri))) }
        return waitFor { graph().get<BoxStore>().boxFor(LocalFile::class.java).all.firstOrNull { it.getWorkTitleOrTitle() == title } }
    }

    /**
     * The score of the row titled [title] in [list], opened as the user opens it: the row tapped, its download run as the
     * system runs the DownloadService the app starts, then Open in the prompt; the viewer.
     */
    private fun MainActivity.openScore(list: RecyclerView, title: String): PdfActivity {
        val before = ShadowDialog.getLatestDialog()
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it).joinToString() } }.performClick()
        val prompt = waitFor { runDownloadService(); (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it !== before && it.isShowing } }
        assertEquals(getString(R.string.open_requested_score, title), (prompt.findViewById<TextView>(android.R.id.message)).text.toString())
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val intent = waitFor { shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }
        return Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
    }

    /** The menu of the accepted item's row, once it shows its options. */
    private fun MainActivity.acceptMenu(page: SharingAcceptedPageFragment): ShareAcceptOptionsPopupFragment {
        val list = page.view(R.id.recyclerView) as RecyclerView
        list.getChildAt(0).findViewById<ImageView>(R.id.image).performClick()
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
        allFragments(supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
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
        // what this device started and the system has handled (the viewer it opened)
        generateSequence { shadowOf(this).nextStartedActivity }.count()
        val main = startFromLauncher()
        main.signIn(email, "secret1")
        main.sharingTab()
        main.runSyncService()
        waitFor { main.graph().get<WebSocketConnection>().isConnected().takeIf { it } }
        return main
    }

    private fun MainActivity.acceptedPage(): SharingAcceptedPageFragment {
        val sharing = await<SharingFragment>()
        (sharing.view(R.id.tabLayout) as TabLayout).getTabAt(SharingTab.ACCEPTED.ordinal)!!.select()
        try {
            return waitFor(20) { shown<SharingAcceptedPageFragment>() }
        } catch (e: AssertionError) {
            val pager = sharing.view(R.id.pager) as androidx.viewpager2.widget.ViewPager2
            System.err.println("DIAG pager item=" + pager.currentItem + " state=" + pager.scrollState + " w=" + pager.width + " shown=" + pager.isShown
                + " frags=" + allFragments(supportFragmentManager).map { it.javaClass.simpleName + ":" + it.lifecycle.currentState + ":" + (it.view != null) })
            throw e
        }
    }

    /** Alice's account, signed in at the second start, sharing one set list; the link and QR dialog stays open. */
    private fun aliceShares(name: String, vararg permissions: Int = intArrayOf(R.id.recipientCanCopy)): MainActivity {
        val main = aliceSignedIn()
        main.shareSetList(name, *permissions)
        return main
    }

    /** Alice's account, registered and signed in at the second start, on the Sharing tab with the sync running. */
    private fun aliceSignedIn(): MainActivity {
        val main = secondStart()
        register("alice@example.org", "secret1")
        main.signIn("alice@example.org", "secret1")
        main.sharingTab()
        main.runSyncService()
        return main
    }

    /** A new list of [type] holding [files], shared from its options: the access key. */
    private fun MainActivity.shareSetList(name: String, vararg permissions: Int = intArrayOf(R.id.recipientCanCopy),
                                          type: ItemType = ItemType.SCORE, files: List<LocalFile> = emptyList()): String {
        // A dialog left open is closed as a tap outside closes it
        allFragments(supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        val setList = runBlocking { graph().get<SetListInteractor>().createSetList(name, type, files, emptyList()) }
        tab(NavigationBar.Tab.HOME)
        // The set list's row on the Home tab opens its options
        await<OmniSearchFragment>().presenter.showSetListActions(setList, Point(10, 10))
        await<SetListOptionsPopupFragment>().tap(R.id.shareListButton)
        return shareWith(*permissions)
    }
}

internal fun MainActivity.graph() = AppGraph((application as GeneratedComponentManagerHolder).generatedComponent())

internal fun MainActivity.tab(tab: NavigationBar.Tab) {
    ((findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup).getChildAt(tab.ordinal)).performClick()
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

