/*
 * Checks in Robolectric, on the default phone screen, that the PDF viewer's tool popups and the
 * help screens under Settings show their controls. openViewer makes a three-page PDF with PDFBox,
 * imports it through the app's own import flow, and starts PdfActivity from the intent the score
 * row sends. checkPopup opens one tool's popup by a long press, checks it and closes it with Back
 * before the next one opens. Both tests rely on assertShown, which waits for each id to be shown
 * with a non-zero size and then checks text, hint, drawable or children according to the view's
 * type.
 */
package com.lantato.app.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.find
import com.lantato.app.findIn
import com.lantato.app.presentation.base.extension.findPopupContainer
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.presentation.view.menu.NavigationBarItem
import com.lantato.app.startFromLauncher
import com.lantato.app.tap
import com.lantato.app.tool
import com.lantato.app.waitFor
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.EditToolbarItemType.*
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The viewer's tool popups and the Help & support screens show their controls, labelled and sized (default phone screen). */
@RunWith(RobolectricTestRunner::class)
class LayoutJobsTest {
    @get:Rule
    val server = StandInServer()

    /**
     * As a getter, it asks ApplicationProvider for the application context on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun viewerToolPopupsShowLabelledControls() {
        // The microphone feature and the audio permission are granted before openViewer, so the
        // viewer starts with microphone use allowed.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val viewer = openViewer()
        // The twelve note ids, all expected in the pitch popup.
        val notes = listOf(R.id.noteC, R.id.noteCD, R.id.noteD, R.id.noteDE, R.id.noteE, R.id.noteF, R.id.noteFG, R.id.noteG, R.id.noteGA, R.id.noteA, R.id.noteAB, R.id.noteB)
        val main = mapOf(
            METRONOME to listOf(R.id.tlMetronomeMode, R.id.sTurnOn, R.id.pendulum, R.id.tvTempo, R.id.sbTempo, R.id.tvAccent, R.id.sAccent),
            TUNER to listOf(R.id.mistakeIndicator, R.id.frequencyPicker, R.id.transposePicker, R.id.temperamentPicker),
            PITCH to notes + listOf(R.id.playPauseImageView, R.id.frequencyPicker, R.id.octavePicker, R.id.transposePicker, R.id.temperamentPicker),
            PAGE_SETTINGS to listOf(R.id.modeTitle, R.id.portraitSingle, R.id.portraitHalf, R.id.portraitHalfInPlace, R.id.portraitFitToWidth,
                R.id.firstPageRightView, R.id.animNone, R.id.animSlide, R.id.animStack, R.id.animCurl, R.id.showPageNumbersView),
        )
        // Each main toolbar tool is checked in turn, and each popup is closed before the next one
        // opens.
        main.forEach { (type, ids) -> checkPopup(viewer, type, R.id.mainToolbar, ids) }
        tool(viewer, ANNOTATE)
        // The annotation tools' popups are checked only once the annotation toolbar is shown after
        // ANNOTATE.
        waitFor { viewer.findViewById<EditToolbar>(R.id.annotationToolbar).takeIf { it.isShown } }
        // The controls shared by the pencil and shape popups.
        val drawing = listOf(R.id.sizeFloatSeekBar, R.id.opacityFloatSeekBar, R.id.resetToDefaultButton)
        val annotation = mapOf(
            PENCIL to listOf(R.id.title, R.id.linePreview, R.id.chooseColorPanel) + drawing,
            TEXT to listOf(R.id.rvFonts, R.id.boldCheckBox, R.id.italicCheckBox, R.id.underlineCheckBox, R.id.sizeIntSeekBar, R.id.chooseColorPanel, R.id.opacityFloatSeekBar, R.id.resetToDefaultButton),
            SHAPE to listOf(R.id.rvShapes, R.id.chooseShapesColorPanel) + drawing,
            SYMBOL to listOf(R.id.rvSymbols, R.id.chooseSymbolsColorPanel, R.id.scaleFloatSeekBar, R.id.opacityFloatSeekBar, R.id.resetToDefaultButton),
            GLYPH_ERASER to listOf(R.id.title, R.id.shapeTab, R.id.eraserPreview, R.id.sizeFloatSeekBar, R.id.bClearPage, R.id.bClearAll),
        ) // COLOR sits under the phone's annotation toolbar's More (ViewerJobsTest.annotateOwnFileKeepsDrawing)
        annotation.forEach { (type, ids) -> checkPopup(viewer, type, R.id.annotationToolbar, ids) }
    }

    @Test
    fun helpAndSupportScreensShowLabelledControls() {
        val main = startFromLauncher()
        val bar = main.findViewById<NavigationBar>(R.id.navigationBar)
        (bar.getChildAt(0) as ViewGroup).children.filterIsInstance<NavigationBarItem>().elementAt(NavigationBar.Tab.SETTINGS.ordinal).tap()
        // The loop leaves each screen by tapping the first id of its list, so every list starts
        // with its back control.
        val form = listOf(R.id.backButton, R.id.emailTextInputLayout, R.id.subjectTextInputLayout, R.id.messageEditText, R.id.sendRequest)
        val screens = mapOf(
            R.id.tvFeatureRequest to form,
            R.id.tvSupportRequest to form + R.id.including_debug_info_checkbox,
            R.id.tvReportOffensiveContent to form,
            R.id.tvDebuggingInformation to listOf(R.id.image, R.id.copy, R.id.debugInfoText, R.id.download, R.id.refresh, R.id.uploadDb),
        )
        screens.forEach { (row, ids) ->
            val inHelp = row != R.id.tvFeatureRequest
            if (inHelp) waitFor { find(main) { it.id == R.id.tvHelpSupport && it.isShown } }.tap()
            waitFor { find(main) { it.id == row && it.isShown } }.tap()
            assertShown(main, ids)
            // each screen's own back control, then Help & support's
            find(main) { it.id == ids.first() && it.isShown }!!.tap()
            if (inHelp) waitFor { find(main) { it.id == R.id.synconfly_header_image_view && it.isShown } }.tap()
            // Each pass ends on the Settings list with Help & support showing, so the next row
            // starts from the same place.
            waitFor<View> { find(main) { it.id == R.id.tvHelpSupport && it.isShown } }
        }
    }

    // --- helpers ---

    /** Opens a tool's popup by a long press, as a user does (from the toolbar, or its row in More options), checks it and closes it with Back. */
    private fun checkPopup(viewer: PdfActivity, type: EditToolbarItemType, toolbarId: Int, ids: List<Int>) {
        tool(viewer, type, toolbarId, long = true)
        assertShown(viewer, ids, type.name)
        // While a popup container is found, Back is pressed and the block gives null, so the wait
        // repeats until none is left and true ends it.
        waitFor { viewer.findPopupContainer()?.let { viewer.onBackPressed(); null } ?: true }
    }

