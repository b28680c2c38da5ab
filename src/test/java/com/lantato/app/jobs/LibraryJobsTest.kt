/*
 * Robolectric tests that drive the library screen of MainActivity by tapping real views. Each test
 * opens the library, imports generated PDFs, MP3s or an MP4 through importFiles, and then works
 * through sorting, filtering, metadata, folders, set lists, playlists, bookmarks and playback. The
 * private helpers at the bottom read the current ViewPager page's RecyclerView (listRows) and
 * build on it to find rows, folders and list contents. Each step is followed by a waitFor block
 * that returns null until the screen reaches the expected state. Activities and the media service
 * that the app starts are only recorded by Robolectric, so the tests build them from the recorded
 * intents and pass each later command to the service by hand.
 */
package com.lantato.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.core.docview.container.DocContainerView
import com.lantato.data.db.getWorkTitleOrTitle
import android.content.DialogInterface
import android.widget.EditText
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.omnisearch.OmniSearchBox
import com.lantato.app.presentation.omnisearch.OmniSearchFragment
import com.lantato.app.shown
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.media.MediaPlayerService
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lantato.app.R
import com.lantato.app.PickedFiles
import com.lantato.app.mp3
import com.lantato.app.StandInServer
import com.lantato.app.find
import com.lantato.app.await
import com.lantato.app.idle
import com.lantato.app.importFiles
import com.lantato.app.moreOption
import com.lantato.app.openLibrary
import com.lantato.app.pdf
import com.lantato.app.tap
import com.lantato.app.tool
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.app.presentation.base.popup.PopupContainerFragment
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity
import com.google.android.exoplayer2.ui.PlayerView
import android.media.MediaCodecInfo
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import com.lantato.app.presentation.media.control.PlaybackControlFragment
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog
import com.lantato.app.presentation.scores.tab.filter.ScoresFilterPopupFragment
import com.lantato.app.presentation.recordings.tab.filter.RecordingsFilterPopupFragment
import com.lantato.app.presentation.scores.tab.sort.FilesSortPopupFragment
import com.lantato.app.waitFor
import com.lantato.app.settle
import com.lantato.app.shownTexts
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The jobs of My library, each from the launcher's Library tab, on files imported through the app's own import
 * (the system picker answered with content Uris of PDFs made by PDFBox and of MP3 files).
 */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * A JUnit rule that is active around every test; no test below refers to the property by name.
     */
    @get:Rule
    val server = StandInServer()

    @Test
    fun scoresAreListedSortedAndFilteredFromTheLibraryTab() {
        val main = openLibrary()
        // Moonlight Sonata is imported first but listed last, so the asserted order is by title, A
        // to Z, and not the order of import.
        main.importListed(pdf("Moonlight Sonata.pdf", 3), pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
        assertEquals(listOf("Clair de lune", "Gymnopedie 1", "Moonlight Sonata"), main.rowTitles())

        main.moreOption(R.id.buttonSort)
        // The sort popup is found as a fragment, and its Z-A button is tapped on that fragment's
        // view. waitRows then waits for the new first row before the full order is asserted,
        // because the list is rebuilt after the tap and not at once.
        waitFor { main.find<FilesSortPopupFragment>()?.view }.findViewById<View>(R.id.titleZAButton).tap()
        main.waitRows { it.first() == "Moonlight Sonata" }
        assertEquals(listOf("Moonlight Sonata", "Gymnopedie 1", "Clair de lune"), main.rowTitles())
        // popupsClosed returns non-null only when no PopupContainerFragment is left, so the next
        // More options tap does not land while the sort popup is still open.
        waitFor { main.popupsClosed() }

        main.moreOption(R.id.buttonFilter)
        val filter = waitFor { main.find<ScoresFilterPopupFragment>()?.view }
        // Before any set list exists, the non-set-list filter keeps all three files, which the
        // assertion below checks.
        filter.findViewById<View>(R.id.nonSetListButton).tap()
        waitFor { main.popupsClosed() }
        assertEquals(3, main.rowTitles().size)

        // a new list's files are hidden by the filter; a file removed from the list in Edit shows again
        main.createList(LibraryTab.SETLIST, "Recital", "Clair de lune", "Gymnopedie 1")
        // Back on the Scores tab with the filter still on, only Moonlight Sonata is left, because
        // the other two files now belong to Recital.
        main.selectTab(LibraryTab.SCORE)
        main.waitRows { it == listOf("Moonlight Sonata") }
        main.selectTab(LibraryTab.SETLIST)
        val list = main.openedList("Recital")
        // The content RecyclerView fills after its data loads, so the block returns null until
        // both rows are laid out.
        waitFor { list.contentTitles().takeIf { it.size == 2 } }
        list.findViewById<View>(R.id.editButton).tap()
        // The remove control is shown only in Edit mode, so the test waits for it to be visible
        // before tapping it.
        waitFor { list.contentRow("Gymnopedie 1").findViewById<View>(R.id.remove).takeIf { it.isShown } }.tap()
        waitFor { list.contentTitles().takeIf { it == listOf("Clair de lune") } }
        list.findViewById<View>(R.id.doneButton).tap()
        main.selectTab(LibraryTab.SCORE)
        // Gymnopedie 1 comes back after Moonlight Sonata because the Z-A sort chosen earlier still
        // applies.
        main.waitRows { it == listOf("Moonlight Sonata", "Gymnopedie 1") }
    }

    @Test
    fun recordingsAreListedSortedAndFilteredAndThePlaylistsTabOpens() {
        val main = openLibrary()
        main.selectTab(LibraryTab.RECORDING)
        // The import runs while the Recording tab is selected, so the rows checked below are
        // recordings.
        main.importListed(mp3("Nocturne.mp3"), mp3("Berceuse.mp3"))
        assertEquals(listOf("Berceuse", "Nocturne"), main.rowTitles())

        main.moreOption(R.id.buttonSort)
        waitFor { main.find<FilesSortPopupFragment>()?.view }.findViewById<View>(R.id.titleZAButton).tap()
        main.waitRows { it.first() == "Nocturne" }
        waitFor { main.popupsClosed() }

        main.moreOption(R.id.buttonFilter)
        // The commercial filter matches none of the user's own imports, so the page shows the
        // no-matches text instead of rows.
        waitFor { main.find<RecordingsFilterPopupFragment>()?.view }.findViewById<View>(R.id.commercialButton).tap()
        waitFor { main.popupsClosed() }
        waitFor { main.shownTexts().takeIf { main.getString(R.string.no_matches_filter) in it } }

        main.selectTab(LibraryTab.PLAYLIST)
        // With no playlists yet, the Playlists tab shows only its empty-state text.
        waitFor { main.shownTexts().takeIf { main.getString(R.string.you_find_playlists) in it } }
    }


    @Test
    fun importShowsTheMetadataFieldsWhichCanBeEditedAndAnEmptyTitleCannotBeSaved() {
        val main = openLibrary()
        // The block gets the import dialog's view. Work Title starts out as the file name without
        // its .pdf ending.
        importFiles(main, pdf("Moonlight Sonata.pdf", 3)) { dialog ->
            assertEquals("Moonlight Sonata", dialog.field("Work Title").text.toString())
            dialog.field("Composer").setText("Beethoven")
            dialog.field("Work Title").setText("")
            // An empty Work Title must disable Save; the next step types the title back and waits
            // for Save to be enabled again.
            waitFor { dialog.findViewById<View>(R.id.saveInfoTextView).takeIf { !it.isEnabled } }
            dialog.field("Work Title").setText("Moonlight Sonata")
            waitFor { dialog.findViewById<View>(R.id.saveInfoTextView).takeIf { it.isEnabled } }
            Unit
        }
        // The Composer typed in the import dialog produces a folder row named after it, with a
        // counter of 1 for the single file.
        val folder = waitFor { main.folderRow("Beethoven") }
        assertEquals("1", folder.findViewById<TextView>(R.id.folderCounterTextView).text.toString())
        folder.tap()
        main.waitRows { it == listOf("Moonlight Sonata") }
        val row = main.row("Moonlight Sonata")
        assertEquals("Beethoven", row.findViewById<TextView>(R.id.secondTitleTextView).text.toString())
        // The third line of the row holds the page count, built from the app's own "pages" string,
        // so the check works in any locale.
        assertTrue(row.findViewById<TextView>(R.id.thirdTitleTextView).text.contains("3 ${main.getString(R.string.pages)}"))
    }

    @Test
    fun theInfoDialogShowsTheFieldsAndSavesAnEdit() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3))
        // Opens the row's options popup and taps the full-info entry, which opens
        // ScoreInfoFragmentInDialog.
        main.fileOption("Moonlight Sonata", R.id.fullInfo)
        val info = waitFor { main.find<ScoreInfoFragmentInDialog>()?.view }
        waitFor { info.shownTexts().takeIf { "Work Title" in it && "Moonlight Sonata" in it } }
        info.findViewById<View>(R.id.editInfoTextView).tap()
        info.field("Work Title").setText("")
        // As in the import dialog, Save is disabled while Work Title is empty.
        waitFor { info.findViewById<View>(R.id.saveInfoTextView).takeIf { !it.isEnabled } }
        info.field("Work Title").setText("Sonata quasi una fantasia")
        info.field("Publisher").setText("Henle")
        waitFor { info.findViewById<View>(R.id.saveInfoTextView).takeIf { it.isEnabled } }.tap()
        // The edit control shows again once the save has left edit mode, and only then is the
        // saved Publisher checked.
        waitFor { info.findViewById<View>(R.id.editInfoTextView).takeIf { it.isShown } }
        waitFor { info.shownTexts().takeIf { "Henle" in it } }
        main.find<ScoreInfoFragmentInDialog>()!!.requireView().findViewById<View>(R.id.closeTextView).tap()
        // The row takes its title from the Work Title, so after the edit the file is listed under
        // the new name.
        main.waitRows { it == listOf("Sonata quasi una fantasia") }
        assertTrue(main.row("Sonata quasi una fantasia").findViewById<TextView>(R.id.thirdTitleTextView).text.contains("Henle"))
    }

    @Test
    fun twoSelectedFilesAreDeletedAndTheBulkActionsOpen() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3), pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
        main.selectRows("Clair de lune", "Gymnopedie 1")
        val library = main.find<LibraryFragment>()!!.requireView()
        // All three bulk actions must be visible once two rows are selected.
        for (action in listOf(R.id.multiMove, R.id.multiAddToList, R.id.multiSend)) assertTrue(library.findViewById<View>(action).isShown)

        library.findViewById<View>(R.id.multiAddToList).tap()
        waitFor { main.find<AddToListPopupFragment>()?.view }
        // Back closes the popup, and pressBackInPopup also taps multiDone, which leaves selection
        // mode. That is why the rows are selected again before each of the next actions.
        main.pressBackInPopup()
        main.selectRows("Clair de lune", "Gymnopedie 1")
        library.findViewById<View>(R.id.multiMove).tap()
        waitFor { main.find<MoveToFolderPopupFragment>()?.view }
        main.pressBackInPopup()
        main.selectRows("Clair de lune", "Gymnopedie 1")
        library.findViewById<View>(R.id.multiSend).tap()
        // Clair de lune has 2 pages and Gymnopedie 1 has 1. The shared streams arrive in no fixed
        // order, so they are sorted to [1, 2].
        assertEquals(listOf(1, 2), main.sentPages().sorted())

        main.selectRows("Clair de lune", "Gymnopedie 1")
        library.findViewById<View>(R.id.multiDelete).tap()
        // Deleting through the bulk bar asks for confirmation first, and only Moonlight Sonata is
        // left afterwards.
        confirmDialog()
        main.waitRows { it == listOf("Moonlight Sonata") }
    }

    @Test
    fun filesAreMovedIntoANewFolderWhichIsRenamedAndAnImportLandsInTheOpenFolder() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3), pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
        main.selectRows("Clair de lune", "Gymnopedie 1")
        main.find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiMove).tap()
        val move = waitFor { main.find<MoveToFolderPopupFragment>()?.view }
        move.findViewById<View>(R.id.newFolderButton).tap()
        // The folder name is typed into the EditText inside the OmniSearchBox. Create becomes
        // enabled only after that, which the next step waits for.
        move.findViewById<OmniSearchBox>(R.id.folderName).findViewById<EditText>(R.id.editText).setText("Recital")
        waitFor { move.findViewById<View>(R.id.createButton).takeIf { it.isEnabled } }.tap()
        // The moved files leave the root list, and the new folder row appears in their place.
        main.waitRows { it == listOf("Moonlight Sonata") }
        val folder = waitFor { main.folderRow("Recital") }

        folder.tap()
        main.waitRows { it == listOf("Clair de lune", "Gymnopedie 1") }
        // importFiles is used directly here, not importListed, because the open folder already has
        // two rows and importListed's count check fits only an empty list.
        importFiles(main, pdf("Arabesque.pdf", 1))
        main.waitRows { it == listOf("Arabesque", "Clair de lune", "Gymnopedie 1") }
        // The leading icon leaves the folder and returns to the root list.
        main.find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.leadingIcon).tap()
        main.waitRows { it == listOf("Moonlight Sonata") }

        main.folderOption("Recital", R.id.renameFolderButton)
        // The rename field is looked up from the activity window's decor view and not from a
        // fragment's view.
        val rename = waitFor { main.window.decorView.findViewById<EditText>(R.id.folderNameEditText)?.takeIf { it.isShown } }
        rename.setText("Concert")
        waitFor { main.window.decorView.findViewById<View>(R.id.saveFolderTextView).takeIf { it.isEnabled } }.tap()
        waitFor { main.folderRow("Concert") }
        // The counter reads 3: the two moved files plus Arabesque, which was imported while the
        // folder was open.
        assertEquals("3", main.folderRow("Concert")!!.findViewById<TextView>(R.id.folderCounterTextView).text.toString())
        main.folderOption("Concert", R.id.sendButton)
        // Arabesque and Gymnopedie 1 have 1 page each and Clair de lune has 2, which sorts to [1,
        // 1, 2].
        assertEquals(listOf(1, 1, 2), main.sentPages().sorted())

        main.folderOption("Concert", R.id.deleteButton)
        // Deleting the folder goes through a confirmation dialog. Afterwards the root list still
        // shows only Moonlight Sonata.
        confirmDialog()
        main.waitRows { it == listOf("Moonlight Sonata") }
    }

    @Test
    fun automaticComposerFoldersFollowTheRulesSavedInTheDialog() {
        val main = openLibrary()
        importFiles(main, pdf("Moonlight Sonata.pdf", 3), pdf("Clair de lune.pdf", 2)) { dialog ->
            dialog.field("Composer").setText("Beethoven")
            // Next moves the import dialog to the second file, and the wait below makes sure its
            // fields have switched before Composer is typed again.
            dialog.findViewById<View>(R.id.nextTextView).tap()
            waitFor { dialog.field("Work Title").takeIf { it.text.toString() == "Clair de lune" } }
            dialog.field("Composer").setText("Debussy")
        }
        // Each file's composer produces its own folder, and the block returns non-null only when
        // both folder rows are present.
        waitFor { main.folderRow("Beethoven")?.let { main.folderRow("Debussy") } }

        main.moreOption(R.id.buttonAutomaticFolders)
        var rules = waitFor { main.find<AutomaticFoldersFragmentInDialog>()?.view }
        val ruleRows = rules.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one automatic rule, Composer, exists at this point; it was set up by the
        // composers given at import.
        waitFor { ruleRows.takeIf { it.childCount == 1 } }
        assertEquals("Composer", ruleRows.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        ruleRows.getChildAt(0).findViewById<View>(R.id.delete).tap()
        waitFor { ruleRows.takeIf { it.childCount == 0 } }
        rules.findViewById<View>(R.id.saveTextView).tap()
        // With the rule deleted and saved, the files are listed directly at the root and the
        // Beethoven folder is gone.
        main.waitRows { it == listOf("Clair de lune", "Moonlight Sonata") }
        assertNull(main.folderRow("Beethoven"))

        main.moreOption(R.id.buttonAutomaticFolders)
        rules = waitFor { main.find<AutomaticFoldersFragmentInDialog>()?.view }
        idle(1)
        rules.findViewById<View>(R.id.addTextView).tap()
        // The Add choices open in a PopupWindow and not in a fragment, so they are read from
        // Robolectric's record of the latest popup window.
        val popup = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView }
        popup.findViewById<View>(R.id.composerView).tap()
        waitFor { rules.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount == 1 } }
        rules.findViewById<View>(R.id.saveTextView).tap()
        // Saving the Composer rule again brings back both folders, and the Debussy folder holds
        // only Clair de lune.
        waitFor { main.folderRow("Beethoven")?.let { main.folderRow("Debussy") } }
        main.folderRow("Debussy")!!.tap()
        main.waitRows { it == listOf("Clair de lune") }
    }

    @Test
    fun aSetListPlaysThroughInTheViewerFromItsFirstFileToTheNext() {
        val main = openLibrary()
        main.importListed(pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
        val content = main.createList(LibraryTab.SETLIST, "Sunday recital", "Clair de lune", "Gymnopedie 1")
        // contentTitles reads the rows from top to bottom, so picked[0] is the file the list
        // starts with.
        val picked = waitFor { content.contentTitles().takeIf { it.size == 2 } }
        content.findViewById<View>(R.id.backButton).tap()
        main.listOption("Sunday recital", R.id.openListFromStartButton)
        // Robolectric only records the started intent. The viewer is built by hand from that
        // intent in the next step.
        val intent = main.nextStarted { it.component?.className == PdfActivity::class.java.name }

        val viewer = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
        val docs = viewer.findViewById<DocContainerView>(R.id.docContainerView)
        // The work title of the document the container is showing, or null while nothing is loaded
        // at the current index.
        fun shown() = (docs.docs.getOrNull(docs.currentDocIndex) as? ScoreDoc)?.localFile?.getWorkTitleOrTitle()
        waitFor { shown().takeIf { it == picked[0] } }
        // While the second file is not shown, each attempt sends one page-down press (key down,
        // then key up) and returns null to let the wait continue. Clair de lune has 2 pages, so
        // several presses may be needed to pass its end.
        waitFor {
            shown().takeIf { it == picked[1] } ?: null.also {
                viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN))
                viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PAGE_DOWN))
            }
        }
    }

    @Test
    fun aScoreIsSavedAsViewedAndDeletedFromItsOptions() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3), pdf("Clair de lune.pdf", 2))
        main.fileOption("Moonlight Sonata", R.id.saveAsButton)
        // Save as asks for a document through ACTION_CREATE_DOCUMENT, started for a result. The
        // suggested title must end with the file's name.
        val saveAs = waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CREATE_DOCUMENT } }
        assertTrue(saveAs.getStringExtra(Intent.EXTRA_TITLE)!!.endsWith("Moonlight Sonata.pdf"))
        // The result is answered with a PickedFiles Uri, as the system picker would. The app then
        // writes the score there.
        shadowOf(main).receiveResult(saveAs, Activity.RESULT_OK, Intent().setData(PickedFiles.uri("Saved.pdf")))
        waitFor { main.popupsClosed() }
        // The written copy must open with PDFBox and keep all 3 pages.
        assertEquals(3, PDDocument.load(PickedFiles.file("Saved.pdf")).use { it.numberOfPages })

        main.row("Clair de lune").tap()
        val open = main.nextStarted { it.component?.className == PdfActivity::class.java.name }
        val viewer = Robolectric.buildActivity(PdfActivity::class.java, open).setup().visible()
        val docs = viewer.get().findViewById<DocContainerView>(R.id.docContainerView)
        waitFor { (docs.docs.getOrNull(docs.currentDocIndex) as? ScoreDoc)?.localFile?.getWorkTitleOrTitle()?.takeIf { it == "Clair de lune" } }
        // Back, then the whole lifecycle down to destroy, so the viewer's teardown runs before the
        // library is checked again.
        viewer.get().onBackPressed()
        viewer.pause().stop().destroy()
        idle(2)
        main.waitRows { it == listOf("Clair de lune", "Moonlight Sonata") }

        // No confirmDialog follows here, unlike the bulk and folder deletes: the row disappears
        // right after the option is tapped.
        main.fileOption("Moonlight Sonata", R.id.delete)
        main.waitRows { it == listOf("Clair de lune") }
    }

    @Test
    fun aScoreFoundByTheLibrarysSearchOpensItsFolderFromItsOptions() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3))
        main.find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.ivSearch).tap()
        // The search box appears only after the search icon is tapped. Setting its text starts the
        // search for the matching row.
        waitFor { main.findViewById<OmniSearchBox>(R.id.searchBox)?.takeIf { it.isShown } }.text = "Moonlight"
        (waitFor { main.shown { it.id == R.id.title && (it as TextView).text.toString() == "Moonlight Sonata" } }.parent as View).findViewById<View>(R.id.moreOptionsButton).tap()
        // The open-containing-folder entry is in the same options popup that library rows use.
        waitFor { main.find<LocalFileOptionsPopupFragment>()?.view?.findViewById<View>(R.id.openContainingFolder)?.takeIf { it.isShown } }.tap()
        // the search is left and the library shows the folder
        waitFor { true.takeIf { main.find<OmniSearchFragment>() == null } }
        // The library then lists the folder that holds the file, which is the root with its single
        // score.
        main.waitRows { it == listOf("Moonlight Sonata") }
    }

    @Test
    fun aBookmarksOptionsInTheLibraryAddItToANewSetListAndDeleteIt() {
        val main = openLibrary()
        main.importListed(pdf("Clair de lune.pdf", 3))
        // the bookmark is made in the viewer
        main.row("Clair de lune").tap()
        val viewer = Robolectric.buildActivity(PdfActivity::class.java, main.nextStarted { it.component?.className == PdfActivity::class.java.name }).setup().visible()
        // Opens the viewer's Bookmarks tool, where the bookmarks are added.
        tool(viewer.get(), EditToolbarItemType.BOOKMARKS)
        // Adds a bookmark through the viewer's form: the title, then the last page in the "to"
        // field. Save becomes enabled only after that. The function returns once a TextView with
        // the new title is shown.
        fun addBookmark(title: String, toPage: String) {
            waitFor { find(viewer.get()) { it.id == R.id.btnBookmarkAdd && it.isShown } }.tap()
            (waitFor { find(viewer.get()) { it.id == R.id.inputBookmarkTitle && it.isShown } } as EditText).setText(title)
            idle(1)
            (find(viewer.get()) { it.id == R.id.inputBookmarkTo } as EditText).setText(toPage)
            waitFor { find(viewer.get()) { it.id == R.id.btnSaveBookmark && it.isEnabled } }.tap()
            waitFor { find(viewer.get()) { it is TextView && it.text == title && it.isShown } }
        }
        // Clair de lune has 3 pages, so the bookmarks end on pages 2 and 3.
        addBookmark("Adagio", "2")
        addBookmark("Allegro", "3")
        // The viewer is destroyed so that the library shows the bookmark rows it saved.
        viewer.get().onBackPressed()
        viewer.pause().stop().destroy()

        val options = {
            waitFor { main.listRows().firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Adagio" } }
                .findViewById<View>(R.id.bookmarkMoreOptionImageView).tap()
            waitFor { main.find<BookmarkOptionsPopupFragment>()?.view?.takeIf { it.isShown } }
        }
        // options() finds the bookmark row titled Adagio, which the library lists next to the file
        // rows, and opens its popup.
        options().findViewById<View>(R.id.addToSetList).tap()
        val add = waitFor { main.find<AddToListPopupFragment>()?.view?.takeIf { it.isShown } }
        // A new list is created from the Add to list popup in the same way a folder is: a name
        // typed into the OmniSearchBox, then Create.
        add.findViewById<View>(R.id.newListButton).tap()
        add.findViewById<OmniSearchBox>(R.id.listName).findViewById<EditText>(R.id.editText).setText("Recital")
        waitFor { add.findViewById<View>(R.id.createButton).takeIf { it.isEnabled } }.tap()
        waitFor { main.popupsClosed() }
        main.selectTab(LibraryTab.SETLIST)
        val content = main.openedList("Recital")
        // the list's row names the bookmark's file, and the bookmark under it
        assertEquals(listOf("Clair de lune"), waitFor { content.contentTitles().takeIf { it.isNotEmpty() } })
        // The list's row names the file, and its second line names the bookmark.
        assertTrue(content.contentRow("Clair de lune").findViewById<TextView>(R.id.secondTitle).text.contains("Adagio"))

        content.findViewById<View>(R.id.backButton).tap()
        main.selectTab(LibraryTab.SCORE)
        // options() is called again because the popup from before is gone. The bookmark's delete
        // asks for confirmation.
        options().findViewById<View>(R.id.delete).tap()
        confirmDialog()
        waitFor { main.listRows().takeIf { rows -> rows.none { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Adagio" } } }
        // rowTitles keeps only rows with the file options control, so bookmark rows never appear
        // in it. The file itself remains after its bookmark is deleted.
        assertEquals(listOf("Clair de lune"), main.rowTitles())
        // the viewer's Bookmarks popup no longer lists the deleted bookmark, only the other one
        main.row("Clair de lune").tap()
        val again = Robolectric.buildActivity(PdfActivity::class.java, main.nextStarted { it.component?.className == PdfActivity::class.java.name }).setup().visible()
        tool(again.get(), EditToolbarItemType.BOOKMARKS)
        val shown = waitFor { find(again.get()) { it.id == R.id.rvBookmarks && it.isShown }?.shownTexts()?.takeIf { "Allegro" in it } }
        // The exact texts and their order in the viewer's bookmark list, with the Adagio entry
        // gone.
        assertEquals(listOf("Allegro", "1 - 3", "Edit"), shown)
    }

    @Test
    fun aScoreIsSentFromItsOptions() {
        val main = openLibrary()
        main.importListed(pdf("Moonlight Sonata.pdf", 3))
        main.fileOption("Moonlight Sonata", R.id.sendButton)
        // A single 3-page score gives one stream in the ACTION_SEND_MULTIPLE share.
        assertEquals(listOf(3), main.sentPages())
        waitFor { main.popupsClosed() }
    }

    @Test
    fun aSetListShowsItsFilesAndIsReorderedTrimmedAndRenamed() {
        val main = openLibrary()
        main.importListed(pdf("Arabesque.pdf", 1), pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
        val content = main.createList(LibraryTab.SETLIST, "Sunday recital", "Arabesque", "Clair de lune", "Gymnopedie 1")
        // The rows are in their visual order. Only the set of titles is asserted, and later steps
        // use titles by position.
        val titles = waitFor { content.contentTitles().takeIf { it.size == 3 } }
        assertEquals(setOf("Arabesque", "Clair de lune", "Gymnopedie 1"), titles.toSet())
        // No shown text may contain the string UiState.
        assertTrue(main.shownTexts().none { "UiState" in it })

        content.findViewById<View>(R.id.editButton).tap()
        val rows = content.findViewById<RecyclerView>(R.id.rvSetListContent)
        // Edit mode shows the drag handle and hides the arrow, and the test checks both before
        // dragging.
        waitFor { content.contentRow(titles[0]).findViewById<View>(R.id.dragHandler).takeIf { it.isShown } }
        assertTrue(!content.contentRow(titles[0]).findViewById<View>(R.id.arrowIcon).isShown)
        // Drags the first row by the distance between the two row bottoms plus 4 px, so it moves
        // just past the second row. For example, with bottoms at 100 and 200 the drag is 104 px,
        // and the first two titles swap places.
        rows.drag(content.contentRow(titles[0]), content.contentRow(titles[1]).bottom - content.contentRow(titles[0]).bottom + 4)
        waitFor { content.contentTitles().takeIf { it == listOf(titles[1], titles[0], titles[2]) } }
        // The third row is removed in the same edit session as the reorder and the rename.
        content.contentRow(titles[2]).findViewById<View>(R.id.remove).tap()
        waitFor { content.contentTitles().takeIf { it == listOf(titles[1], titles[0]) } }
        content.findViewById<EditText>(R.id.edSetListName).setText("Evening recital")
        content.findViewById<View>(R.id.doneButton).tap()
        // After Done, the name is shown as text again and carries the new name.
        waitFor { content.findViewById<TextView>(R.id.tvSetListName).takeIf { it.isShown && it.text.toString() == "Evening recital" } }

        content.findViewById<View>(R.id.backButton).tap()
        // Reopening the list from the list of set lists shows that the order and the removal were
        // saved, not just displayed.
        assertEquals(listOf(titles[1], titles[0]), main.openedList("Evening recital").let { v -> waitFor { v.contentTitles().takeIf { it.size == 2 } } })
    }

    @Test
    fun unsavedEditsOfASetListAreUndoneBySelectMultipleAndByCancelInANestedList() {
        val main = openLibrary()
        main.importListed(pdf("Arabesque.pdf", 1), pdf("Clair de lune.pdf", 2))
        // Encore is created first and left, so it can be nested inside Recital later.
        main.createList(LibraryTab.SETLIST, "Encore", "Arabesque").findViewById<View>(R.id.backButton).tap()
        val content = main.createList(LibraryTab.SETLIST, "Recital", "Clair de lune")
        fun removeInEdit(title: String) {
            content.findViewById<View>(R.id.editButton).tap()
            waitFor { content.contentRow(title).findViewById<View>(R.id.remove).takeIf { it.isShown } }.tap()
            waitFor { content.contentTitles().takeIf { it.isEmpty() } }
        }
        removeInEdit("Clair de lune")
        // Switching to Select multiple throws away the unsaved removal, and Clair de lune returns.
        main.moreOption(R.id.buttonSelectMultiple)
        waitFor { content.contentTitles().takeIf { it == listOf("Clair de lune") } }
        main.find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiDone).tap()

        waitFor { content.findViewById<View>(R.id.editButton).takeIf { it.isShown } }.tap()
        content.findViewById<View>(R.id.addSetListButton).tap()
        // The dialog for adding set lists is used only once its RecyclerView has rows.
        val dialog = waitFor { main.find<AddSetListToSetListFragmentInDialog>()?.view?.takeIf { it.findViewById<RecyclerView>(R.id.rvScores).childCount > 0 } }
        val lists = dialog.findViewById<RecyclerView>(R.id.rvScores)
        (0 until lists.childCount).map { lists.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvSetListName).text.toString() == "Encore" }.tap()
        waitFor { dialog.findViewById<View>(R.id.add).takeIf { it.isEnabled } }.tap()
        // The nested list appears as an entry of Recital after Clair de lune.
        waitFor { content.contentTitles().takeIf { it == listOf("Clair de lune", "Encore") } }
        content.findViewById<View>(R.id.doneButton).tap()
        // The row is tapped only once the edit button shows again, that is, outside edit mode.
        // There the tap opens the nested list and does not edit it.
        waitFor { content.contentRow("Encore").takeIf { content.findViewById<View>(R.id.editButton).isShown } }.tap()
        waitFor { content.contentTitles().takeIf { it == listOf("Arabesque") } }
        removeInEdit("Arabesque")
        content.findViewById<EditText>(R.id.edSetListName).setText("Bis")
        content.findViewById<View>(R.id.cancelButton).tap()
        // Cancel undoes both the removal and the rename typed in this session.
        waitFor { content.contentTitles().takeIf { it == listOf("Arabesque") } }
        // The path line shows the chain from the outer list to the nested one.
        assertEquals("Recital / Encore", content.findViewById<TextView>(R.id.pathText).takeIf { it.isShown }?.text.toString())
    }

    @Test
    fun aPlaylistIsMadeOfTheUsersRecordingsAndDeletedThroughSelectMultiple() {
        val main = openLibrary()
        main.selectTab(LibraryTab.RECORDING)
        main.importListed(mp3("Nocturne.mp3"), mp3("Berceuse.mp3"))
        val content = main.createList(LibraryTab.PLAYLIST, "Evening", "Nocturne", "Berceuse")
        // A playlist is made of recordings in the same way a set list is made of scores, through
        // createList.
        assertEquals(setOf("Nocturne", "Berceuse"), waitFor { content.contentTitles().takeIf { it.size == 2 } }.toSet())

        content.findViewById<View>(R.id.backButton).tap()
        main.moreOption(R.id.buttonSelectMultiple)
        // In Select multiple, each list row gets a checkbox, and the delete action appears only
        // after one is checked.
        waitFor { main.shownView<SetListNavigationFragment>()?.listRow("Evening")?.findViewById<View>(R.id.checkbox)?.takeIf { it.isShown } }.tap()
        waitFor { main.find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiDelete).takeIf { it.isShown } }.tap()
        confirmDialog()
        // With its only playlist deleted, the tab shows its empty-state text again.
        waitFor { main.shownTexts().takeIf { "Evening" !in it && main.getString(R.string.you_find_playlists) in it } }
    }

    @Test
    fun aPlaylistPlaysFromItsOptionsAndItsDetailsOfferTheOtherPlaylists() {
        val main = openLibrary()
        main.selectTab(LibraryTab.RECORDING)
        main.importListed(mp3("Nocturne.mp3"), mp3("Berceuse.mp3"), mp3("Ballade.mp3"))
        // Late is a second playlist; it exists so the details popup at the end has another list to
        // offer.
        main.createList(LibraryTab.PLAYLIST, "Late", "Berceuse").findViewById<View>(R.id.backButton).tap()
        val content = main.createList(LibraryTab.PLAYLIST, "Evening", "Ballade", "Nocturne", "Berceuse")
        val titles = waitFor { content.contentTitles().takeIf { it.size == 3 } }
        content.findViewById<View>(R.id.backButton).tap()
        main.listOption("Evening", R.id.openListFromStartButton)
        // Opening the list from its start starts MediaPlayerService with ACTION_PLAY_SET_LIST.
        // Robolectric only records that start.
        val play = waitFor { shadowOf(main.application).nextStartedService?.takeIf { it.action == "ACTION_PLAY_SET_LIST" } }
        // The service is built from the recorded intent and runs its first command with start id
        // 1.
        val service = Robolectric.buildService(MediaPlayerService::class.java, play).create().startCommand(0, 1).get()
        // The bottom bar's current title, or null while the bar is hidden.
        val title = { main.findViewById<TextView>(R.id.currentTrackTitleTextView)?.takeIf { it.isShown }?.text?.toString() }
        waitFor { title().takeIf { it == titles[0] } }
        // Next walks the list to its end, Previous goes back a track
        val next = R.id.nextTrackImageView to MediaPlayerService.ACTION_NEXT_TRACK
        // With three tracks, Next, Next and Previous should show titles[1], titles[2] and then
        // titles[1].
        for ((button, shows) in listOf(next to 1, next to 2, (R.id.prevTrackImageView to MediaPlayerService.ACTION_PREVIOUS_TRACK) to 1)) {
            waitFor { main.findViewById<View>(button.first).takeIf { it.isShown } }.tap()
            // the service runs the command the button sends (its own start for the foreground passed over)
            service.onStartCommand(waitFor { generateSequence { shadowOf(main.application).nextStartedService }.firstOrNull { it.action == button.second } }, 0, 2)
            waitFor { title().takeIf { it == titles[shows] } }
        }
        // the playing row of the list shows the playing mark; paused from the bottom bar, the mark goes
        val list = main.openedList("Evening")
        // contentRow uses first, which throws while the row is not laid out yet. runCatching turns
        // that into null so the wait continues.
        waitFor { runCatching { list.contentRow(titles[1]) }.getOrNull()?.findViewById<View>(R.id.animation)?.takeIf { it.isShownAtASize() } }
        main.find<PlaybackControlFragment>()!!.requireView().findViewById<View>(R.id.playPauseLayout).tap()
        service.onStartCommand(waitFor { generateSequence { shadowOf(main.application).nextStartedService }.firstOrNull { it.action == MediaPlayerService.ACTION_PAUSE_PLAY } }, 0, 3)
        // Once the pause command has run, the playing mark on the row is hidden.
        waitFor { list.contentRow(titles[1]).findViewById<View>(R.id.animation).takeIf { !it.isShown } }
        list.findViewById<View>(R.id.backButton).tap()

        main.listOption("Evening", R.id.AddToListButton)
        val details = waitFor { main.find<AddToListPopupFragment>()?.view?.findViewById<RecyclerView>(R.id.lists)?.takeIf { it.childCount > 0 } }
        // The Add to list popup of Evening lists only the other playlist, Late.
        assertEquals(listOf("Late"), details.shownTexts())
    }

    @Test
    fun aTappedRecordingPlaysInTheBottomBarAndNowPlayingListsItsQueue() {
        val main = openLibrary()
        main.selectTab(LibraryTab.RECORDING)
        main.importListed(mp3("Nocturne.mp3"))
        main.row("Nocturne").tap()
        // the system's part: the service the app starts runs the commands it is sent
        val app = RuntimeEnvironment.getApplication()
        // Tapping a recording row starts the service with ACTION_PLAY_LOCAL_FILE. The next step
        // builds the service from that intent.
        val play = waitFor { shadowOf(app).nextStartedService?.takeIf { it.action == MediaPlayerService.ACTION_PLAY_LOCAL_FILE } }
        val service = Robolectric.buildService(MediaPlayerService::class.java, play).create().startCommand(0, 1).get()
        val control = waitFor { main.find<PlaybackControlFragment>()?.view?.takeIf { it.isShown } }
        waitFor { control.findViewById<TextView>(R.id.currentTrackTitleTextView).takeIf { it.text.toString() == "Nocturne" } }
        // While playing, the bar shows the animation at a real size together with the pause
        // control.
        waitFor { control.findViewById<View>(R.id.playingAnimationView).takeIf { it.isShownAtASize() && control.findViewById<View>(R.id.pausePlayImageView).isShown } }
        // the playing recording's row shows the playing mark in the icon's place
        waitFor { main.row("Nocturne").findViewById<View>(R.id.playingAnimationView).takeIf { it.isShownAtASize() } }

        // Tapping the title in the bottom bar opens the Now playing dialog.
        control.findViewById<View>(R.id.currentTrackTitleTextView).tap()
        val nowPlaying = waitFor { main.find<NowPlayingFragmentInDialog>()?.view }
        val rows = nowPlaying.findViewById<RecyclerView>(R.id.playingNowRecyclerView)
        // The queue holds only the tapped recording.
        waitFor { rows.takeIf { it.childCount == 1 && it.getChildAt(0).findViewById<TextView>(R.id.titleTextView).text.toString() == "Nocturne" } }
        waitFor { rows.getChildAt(0).findViewById<View>(R.id.playingAnimationView).takeIf { it.isShownAtASize() } }
        // closed, then paused from the bottom bar
        nowPlaying.findViewById<View>(R.id.closeButton).tap()
        // A dialog that has been closed is no longer found as a fragment, and the bar is used only
        // after that.
        waitFor { if (main.find<NowPlayingFragmentInDialog>() == null) true else null }
        control.findViewById<View>(R.id.playPauseLayout).tap()
        val pause = waitFor { shadowOf(app).nextStartedService?.takeIf { it.action == MediaPlayerService.ACTION_PAUSE_PLAY } }
        // The pause runs as the service's second command, with start id 2.
        service.onStartCommand(pause, 0, 2)
        // While paused, the track icon shows in place of the animation.
        waitFor { control.findViewById<View>(R.id.trackIconImageView).takeIf { it.isShown && !control.findViewById<View>(R.id.playingAnimationView).isShown } }
        // a headset button press (key down, then key up) toggles once: it plays again
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            // Each key event goes out as an ACTION_MEDIA_BUTTON broadcast limited to the app's own
            // package.
            app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)))
        idle(1)
        // Every pause/play start the broadcasts caused is passed to the service, with start ids 3,
        // 4 and so on. If the press toggled twice, two commands would run and the recording would
        // stay paused.
        generateSequence { shadowOf(app).nextStartedService }.filter { it.action == MediaPlayerService.ACTION_PAUSE_PLAY }.toList().forEachIndexed { i, it -> service.onStartCommand(it, 0, 3 + i) }
        waitFor { control.findViewById<View>(R.id.playingAnimationView).takeIf { it.isShown } }
    }

    @Test
    fun aVideoRecordingShowsInlineAndFullscreen() {
        // the device's part: a VP9 decoder (passes frames through)
        val vp9 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/x-vnd.on2.vp9") }
        // Registers a VP9 decoder in Robolectric's codec list so that the player can choose a
        // decoder for the MP4's track.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.vp9").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(vp9).setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        // The decoder configured for that name copies each input buffer to its output.
        ShadowMediaCodec.addDecoder("device.vp9", ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
        val main = openLibrary()
        main.selectTab(LibraryTab.RECORDING)
        // mp4 writes the video file for the import to pick.
        main.importListed(mp4("Rehearsal.mp4"))
        main.row("Rehearsal").tap()
        val play = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.takeIf { it.action == MediaPlayerService.ACTION_PLAY_LOCAL_FILE } }
        Robolectric.buildService(MediaPlayerService::class.java, play).create().startCommand(0, 1)
        // inline: the main screen's player shows the video
        val player = waitFor { main.findViewById<PlayerView>(R.id.playerView).takeIf { it.isShown }?.player }
        val control = main.find<PlaybackControlFragment>()!!.requireView()
        waitFor { control.findViewById<View>(R.id.fullscreenImageView).takeIf { it.isShown } }.tap()
        val intent = main.nextStarted { it.component?.className == FullscreenVideoActivity::class.java.name }
        val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup().visible().get()
        // The fullscreen view shows the same player instance as the inline one and does not get
        // one of its own.
        assertSame(player, fullscreen.findViewById<PlayerView>(R.id.fullscreenPlayerView).player)
    }

    // ---------------------------------------------------------------------------------------------

    /** The next activity the app starts that meets [check] (intents started before it, such as the picker's, are passed over). */
    private fun MainActivity.nextStarted(check: (Intent) -> Boolean): Intent =
        waitFor(60) { shadowOf(this).nextStartedActivity?.takeIf(check) }

    /** The page counts of the PDFs the share sheet the app starts next is given (a chooser around ACTION_SEND_MULTIPLE). */
    private fun MainActivity.sentPages(): List<Int> {
        // The chooser wraps the real share intent in EXTRA_INTENT, and this unwraps it.
        val send = nextStarted { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Each shared Uri is opened through the content resolver and counted with PDFBox. The
        // counts keep the order of the intent, so callers sort them.
        return send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { uri -> contentResolver.openInputStream(uri)!!.use { PDDocument.load(it).numberOfPages } }
    }

    /** The content of the set list [name] once it shows: opened after it is saved, or tapped in the list of set lists. */
    internal fun MainActivity.openedList(name: String): View = waitFor {
        // Returns the content view as soon as one is shown. Until then, each attempt taps the
        // list's row, if present, and returns null so the wait continues.
        shownView<SetListContentFragment>() ?: null.also { shownView<SetListNavigationFragment>()?.listRow(name)?.tap() }
    }

    /** More options → new list on the [tab] page: the name [name], the files [titles] added, Done; the saved list's content. */
    internal fun MainActivity.createList(tab: LibraryTab, name: String, vararg titles: String): View {
        // The tab decides whether a set list or a playlist is made, since the same More options
        // entry serves both.
        selectTab(tab)
        moreOption(R.id.buttonAddSetList)
        val create = waitFor { shownView<CreateNewListFragment>() }
        create.findViewById<EditText>(R.id.edSetListName).setText(name)
        create.findViewById<View>(R.id.addScoreButton).tap()
        // Tapping Add opens the dialog for adding files, and pickInAddDialog chooses the titles
        // there.
        pickInAddDialog(*titles)
        // Done is tapped only once every picked title shows as a row. An empty titles list meets
        // this check at once.
        waitFor { create.findViewById<RecyclerView>(R.id.rvSetListContent).takeIf { it.childCount == titles.size } }
        create.findViewById<View>(R.id.doneButton).tap()
        // Returns the content of the saved list, which openedList reaches through the row if the
        // content is not already shown.
        return openedList(name)
    }

    /** Opens the options of the list [name] in the shown list of set lists or playlists and taps [button] in them. */
    internal fun MainActivity.listOption(name: String, button: Int) {
        // The listOptions popup must be shown before the button is looked up in it.
        listOptions(name).findViewById<View>(button).tap()
    }

    /** Opens the options of the list [name] from its row's more control in the shown list of set lists or playlists. */
    internal fun MainActivity.listOptions(name: String): View {
        // The row is found by its shown name, then its more control is tapped.
        waitFor { shownView<SetListNavigationFragment>()?.listRow(name) }!!.findViewById<View>(R.id.ivMore).tap()
        // Returns the options popup's view once it is visible.
        return waitFor { find<SetListOptionsPopupFragment>()?.view?.takeIf { it.isShown } }
    }

    /** Drags [row] by its handle [dy] pixels down, as a finger does. */
    private fun RecyclerView.drag(row: View, dy: Int) {
        val handle = row.findViewById<View>(R.id.dragHandler)
        // The handle's drawing rect is mapped into this RecyclerView's coordinates, so the events
        // land on the handle's centre.
        val at = android.graphics.Rect().also { handle.getDrawingRect(it); offsetDescendantRectToMyCoords(handle, it) }
        // The events are at offsets 0, 1, dy/2, dy and dy from the centre. With dy = 104 the
        // finger goes 0, 1, 52, 104 and is lifted at 104.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 1, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)) {
            dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, at.exactCenterX(), at.exactCenterY() + y, 0))
            // After each event the main looper runs for 50 ms, so the list handles the move before
            // the next event arrives.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    /** Imports [uris] through the app and waits until the library lists a row for each. */
    internal fun MainActivity.importListed(vararg uris: Uri) {
        importFiles(this, *uris)
        // Waits until there are as many rows as imports. This fits only a list that held no file
        // rows before.
        waitRows { it.size == uris.size }
    }

    /** Waits until the titles of the file rows meet [check]. */
    private fun MainActivity.waitRows(check: (List<String>) -> Boolean) {
        // Retries until rowTitles meets the check, re-reading the rows on every attempt.
        waitFor { rowTitles().takeIf(check) }
    }

    /** The row of the shown library list whose title is [title]. */
    private fun MainActivity.row(title: String): View = listRows().first { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == title }

    /**
     * Folder rows are told apart from file rows by their folder menu control. Returns null when no
     * such row is shown, which lets waitFor callers wait for it.
     */
    private fun MainActivity.folderRow(title: String): View? = listRows()
        .firstOrNull { it.findViewById<View>(R.id.folderMenuImageView) != null && it.findViewById<TextView>(R.id.titleTextView).text.toString() == title }

    /** Opens the options of the folder row [title] and taps [button] in them. */
    private fun MainActivity.folderOption(title: String, button: Int) {
        // Fails at once if the folder row is absent; callers wait for the row first where it may
        // still be loading.
        folderRow(title)!!.findViewById<View>(R.id.folderMenuImageView).tap()
        waitFor { find<FolderOptionsPopupFragment>()?.view?.findViewById<View>(button)?.takeIf { it.isShown } }.tap()
    }

    /** Opens the options of the file row [title] and taps [button] in them. */
    internal fun MainActivity.fileOption(title: String, button: Int) {
        // Uses the file row's options control; row fails at once if no row has the title.
        row(title).findViewById<View>(R.id.scoreRecordingMoreOptionImageView).tap()
        waitFor { find<LocalFileOptionsPopupFragment>()?.view?.findViewById<View>(button)?.takeIf { it.isShown } }.tap()
    }

    /** More options → Select multiple, then taps the rows [titles]. */
    private fun MainActivity.selectRows(vararg titles: String) {
        // Selection starts from More options, and the bottom bar must be shown before the rows'
        // checkboxes are tapped.
        moreOption(R.id.buttonSelectMultiple)
        waitFor { find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiSelectBottomBar).takeIf { it.isShown } }
        for (title in titles) {
            row(title).findViewById<View>(R.id.scoreRecordingCheckbox).tap()
        }
        // The delete action shows once at least one row is checked.
        waitFor { find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiDelete).takeIf { it.isShown } }
    }

    private fun MainActivity.pressBackInPopup() {
        // Back closes the open popup, and the wait makes sure it is gone.
        onBackPressed()
        waitFor { popupsClosed() }
        // Leaves selection mode if it is still on, so each caller selects its rows again.
        find<LibraryFragment>()!!.requireView().findViewById<View>(R.id.multiDone).takeIf { it.isShown }?.tap()
    }

    /** Taps the rows [titles] in the add-to-list dialog and then Add. */
    internal fun MainActivity.pickInAddDialog(vararg titles: String) {
        val dialog = waitFor { find<AddLocalFileToSetListFragmentInDialog>()?.view }
        val list = dialog.findViewById<RecyclerView>(R.id.rvScores)
        // The rows are tapped only once the dialog's list holds at least one row.
        waitFor { list.takeIf { it.childCount > 0 } }
        for (title in titles) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.titleTextView).text.toString() == title }.tap()
        }
        // Add becomes enabled once a row is chosen; then the test waits for the dialog to close.
        waitFor { dialog.findViewById<View>(R.id.add).takeIf { it.isEnabled } }.tap()
        waitFor { if (find<AddLocalFileToSetListFragmentInDialog>() == null) true else null }
    }

    internal fun View.contentRow(title: String): View {
        val list = findViewById<RecyclerView>(R.id.rvSetListContent)
        // Matches a content row by its title. first throws when no laid-out row has the title.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text.toString() == title }
    }

    internal fun View.contentTitles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvSetListContent)
        // Children are sorted by their top edge, so the titles are in screen order even after a
        // drag reorders the rows.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    private fun View.listRow(name: String): View? {
        val list = findViewById<RecyclerView>(R.id.rvSetLists)
        // Returns null when the list of set lists shows no row with the name.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvSetListName).text.toString() == name }
    }

    /** The value field of the metadata row whose key is [key], in an import or info dialog. */
    private fun View.field(key: String): EditText {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the metadata row whose key field reads key, because the dialog's list may fill
        // later than the dialog opens.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<EditText>(R.id.keyEditText)?.text?.toString() == key } }
        return row.findViewById(R.id.valueEditText)
    }

    private fun confirmDialog() {
        // Takes the latest dialog that is showing, as recorded by Robolectric's ShadowDialog.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Both AndroidX and platform alert dialogs are accepted, and the positive button is
        // tapped. Any other dialog fails the test with its description.
        when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
            else -> error("not an alert: $dialog")
        }
    }

    /** Taps the tab of the library's tab row. */
    internal fun MainActivity.selectTab(tab: LibraryTab) {
        val library = await<LibraryFragment>()
        val tabLayout = library.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.libraryTabLayout)
        // The library's mode maps the tab to its position in the tab row before that tab's view is
        // tapped.
        tabLayout.getTabAt(library.mode.indexOfTab(tab))!!.view.tap()
        // Waits until the presenter reports the tab as selected.
        waitFor { library.presenter.selectedTab.takeIf { it == tab } }
        // Lets the pager finish moving to the page so that listRows reads the new page.
        library.requireView().findViewById<ViewPager>(R.id.viewPager).settle()
    }

    /** The titles of the file rows the shown library list displays, top to bottom. */
    private fun MainActivity.rowTitles(): List<String> = listRows()
        .filter { it.findViewById<View>(R.id.scoreRecordingMoreOptionImageView) != null }
        .map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }

    /** The rows the shown page of the library lists, top to bottom. */
    private fun MainActivity.listRows(): List<View> {
        val library = find<LibraryFragment>()!!
        val pager = library.requireView().findViewById<ViewPager>(R.id.viewPager)
        // The page is found by the tag FragmentPagerAdapter gives a page fragment: the pager's id
        // and the current position. Before that page exists the list is empty.
        val page = library.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}") ?: return emptyList()
        val list = page.view?.findViewById<RecyclerView>(R.id.rvScores) ?: return emptyList()
        // A list that is not shown yields no rows, so waitFor callers keep waiting rather than
        // reading a hidden page.
        if (!list.isShown) return emptyList()
        // Rows are sorted by top, then left, so a grid is read line by line.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedWith(compareBy({ it.top }, { it.left }))
    }

    /**
     * Returns true when no popup container fragment remains and null otherwise, which fits
     * waitFor.
     */
    private fun MainActivity.popupsClosed() = (supportFragmentManager.fragments.none { it is PopupContainerFragment }).takeIf { it }

    /** A 10 s video in an MP4: one track of 20 blank 64×48 VP9 frames (ftyp, moov, mdat). */
    private fun mp4(name: String): Uri {
        // A box is a 4-byte big-endian size, its type's bytes, then its parts. The size counts the
        // 8 header bytes plus all parts, so a 4-character type with two 4-byte parts has size 16.
        fun box(type: String, vararg parts: ByteArray) = parts.fold(ints(8 + parts.sumOf { it.size }) + type.toByteArray()) { a, b -> a + b }
        val entry = ByteArray(7) + byteArrayOf(1) + ByteArray(16) + byteArrayOf(0, 64, 0, 48) + ByteArray(50) + box("vpcC", ByteArray(12))
        // The offset argument goes into the last nested box. ints always writes 4 bytes per value,
        // so the size of moov does not depend on the offset.
        fun moov(offset: Int) = box("moov", box("mvhd", ints(0, 0, 0, 1000, 10000), ByteArray(80)),
            box("trak", box("tkhd", ints(0, 0, 0, 1, 0, 10000), ByteArray(60)), box("mdia", box("mdhd", ints(0, 0, 0, 1000, 10000, 0)),
                box("hdlr", ints(0, 0), "vide".toByteArray(), ByteArray(13)), box("minf", box("stbl", box("stsd", ints(0, 1), box("vp09", entry)),
                    box("stts", ints(0, 1, 20, 500)), box("stsc", ints(0, 1, 1, 20, 1)), box("stsz", ints(0, 100, 20)), box("stco", ints(0, 1, offset)))))))
        // The file-type box comes first in the file.
        val ftyp = box("ftyp", "isom".toByteArray(), ints(0), "isom".toByteArray())
        // The offset points at the first byte of mdat's payload: past ftyp, past moov and past
        // mdat's own 8-byte header. moov(0) is built only to measure that size.
        PickedFiles.file(name).writeBytes(ftyp + moov(ftyp.size + moov(0).size + 8) + box("mdat", ByteArray(2000)))
        return PickedFiles.uri(name)
    }

    /**
     * ByteBuffer writes big-endian by default, giving 4 bytes per value in the order given.
     */
    private fun ints(vararg values: Int) = java.nio.ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()
}

/** Shown to the user, with a width and a height, drawing an image (an animation view with no animation draws none). */
private fun View.isShownAtASize() = isShown && width > 0 && height > 0 && ((this as android.widget.ImageView).drawable?.intrinsicWidth ?: 0) > 0

/** The view of a shown fragment of type [F] anywhere in the activity's fragment tree (a pager keeps one per page). */
private inline fun <reified F : Fragment> FragmentActivity.shownView(): View? = shownIn(supportFragmentManager.fragments, F::class.java)

/**
 * Searches depth-first through the fragment tree and returns the view of the first fragment of the
 * type whose view is shown.
 */
private fun shownIn(fragments: List<Fragment>, type: Class<out Fragment>): View? = fragments.firstNotNullOfOrNull {
    // A fragment that does not match, or whose view is missing or hidden, has its child fragments
    // searched instead.
    it.view?.takeIf { view -> type.isInstance(it) && view.isShown } ?: shownIn(it.childFragmentManager.fragments, type)
}
