/*
 * Presenter for a PDF page editor that lets the user rotate and crop one page, with undo and redo,
 * and then saves the result to every selected page of a score. doNothing loads the score and opens
 * the PDF, splits the stored rotation into two parts, and pushes the starting state to the view.
 * During a gesture, the begin methods take a snapshot of the rotation and crop. The matching
 * commit method then builds commands from the old and new values and pushes them onto
 * commandManager. The rotation fields and rectangles are shared by all of these methods, so each
 * begin call must come before its commit call.
 */
package com.lantato.app.presentation.pdf.edit

import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.JumpButtonInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.additional.CoordinatesHelper
import com.lantato.core.docview.Page
import com.lantato.core.docview.pdf.PdfDoc
import com.lantato.core.ext.common.collections.describe
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.ScoreLike
import com.lantato.data.describeScoreLike
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class EditPdfPresenter @Inject constructor(
    private val localFileInteractor: LocalFileInteractor,
    private val settingsRepository: SettingsRepository,
    private val annotationInteractor: AnnotationInteractor,
    private val jumpButtonInteractor: JumpButtonInteractor
) : BasePresenter<EditPdfView>() {

    private lateinit var score: ScoreLike
    private lateinit var pdfDoc: PdfDoc
    private lateinit var page: Page
    private val commandManager = EditPdfCommandManager()
    /**
     * Must be set before doNothing runs. If it is empty, position 0 is edited. saveEditedPages
     * writes to every page whose originalPosition is in this array.
     */
    lateinit var selectedOriginalPositions: IntArray

    /**
     * The rotation is kept as a multiple of 90 degrees (accumulative) plus a slider part
     * (fine-tune). The *Start fields hold each value at the start of a gesture so the commit
     * methods can tell whether it changed.
     */
    private var fineTuneRotation: Float = 0f
    private var fineTuneRotationStart: Float = 0f
    private var accumulativeRotation: Float = 0f
    private var accumulativeRotationStart: Float = 0f
    private var originalRotation: Float = 0f
    private val totalRotation: Float get() = fineTuneRotation + accumulativeRotation

    /**
     * fullPageRect is the unrotated page bounds. originalCropRect is the crop as loaded and is
     * used only to decide whether saving is enabled. savedCropRect is the crop as it was before
     * the current gesture.
     */
    private val fullPageRect = RectF()
    private val originalCropRect = RectF()
    private val cropRect = RectF()
    private val savedCropRect = RectF()

    /**
     * Must be set before doNothing runs, otherwise lateinit access throws.
     */
    lateinit var scoreItemId: String

    override suspend fun doNothing() {
        super.doNothing()
        // If the score is missing, error() throws IllegalStateException and the rest of the
        // loading is skipped.
        score = localFileInteractor.loadScoreByItemId(scoreItemId)
            ?: error("Can't find score: $scoreItemId")

        if (isLoggable(Log.DEBUG, "pages"))
            logMultiline(Log.DEBUG, "pages", "Opened ${score.describeScoreLike()}")

        if (isLoggable(Log.DEBUG, "pages"))
            logMultiline(Log.DEBUG, "pages", score.pages.describe("PDF pages",
                toString = PdfPageLabelFormatter))

        val pdfPath = score.localFile.getFileIn(settingsRepository.dirForSaving).path
        pdfDoc = PdfDoc.openSuspend(pdfPath)

        val firstPosition = selectedOriginalPositions.firstOrNull() ?: 0
        // If no DTO has this position, the first DTO is used. first() throws if the score has no
        // pages at all.
        val pageDTO = score.pages.firstOrNull { it.originalPosition == firstPosition }
            ?: score.pages.first()
        page = pdfDoc.getPage(firstPosition)

        val pageRotation = pageDTO.rotation
        originalRotation = pageRotation
        // Example: a stored 100 becomes 90 accumulative plus 10 fine-tune, so totalRotation still
        // equals originalRotation.
        splitRotation(pageRotation)

        fullPageRect.set(0f, 0f, page.size.width, page.size.height)
        originalCropRect.set(CoordinatesHelper.toPageRect(pageDTO.cropRect, page.size))
        cropRect.set(originalCropRect)

        val scoreId = score.localFile.id
        val annotations = annotationInteractor
            .getPageAnnotations(pageDTO, scoreId)
        val jumpButtons = jumpButtonInteractor
            .getJumpButtons(score, scoreId, pageDTO.originalPosition, true)

        // Current and original values are still equal at this point, so this disables the save
        // button until something changes.
        updateResetState()
        viewState.updatePage(page, annotations, jumpButtons)
        viewState.updatePageCropRect(cropRect)
        viewState.updatePageRotation(totalRotation)
        viewState.updateSliderRotation(fineTuneRotation)
        updateUndoRedo()
    }

    /**
     * The crop is saved here too, because rotating can clip or turn cropRect and the commit needs
     * the crop from before the gesture.
     */
    fun beginFineTuneRotation() {
        fineTuneRotationStart = fineTuneRotation
        savedCropRect.set(cropRect)
    }

    fun beginAccumulativeRotation() {
        accumulativeRotationStart = accumulativeRotation
        savedCropRect.set(cropRect)
    }

    fun saveCropRect() {
        savedCropRect.set(cropRect)
    }

    /**
     * Does nothing if the rotation ends where it started, even if the crop moved meanwhile.
     * Otherwise the rotation and the crop change are grouped as one undoable step.
     */
    fun commitFineTuneRotation() {
        val oldRot = fineTuneRotationStart
        val newRot = fineTuneRotation
        if (oldRot != newRot) {
            val rotCmd = EditPdfFineTuneRotationCommand(this@EditPdfPresenter, oldRot, newRot)
            val cropCmd = EditPdfCropRectCommand(this@EditPdfPresenter,
                savedCropRect, cropRect)
            executeCommand(EditPdfCompositeCommand("FineTune", rotCmd, cropCmd))
        }
    }

    fun commitAccumulativeRotation() {
        val oldRot = accumulativeRotationStart
        val newRot = accumulativeRotation
        if (oldRot != newRot) {
            val rotCmd = EditPdfAccumulativeRotationCommand(this@EditPdfPresenter, oldRot, newRot)
            val cropCmd = EditPdfCropRectCommand(this@EditPdfPresenter,
                savedCropRect, cropRect)
            executeCommand(EditPdfCompositeCommand("Accumulative", rotCmd, cropCmd))
        }
    }

    /**
     * Compares against the snapshot from saveCropRect or the last begin call, and records a
     * command only if the crop actually differs.
     */
    fun commitCropChange() {
        changeCropRect(savedCropRect, cropRect)
    }

    /**
     * The change is recorded while cropRect still holds the old value, and only then is the crop
     * overwritten with the rotated page bounds.
     */
    fun snapCropToPage() {
        updateRotatedBounds()
        if (rotatedPageRect != cropRect) {
            changeCropRect(cropRect, rotatedPageRect)
            setCropRect(rotatedPageRect)
        }
    }

    fun undoDescription(): String = commandManager.describe()

    fun undo() {
        commandManager.undo()
        updateUndoRedo()
    }

    fun redo() {
        commandManager.redo()
        updateUndoRedo()
    }

    /**
     * Returns early when already at zero rotation with a full-page crop. Otherwise the reset is
     * recorded first so it can be undone, and then the state is zeroed.
     */
    fun resetToOriginal() {
        if (totalRotation == 0f && cropRect == fullPageRect)
            return

        executeResetCommand()
        splitRotation(0f)
        cropRect.set(fullPageRect)
        viewState.updatePageRotation(totalRotation)
        viewState.updatePageCropRect(cropRect)
        viewState.updateSliderRotation(fineTuneRotation)
        updateResetState()
    }

    /**
     * Shrinks the crop afterwards so it stays inside the page's rotated bounding box.
     */
    fun setFineTuneRotation(angleDeg: Float) {
        fineTuneRotation = angleDeg
        viewState.updatePageRotation(totalRotation)
        updateResetState()
        intersectCropRect()
    }

    /**
     * The argument is a delta, not an absolute angle. The crop is turned by the same delta about
     * the page centre.
     */
    fun rotateAccumulative(angleDeg: Float) {
        accumulativeRotation += angleDeg
        viewState.updatePageRotation(totalRotation)
        updateResetState()
        rotateCropRect(angleDeg)
    }

    fun setCropRect(rect: RectF) {
        cropRect.set(rect)
        viewState.updatePageCropRect(cropRect)
        updateResetState()
    }

    /**
     * filter keeps references to the same DTO objects, so the writes in onEach change the DTOs
     * inside score.pages before the score is saved. Every selected page gets the same rotation and
     * crop.
     */
    fun saveEditedPages(): Job = launch {
        val totalRot = totalRotation
        val normalizedCropRect = CoordinatesHelper.toNormalizedArray(cropRect, page.size)

        score.pages
            .filter { it.originalPosition in selectedOriginalPositions }
            .onEach {
                it.rotation = totalRot
                it.cropRect = normalizedCropRect
            }

        localFileInteractor.saveScoreAsLocalFile(score)

        viewState.finishScreenWithResult(true)
    }

    /**
     * Records a step from the current values to zero rotation and the full-page crop.
     */
    private fun executeResetCommand() {
        val rotCmd = EditPdfFineTuneRotationCommand(
            this@EditPdfPresenter, fineTuneRotation, 0f)
        val accCmd = EditPdfAccumulativeRotationCommand(
            this@EditPdfPresenter, accumulativeRotation, 0f)
        val cropCmd = EditPdfCropRectCommand(this@EditPdfPresenter, cropRect, fullPageRect)
        val composite = EditPdfCompositeCommand("Reset", rotCmd, accCmd, cropCmd)
        executeCommand(composite)
    }

    private fun updateUndoRedo() {
        viewState.updateUndoRedoButtonEnabled(
            commandManager.canUndo(),
            commandManager.canRedo()
        )
    }

    /**
     * Saving is enabled whenever the rotation or crop differs from what was loaded, including
     * after undoing back to a value different from the original.
     */
    private fun updateResetState() {
        viewState.updateSaveButtonEnabled(totalRotation != originalRotation || cropRect != originalCropRect)
    }

    override fun destroyView(view: EditPdfView?) {
        super.destroyView(view)
        // Undo history does not outlive the view.
        commandManager.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // pdfDoc may never have been assigned if doNothing failed before opening it, for example
        // when the score was not found.
        if (::pdfDoc.isInitialized)
            pdfDoc.closeAll()
    }

    private fun executeCommand(command: EditPdfCommand) {
        commandManager.push(command)
        updateUndoRedo()
    }

    private fun changeCropRect(oldRect: RectF, newRect: RectF) {
        if (oldRect != newRect) {
            executeCommand(EditPdfCropRectCommand(this@EditPdfPresenter, oldRect, newRect))
        }
    }

    // Splits the total angle into a multiple of 90 degrees and a fine-tune part within [-45, 45]
    private fun splitRotation(totalDeg: Float) {
        // toInt truncates toward zero. Example: 60 gives 0 + 60, which is above 45, so it becomes
        // 90 + (-30). Example: -100 gives -90 + (-10).
        accumulativeRotation = (totalDeg / 90f).toInt() * 90f
        fineTuneRotation = totalDeg % 90
        if (fineTuneRotation > 45) {
            fineTuneRotation -= 90
            accumulativeRotation += 90
        } else if (fineTuneRotation < -45) {
            fineTuneRotation += 90
            accumulativeRotation -= 90
        }
    }

    /**
     * The axis-aligned bounding box of the page after it is rotated by totalRotation about its
     * centre. It is recomputed on each use.
     */
    private val rotatedPageRect = RectF()

    private fun updateRotatedBounds() {
        val w = page.size.width
        val h = page.size.height
        rotatedPageRect.set(0f, 0f, w, h)
        val rotMatrix = Matrix()
        // mapRect replaces the rectangle with the bounds of its rotated corners. Example: a
        // 100x200 page at 90 degrees maps to (-50, 50, 150, 150).
        rotMatrix.setRotate(totalRotation, w / 2f, h / 2f)
        rotMatrix.mapRect(rotatedPageRect)
    }

    private fun intersectCropRect() {
        updateRotatedBounds()
        // Each edge is clamped separately, which gives the overlap of the crop with the rotated
        // page box.
        val intersected = RectF(
            cropRect.left.coerceAtLeast(rotatedPageRect.left),
            cropRect.top.coerceAtLeast(rotatedPageRect.top),
            cropRect.right.coerceAtMost(rotatedPageRect.right),
            cropRect.bottom.coerceAtMost(rotatedPageRect.bottom)
        )
        if (intersected != cropRect)
            setCropRect(intersected)
    }

    private fun rotateCropRect(angleDeg: Float) {
        val w = page.size.width
        val h = page.size.height
        val rotMatrix = Matrix()
        rotMatrix.setRotate(angleDeg, w / 2f, h / 2f)
        // mapRect rotates cropRect in place. Calling setCropRect afterwards pushes the new crop to
        // the view and refreshes the save button.
        rotMatrix.mapRect(cropRect)
        setCropRect(cropRect)
    }

    /**
     * Formats one page DTO for the debug log as originalPosition | reorderedPosition | isVisible |
     * pageSize.
     */
    private object PdfPageLabelFormatter : (PdfPageDTO) -> String {
        override fun invoke(page: PdfPageDTO): String {
            return "${page.originalPosition} | ${page.reorderedPosition} | ${page.isVisible} | ${page.pageSize}"
        }
    }

}
