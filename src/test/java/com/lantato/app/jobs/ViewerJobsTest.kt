/*
 * Drives the PDF viewer under Robolectric. Most tests go through importAndOpen: a launcher start,
 * then PDFBox makes a 4-page portrait and a 6-page landscape A4 file. The Library tab's import
 * receives both through a picker result, and a tap on a row opens PdfActivity. Tests act with
 * touch and key events built here or by the shared helpers. They take each activity the app starts
 * from Robolectric's record, build it themselves and return results with receiveResult. Outcomes
 * are read from views in every window and from the ObjectBox store that boxStore reaches through
 * the Hilt component. Positions are checked in page-width units from the page's top left, with the
 * portrait page taken to fit the view's width, centred.
 */
package com.lantato.app.jobs

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.graphics.Matrix
import android.graphics.RectF
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.find
import com.lantato.app.findIn
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.core.docview.DocRenderer
import com.lantato.app.tap
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.entity.annotation.AnnotationType
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.Bookmark
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getFullTitle
import com.lantato.app.presentation.pdf.edit.EditPdfActivity
import com.lantato.app.presentation.pdf.edit.io.CropRectRenderer
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.core.docview.ZoomableIOView
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.app.startFromLauncher
import com.lantato.app.await
import com.lantato.app.shown
import com.lantato.app.shownWhole
import com.lantato.app.drag
import com.lantato.app.inked
import com.lantato.app.tool
import com.lantato.app.idle
import com.lantato.app.shownTextsOfAllWindows
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog
import com.lantato.data.entity.viewer.EditToolbarItem
import androidx.core.view.children
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.strategies.PortraitHalfStrategy
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import com.lantato.app.DownloadServiceAsTheSystem
import com.lantato.app.waitFor
import com.lantato.app.openLibrary
import com.lantato.app.moreOption
import com.lantato.app.pdf
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.data.db.getWorkTitleOrTitle
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDF viewer's jobs, from the launcher through the Library tab, on PDFs made here (a 4-page portrait, a 6-page landscape). */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {
    /**
     * Rule that brings up the StandInServer for each test.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Read on each access, so it is the current test's application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun openAndTurnPages() {
        val (_, viewer) = importAndOpen()
        val pageNumber = viewer.findViewById<EditText>(R.id.pageNumberEditText)
        waitFor { pageNumber.text.toString().takeIf { it == "1" } }
        // A down and up pair of Page Down turns one page, from 1 to 2.
        viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN))
        viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PAGE_DOWN))
        waitFor { pageNumber.text.toString().takeIf { it == "2" } }
        // a held key's repeat turns no page, nor does a short slow drag ending in the right zone
        viewer.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN, 1))
        idle()
        assertEquals("2", pageNumber.text.toString())
        val nav = viewer.findViewById<View>(R.id.pageNavigationLayout)
        // Starts 90% across at mid-height and moves 30 pixels up and left in four steps, too short
        // and slow to count as a swipe.
        drag(nav, nav.width * 0.9f, nav.height * 0.5f, -30f)
        assertEquals("2", pageNumber.text.toString())
        // taps on the right zone turn forward (half a page at a time)
        waitFor { pageNumber.text.toString().takeIf { it == "3" } ?: null.also { tap(viewer.findViewById(R.id.pageNavigationLayout), 0.9f) } }
    }

    @Test
    fun performanceMode() {
        val (_, viewer) = importAndOpen()
        val toolbar = viewer.findViewById<EditToolbar>(R.id.mainToolbar)
        // Performance mode hides the main toolbar; a tap at the page's centre brings up a close
        // button, and closing restores the toolbar.
        tool(viewer, EditToolbarItemType.PERFORMANCE_MODE)
        waitFor { toolbar.takeIf { !it.isShown } }
        tap(viewer.findViewById(R.id.pageNavigationLayout), 0.5f)
        waitFor { viewer.findViewById<View>(R.id.closeButton).takeIf { it.isShown } }.tap()
        waitFor { toolbar.takeIf { it.isShown } }
    }

    @Test
    fun toolbarEditorsChangeTheToolbars() {
        val (_, viewer) = importAndOpen()
        // main toolbar: Metronome's row, dragged by its handle above Annotate's and saved, comes first on the toolbar
        tool(viewer, EditToolbarItemType.EDIT_MAIN_TOOLBAR)
        // The editor is a dialog fragment; its view is taken once it is attached.
        var editor = viewer.await<EditToolbarFragmentInDialog>().requireView()
        // -1 moves the Metronome row one row up, above Annotate's.
        dragRow(editor.findViewById(R.id.recyclerView), viewer.getString(R.string.metronome), -1)
        waitFor { editor.findViewById<View>(R.id.saveButton).takeIf { it.isShown } }.tap()
        val mainBar = viewer.findViewById<EditToolbar>(R.id.mainToolbar)
        // Compares child positions on the live toolbar, so it passes only once the saved order has
        // reached it.
        waitFor { mainBar.takeIf { it.indexOfChild(it.findItemView(EditToolbarItemType.METRONOME)) < it.indexOfChild(it.findItemView(EditToolbarItemType.ANNOTATE)) } }
        // annotation toolbar: Highlighter's row deleted, a Pencil added with its settings saved; Annotate shows the tools so
        waitFor { if (viewer.find<EditToolbarFragmentInDialog>() == null) true else null }
        // Opened only after the first editor's fragment is gone, so the await below finds the
        // annotation editor and not the old one.
        tool(viewer, EditToolbarItemType.EDIT_ANNOTATION_TOOLBAR)
        editor = viewer.await<EditToolbarFragmentInDialog>().requireView()
        // The row may not be laid out at first; waitFor polls until its delete button is shown.
        waitFor { row(editor.findViewById(R.id.recyclerView), viewer.getString(R.string.highlighter)).findViewById<View>(R.id.delete).takeIf { it.isShown } }.tap()
        waitFor { editor.findViewById<View>(R.id.addToolButton).takeIf { it.isShown } }.tap()
        val adder = viewer.await<AddToolFragmentInDialog>().requireView()
        // The local row() waits until a shown row's name equals the text exactly.
        row(adder.findViewById(R.id.recyclerView), viewer.getString(R.string.pencil)).tap()
        waitFor { adder.findViewById<View>(R.id.saveToolButton)?.takeIf { it.isShown } }.tap()
        // the editor comes back (a new view) with its changes
        waitFor { viewer.shown<EditToolbarFragmentInDialog>()?.view?.findViewById<View>(R.id.saveButton)?.takeIf { it.isShown } }.tap()
        tool(viewer, EditToolbarItemType.ANNOTATE)
        val annotationBar = viewer.findViewById<EditToolbar>(R.id.annotationToolbar)
        // Each item view carries its EditToolbarItem as a tag; this counts the items of one type.
        val tools = { type: EditToolbarItemType -> annotationBar.children.count { (it.getTag(R.id.edit_toolbar_item_view_tag) as EditToolbarItem).type == type } }
        // Two Pencils means the added one sits beside one already on the toolbar, and no
        // Highlighter remains after the delete.
        waitFor { annotationBar.takeIf { it.isShown && tools(EditToolbarItemType.PENCIL) == 2 && tools(EditToolbarItemType.HIGHLIGHTER) == 0 } }
    }

    @Test
    fun annotateOwnFileKeepsDrawing() {
        val (main, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.ANNOTATE)
        waitFor { viewer.findViewById<EditToolbar>(R.id.annotationToolbar).takeIf { it.isShown } }
        // No text in any window mentions a recipient while annotating the user's own file.
        assertFalse(shownTextsOfAllWindows().any { it.contains("recipient") })
        tool(viewer, EditToolbarItemType.PENCIL, R.id.annotationToolbar)
        val page = viewer.findViewById<View>(R.id.pageNavigationLayout)
        // The imported drag helper draws the stroke; the asserts below take it to run from (0.3,
        // 0.4) to (0.6, 0.5) of the page view.
        drag(page)
        val annotations = boxStore(viewer).boxFor(AnnotationDTO::class.java)
        waitFor { annotations.all.takeIf { it.size == 1 } }
        // stored with the drag's points, in page-width units from the page's top left (the page fits the width, centred)
        val top = (page.height - page.width * PDRectangle.A4.height / PDRectangle.A4.width) / 2
        // Maps view fractions to page-width units: x stays a fraction of the width, and y loses
        // the space above the page. For a 1080 by 1920 view, the page is 1080 × 841.89 / 595.28 ≈
        // 1527 pixels high. The top offset is therefore (1920 − 1527) / 2 ≈ 196, and y = 0.4 gives
        // (768 − 196) / 1080 ≈ 0.53.
        val stored = { x: Float, y: Float -> PointF(x, (y * page.height - top) / page.width) }
        val points = JsonParser.parseString(annotations.all.single().annotation).asJsonObject["points"].asJsonArray
            .map { PointF(it.asJsonArray[0].asFloat, it.asJsonArray[1].asFloat) }
        // At least five points, since the drag sends a down, several moves and an up.
        assertTrue("${points.size} points", points.size >= 5)
        // assertNear allows 0.02 page widths on each axis.
        assertNear(stored(0.3f, 0.4f), points.first())
        assertNear(stored(0.6f, 0.5f), points.last())
        // drawn on the page along the drag, not elsewhere
        waitFor { inked(page, 0.45f, 0.45f).takeIf { it } }
        // (0.45, 0.45), awaited above, lies halfway along the straight path between the drag's
        // ends; (0.45, 0.6) lies well below that path.
        assertFalse(inked(page, 0.45f, 0.6f))
        // a symbol tapped on the page: stored at the tap (its centre) and drawn there
        tool(viewer, EditToolbarItemType.SYMBOL, R.id.annotationToolbar)
        // The local tap, at fractions of the view's width and height.
        tap(page, 0.5f, 0.7f)
        val symbol = waitFor { annotations.all.firstOrNull { it.annotationType == AnnotationType.SYMBOL } }
        val center = JsonParser.parseString(symbol.annotation).asJsonObject["center"].asJsonArray
        assertNear(stored(0.5f, 0.7f), PointF(center[0].asFloat, center[1].asFloat))
        waitFor { inked(page, 0.5f, 0.7f).takeIf { it } }
        // Undo, Redo, Colour and Close sit under More on a phone: the symbol goes and comes back, Close leaves annotating
        val drawn = { annotations.all.count { !it.isEntityDeleted } }
        // Undo marks the symbol isEntityDeleted rather than removing it, so drawn counts only
        // unmarked rows: 2, then 1 after Undo, then 2 after Redo.
        tool(viewer, EditToolbarItemType.UNDO, R.id.annotationToolbar)
        waitFor { drawn().takeIf { it == 1 } }
        tool(viewer, EditToolbarItemType.REDO, R.id.annotationToolbar)
        waitFor { drawn().takeIf { it == 2 } }
        tool(viewer, EditToolbarItemType.COLOR, R.id.annotationToolbar)
        waitFor { find(viewer) { it.id == R.id.chooseColorPanel && it.isShown } }
        tool(viewer, EditToolbarItemType.CLOSE, R.id.annotationToolbar)
        waitFor { viewer.findViewById<EditToolbar>(R.id.annotationToolbar).takeIf { !it.isShown } }
        // closed and opened again: the stroke and symbol are still the file's, drawn where they were made
        viewer.onBackPressed()
        // Back leaves the viewer, and the same row in the Library opens the file afresh.
        val again = openRow(main, "Portrait Study")
        // Both annotations belong to the first page, position 0.
        assertEquals(2, annotations.all.count { !it.isEntityDeleted && it.pageOriginPosition == 0 })
        val pageAgain = again.findViewById<View>(R.id.pageNavigationLayout)
        waitFor { (inked(pageAgain, 0.45f, 0.45f) && inked(pageAgain, 0.5f, 0.7f)).takeIf { it } }
    }

    @Test
    fun jumpButtonAddedAndKept() {
        val (main, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.ADD_EDIT_JUMP_BUTTONS)
        // The app's start of the editor is only recorded, so the test builds AddEditJumpActivity
        // from that intent.
        val intent = waitFor { shadowOf(viewer).nextStartedActivity }
        assertEquals(AddEditJumpActivity::class.java.name, intent.component?.className)
        val jump = Robolectric.buildActivity(AddEditJumpActivity::class.java, intent).setup().visible().get()
        // the target pane's page field picks the target (page 3), then the button is added
        val target = jump.findViewById<EditText>(R.id.targetPageNumberEditText)
        // Waits until the field holds the loaded page number before typing n and pressing Done, so
        // the typed value is not overwritten by the load.
        val targetPage = { n: Int -> waitFor { target.text.takeIf { it.isNotEmpty() } }; target.setText("$n"); target.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        targetPage(3)
        // Add is awaited until enabled, once a target is set.
        waitFor { jump.findViewById<View>(R.id.addJumpButton).takeIf { it.isEnabled } }.tap()
        val buttons = boxStore(jump).boxFor(JumpButton::class.java)
        waitFor { buttons.all.takeIf { it.size == 1 } }
        // on the phone's screen the source page lies inside its pane; the button, where it is drawn, is dragged towards the page's lower right
        val overlay = jump.findViewById<ZoomableIOView>(R.id.sourceJumpButtonsOverlayView)
        // The source overlay draws the buttons through exactly one JumpButtonsRenderer.
        val drawn = overlay.ioComponents.filterIsInstance<JumpButtonsRenderer>().single()
        // The button's centre is mapped through the renderer's matrix into overlay pixels; waits
        // until exactly one button is drawn.
        val at = waitFor { drawn.getSourceButtons().values.singleOrNull()?.screenSourceCenterPoint?.let { floatArrayOf(it.x, it.y) }?.also { drawn.renderMatrix.mapPoints(it) } }
        // The page document's viewport, mapped the same way, gives the page's rectangle on screen.
        val sheet = jump.findViewById<ZoomableIOView>(R.id.sourceDocOverlayView).ioComponents.filterIsInstance<DocRenderer>().single()
            .let { RectF(it.viewport).apply { it.renderMatrix.mapRect(this) } }
        // The whole page must lie inside the overlay, so a drop point computed from its edges is
        // on screen.
        assertTrue("$sheet in ${overlay.width}x${overlay.height}", sheet.left >= 0 && sheet.top >= 0 && sheet.right <= overlay.width && sheet.bottom <= overlay.height)
        // Half the gap to the page's right edge, used both across and down, keeps the drop on the
        // page: with the button at x = 300 and the right edge at 1000, d = 350.
        val d = (sheet.right - at[0]) / 2
        val window = IntArray(2).also { overlay.getLocationInWindow(it) }
        // The drag goes to the decor view in window coordinates, so the overlay's offset in the
        // window is added.
        drag(jump.window.decorView, window[0] + at[0], window[1] + at[1], d)
        // stored in page-width units from the page's top left, where it was dropped
        val put = PointF((at[0] + d - sheet.left) / sheet.width(), (at[1] + d - sheet.top) / sheet.width())
        // Both coordinates are divided by the page's width. With the page's left and top at 0,
        // width 1000, the button at (300, 400) and d = 350, the drop becomes (0.65, 0.75). Each
        // coordinate is checked within 0.01.
        waitFor { buttons.all.single().takeIf { Math.abs(it.sourceButtonX - put.x) < 0.01f } }
        assertEquals(put.y, buttons.all.single().sourceButtonY, 0.01f)
        // with the target pane on page 4, a long press where the button now is opens its popup; it shows the target page again
        targetPage(4)
        // The target field is set to 4 first, so its later return to 3 can come only from the
        // popup. d = 0 with longPress then holds the finger still where the button was dropped.
        drag(jump.window.decorView, window[0] + at[0] + d, window[1] + at[1] + d, 0f, longPress = true)
        // The imported tap on an activity, by its shown text.
        jump.tap(jump.getString(R.string.show_target_page))
        waitFor { target.text.takeIf { it.toString() == "3" } }
        jump.findViewById<View>(R.id.close).tap()
        viewer.onBackPressed()
        val again = openRow(main, "Portrait Study")
        // Pages are stored from 0: source 0 is page 1 and target 2 is page 3.
        assertEquals(1, buttons.all.count { !it.isEntityDeleted && it.sourcePage == 0 && it.targetPage == 2 })
        // in the viewer a tap where the button was put jumps to page 3
        val page = again.findViewById<View>(R.id.pageNavigationLayout)
        // The message the viewer shows after the jump, naming page 3.
        val jumped = again.getString(R.string.jumped_to_page, 3)
        // the page fits the width, centred
        val top = (page.height - page.width * PDRectangle.A4.height / PDRectangle.A4.width) / 2
        // Taps try a 3 by 3 grid of offsets around the point: n % 3 picks the column and n / 3 % 3
        // the row, each −8, 0 or +8 pixels. So n = 0 gives (−8, −8) and n = 4 the point itself,
        // and after nine tries the grid repeats.
        var n = 0
        waitFor {
            shownTextsOfAllWindows().firstOrNull { it == jumped } ?: null.also {
                val dx = (n % 3 - 1) * 8; val dy = (n++ / 3 % 3 - 1) * 8
                // The point in pixels, put back into fractions of the view for tap; y adds the
                // space above the page.
                tap(page, (put.x * page.width + dx) / page.width, (top + put.y * page.width + dy) / page.height)
            }
        }
    }

    @Test
    fun reorderHidesAndEditRotates() {
        val (_, viewer) = importAndOpen()
        // the page previews the import queued, made by the DownloadService run as the system would, in the app's default folder
        DownloadServiceAsTheSystem().awaitDownloads {
            // Ten non-empty files, one per page of the 4-page and 6-page PDFs.
            File(context.filesDir, "saved/previews").walk().filter { it.isFile }.map { it.length() }.toList().takeIf { it.size == 10 && 0L !in it }
        }
        tool(viewer, EditToolbarItemType.REORDER_EDIT_PAGES)
        val intent = waitFor { shadowOf(viewer).nextStartedActivity }
        assertEquals(ReorderPdfActivity::class.java.name, intent.component?.className)
        val reorder = Robolectric.buildActivity(ReorderPdfActivity::class.java, intent).setup().visible().get()
        val visible = reorder.findViewById<RecyclerView>(R.id.visiblePagesRecyclerView)
        // Four tiles, one per page of the portrait file.
        waitFor { visible.adapter?.itemCount?.takeIf { it == 4 } }
        // 41: select all, edit, rotate right, save
        reorder.findViewById<View>(R.id.bSelectAll).tap()
        // the button row at the window's bottom shows "Edit pages (4)" whole
        waitFor { reorder.findViewById<View>(R.id.bEditPage).takeIf { it.isEnabled && it.shownWhole() } }.tap()
        // Select all, then Edit once the button is enabled and wholly shown. The editor is started
        // for a result, so the test builds it here and returns its result to the reorder screen by
        // hand.
        val editRequest = waitFor { shadowOf(reorder).nextStartedActivityForResult }
        val edit = Robolectric.buildActivity(EditPdfActivity::class.java, editRequest.intent).setup().visible().get()
        // The rotation text is set once the editor has loaded.
        waitFor { edit.findViewById<TextView>(R.id.rotationText).takeIf { it.text.startsWith("Rotation") } }
        edit.findViewById<View>(R.id.rotateRightButton).tap()
        // the crop frame follows the page's zoom: its bottom-right corner, where it is drawn, is on the phone's screen
        val crop = edit.findViewById<ZoomableIOView>(R.id.cropRectOverlayView)
        // The crop frame is drawn by exactly one CropRectRenderer on its overlay.
        val frame = crop.ioComponents.filterIsInstance<CropRectRenderer>().single()
        // The frame's bottom-right corner is mapped into view pixels and must sit at least 30
        // pixels inside the view, so a 30-pixel drag up and left also ends inside it.
        val corner = waitFor { floatArrayOf(frame.viewport.right, frame.viewport.bottom).also { frame.renderMatrix.mapPoints(it) }
            .takeIf { (x, y) -> x in 30f..crop.width - 1f && y in 30f..crop.height - 1f } }
        // Negative d moves the finger up and left by 30 pixels.
        drag(edit.findViewById(R.id.docView), corner[0], corner[1], -30f)
        // The dragged corner in screen pixels, mapped back through the inverse render matrix into
        // page units.
        val dragged = floatArrayOf(corner[0] - 30, corner[1] - 30).also { Matrix().apply { frame.renderMatrix.invert(this) }.mapPoints(it) }
        waitFor { edit.findViewById<View>(R.id.saveButton).takeIf { it.isEnabled } }.tap()
        waitFor { edit.takeIf { it.isFinishing } }
        val files = boxStore(reorder).boxFor(LocalFile::class.java)
        // Waits until all four pages carry rotation 90, the saved rotate right.
        val settings = waitFor { files.all.first { it.getFullTitle(false).contains("Portrait") }.pageSettings?.values?.takeIf { v -> v.size == 4 && v.all { it.rotation == 90f } } }
        // cropRect holds left, top, width and height as fractions of the page.
        val (left, top, width, height) = settings.first().cropRect!!.toList()
        // The stored right and bottom edges, scaled by A4's size, must match the dragged corner
        // within one unit.
        assertEquals(dragged[0], (left + width) * PDRectangle.A4.width, 1f)
        assertEquals(dragged[1], (top + height) * PDRectangle.A4.height, 1f)
        // Returns the editor's result to the reorder screen, as the system would when the editor
        // finishes.
        shadowOf(reorder).receiveResult(editRequest.intent, Activity.RESULT_OK, Intent())
        // 40: the grid shows three pages a row; page 4 dragged onto page 1 comes first, the others follow
        val tiles = { (0 until 4).map { visible.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.originalPagePositionTextView)?.text?.toString() } }
        // Each tile's label is its page's original position, or null where a tile is not laid out.
        waitFor { tiles().takeIf { it == listOf("1", "2", "3", "4") } }
        // each tile draws its page turned as saved: the page, now landscape, fills the tile's width at mid-height
        val preview = visible.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.pagePreviewView)
        // The first preview is drawn into a bitmap; a white pixel 5% in from the left at
        // mid-height shows the turned page reaching across the tile.
        waitFor { android.graphics.Bitmap.createBitmap(preview.width, preview.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { preview.draw(android.graphics.Canvas(it)) }.takeIf { it.getPixel(it.width / 20, it.height / 2) == android.graphics.Color.WHITE } }
        val last = visible.findViewHolderForAdapterPosition(3)!!.itemView
        // The fourth tile starts where the first ends, so the grid holds three tiles a row.
        assertEquals(visible.findViewHolderForAdapterPosition(0)!!.itemView.bottom, last.top)
        // A long press at the fourth tile's centre, taken within the list's visible height, is
        // dragged up to 20 pixels above the first row's top.
        drag(visible, last.left + last.width / 2f, (last.top + minOf(last.bottom, visible.height)) / 2f, -(last.top + 20f), longPress = true)
        waitFor { tiles().takeIf { it == listOf("4", "1", "2", "3") } }
        // hide page 1, then save: the viewer shows page 4, then 2 and 3
        visible.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.hidePageImageView).tap()
        // Position 1 now holds page 1, whose hide button was tapped; the hide is let settle before
        // Save.
        idle()
        reorder.findViewById<View>(R.id.saveButton).tap()
        waitFor { reorder.takeIf { it.isFinishing } }
        // pageOrder lists original pages from 0, so pages 4, 2 and 3 are shown and page 1 is left
        // out.
        assertEquals(listOf(3, 1, 2), files.all.first { it.getFullTitle(false).contains("Portrait") }.pageOrder)
        // The reorder result goes back to the viewer under the intent that started the reorder
        // screen.
        shadowOf(viewer).receiveResult(intent, Activity.RESULT_OK, Intent())
        val docs = viewer.findViewById<DocContainerView>(R.id.docContainerView)
        // The viewer's current document maps each shown page back to its original, in the same
        // order as stored.
        waitFor { (docs.currentDoc as? ScoreDoc)?.let { doc -> (0 until doc.pageCount).map(doc.reorderedToOriginalPageNumber) }?.takeIf { it == listOf(3, 1, 2) } }
    }

    @Test
    fun saveAsAndPrint() {
        val (_, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.SAVE_AS)
        val request = waitFor { shadowOf(viewer).nextStartedActivityForResult }
        // Save As asks for a document of type application/pdf.
        assertEquals("application/pdf", request.intent.type)
        val out = File(context.cacheDir, "saved.pdf")
        // A file URI in the cache is returned as the user's chosen location.
        shadowOf(viewer).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        // Polls until the file has bytes and parses; runCatching turns a half-written file into
        // null rather than a failure.
        assertEquals(4, waitFor { out.takeIf { it.length() > 0 }?.let { f -> runCatching { PDDocument.load(f).use { it.numberOfPages } }.getOrNull() } })

        tool(viewer, EditToolbarItemType.PRINT)
        // the print service's part: lay out, then write to its file
        val printed = File(context.cacheDir, "printed.pdf")
        // The print path is driven here as the print framework would drive it: layout first, then
        // write.
        val adapter = viewer.pdfPrintAdapter
        var laidOut = false
        // Old attributes, cancel signal and extras are null; the callback records that layout
        // finished.
        adapter.onLayout(null, PrintAttributes.Builder().build(), null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { laidOut = true }
        }, null)
        // The descriptor is created write-only and closed by use once onWrite returns.
        ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use { fd ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, null, object : PrintDocumentAdapter.WriteResultCallback() {})
        }
        assertTrue(laidOut)
        // The printed file has all four pages.
        assertEquals(4, PDDocument.load(printed).use { it.numberOfPages })
    }

    @Test
    fun bookmarkAddedRenamedAndAllDeleted() {
        val (_, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.BOOKMARKS)
        // Add, then a title and an end page of 2.
        waitFor { find(viewer) { it.id == R.id.btnBookmarkAdd && it.isShown } }.tap()
        waitFor { find(viewer) { it.id == R.id.inputBookmarkTitle && it.isShown } as EditText? }.setText("Adagio")
        // Lets the title settle before the page field is set.
        idle()
        (find(viewer) { it.id == R.id.inputBookmarkTo } as EditText).setText("2")
        waitFor { find(viewer) { it.id == R.id.btnSaveBookmark && it.isEnabled } }.tap()
        val added = waitFor { find(viewer) { it is TextView && it.text == "Adagio" && it.isShown } }
        // renamed from its row's Edit, with new pages: the list shows the new title and pages
        (added.parent as View).findViewById<View>(R.id.edit).tap()
        // Edit sits in the same row as the title; the form opens with the old title, which is then
        // replaced.
        waitFor { find(viewer) { it.id == R.id.inputBookmarkTitle && it.isShown && (it as EditText).text.toString() == "Adagio" } as EditText? }.setText("Prelude")
        idle()
        (find(viewer) { it.id == R.id.inputBookmarkTo } as EditText).setText("3")
        waitFor { find(viewer) { it.id == R.id.btnSaveBookmark && it.isShown && it.isEnabled } }.tap()
        val renamed = waitFor { find(viewer) { it is TextView && it.text == "Prelude" && it.isShown } }
        // The row shows the new range, pages 1 to 3.
        waitFor { (renamed.parent as View).findViewById<TextView>(R.id.pages).takeIf { it.text.toString() == "1 - 3" } }
        find(viewer) { it.id == R.id.btnDeleteAll }!!.tap()
        val bookmarks = boxStore(viewer).boxFor(Bookmark::class.java)
        // Delete all marks every bookmark isEntityDeleted. The list must be non-empty, so the
        // check passes only on rows that are marked rather than removed.
        waitFor { bookmarks.all.takeIf { all -> all.isNotEmpty() && all.all { it.isEntityDeleted } } }
    }

    @Test
    fun annotationLayerCreated() {
        val (_, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.ANNOTATE)
        tool(viewer, EditToolbarItemType.ANNOTATION_LAYER, R.id.annotationToolbar)
        // The header puts the layer list into edit mode, where Add is offered.
        waitFor { find(viewer) { it.id == R.id.headerText && it.isShown } }.tap()
        waitFor { find(viewer) { it.id == R.id.addButton && it.isShown && it.isEnabled } }.tap()
        // The name is typed into the latest dialog, an AlertDialog.
        val dialog = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
        dialog.findViewById<EditText>(R.id.textInputEditText)!!.setText("Rehearsal")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
        // the new row shows in the list below the default layer's
        val row = { title: String -> waitFor { find(viewer) { it is TextView && it.text == title && it.isShown } }.parent as View }
        // Waits until a shown row carries the new title.
        row("Rehearsal")
        // The footer confirms the edit mode's changes, after which the layer is stored.
        waitFor { find(viewer) { it.id == R.id.footerText && it.isShown && it.isEnabled } }.tap()
        val layers = boxStore(viewer).boxFor(AnnotationLayer::class.java)
        waitFor { layers.all.firstOrNull { it.title == "Rehearsal" && !it.isEntityDeleted } }
        // renamed from its row in edit mode, then hidden and shown with its row's eye
        waitFor { find(viewer) { it.id == R.id.headerText && it.isShown } }.tap()
        // The row's secondary icon opens the rename dialog.
        row("Rehearsal").findViewById<View>(R.id.secondary_icon).tap()
        // Waits for a dialog other than the first, since the first can still be the latest.
        val rename = waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?)?.takeIf { it !== dialog } }
        rename.findViewById<EditText>(R.id.textInputEditText)!!.setText("Concert")
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
        waitFor { find(viewer) { it.id == R.id.footerText && it.isShown && it.isEnabled } }.tap()
        // Exactly one stored layer is not deleted, and it has the new title.
        waitFor { layers.all.singleOrNull { !it.isEntityDeleted }?.takeIf { it.title == "Concert" } }
        // The eye is tapped twice, hiding and then showing the layer; the store's flag and the
        // icon's selected state must agree each time.
        for (visible in listOf(false, true)) {
            row("Concert").findViewById<View>(R.id.visible).tap()
            waitFor { layers.all.single { !it.isEntityDeleted }.takeIf { it.isVisible == visible && row("Concert").findViewById<View>(R.id.visible).isSelected == visible } }
        }
    }

    @Test
    fun pageSettingsAppliedAndKept() {
        val (main, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.PAGE_SETTINGS)
        waitFor { find(viewer) { it.id == R.id.portraitHalf && it.isShown } }.tap()
        // PortraitHalfStrategy is a single object, so identity shows the half-page layout is in
        // use.
        waitFor { viewer.findViewById<DocContainerView>(R.id.docContainerView).layoutStrategy?.takeIf { it === PortraitHalfStrategy } }
        // the file's own setting, first page on the right, is saved with the file
        find(viewer) { it.id == R.id.firstPageRightSwitch && it.isShown }!!.tap()
        // The switch is saved on the file's LocalFile row.
        waitFor { boxStore(viewer).boxFor(LocalFile::class.java).all.firstOrNull { it.firstPageOnRight } }
        // kept: the file, still listed in the Library, opened again shows half pages, and the popup has both choices checked
        viewer.finish()
        // idle(2), with an argument, is the imported helper; idle() without one is this class's
        // own.
        idle(2)
        val again = openRow(main, "Portrait Study")
        waitFor { again.findViewById<DocContainerView>(R.id.docContainerView).layoutStrategy?.takeIf { it === PortraitHalfStrategy } }
        tool(again, EditToolbarItemType.PAGE_SETTINGS)
        // Both the layout choice and the switch are read back from the reopened popup.
        assertTrue(waitFor { find(again) { it.id == R.id.portraitHalf && it.isShown } as android.widget.RadioButton? }.isChecked)
        assertTrue((find(again) { it.id == R.id.firstPageRightSwitch } as android.widget.CompoundButton).isChecked)
    }

    @Test
    fun metronomeStartsStopsAndKeepsTempo() {
        val (main, viewer) = importAndOpen()
        // A lambda, so each call finds the icon on the toolbar as it is at that moment.
        val icon = { viewer.findViewById<EditToolbar>(R.id.mainToolbar).findItemView(EditToolbarItemType.METRONOME) as android.widget.ImageView }
        tool(viewer, EditToolbarItemType.METRONOME)
        val on = waitFor { find(viewer) { it.id == R.id.sTurnOn && it.isShown } as android.widget.CompoundButton? }
        // The local tap, at the switch's centre.
        tap(on, 0.5f)
        // shows compares drawable constant states, which drawables of the same resource share, so
        // it tells whether the icon is the active one.
        waitFor { on.takeIf { it.isChecked && shows(icon(), R.drawable.viewer_ic_metronome_active) } }
        // tempo 120 typed on the tempo keyboard
        find(viewer) { it.id == R.id.tvTempo }!!.tap()
        // Tapping the tempo opens the tempo keyboard.
        val keys = waitFor { find(viewer) { it.id == R.id.tempoKeyboard && it.isShown } }
        // Keys 1, 2 and 0 in turn, each let settle.
        for (key in listOf(R.id.b1, R.id.b2, R.id.b0)) { keys.findViewById<View>(key).tap(); idle() }
        keys.findViewById<View>(R.id.bDone).tap()
        waitFor { (find(viewer) { it.id == R.id.tvTempo } as TextView).takeIf { it.text.toString() == "120" } }
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // The preference key is not looked up; any stored value whose JSON holds tickPerMinute 120
        // passes.
        assertTrue(prefs.all.values.any { it.toString().contains("\"tickPerMinute\":120") })
        // it keeps running with the file opened again, and stops there
        viewer.finish()
        // The viewer is finished and the file reopened from the Library.
        val again = openRow(main, "Portrait Study")
        val iconAgain = { again.findViewById<EditToolbar>(R.id.mainToolbar).findItemView(EditToolbarItemType.METRONOME) as android.widget.ImageView }
        // The metronome still runs after the file is reopened.
        waitFor { iconAgain().takeIf { shows(it, R.drawable.viewer_ic_metronome_active) } }
        tool(again, EditToolbarItemType.METRONOME)
        val onAgain = waitFor { find(again) { it.id == R.id.sTurnOn && it.isShown } as android.widget.CompoundButton? }
        tap(onAgain, 0.5f)
        // Off again, and the icon no longer the active one.
        waitFor { onAgain.takeIf { !it.isChecked && !shows(iconAgain(), R.drawable.viewer_ic_metronome_active) } }
    }

    @Test
    fun tunerNamesA440() {
        val app = context as android.app.Application
        // Recording is allowed and the device reports a microphone, so the tuner can open one.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_MICROPHONE, true)
        val listening = java.util.concurrent.atomic.AtomicBoolean(true)
        var phase = 0L
        val hz = java.util.concurrent.atomic.AtomicReference(440.0)
        // the microphone hears a 440 Hz sine (16-bit mono at 44.1 kHz) until the test ends
        ShadowAudioRecord.setSourceProvider {
            // Each read fills 16-bit little-endian samples, low byte first. phase counts samples
            // across reads, so the wave stays continuous; one 440 Hz period is 44100 / 440 ≈ 100
            // samples.
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // Once listening is false, the source returns 0 bytes.
                    if (!listening.get()) return 0
                    for (i in 0 until size / 2) {
                        // Amplitude 12000 keeps every sample within the 16-bit signed range.
                        val v = (12000 * Math.sin(2 * Math.PI * hz.get() * phase++ / 44100)).toInt()
                        data[offset + 2 * i] = v.toByte(); data[offset + 2 * i + 1] = (v shr 8).toByte()
                    }
                    return size
                }
            }
        }
        try {
            val (_, viewer) = importAndOpen()
            tool(viewer, EditToolbarItemType.TUNER)
            waitFor(60) { (find(viewer) { it.id == R.id.tvNote && it.isShown } as TextView?)?.takeIf { it.text.toString() == "A4" } }
            // then a C5 (523.25 Hz), above the fourth octave's B, is named C5
            hz.set(523.25)
            // Only the frequency changes; phase runs on, so the wave is not restarted.
            waitFor(60) { (find(viewer) { it.id == R.id.tvNote && it.isShown } as TextView?)?.takeIf { it.text.toString() == "C5" } }
        } finally {
            // finally runs even when a wait fails, so the source stops either way.
            listening.set(false)
        }
    }

    @Test
    fun pitchPipePlaysTheNoteTapped() {
        val written = java.io.ByteArrayOutputStream()
        // Keeps only up to 16000 bytes, one second of 8 kHz 16-bit mono. A write is skipped once
        // that much is held, though the last write taken can go past it.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(written) { if (written.size() < 16000) written.write(data) } }
        val (_, viewer) = importAndOpen()
        tool(viewer, EditToolbarItemType.PITCH)
        waitFor { find(viewer) { it.id == R.id.noteC && it.isShown } }.tap()
        // the tone written to the audio track (16-bit mono at 8 kHz) is C4, 261.6 Hz: count its rising zero crossings
        val pcm = waitFor { synchronized(written) { written.toByteArray() }.takeIf { it.size >= 16000 } }
        // Little-endian: the high byte's sign is kept by the shift, and the low byte is masked to
        // 0..255; e.g. bytes 0x10 and 0xFF give −240.
        val samples = (0 until 8000).map { (pcm[2 * it + 1].toInt() shl 8) or (pcm[2 * it].toInt() and 0xFF) }
        // One rising crossing per period, so one second of C4 at 261.6 Hz gives about 262;
        // 259..264 allows for the edges.
        val rising = (1 until samples.size).count { samples[it - 1] < 0 && samples[it] >= 0 }
        assertTrue("$rising crossings in 1 s", rising in 259..264)
        // Pause stops the tone.
        find(viewer) { it.id == R.id.playPauseImageView }!!.tap()
    }

    @Test
    fun theViewerTabReopensASetListAtItsPageAndAfterItIsTrimmed() {
        // Runs inside a LibraryJobsTest so its helpers (openLibrary, importListed, openedList and
        // the rest) are used as members.
        LibraryJobsTest().run {
            val main = openLibrary()
            // Three PDFs with 1, 2 and 1 pages.
            main.importListed(pdf("Arabesque.pdf", 1), pdf("Clair de lune.pdf", 2), pdf("Gymnopedie 1.pdf", 1))
            // a new list, its files added one at a time so that they keep this order
            main.selectTab(LibraryTab.SETLIST)
            // The new list is created from the Set lists tab's more options.
            main.moreOption(R.id.buttonAddSetList)
            val create = main.await<CreateNewListFragment>().requireView()
            create.findViewById<EditText>(R.id.edSetListName).setText("Sunday recital")
            // Each title is added through its own pick, so the list keeps this order.
            for (title in listOf("Arabesque", "Clair de lune", "Gymnopedie 1")) { create.findViewById<View>(R.id.addScoreButton).tap(); main.pickInAddDialog(title) }
            waitFor { create.findViewById<RecyclerView>(R.id.rvSetListContent).takeIf { it.childCount == 3 } }
            create.findViewById<View>(R.id.doneButton).tap()
            val content = main.openedList("Sunday recital")
            assertEquals(listOf("Arabesque", "Clair de lune", "Gymnopedie 1"), waitFor { content.contentTitles().takeIf { it.size == 3 } })
            content.findViewById<View>(R.id.backButton).tap()
            // Opens the list from its start, which starts PdfActivity.
            main.listOption("Sunday recital", R.id.openListFromStartButton)
            val tabs = main.findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup
            // Takes the next recorded PdfActivity start, dropping any other recorded starts, and
            // builds it.
            fun viewer() = Robolectric.buildActivity(PdfActivity::class.java, waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }).setup().visible()
            // the file and page number the viewer shows
            fun at(viewer: PdfActivity) = viewer.findViewById<DocContainerView>(R.id.docContainerView)
                .let { (it.docs.getOrNull(it.currentDocIndex) as? ScoreDoc)?.localFile?.getWorkTitleOrTitle() to viewer.findViewById<EditText>(R.id.pageNumberEditText).text.toString() }
            // A down and up pair of the given key.
            fun press(viewer: PdfActivity, key: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { viewer.dispatchKeyEvent(KeyEvent(it, key)) }
            // paged on to the last file and back to the page before it, the viewer is left; the Viewer tab opens that page again
            val first = viewer()
            // at() pairs the shown file's title with the page number field's text.
            waitFor { at(first.get()).takeIf { it == "Arabesque" to "1" } }
            // Page Down is pressed on each pass while the viewer is not yet on the last file.
            waitFor { at(first.get()).takeIf { it.first == "Gymnopedie 1" } ?: null.also { press(first.get(), KeyEvent.KEYCODE_PAGE_DOWN) } }
            // One Page Up from Gymnopedie's only page lands on Clair de lune's last page, 2.
            press(first.get(), KeyEvent.KEYCODE_PAGE_UP)
            waitFor { at(first.get()).takeIf { it == "Clair de lune" to "2" } }
            first.get().onBackPressed()
            // The activity is taken through pause, stop and destroy, as leaving it would.
            first.pause().stop().destroy()
            tabs.getChildAt(NavigationBar.Tab.VIEWER.ordinal).tap()
            val again = viewer()
            // The Viewer tab reopens the file and page last shown.
            waitFor { at(again.get()).takeIf { it == "Clair de lune" to "2" } }
            again.get().onBackPressed()
            again.pause().stop().destroy()
            // the list trimmed to its first file in Edit: the Viewer tab opens that file's first page
            val list = main.openedList("Sunday recital")
            // Edit mode shows a remove button on each row.
            list.findViewById<View>(R.id.editButton).tap()
            // Remove is tapped on each row once it is shown.
            for (title in listOf("Clair de lune", "Gymnopedie 1")) waitFor { list.contentRow(title).findViewById<View>(R.id.remove).takeIf { it.isShown } }.tap()
            waitFor { list.contentTitles().takeIf { it == listOf("Arabesque") } }
            list.findViewById<View>(R.id.doneButton).tap()
            // Lets queued work run before the Viewer tab is tapped.
            idle(2)
            tabs.getChildAt(NavigationBar.Tab.VIEWER.ordinal).tap()
            val trimmed = viewer().get()
            // With the file it had left now removed, the viewer opens the list's only file at page
            // 1.
            waitFor { at(trimmed).takeIf { it == "Arabesque" to "1" } }
        }
    }

    // --- the user's path: Library tab → import → tap the row → PdfActivity ---

    private fun makePdf(name: String, pages: Int, landscape: Boolean): File {
        val file = File(context.cacheDir, name)
        PDDocument().use { doc ->
            val box = if (landscape) PDRectangle(PDRectangle.A4.height, PDRectangle.A4.width) else PDRectangle.A4
            // Landscape swaps A4's width and height.
            repeat(pages) { doc.addPage(PDPage(box)) }
            // save runs inside use, before the document is closed.
            doc.save(file)
        }
        return file
    }

    private fun importAndOpen(title: String = "Portrait Study"): Pair<MainActivity, PdfActivity> {
        val main = startFromLauncher()
        // Both files are made each time, the portrait one first.
        val files = listOf(makePdf("Portrait Study.pdf", 4, false), makePdf("Landscape Study.pdf", 6, true))
        val tabs = main.findViewById<ViewGroup>(R.id.navigationBar)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).tap()
        // The navigation bar's item at index 4 opens the Library tab; then more options and
        // Import.
        waitFor { find(main) { it.id == R.id.ivMoreOptions && it.isShown } }.tap()
        waitFor { find(main) { it.id == R.id.buttonImport } }.tap()
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        // Two URIs in ClipData, as a picker returns for a multiple selection.
        val data = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        }
        // The picker's result goes back under the intent the import started.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data)
        // The import's saveInfoTextView is tapped once it appears.
        waitFor(90) { find(main) { it.id == R.id.saveInfoTextView } }.tap()
        // The pair lets tests reopen a file from the same main screen.
        return main to openRow(main, title)
    }

    private fun openRow(main: MainActivity, title: String): PdfActivity {
        val list = waitFor { find(main) { it.id == R.id.rvScores && it.isShown } as RecyclerView? }
        // Scrolls half the list's height on each pass without a match, so rows further down come
        // into view.
        val row = waitFor(90) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { findIn(it) { v -> v is TextView && v.text.contains(title) } != null }
                ?: null.also { list.scrollBy(0, list.height / 2) }
        }
        row.tap()
        // Takes only a PdfActivity start, dropping others.
        val intent = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }
        val viewer = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
        // A non-empty page number shows the document has loaded.
        waitFor { viewer.findViewById<EditText>(R.id.pageNumberEditText).text.takeIf { it.isNotEmpty() } }
        return viewer
    }

    /** Whether [view] shows the drawable [res] (the same resource's drawable state). */
    private fun shows(view: android.widget.ImageView, res: Int) = view.drawable?.constantState == view.context.getDrawable(res)!!.constantState

    /**
     * Half a second of main-looper time; being a member, it is chosen over the imported idle for
     * calls with no argument.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    /** The shown row of [list] named [name]. */
    private fun row(list: RecyclerView, name: String): View =
        waitFor { list.children.firstOrNull { it.isShown && it.findViewById<TextView?>(R.id.name)?.text == name } }

    /** Drags the row named [name] by its handle [rows] rows down (up when negative), in small steps as a finger moves. */
    private fun dragRow(list: RecyclerView, name: String, rows: Int) {
        // The row is found by exact name among shown rows.
        val row = row(list, name)
        val handle = row.findViewById<View>(R.id.dragHandler)
        // The handle must be shown and have height for the touch to land on it.
        assertTrue(handle.isShown && handle.height > 0)
        val x = row.left + handle.left + handle.width / 2f
        val y = row.top + handle.top + handle.height / 2f
        // One down time for the whole gesture; event times advance 50 ms a step.
        val t = android.os.SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            // Step i moves i/8 of a row, so after 10 steps the finger is 1.25 rows away: for rows
            // = −1 and a 120-pixel row, y − 150.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + rows * row.height * i / 8f, 0))
            // Idles between moves, so the list handles each move before the next.
            idle()
        }
        // Up at the last move's position, 550 ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y + rows * row.height * 10 / 8f, 0))
        idle()
    }

    private fun assertNear(expected: PointF, actual: PointF) =
        assertTrue("$actual, expected $expected", Math.abs(expected.x - actual.x) < 0.02f && Math.abs(expected.y - actual.y) < 0.02f)

    /**
     * A finger put on [view] at ([x], [y]) and moved [d] pixels down (and right unless [longPress]), held first for a
     * [longPress]; lifted as soon as it arrives (a grid's drag held past its edge scrolls it on every frame).
     */
    private fun drag(view: View, x: Float, y: Float, d: Float, longPress: Boolean = false) {
        // For d = −30, the moves land at −7.5, −15, −22.5 and −30 from the start, on both axes
        // unless longPress, where x stays put.
        val t = android.os.SystemClock.uptimeMillis()
        val dx = if (longPress) 0f else d
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding past the long-press timeout makes the press a long one before any move.
        if (longPress) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        for (i in 1..4) {
            // 50 ms between moves, none before the first.
            if (i > 1) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            view.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 4, y + d * i / 4, 0))
        }
        // Lifted at the last move's point with no pause, so a grid does not keep scrolling from a
        // finger held at its edge.
        view.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + d, 0))
        idle()
    }

    private fun boxStore(activity: Activity): io.objectbox.BoxStore {
        // The application is a Hilt holder; its component gives the store the app itself uses.
        val holder = activity.application as dagger.hilt.internal.GeneratedComponentManagerHolder
        return com.lantato.app.AppGraph(holder.componentManager().generatedComponent()).get()
    }

    private fun tap(view: View, xFraction: Float, yFraction: Float = 0.5f) {
        // Only a shown, laid-out view is tapped, so a hidden target fails the assert here.
        assertTrue("not shown, so not tapped: $view", view.isShown && view.isLaidOut)
        // Fractions of the view's own size, in its own coordinates.
        val x = view.width * xFraction
        val y = view.height * yFraction
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Up 50 ms after the down, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // 400 ms of main-looper time for the tap's effects to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    }
}
