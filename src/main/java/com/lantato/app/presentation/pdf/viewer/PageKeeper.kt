/*
 * Binds one document page to a DocView whose three child layers are stacked as content (index 0),
 * annotation overlay (index 1) and jump buttons (index 2), and attaches renderers and input
 * handlers to each layer. Every annotation, link and jump-button component shares one Coordinates
 * instance, which bindPage fills through CoordinatesCalculator.configureFromView and which the
 * incoming annotations and buttons are transformed with. Handlers report user edits outward
 * through the constructor callbacks, mostly after convertAnnotationVersion, and redraw the
 * affected layers themselves. bindPage enables and sizes every component and then reapplies the
 * viewer mode, which switches individual handlers and renderers off again. reset disables
 * everything and empties all annotation lists.
 */
package com.lantato.app.presentation.pdf.viewer

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.view.View

import com.lantato.app.presentation.pdf.additional.AnnotationsFields
import com.lantato.app.presentation.pdf.additional.AnnotationsInputHandler
import com.lantato.app.presentation.pdf.additional.AnnotationsRenderer
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.CoordinatesCalculator
import com.lantato.app.presentation.pdf.additional.DebugRenderer
import com.lantato.app.presentation.pdf.additional.applyTextConfig
import com.lantato.app.presentation.pdf.additional.convertAnnotationVersion
import com.lantato.app.presentation.pdf.additional.scaleAnnotation
import com.lantato.app.presentation.pdf.additional.transformAnnotation
import com.lantato.app.presentation.pdf.additional.transformJumpButton
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsDimens
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsInputHandler
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsDimens
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsInputHandler
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.app.presentation.pdf.link.LinkAnnotationInputHandler
import com.lantato.app.presentation.pdf.link.LinkAnnotationRender
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.DocRenderer
import com.lantato.core.docview.DocView
import com.lantato.core.docview.IOComponent
import com.lantato.core.docview.IOView
import com.lantato.core.docview.Page
import com.lantato.core.docview.PageNumberRenderer
import com.lantato.core.docview.TransformedIOView
import com.lantato.core.docview.container.DocPageKeeper
import com.lantato.core.docview.parts.DocPartFactory
import com.lantato.core.docview.parts.PartZoomLevel
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.ext.android.geometry.copy
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.BasePathAnnotation
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.annotation.LinkAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Every function parameter is a callback into the caller; only view and errorHandler are kept as
 * properties. As a CoroutineScope it runs on the main dispatcher under a SupervisorJob, so one
 * failed launch does not cancel later ones, and uncaught exceptions go to errorHandler.
 */
