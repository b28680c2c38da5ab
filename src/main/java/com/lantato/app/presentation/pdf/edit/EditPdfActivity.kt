/*
 * Runs a screen where the user crops and rotates the selected PDF pages. It acts as the Moxy view
 * for EditPdfPresenter: clicks, slider moves and crop drags go to the presenter, which answers
 * through the update* callbacks. Four stacked ZoomableIOView overlays draw the page, annotations,
 * jump buttons and crop rectangle. They share one Coordinates instance through
 * CoordinatesCalculator, and every update pushes the same size, rotation and viewport to each
 * overlay's components so the layers stay aligned. onCreate must hand the intent extras to the
 * presenter before any setup step reads selectedOriginalPositions.
 */
package com.lantato.app.presentation.pdf.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.lantato.app.R
import com.lantato.app.presentation.pdf.additional.AnnotationsFields
import com.lantato.app.presentation.pdf.additional.AnnotationsRenderer
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.CoordinatesCalculator
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsDimens
import com.lantato.app.presentation.pdf.additional.transformAnnotation
import com.lantato.app.presentation.pdf.additional.transformJumpButton
import com.lantato.app.presentation.pdf.edit.io.CropRectInputHandler
import com.lantato.app.presentation.pdf.edit.io.CropRectRenderer
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsDimens
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.app.presentation.view.notification.InAppNotificationRecyclerView
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.DocRenderer
import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page
import com.lantato.core.docview.ZoomableIOView
import com.lantato.core.docview.parts.DocPartFactory
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.ext.android.geometry.copy
import com.lantato.core.ui.ruleslider.RuleSlider
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Hilt entry point that is also a CoroutineScope backed by MainScope, so coroutines started from
 * it run on the main dispatcher until onDestroy cancels them.
 */
@AndroidEntryPoint
class EditPdfActivity : Hilt_EditPdfActivity(), EditPdfView, CoroutineScope {

