/*
 * Shows a read-only preview of one document page as three stacked layers: the page bitmap, its
 * annotations and its jump buttons. Each layer is an IOView fed the same size, zoom, rotation and
 * crop viewport, so all three line up. The coordinatesCalculator and the annotationsRenderer share
 * one Coordinates instance, and updateLayout refills it whenever the measured size or page
 * geometry changes. Callers use setPage or setPageFromDto first. The single setters then change
 * one property and re-run the layout against the last measured size.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.lantato.app.presentation.pdf.additional.AnnotationsFields
import com.lantato.app.presentation.pdf.additional.AnnotationsRenderer
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.CoordinatesCalculator
import com.lantato.app.presentation.pdf.additional.CoordinatesHelper
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsDimens
import com.lantato.app.presentation.pdf.additional.transformAnnotation
import com.lantato.app.presentation.pdf.additional.transformJumpButton
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsDimens
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.core.docview.DocFileRenderer
import com.lantato.core.docview.IOComponent
import com.lantato.core.docview.IOView
import com.lantato.core.docview.container.strategies.LayoutStrategyHelper
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.geometry.copy
import com.lantato.core.ext.android.geometry.size
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation

class PagePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    // helpers
    private val coordinates = Coordinates()
    /**
     * Writes into the shared coordinates, so every configure call changes what annotationsRenderer
     * and the transform helpers read.
     */
    private val coordinatesCalculator = CoordinatesCalculator(coordinates = coordinates)

    private val pageRenderView = IOView(context)
    private val docFileRenderer = DocFileRenderer()

    private val annotationsView = IOView(context)
    private val textAnnotationsDimens = TextAnnotationsDimens()
    private val annotationsRenderer = AnnotationsRenderer(
        textAnnotationsDimens = textAnnotationsDimens,
        coordinates = coordinates
    )

    private val jumpButtonsView = IOView(context)
    private val jumpButtonsDimens = JumpButtonsDimens()
    /**
     * Gets a no-op invalidate callback, so jump-button redraws come only from this view's own
     * invalidate calls.
     */
    private val jumpButtonsRenderer = JumpButtonsRenderer(
        dimens = jumpButtonsDimens,
        invalidate = {}
    )

    /**
     * Starts at 1x1 rather than 0x0 until setPage supplies the real size.
     */
    private var pageSize: SizeF = SizeF(1f, 1f)
    private var pagePreviewFilePath: String = ""
    private var pageZoom: Float = 1f
    /**
     * Kept as one instance and overwritten with set(), so callers never share their RectF with
     * this view.
     */
    private val pageCropRect: RectF = RectF()
    private var pageRotation: Float = 0f
    private var pageIndex: Int = 0

    /**
     * Returns early before the first measure pass, when the measured size is still zero.
     */
    private fun updateLayout(parentWidth: Int, parentHeight: Int) {
        if (parentWidth <= 0 || parentHeight <= 0)
            return

        coordinatesCalculator.configure(
            pageSize = pageSize,
            pageCropRect = pageCropRect,
            scale = pageZoom,
            rotation = pageRotation,
            width = parentWidth.toFloat(),
            height = parentHeight.toFloat()
        )

        // Fits the cropped page into the view at the current zoom, and every layer draws with this
        // one matrix.
        val safeMatrix = LayoutStrategyHelper.fitMatrix(
            contentSize = pageCropRect.size(),
            viewSize = SizeF(parentWidth.toFloat(), parentHeight.toFloat()),
            zoom = pageZoom
        )
        val matrixValues = FloatArray(9)
        safeMatrix.getValues(matrixValues)
        // Only the horizontal scale is read, to size jump buttons below.
        val mscaleX = matrixValues[Matrix.MSCALE_X]

        getAllIOComponents().forEach {
            it.setBounds(coordinates.getRectFor(AnnotationsFields.BOTH))
            it.setRenderMatrix(safeMatrix)
        }

        // Text dimensions are reloaded on each layout before annotations are mapped into view
        // coordinates.
        textAnnotationsDimens.loadResources(context)
        annotationsRenderer.annotations.forEach {
            it.transformAnnotation(coordinates)
        }

        // Divides by the fit scale so buttons keep a steady on-screen size as the page shrinks or
        // grows. For example, mscaleX 0.5 with parentWidth equal to the screen width in pixels
        // gives 2 × 1 × 1.5 = 3.
        jumpButtonsDimens.updateDimens(
            context,
            1f / mscaleX * (parentWidth.toFloat() / resources.configuration.screenWidthDp.dpToPx() * 1.5f)
        )
        // Transforms only the buttons kept for this page by the sourcePage filter.
        jumpButtonsRenderer.getSourceButtons().values.forEach {
            it.transformJumpButton(coordinates)
        }
    }

    fun setPage(
        pageSize: SizeF,
        pagePreviewFilePath: String,
        pageZoom: Float,
        pageRotation: Float,
        pageCropRect: RectF,
        pageIndex: Int,
        annotations: List<BaseAnnotation>,
        jumpButtons: List<JumpButton>
    ) {
        // The size is copied, and each component later gets its own copy too.
        this.pageSize = pageSize.copy()
        this.pagePreviewFilePath = pagePreviewFilePath
        this.pageZoom = pageZoom
        this.pageRotation = pageRotation
        this.pageCropRect.set(pageCropRect)
        this.pageIndex = pageIndex

        getAllIOComponents().forEach {
            it.isEnabled = true
            it.setSize(pageSize.copy())
            it.setZoom(pageZoom)
            it.setRotation(pageRotation)
            it.setViewport(pageCropRect)
        }

        docFileRenderer.let {
            it.loadBitmap(pagePreviewFilePath)
        }

        // Annotations are stored oldest first by createdAt. They are mapped to view coordinates
        // later, in updateLayout, once requestLayout triggers a measure.
        annotationsRenderer.annotations = annotations.sortedBy { it.createdAt }
        // Keeps only the buttons whose source is this page, so pageIndex must be set before this
        // line runs.
        jumpButtonsRenderer.setSourceButtons(jumpButtons.filter { it.sourcePage == pageIndex })

        requestLayout()
    }

    fun setPageFromDto(
        pageDTO: PdfPageDTO,
        annotations: List<BaseAnnotation>,
        jumpButtons: List<JumpButton>
    ) {
        setPage(
            pageSize = pageDTO.pageSize,
            pagePreviewFilePath = pageDTO.previewFilePath,
            pageZoom = pageDTO.zoomLevel.value,
            pageRotation = pageDTO.rotation,
            pageCropRect = CoordinatesHelper.toPageRect(pageDTO.cropRect, pageDTO.pageSize),
            pageIndex = pageDTO.originalPosition,
            annotations = annotations,
            jumpButtons = jumpButtons
        )
    }

    private fun getAllIOComponents(): Sequence<IOComponent> {
        // Builds the sequence lazily over the three layers' component lists, in the order page,
        // annotations, jump buttons.
        return pageRenderView.ioComponents
            .asSequence() + annotationsView.ioComponents +
                jumpButtonsView.ioComponents
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Each draw pass marks every child layer to be drawn again.
        children.forEach { it.invalidate() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val sw = resources.configuration.screenWidthDp
        val sh = resources.configuration.screenHeightDp
        val width = measuredWidth
        val height = measuredHeight

        // A dimension with an EXACTLY spec is rescaled by the screen's dp aspect ratio using
        // integer math. An unconstrained one takes the other measured side. For example, width
        // 1080 on a 400×800 dp screen gives 1080 × 800 / 400 = 2160.
        val viewWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> (width * sh) / sw
            else -> height
        }

        val viewHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> (height * sw) / sh
            else -> width
        }

        // The measured width is viewHeight and the measured height is viewWidth, so the children
        // and updateLayout below use the same order.
        setMeasuredDimension(viewHeight, viewWidth)

        children.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST)
            )
        }

        // Because of this call, the later setters can pass measuredWidth and measuredHeight
        // straight back to updateLayout.
        updateLayout(viewHeight, viewWidth)
    }

    fun setAnnotations(annotations: List<BaseAnnotation>) {
        // Coordinates
        annotations.forEach {
            // Mapped right away with the current coordinates, unlike setPage, which waits for
            // layout. Before the first layout, coordinates hold no page geometry yet.
            it.transformAnnotation(coordinates)
        }

        annotationsRenderer.annotations = annotations.sortedBy { it.createdAt }

        invalidate()
    }

    fun setJumpButtons(jumpButtons: List<JumpButton>) {
        // Coordinates
        jumpButtons.forEach {
            // Every button passed in is transformed, including those the next line filters out.
            it.transformJumpButton(coordinates)
        }

        jumpButtonsRenderer.setSourceButtons(jumpButtons.filter { it.sourcePage == pageIndex })

        invalidate()
    }

    fun setPageCropRect(pageCropRect: FloatArray) {
        // Converts using the stored pageSize, so setPage must have run first for the result to
        // match the page.
        setPageCropRect(CoordinatesHelper.toPageRect(pageCropRect, pageSize))
    }

    fun setPagePreviewFilePath(pagePreviewFilePath: String) {
        this.pagePreviewFilePath = pagePreviewFilePath
        // Only the bitmap is reloaded; the geometry and the layout stay unchanged.
        docFileRenderer.loadBitmap(pagePreviewFilePath)
        invalidate()
    }

    fun setPageRotation(pageRotation: Float) {
        this.pageRotation = pageRotation
        getAllIOComponents().forEach {
            it.setRotation(pageRotation)
        }

        // After onMeasure, these arguments follow the same width and height order that onMeasure
        // passed in.
        updateLayout(measuredWidth, measuredHeight)
        invalidate()
    }

    fun setPageZoom(pageZoom: Float) {
        this.pageZoom = pageZoom
        getAllIOComponents().forEach {
            it.setZoom(pageZoom)
        }

        updateLayout(measuredWidth, measuredHeight)
        invalidate()
    }

    fun setPageCropRect(pageCropRect: RectF) {
        this.pageCropRect.set(pageCropRect)
        getAllIOComponents().forEach {
            // Components get the caller's rect, while the field keeps its own copy.
            it.setViewport(pageCropRect)
        }

        updateLayout(measuredWidth, measuredHeight)
        invalidate()
    }

    init {
        coordinatesCalculator.attachContext(context)

        // Children are added bottom to top, so jump buttons draw over annotations and annotations
        // draw over the page. The -1 arguments are MATCH_PARENT.
        addView(pageRenderView, -1, -1)
        pageRenderView.addRenderer(docFileRenderer)

        addView(annotationsView, -1, -1)
        // The two overlay layers are drawn into hardware layers, but the page bitmap layer is not.
        annotationsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        annotationsRenderer.attachContext(context)
        annotationsView.addRenderer(annotationsRenderer)

        addView(jumpButtonsView, -1, -1)
        jumpButtonsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        jumpButtonsRenderer.loadResources(context)
        jumpButtonsView.addRenderer(jumpButtonsRenderer)
    }

    companion object
}