    private fun assertShown(activity: Activity, ids: List<Int>, what: String = "") = ids.forEach { id ->
        val name = "$what ${activity.resources.getResourceEntryName(id)}"
        // A view counts only when it is shown with a non-zero width and height, since a zero-size
        // view would pass isShown alone.
        val view = runCatching { waitFor(20) { find(activity) { it.id == id && it.isShown && it.width > 0 && it.height > 0 } } }
            .getOrElse { throw AssertionError("$name: ${find(activity) { v -> v.id == id }?.let { "${it.width}x${it.height} shown=${it.isShown}" }}") }
        // The order of branches matters: EditText is a TextView and TextInputLayout and
        // RecyclerView are ViewGroups, so the more specific types come first.
        when (view) {
            is TextInputLayout -> assertTrue(name, !view.hint.isNullOrBlank())
            is EditText -> assertTrue(name, !view.hint.isNullOrBlank() || (view.parent?.parent as? TextInputLayout)?.hint?.isNotBlank() == true)
            is TextView -> waitFor(20) { view.text.takeIf { it.isNotBlank() } }
            is ImageView -> assertTrue(name, view.drawable != null)
            is RecyclerView -> waitFor(20) { view.childCount.takeIf { it > 0 } }
            is ViewGroup -> assertTrue(name, view.childCount > 0)
        }
    }

    private fun openViewer(): PdfActivity {
        val main = startFromLauncher()
        // A blank three-page PDF is written to the cache directory with PDFBox for the import.
        val pdf = File(context.cacheDir, "Popup Study.pdf").also { f -> PDDocument().use { d -> repeat(3) { d.addPage(PDPage()) }; d.save(f) } }
        val tabs = main.findViewById<ViewGroup>(R.id.navigationBar)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).tap()
        waitFor { find(main) { it.id == R.id.ivMoreOptions && it.isShown } }.tap()
        waitFor { find(main) { it.id == R.id.buttonImport } }.tap()
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        // The result answers the picker as if the user chose the file, its file URI carried in
        // clipData.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(pdf)) })
        waitFor(90) { find(main) { it.id == R.id.saveInfoTextView } }.tap()
        val list = waitFor { find(main) { it.id == R.id.rvScores && it.isShown } as RecyclerView? }
        // The row whose text contains "Popup Study" is tapped, which starts the viewer.
        waitFor(90) { list.children.firstOrNull { row -> findIn(row) { it is TextView && it.text.contains("Popup Study") } != null } }.tap()
        val intent = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PdfActivity::class.java.name } }
        // Robolectric records the intent for PdfActivity without starting it, so the activity is
        // built from that intent, set up and made visible.
        val viewer = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
        // The page number field fills once the document has opened, so non-empty text marks the
        // viewer as ready.
        waitFor { viewer.findViewById<EditText>(R.id.pageNumberEditText).text.takeIf { it.isNotEmpty() } }
        return viewer
    }
}
