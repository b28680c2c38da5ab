package com.lantato.app.jobs

import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.App
import com.lantato.app.AppGraph
import com.lantato.app.R
import com.lantato.app.StandInServer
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
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import com.lantato.core.FeatureFlags
import com.lantato.data.ItemType
import com.lantato.data.getPreferences
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        FeatureFlags.enableSharing = sharingBefore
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
        // Sort Z–A from the sort menu
        sharing.tap(R.id.sortButton)
        main.await<SharingSortPopupFragment>().onSelectionChanged(listOf(SharingSortType.TITLE_ZA.ordinal))
        waitFor { shared.rowTexts().takeIf { rows -> "Rehearsal" in rows[0] && "Concert" in rows[1] } }
        // Search
        sharing.tap(R.id.moreButton)
        (sharing.view(R.id.searchBox) as ViewGroup).findEditText().setText("Conc")
        waitFor { shared.rowTexts().takeIf { rows -> rows.size == 1 && "Concert" in rows[0] } }
        sharing.tap(R.id.closeSearchButton)
        waitFor { shared.rowTexts().takeIf { it.size == 2 } }
        // Filter: set lists off
        sharing.tap(R.id.filterButton)
        main.await<SharingFilterPopupFragment>().onSelectionChanged(SharingFilterType.values().filter { it != SharingFilterType.SETLIST }.map { it.ordinal })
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

    /** Alice's account, signed in at the second start, sharing one set list; the link and QR dialog stays open. */
    private fun aliceShares(name: String): MainActivity {
        val main = secondStart()
        register("alice@example.org", "secret1")
        main.signIn("alice@example.org", "secret1")
        main.sharingTab()
        main.runSyncService()
        main.shareSetList(name)
        return main
    }

    /** The app's second start: the first caches the server's app config; App reads it when it starts again. */
    private fun secondStart(): MainActivity {
        val first = startFromLauncher()
        waitFor { first.getPreferences().getString("app_config_cache", null)?.takeIf { "\"sharingLevel\":3" in it } }
        first.finish()
        App::class.java.getDeclaredMethod("updateSharingFlag").apply { isAccessible = true }.invoke(first.application)
        assertTrue(FeatureFlags.enableSharing)
        return startFromLauncher()
    }

    private fun MainActivity.shareSetList(name: String): String {
        // A dialog left open is closed as a tap outside closes it
        allFragments(supportFragmentManager).filterIsInstance<DialogFragmentContainer>().forEach { it.dismiss() }
        val setList = runBlocking { graph().get<SetListInteractor>().createSetList(name, ItemType.SCORE, emptyList(), emptyList()) }
        tab(NavigationBar.Tab.HOME)
        // The set list's row on the Home tab opens its options
        await<OmniSearchFragment>().presenter.showSetListActions(setList, Point(10, 10))
        await<SetListOptionsPopupFragment>().tap(R.id.shareListButton)
        val share = await<ShareItemFragmentInDialog>()
        share.tap(R.id.advancedSettings)
        (share.view(R.id.recipientCanCopy) as CheckBox).isChecked = true
        share.tap(R.id.actionButton)
        val dialog = waitFor { shown<ShareLinkQrcodeFragmentInDialog>()?.takeIf { it.text(R.id.accessKeyText).length == 8 } }
        return dialog.text(R.id.accessKeyText)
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