internal class PageKeeper(
    val view: DocView,
    private val errorHandler: (Throwable) -> Unit,
    isAnnotationCreatable: () -> Boolean,
    saveNewAnnotation: (Page, BaseAnnotation) -> Unit,
    deleteAnnotation: (BaseAnnotation) -> Unit,
    configureNewAnnotation: (BaseAnnotation) -> Unit,
    updateAnnotation: (BaseAnnotation) -> Unit,
    updateAnnotationCreatedAt: (BaseAnnotation) -> Unit,
    onAnnotationConfigPopup: (PointF, TextAnnotation) -> Unit,
    createSymbolAnnotation: (SymbolAnnotationConfig) -> SymbolAnnotation,
    onJumpButtonClicked: (JumpButton) -> Unit,
    onPrepareMagnifier: (PointF, BaseAnnotation, Float, Coordinates) -> Unit,
    onShowMagnifier: (PointF, Coordinates) -> Unit,
    onHideMagnifier: () -> Unit,
    onDispatchToEditText: (TextAnnotation?) -> Unit,
    onLinkAnnotationClick: (LinkAnnotation) -> Unit,
    pdfViewerMode: PdfViewerMode,
    selfUserIds: Set<String>,
) :
    DocPageKeeper(view), CoroutineScope {

    /**
     * Assigned only in bindPage; the save callbacks below read it, so a save before the first
     * bindPage throws UninitializedPropertyAccessException.
     */
    private lateinit var page: Page
    /**
     * The same function as the updateAnnotation parameter, kept so saved text annotations and
     * applyTextConfig can report changes after construction.
     */
    private val onAnnotationCallback: (BaseAnnotation) -> Unit = updateAnnotation
    /**
     * Remembered so bindPage can reapply the last mode after it has enabled every component.
     */
    private var viewerMode: PdfViewerMode = pdfViewerMode

    /**
     * The child order of the DocView is a precondition: a missing or mistyped child fails
     * construction with IllegalStateException.
     */
    private val contentView: TransformedIOView = view.getChildAt(0) as? TransformedIOView
        ?: error("This DocView should contain ${TransformedIOView::class.java.simpleName} at position 0")

    private val annotationsView: IOView = view.getChildAt(1) as? IOView
        ?: error("This DocView should contain ${IOView::class.java.simpleName} at position 1")

    private val jumpButtonsView: IOView = view.getChildAt(2) as? IOView
        ?: error("This DocView should contain ${IOView::class.java.simpleName} at position 2")

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            errorHandler(throwable)
        }

    /**
     * Uses the shared BitmapCacheManager; it prepares page bitmaps in refresh and in the part-zoom
     * listener, and releases them in reset.
     */
    private val pageFactory = DocPartFactory(BitmapCacheManager)

    /**
     * Single geometry state shared by the calculator, the renderers and the handlers; the
     * calculator writes into it, and everyone else reads the same values.
     */
    private val coordinates = Coordinates()
    private val coordinatesCalculator = CoordinatesCalculator(coordinates)

    private val docRenderer = DocRenderer(BitmapCacheManager)
    private val pageNumberRenderer = PageNumberRenderer(getViewContext())

    /**
     * Shared by annotationsRenderer and textAnnotationsInputHandler, so text measured while
     * editing matches text as drawn; bindPage reloads its resources.
     */
    private val textRenderer = TextAnnotationsDimens()
    private val annotationsRenderer = AnnotationsRenderer(textRenderer, coordinates)
    private val linkAnnotationRenderer = LinkAnnotationRender(coordinates)

    private val debugRenderer = DebugRenderer(coordinates)

    private val jumpButtonsDimens = JumpButtonsDimens()
    /**
     * Receives the layer's invalidate so it can request redraws on its own, as flashTargetButton
     * needs.
     */
    private val jumpButtonsRenderer = JumpButtonsRenderer(jumpButtonsDimens, jumpButtonsView::invalidate)
    private val jumpButtonsInputHandler = JumpButtonsInputHandler(jumpButtonsDimens, onJumpButtonClicked)

    /**
     * Callbacks are positional; their order must match the AnnotationsInputHandler constructor.
     */
    private val annotationsInputHandler: AnnotationsInputHandler = AnnotationsInputHandler(
        coordinates,
        { isAnnotationCreatable() },
        { createSymbolAnnotation(it) },
        { configureNewAnnotation(it) },
        { annotation: BasePathAnnotation? ->
            annotation?.scaleAnnotation(coordinates)
            // A selected annotation is scaled with the current coordinates before it reaches the
            // renderer; null clears the selection. Both layers are redrawn because selection can
            // change what the jump-button layer shows.
            annotationsRenderer.setSelectedAnnotation(annotation)
            annotationsView.invalidate()
            jumpButtonsView.invalidate()
        },
        { annotation: BasePathAnnotation ->
            saveNewAnnotation(page, annotation.convertAnnotationVersion(coordinates))
            // The finished path was already handed to saveNewAnnotation with the page bound at
            // save time, converted through convertAnnotationVersion.
            annotationsView.invalidate()
            jumpButtonsView.invalidate()
        },
        { annotation: BaseAnnotation ->
            deleteAnnotation(annotation)
            annotationsView.invalidate()
            jumpButtonsView.invalidate()
        },
        { rawPoint: PointF, copiedBaseAnnotation: BaseAnnotation ->
            val scaleX = components.firstOrNull()?.let { component ->
                val inputValues = FloatArray(9).also { component.inputMatrix.getValues(it) }
                val renderValues = FloatArray(9).also { component.renderMatrix.getValues(it) }
                (inputValues[Matrix.MSCALE_X] * renderValues[Matrix.MSCALE_X])
            } ?: 1F

            // scaleX is the product of the input and render X scales of the first component, which
            // is docRenderer. For example, input scale 2 and render scale 0.75 give 1.5. With no
            // component the value falls back to 1.
            onPrepareMagnifier(rawPoint, copiedBaseAnnotation, scaleX, coordinates)
        },
        { rawPoint: PointF ->
            onShowMagnifier(rawPoint, coordinates)
        },
        { onHideMagnifier() },
        { screenPoint: PointF, size: Float, shapeType: EraserShapeType ->
            annotationsRenderer.setEraserCursor(screenPoint, size, shapeType)
            // The eraser cursor is drawn in screen coordinates on the overlay only; the next
            // callback clears it.
            annotationsView.invalidate()
        },
        {
            annotationsRenderer.resetEraser()
            annotationsView.invalidate()
        },
    )

    /**
     * Text annotations whose id is 0 stay local: they are only redrawn, and none of the update,
     * createdAt, delete or popup callbacks reach the caller for them.
     */
    private val textAnnotationsInputHandler: TextAnnotationsInputHandler = TextAnnotationsInputHandler(
        textRenderer,
        coordinates,
        { isAnnotationCreatable() },
        { annotation: TextAnnotation ->
            saveNewAnnotation(page, annotation.convertAnnotationVersion(coordinates))
        },
        { annotation: TextAnnotation ->
            // an id of 0 marks an annotation that is not saved yet
            if (annotation.id == 0L) {
                // The unsaved annotation is only refreshed in the renderer; nothing is persisted
                // until the save callback runs.
                annotationsRenderer.updateTextAnnotation(annotation)
                annotationsView.invalidate()
            } else {
                onAnnotationCallback(annotation.convertAnnotationVersion(coordinates))
            }
        },
        { annotation: TextAnnotation ->
            if (annotation.id != 0L) {
                // An unsaved annotation has no stored createdAt to update, so it is skipped.
                updateAnnotationCreatedAt(annotation.convertAnnotationVersion(coordinates))
            }
        },
        { annotation: TextAnnotation? ->
            annotationsRenderer.setSelectedAnnotation(annotation)
            annotationsView.invalidate()
        },
        { annotation: TextAnnotation ->
            if (annotation.id == 0L) {
                // No stored record exists for an unsaved annotation, so discarding it only drops
                // the selection.
                annotationsRenderer.clearSelection()
                annotationsView.invalidate()
            } else {
                deleteAnnotation(annotation)
            }
        },
        { annotation: TextAnnotation? -> onDispatchToEditText(annotation) },
        { point: PointF, textAnnotation: TextAnnotation ->
            if (textAnnotation.id != 0L) {
                // The config popup is offered only for annotations that already exist in storage.
                onAnnotationConfigPopup(point, textAnnotation)
            }
        },
        { annotation: TextAnnotation ->
            annotationsRenderer.updateTextAnnotation(annotation)
            annotationsView.invalidate()
        },
    )

    /**
     * Enabled only in the three reader modes; see setViewerMode.
     */
    private val linkAnnotationInputHandler = LinkAnnotationInputHandler(coordinates) { onLinkAnnotationClick(it) }

    init {
        // All three layers are drawn on hardware layers.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        annotationsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        jumpButtonsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Each component that needs resources receives the view context before any page is bound.
        coordinatesCalculator.attachContext(getViewContext())
        jumpButtonsRenderer.loadResources(getViewContext())
        annotationsRenderer.attachContext(getViewContext())
        annotationsRenderer.setSelfUserIds(selfUserIds)
        annotationsInputHandler.attachContext(getViewContext())
        annotationsInputHandler.setSelfUserIds(selfUserIds)
        textAnnotationsInputHandler.attachContext(getViewContext())
        textAnnotationsInputHandler.selfUserIds = selfUserIds

        contentView.addRenderer(docRenderer)
        contentView.addRenderer(pageNumberRenderer)
        contentView.addRenderer(linkAnnotationRenderer)

        contentView.addInputHandler(linkAnnotationInputHandler)

        annotationsView.addRenderer(annotationsRenderer)
        annotationsView.addInputHandler(annotationsInputHandler)
        annotationsView.addInputHandler(textAnnotationsInputHandler)
        annotationsView.addRenderer(debugRenderer)

        jumpButtonsView.addRenderer(jumpButtonsRenderer)
        jumpButtonsView.addInputHandler(jumpButtonsInputHandler)

        // Applies the constructor mode once, before any page is bound.
        setViewerMode(viewerMode)

        view.apply {
            // The minimum zoom is the default zoom level and the maximum is 10.
            zoomEngine.setMinZoom(ZoomLevel.default.value, 0)
            zoomEngine.setMaxZoom(10F, 0)
        }
    }

    /**
     * A null config clears both handlers. A non-null config is routed by type and leaves the other
     * handler's config untouched, so switching from a text config to a pen config keeps the text
     * config set.
     */
    fun applyAnnotationConfig(config: AnnotationConfig?) {
        if (config == null) {
            annotationsInputHandler.setAnnotationConfig(null)
            textAnnotationsInputHandler.config = null
            return
        }
        when (config) {
            is TextAnnotationConfig -> textAnnotationsInputHandler.config = config
            else -> annotationsInputHandler.setAnnotationConfig(config)
        }
    }

    fun setPageNumberVisible(visible: Boolean) {
        pageNumberRenderer.isEnabled = visible
        contentView.invalidate()
    }

    /**
     * For example, PENCIL enables only the drawing handler and turns off links, jump buttons and
     * panning; TEXT enables only the text handler and the text flag; any READER mode enables
     * links, panning and jump buttons.
     */
    fun setViewerMode(viewerMode: PdfViewerMode) {
        this.viewerMode = viewerMode

        val isReaderViewerMode = viewerMode == PdfViewerMode.READER_LONG_TOOLBAR
                || viewerMode == PdfViewerMode.READER_SHORT_TOOLBAR
                || viewerMode == PdfViewerMode.READER_NO_TOOLBAR
        linkAnnotationRenderer.isEnabled = isReaderViewerMode
        linkAnnotationInputHandler.isEnabled = isReaderViewerMode
        annotationsRenderer.setTextFlag(viewerMode == PdfViewerMode.TEXT)

        val isDrawingMode = viewerMode == PdfViewerMode.PENCIL || viewerMode == PdfViewerMode.HIGHLIGHTER ||
                viewerMode == PdfViewerMode.GLYPH_ERASER || viewerMode == PdfViewerMode.FREEHAND_ERASER ||
                viewerMode == PdfViewerMode.SYMBOL || viewerMode == PdfViewerMode.SHAPE

        // The same six modes as isDrawingMode.
        annotationsInputHandler.isEnabled = 
            viewerMode == PdfViewerMode.PENCIL ||
                    viewerMode == PdfViewerMode.HIGHLIGHTER ||
                    viewerMode == PdfViewerMode.GLYPH_ERASER ||
                    viewerMode == PdfViewerMode.FREEHAND_ERASER ||
                    viewerMode == PdfViewerMode.SYMBOL ||
                    viewerMode == PdfViewerMode.SHAPE
        
        // Only TEXT mode enables text editing; every other mode disables it.
        textAnnotationsInputHandler.isEnabled = viewerMode == PdfViewerMode.TEXT

        // Jump buttons are shown and tappable outside text, drawing and both PERFORMANCE modes,
        // which includes the reader modes.
        val enableJumpButton = viewerMode != PdfViewerMode.TEXT && !isDrawingMode &&
                viewerMode != PdfViewerMode.PERFORMANCE_WITHOUT_CLOSE && viewerMode != PdfViewerMode.PERFORMANCE_WITH_CLOSE
        jumpButtonsRenderer.isEnabled = enableJumpButton
        jumpButtonsInputHandler.isEnabled = enableJumpButton

        // Panning follows reader mode; the second argument is always true here.
        view.setPanAndOverScroll(isReaderViewerMode, true)

        annotationsView.invalidate()
        view.requestLayout()
        jumpButtonsView.postInvalidate()
    }

    fun setZoomLevel(
        level: Float,
        withAnimation: Boolean = false,
    ) {
        // The zoom goes through the view's zoom engine, and the layout is then requested again.
        view.zoomEngine.zoomTo(level, withAnimation)
        view.requestLayout()
    }

    fun jumpToButton(jumpButton: JumpButton) {
        // The flash waits for the next view pass and then a further 100 ms on the jump-button
        // layer, so a jump that also changes page or zoom can settle first.
        view.post {
            jumpButtonsView.postDelayed({
                jumpButtonsRenderer.flashTargetButton(jumpButton)
            }, 100L)
        }
    }

    /**
     * An empty list clears all annotations from the renderer and both handlers.
     */
    fun updateAnnotations(annotations: List<BaseAnnotation>) {
        if (isLoggable(Log.DEBUG, "ann")) {
            logMultiline(
                Log.DEBUG,
                "ann",
                "PageKeeper.updateAnnotations: ${currentPageId} " +
                        "(count: ${annotations.size}) | ${view}"
            )
        }
        // Sorting and transforming run on the main thread, at once when called from it. The views
        // are refreshed with postInvalidate. The text handler gets only the
        // TextAnnotation subset, in the same createdAt order.
        launch(Dispatchers.Main.immediate) {
            // sortedBy is stable, so annotations with equal createdAt keep their input order; for
            // example, createdAt values 5, 2, 9 become 2, 5, 9.
            val updatedAnnotations = annotations
                .sortedBy { it.createdAt }
                .onEach { annotation ->
                    annotation.transformAnnotation(coordinates)
                }

            // The renderer and the path handler get the same list instance; the text handler gets
            // a filtered copy.
            annotationsRenderer.annotations = updatedAnnotations
            annotationsInputHandler.setAnnotations(updatedAnnotations)
            textAnnotationsInputHandler.annotations = updatedAnnotations.filterIsInstance<TextAnnotation>()

            annotationsView.postInvalidate()
            jumpButtonsView.postInvalidate()
        }
    }

    /**
     * Source buttons are transformed into page coordinates and go to both the renderer and the
     * input handler, so they are the only tappable ones.
     */
    fun setSourceJumpButtons(sourceButtons: List<JumpButton>) {
        for (sourceButton in sourceButtons) {
            sourceButton.transformJumpButton(coordinates)
        }

        jumpButtonsRenderer.setSourceButtons(sourceButtons)
        jumpButtonsInputHandler.setButtons(sourceButtons)

        jumpButtonsView.postInvalidate()
    }

    /**
     * Target buttons are only drawn; the input handler never receives them, so taps on them are
     * not handled here.
     */
    fun setTargetJumpButtons(targetButtons: List<JumpButton>) {
        for (targetButton in targetButtons) {
            targetButton.transformJumpButton(coordinates)
        }
        jumpButtonsRenderer.setTargetButtons(targetButtons)

        jumpButtonsView.postInvalidate()
    }

    /**
     * Updates the renderer's and the handler's copies by id without calling back out; contrast
     * applyTextConfig below, which reports the change.
     */
    fun updateTextConfig(id: Long, config: TextAnnotationConfig) {
        annotationsRenderer.applyTextConfig(id, config)
        textAnnotationsInputHandler.updateAnnotationConfig(id, config)
        annotationsView.invalidate()
    }

    /**
     * Replaces the text by id in both copies and only redraws, without invoking any callback.
     */
    fun updateTextContent(id: Long, text: String) {
        annotationsRenderer.replaceText(id, text)
        textAnnotationsInputHandler.updateAnnotationText(id, text)
        annotationsView.invalidate()
    }

    /**
     * A new sequence on each access, always listing the same ten components. first() is
     * docRenderer, whose render matrix bindPage and the magnifier callback read.
     */
    override val components: Sequence<IOComponent>
        get() = sequenceOf(
            docRenderer,
            pageNumberRenderer,
            linkAnnotationRenderer,
            linkAnnotationInputHandler,
            annotationsRenderer,
            annotationsInputHandler,
            textAnnotationsInputHandler,
            jumpButtonsRenderer,
            jumpButtonsInputHandler,
            debugRenderer,
        )

    override fun refresh(page: Page) {
        with(pageFactory) {
            // Rebuilds the content layer for the page at the current coordinate scale.
            preparePageInView(view, contentView, page, scale = coordinates.scale)
        }
    }

    /**
     * Order: the base reset, then the bound page's bitmaps are released, zoom returns to the
     * minimum, every component is disabled, and all page data is cleared before the three layers
     * are redrawn.
     */
    override fun reset() {
        if (isLoggable(Log.DEBUG, "ann")) {
            logMultiline(Log.DEBUG, "ann", "PageKeeper.reset: $currentPageId | $view")
        }

        super.reset()
        if (::page.isInitialized) {
            with(pageFactory) { releasePage(page) }
        }
        view.zoomEngine.zoomTo(ZoomLevel.min.value, false)
        for (component in components) {
            component.isEnabled = false
        }
        docRenderer.setPage(null)
        pageNumberRenderer.update(null)
        linkAnnotationRenderer.loadAnnotations(null)
        linkAnnotationInputHandler.loadAnnotations(null)
        annotationsRenderer.annotations = emptyList()
        annotationsInputHandler.setAnnotations(emptyList())
        textAnnotationsInputHandler.annotations = emptyList()
        view.postInvalidate()
        annotationsView.postInvalidate()
        jumpButtonsView.postInvalidate()
    }

    override fun bindPage(page: Page, type: Type, isContinuousMode: Boolean) {
        if (isLoggable(Log.DEBUG, "ann")) {
            logMultiline(Log.DEBUG, "ann", "PageKeeper.setPage: ${page.index} | $view")
        }

        // Each pane type gets a distinct value for the debug overlay.
        debugRenderer.pageIndex = 
            when (type) {
                Type.SINGLE -> 0x30FF0000
                Type.LEFT -> 0x3000FF00
                Type.RIGHT -> 0x300000FF
            }
        

        this.page = page
        coordinatesCalculator.configureFromView(page, view)
        val renderValues = FloatArray(9).also { components.first().renderMatrix.getValues(it) }
        // The render X scale sizes the jump buttons: at scale 2 the factor is 1 / 2 * 1.5 = 0.75.
        val scale = renderValues[Matrix.MSCALE_X]

        // keeps the jump buttons at a fixed size regardless of the render scale
        jumpButtonsDimens.updateDimens(getViewContext(), 1 / scale * 1.5F)
        textRenderer.loadResources(getViewContext())
        // A single page uses both field sets; the panes of a two-page spread use only their own
        // side.
        val fields = when (type) {
            Type.SINGLE -> AnnotationsFields.BOTH
            Type.LEFT -> AnnotationsFields.LEFT
            Type.RIGHT -> AnnotationsFields.RIGHT
        }

        // Every component is enabled here, so setViewerMode must run afterwards to switch off
        // those the current mode excludes. Each component also gets its own RectF copy of the page
        // bounds.
        for (component in components) {
            component.isEnabled = true
            component.setBounds(coordinates.getRectFor(fields))
            component.setSize(page.size.copy())
            component.setZoom(page.scale)
            component.setRotation(page.rotation)
            component.setViewport(RectF(page.bounds))
        }
        // The mode decides which input handlers and renderers take part.
        setViewerMode(viewerMode)
        // The renderer receives the page before refresh prepares its bitmaps.
        docRenderer.setPage(page)
        refresh(page)

        if (type == Type.SINGLE) {
            // A single page removes listeners left by an earlier two-page spread; LEFT and RIGHT
            // keep each other's entries, keyed by ordinal.
            view.onPartZoomUpdateListener.clear()
        }
        // On each part-zoom change, the listener re-prepares the whole page rectangle at the
        // current zoom and redraws the content layer when the parts are ready.
        view.onPartZoomUpdateListener[type.ordinal] = {
            docRenderer.setZoomLevel(it)

            with(pageFactory) { preparePage(
                contentView.inputMatrix,
                PartZoomLevel.fromFloat(view.zoomEngine.zoom),
                page,
                RectF(0F, 0F, page.size.width, page.size.height),
                contentView::invalidate,
                coordinates.scale,
            ) }
        }

        // The third argument is true for SINGLE and RIGHT panes, and the fourth is true only
        // outside continuous mode.
        pageNumberRenderer.update(
            page,
            view,
            type != Type.LEFT,
            !isContinuousMode
        )
        // Link annotations are loaded for the page in both the renderer and the input handler.
        linkAnnotationRenderer.loadAnnotations(page)
        linkAnnotationInputHandler.loadAnnotations(page)

        view.invalidate()
        annotationsView.invalidate()
        jumpButtonsView.invalidate()
    }

    /**
     * These accessors expose internal objects to the caller; callers share them, so nothing is
     * copied.
     */
    fun getOverlayViewRef(): IOView = annotationsView
    fun getViewContext(): Context = view.context
    fun getCoordinatesCalculatorRef(): CoordinatesCalculator = coordinatesCalculator

    /**
     * Only text annotations in the renderer's list are searched, and the first one with this id is
     * changed in place and then reported through updateAnnotation. Without a match, nothing
     * happens.
     */
    fun applyTextConfig(annotationId: Long, config: TextAnnotationConfig) {
        annotationsRenderer.annotations
            .filterIsInstance<TextAnnotation>()
            .find { it.id == annotationId }
            ?.let {
                it.applyTextConfig(config, coordinates, getViewContext())
                onAnnotationCallback(it.convertAnnotationVersion(coordinates))
            }
    }
}