    companion object {
        private const val KEY_ITEM_ID = "KEY_ITEM_ID"
        private const val KEY_SELECTED_ORIGINAL_POSITIONS = "KEY_SELECTED_ORIGINAL_POSITIONS"

        /**
         * Both extras are required: onCreate unwraps them with !!, so launching this screen by any
         * other intent throws a NullPointerException.
         */
        fun createIntent(context: Context, itemId: String, selectedOriginalPositions: IntArray): Intent {
            return Intent(context, EditPdfActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_ITEM_ID to itemId,
                        KEY_SELECTED_ORIGINAL_POSITIONS to selectedOriginalPositions
                    )
                )
            }
        }
    }

    private val coroutineScope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Wrapped in dagger.Lazy so the presenter is only built when Moxy asks for it through
     * provideEditPdfPresenter.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<EditPdfPresenter>

    @InjectPresenter
    lateinit var presenter: EditPdfPresenter

    private val layoutId = R.layout.activity_pdf_edit
    override fun getLayoutResId(): Int = layoutId

    override fun getNotificationView(): InAppNotificationView {
        return findViewById<InAppNotificationRecyclerView>(R.id.notificationsView)
    }

    /**
     * Shared mutable state: the calculator writes into this instance, annotationsRenderer reads
     * it, and transformAnnotation and transformJumpButton map items through it.
     */
    private val coordinates = Coordinates()
    private val coordinatesCalculator = CoordinatesCalculator(coordinates)

    private val docPartFactory = DocPartFactory(BitmapCacheManager, true)
    private val docRenderer = DocRenderer(BitmapCacheManager)

    private val textAnnotationsDimens = TextAnnotationsDimens()
    private val annotationsRenderer = AnnotationsRenderer(textAnnotationsDimens, coordinates)

    private val jumpButtonsDimens = JumpButtonsDimens()
    /**
     * The second argument is an empty lambda, so this screen attaches no action to that callback.
     */
    private val jumpButtonsRenderer = JumpButtonsRenderer(jumpButtonsDimens, {})

    /**
     * Creation is deferred until first access in setupDocViews, when the Activity can serve as the
     * renderer's Context.
     */
    private val cropRectRendererLazy = lazy { CropRectRenderer(this) }
    private val cropRectRenderer: CropRectRenderer
        get() = cropRectRendererLazy.value

    /**
     * A drag calls saveCropRect when it starts and commitCropChange when it ends, with each
     * intermediate rectangle sent to setCropRect. The grid flag is toggled on each edge, and the
     * overlay is invalidated so the change becomes visible.
     */
    private val cropRectInputHandlerLazy = lazy {
        CropRectInputHandler(
            context = this,
            onCropRectUpdate = presenter::setCropRect,
            onStartDragging = {
                cropRectRenderer.setShowThreeGrid(true)
                findViewById<ZoomableIOView>(R.id.cropRectOverlayView).invalidate()
                presenter.saveCropRect()
            },
            onStopDragging = {
                cropRectRenderer.setShowThreeGrid(false)
                findViewById<ZoomableIOView>(R.id.cropRectOverlayView).invalidate()
                presenter.commitCropChange()
            }
        )
    }
    /**
     * presenter::setCropRect is a bound reference taken when the lazy value is first built, so the
     * presenter must already be set by then, as it is after super.onCreate.
     */
    private val cropRectInputHandler: CropRectInputHandler by cropRectInputHandlerLazy

    /**
     * Concatenates the IO components of the four overlays so viewport, rotation and page setup can
     * be broadcast to every layer at once; the DocView itself is not part of the list.
     */
    private fun getAllIoComponents() = findViewById<ZoomableIOView>(R.id.docOverlayView).ioComponents +
        findViewById<ZoomableIOView>(R.id.annotationOverlayView).ioComponents +
        findViewById<ZoomableIOView>(R.id.cropRectOverlayView).ioComponents +
        findViewById<ZoomableIOView>(R.id.jumpButtonOverlayView).ioComponents

    private fun setupTitleAndButtons() {
        findViewById<TextView>(R.id.titleTextView).text =
            getString(R.string.edit_pages, presenter.selectedOriginalPositions.size)

        findViewById<Button>(R.id.cancelButton).setOnClickListener { onCancelClick(it) }
        findViewById<Button>(R.id.saveButton).setOnClickListener { onSaveClick(it) }
    }

    /**
     * INVISIBLE rather than GONE keeps the reminder's layout space. It is hidden only when exactly
     * one page is selected, so it shows for zero or several pages.
     */
    private fun updateReminder() {
        findViewById<TextView>(R.id.reminder).visibility =
            if (presenter.selectedOriginalPositions.size == 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The DocView only hosts zoom: touch interception, panning and overscroll are off, and zoom is
     * limited to 0.1–10. The calculator gets its context here, before updatePage calls
     * configureFromView. Only the crop overlay gets an input handler, so the crop rectangle is the
     * only draggable element.
     */
    private fun setupDocViews() {
        val docOverlayView = findViewById<DocView>(R.id.docView)
        docOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        docOverlayView.interceptTouch = false
        docOverlayView.setPanAndOverScroll(enabled = false, overScroll = false)
        docOverlayView.zoomEngine.setMinZoom(0.1f, 0)
        docOverlayView.zoomEngine.setMaxZoom(10f, 0)
        coordinatesCalculator.attachContext(this)

        docRenderer.setClipEnabled(false)
        val docView = findViewById<ZoomableIOView>(R.id.docOverlayView)
        docView.addRenderer(docRenderer)

        val annotationsView = findViewById<ZoomableIOView>(R.id.annotationOverlayView)
        annotationsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        annotationsRenderer.attachContext(this)
        annotationsView.addRenderer(annotationsRenderer)

        val jumpButtonsView = findViewById<ZoomableIOView>(R.id.jumpButtonOverlayView)
        jumpButtonsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        jumpButtonsRenderer.loadResources(this)
        jumpButtonsView.addRenderer(jumpButtonsRenderer)

        val cropOverlayView = findViewById<ZoomableIOView>(R.id.cropRectOverlayView)
        cropOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        cropOverlayView.addRenderer(cropRectRenderer)
        cropOverlayView.addInputHandler(cropRectInputHandler)
    }

    /**
     * GONE when the flag is off, so the panel takes no space.
     */
    private fun setupDebugPanel() {
        findViewById<ConstraintLayout>(R.id.debugPanel).visibility =
            if (FeatureFlags.Pdf.editPagesDebugEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Measures the degree sign at the slider's label size and offsets labels by half its width.
     * For example, a sign 10 px wide gives an offset of 5f, shifting labels like "15°" to account
     * for the trailing sign.
     */
    private fun setupRotationControls() {
        val labelString = "°"
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val rotationSlider = findViewById<RuleSlider>(R.id.rotationSlider)
        paint.textSize = rotationSlider.labelTextSize
        val textBound = Rect()
        paint.getTextBounds(labelString, 0, labelString.length, textBound)
        rotationSlider.labelTextXOffset = textBound.width() / 2.0f
        rotationSlider.setLabelFormatter { formatRotationLabel(it) }

        rotationSlider.addOnChangeListener(::onRotationSliderChanged)
        // Touching the slider opens a fine-tune session with beginFineTuneRotation, and releasing
        // it commits with commitFineTuneRotation; values reported in between reach the presenter
        // through onRotationSliderChanged.
        rotationSlider.addOnSliderTouchListener(object : RuleSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RuleSlider) {
                cropRectRenderer.setShowNineGrid(true)

                presenter.beginFineTuneRotation()
            }

            override fun onStopTrackingTouch(slider: RuleSlider) {
                cropRectRenderer.setShowNineGrid(false)
                findViewById<ZoomableIOView>(R.id.cropRectOverlayView).invalidate()

                presenter.commitFineTuneRotation()
            }
        })

        findViewById<ImageButton>(R.id.rotateLeftButton).setOnClickListener { onRotateLeftClick(it) }
        findViewById<ImageButton>(R.id.rotateRightButton).setOnClickListener { onRotateRightClick(it) }
    }

    private fun setupButtonListeners() {
        findViewById<Button>(R.id.resetButton).setOnClickListener { onResetClick(it) }
        findViewById<Button>(R.id.fitToPageButton).setOnClickListener { onFitToPageClick(it) }

        findViewById<ImageButton>(R.id.undoButton).setOnClickListener { onUndoClick(it) }
        findViewById<ImageButton>(R.id.redoButton).setOnClickListener { onRedoClick(it) }
    }

    /**
     * The presenter exists once super.onCreate returns, and the extras are set on it before the
     * setup steps, which read selectedOriginalPositions for the title and reminder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.scoreItemId = intent.getStringExtra(KEY_ITEM_ID)!!
        presenter.selectedOriginalPositions = intent.getIntArrayExtra(KEY_SELECTED_ORIGINAL_POSITIONS)!!

        setupTitleAndButtons()
        updateReminder()

        setupDocViews()
        setupDebugPanel()

        setupRotationControls()

        setupButtonListeners()
    }

    /**
     * cancel() here is CoroutineScope.cancel on this activity's MainScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    @ProvidePresenter
    fun provideEditPdfPresenter(): EditPdfPresenter {
        return daggerPresenter.get()
    }

    /**
     * Rounds to the nearest whole degree: 14.6 becomes "15°" and -0.4 becomes "0°".
     */
    private fun formatRotationLabel(value: Float): String {
        return "${value.roundToInt()}°"
    }

    /**
     * fromUser is not checked, so the presenter receives every change the slider reports.
     */
    private fun onRotationSliderChanged(slider: RuleSlider, value: Float, fromUser: Boolean) {
        presenter.setFineTuneRotation(value)
    }

    /**
     * Each click is a complete begin/rotate/commit cycle of -90 degrees; the right button mirrors
     * it with +90.
     */
    private fun onRotateLeftClick(view: View) {
        presenter.beginAccumulativeRotation()
        presenter.rotateAccumulative(-90f)
        presenter.commitAccumulativeRotation()
    }

    private fun onRotateRightClick(view: View) {
        presenter.beginAccumulativeRotation()
        presenter.rotateAccumulative(90f)
        presenter.commitAccumulativeRotation()
    }

    private fun onResetClick(view: View) {
        presenter.resetToOriginal()
    }

    private fun onFitToPageClick(view: View) {
        presenter.snapCropToPage()
    }

    private fun onUndoClick(view: View) {
        presenter.undo()
    }

    private fun onRedoClick(view: View) {
        presenter.redo()
    }

    /**
     * Finishes without setting a result, so the caller receives Android's default RESULT_CANCELED.
     */
    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        presenter.saveEditedPages()
    }

    /**
     * Either way the result Intent carries no data; only the result code tells the caller whether
     * saving succeeded.
     */
    override fun finishScreenWithResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK, Intent())
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        finish()
    }

    /**
     * Each component gets its own RectF copy, so no component shares the presenter's rectangle
     * instance. Only the crop overlay is redrawn here.
     */
    override fun updatePageCropRect(rect: RectF) {
        findViewById<TextView>(R.id.cropRectText).text = "CropRect: ${rect.toShortString()}"

        for (ioComponent in getAllIoComponents()) {
            ioComponent.setViewport(RectF(rect))
        }
        findViewById<ZoomableIOView>(R.id.cropRectOverlayView).invalidate()
    }

    override fun updateSliderRotation(degrees: Float) {
        findViewById<RuleSlider>(R.id.rotationSlider).value = degrees
    }

    /**
     * The calculator applies the rotation first, so the annotations and jump buttons that follow
     * are re-transformed with the updated coordinates. Then all four overlays are invalidated.
     */
    override fun updatePageRotation(degrees: Float) {
        findViewById<TextView>(R.id.rotationText).text = "Rotation: $degrees"

        coordinatesCalculator.applyRotation(degrees)

        for (component in getAllIoComponents()) {
            component.setRotation(degrees)
        }

        for (annotation in annotationsRenderer.annotations) {
            annotation.transformAnnotation(coordinates)
        }

        // Only the buttons previously filtered for this page are re-transformed, not every button
        // passed to updatePage.
        for (button in jumpButtonsRenderer.getSourceButtons().values) {
            button.transformJumpButton(coordinates)
        }

        findViewById<ZoomableIOView>(R.id.docOverlayView).invalidate()
        findViewById<ZoomableIOView>(R.id.annotationOverlayView).invalidate()
        findViewById<ZoomableIOView>(R.id.jumpButtonOverlayView).invalidate()
        findViewById<ZoomableIOView>(R.id.cropRectOverlayView).invalidate()
    }

    /**
     * Content size and zoom are set on the DocView before configureFromView reads it into the
     * shared coordinates. The resulting bounds, plus the page's size, scale, rotation and a copy
     * of its bounds, are then applied to every overlay component.
     */
    override fun updatePage(page: Page, annotations: List<BaseAnnotation>, jumpButtons: List<JumpButton>) {
        val docView = findViewById<DocView>(R.id.docView)
        docView.setContentSize(page.size.copy())
        docView.zoomEngine.zoomTo(0.5f, false)

        coordinatesCalculator.configureFromView(page, docView)

        for (ioComponent in getAllIoComponents()) {
            ioComponent.isEnabled = true
            ioComponent.setBounds(coordinates.getRectFor(AnnotationsFields.BOTH))
            ioComponent.setSize(page.size.copy())
            ioComponent.setZoom(page.scale)
            ioComponent.setRotation(page.rotation)
            ioComponent.setViewport(RectF(page.bounds))
        }

        docRenderer.setPage(page)
        with(docPartFactory) {
            preparePageInView(docView, findViewById(R.id.docOverlayView), page, null, coordinates.scale)
        }

        textAnnotationsDimens.loadResources(this@EditPdfActivity)
        // Annotations are transformed and stored sorted by createdAt, so the renderer receives
        // them oldest first. Both sorts yield the same objects, so the transformed instances are
        // the ones rendered.
        for (annotation in annotations.sortedBy { it.createdAt }) {
            annotation.transformAnnotation(coordinates)
        }
        annotationsRenderer.annotations = annotations.sortedBy { it.createdAt }

        // Dimensions are loaded at a fixed scale of 1f.
        jumpButtonsDimens.updateDimens(this@EditPdfActivity, 1f)
        // Every button is transformed, but only those whose sourcePage equals page.index reach the
        // renderer.
        for (button in jumpButtons) {
            button.transformJumpButton(coordinates)
        }
        jumpButtonsRenderer.setSourceButtons(jumpButtons.filter { it.sourcePage == page.index })

        docView.invalidate()
    }

    override fun updateSaveButtonEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.saveButton).isEnabled = isEnabled
    }

    /**
     * The label text comes from presenter.undoDescription, read on each call alongside the two
     * flags.
     */
    override fun updateUndoRedoButtonEnabled(canUndo: Boolean, canRedo: Boolean) {
        findViewById<TextView>(R.id.undoRedoText).text = presenter.undoDescription()
        findViewById<ImageButton>(R.id.undoButton).isEnabled = canUndo
        findViewById<ImageButton>(R.id.redoButton).isEnabled = canRedo
    }
}
