/*
 * Renders a document page into cached bitmap parts: one whole-page thumbnail and, unless
 * lowQuality is set, a grid of tiles covering the visible viewport. preparePageInView clamps the
 * viewport to the view and reads the zoom. preparePage then runs one cancellable coroutine that
 * streams cells from buildCellFlow, skips cells the BitmapCacheManager already holds, renders the
 * rest through renderPart and finally invalidates the overlay. Tile bounds are fractions of the
 * page, and the thumbnail's null bounds mean the whole page; cell sizes are bitmap pixels.
 * releasePage asks the cache to evict the parts keyed by the page hash.
 */
package com.lantato.core.docview.parts

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.util.SizeF

import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page
import com.lantato.core.docview.TransformedIOView
import com.lantato.core.docview.pageHash
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.ext.android.sizeF
import com.lantato.core.ext.android.geometry.bottomRight
import com.lantato.core.ext.android.geometry.ceilPoint
import com.lantato.core.ext.android.geometry.floorPoint
import com.lantato.core.ext.android.geometry.mapPointCopy
import com.lantato.core.ext.android.geometry.reciprocal
import com.lantato.core.ext.android.geometry.size
import com.lantato.core.ext.android.geometry.topLeft
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithException

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DocPartFactory(private val cache: BitmapCacheManager, private val lowQuality: Boolean = false) {

    /**
     * Holds the latest preparation run; each preparePage call cancels it before launching a new
     * one, so an older viewport stops rendering further cells.
     */
    private var preparePageJob: Job? = null

    fun CoroutineScope.releasePage(page: Page) {
        cache.evictPage(page.pageHash)
    }

    fun CoroutineScope.preparePageInView(docView: DocView, docOverlay: TransformedIOView, page: Page, viewport: RectF? = null, scale: Float = 1f) {
        // A NaN zoom is treated as 1 so the PartZoomLevel and the tile width stay finite.
        val currentZoom = docView.zoomEngine.zoom.let { if (it.isNaN()) 1f else it }
        val matrix = docOverlay.inputMatrix
        val zoomLevel = PartZoomLevel.fromFloat(currentZoom)

        // A given viewport is clamped to the view's own bounds; without one, the whole view from
        // its origin is used.
        val area = viewport
            ?.let {
                val zero = SizeF(0f, 0f)
                val sizeF = docView.sizeF
                RectF(
                    it.left.coerceIn(zero.width, sizeF.width),
                    it.top.coerceIn(zero.height, sizeF.height),
                    it.right.coerceIn(zero.width, sizeF.width),
                    it.bottom.coerceIn(zero.height, sizeF.height)
                )
            }
            ?: let {
                val start = PointF(0f, 0f)
                val sizeF = docView.sizeF
                RectF(start.x, start.y, start.x + sizeF.width, start.y + sizeF.height)
            }

        return preparePage(matrix, zoomLevel, page, area, { docOverlay.postInvalidate() }, scale)
    }

    fun CoroutineScope.preparePage(matrix: Matrix, zoomLevel: PartZoomLevel, page: Page, viewport: RectF, invalidate: () -> Unit, scale: Float) {
        preparePageJob?.cancel()
        // Filtering and rendering run on Dispatchers.Default through flowOn, while collection and
        // the final invalidate run on Main; a cancelled run never reaches invalidate.
        preparePageJob = launch(Dispatchers.Main) {
            val pageIndex = page.pageHash
            buildCellFlow(matrix, viewport, page.size, zoomLevel, scale)
                .filter { !cache.contains(pageIndex, zoomLevel, it.bounds) }
                .onEach { renderPart(page, zoomLevel, it) }
                .flowOn(Dispatchers.Default)
                .collect()
            invalidate()
        }
    }

    @FlowPreview
    private fun buildCellFlow(matrix: Matrix, viewport: RectF, pageSize: SizeF, zoomLevel: PartZoomLevel, scale: Float) = flow {
        // With scale 3 this gives 2 normally, and 1 in lowQuality mode (3 × 0.5 = 1.5, then
        // capped).
        val scaleThumb = if (lowQuality) (scale * .5f).coerceAtMost(1f) else scale.coerceAtMost(2f)
        if (isLoggable(Log.INFO, "screenDocumentRatio"))
            logMultiline(Log.INFO, "screenDocumentRatio", "screenDocumentRatio: $scale")
        if (isLoggable(Log.INFO, "screenDocumentRatio"))
            logMultiline(Log.INFO, "screenDocumentRatio", "thumbnailQualityRatio: $scaleThumb")
        // The thumbnail is emitted before any tile, so it is rendered first; in lowQuality mode it
        // is the only cell.
        Cell(SizeF(pageSize.width * scaleThumb, pageSize.height * scaleThumb), null)
            .let { emit(it) }
        if (lowQuality) return@flow

        // A tile is a fifth of the viewport width, divided by the zoom up to a factor of 3: a 1000
        // px viewport at zoom scale 2 gives 100.
        val cellWidth = (viewport.right - viewport.left) / 5 / zoomLevel.scale.coerceAtMost(3f)
        // Expresses the same tile width as a fraction of the page width and height via the page
        // size's reciprocal, the unit used for tile bounds.
        val cellSizePx = pageSize.reciprocal().run { SizeF(width * cellWidth, height * cellWidth) }
        val floatArray = FloatArray(9).also { matrix.getValues(it) }
        // setScale replaces the whole passed matrix with a unit scale, dropping its translation,
        // whenever its x scale is below 1.
        if (floatArray[Matrix.MSCALE_X] < 1) matrix.setScale(1f, 1f)
        val startPt = matrix.mapPointCopy(viewport.topLeft())
            .run { PointF(x.coerceAtLeast(0f), y.coerceAtLeast(0f)) }
        val endPt = matrix.mapPointCopy(viewport.bottomRight())
            .run { PointF(x.coerceAtMost(pageSize.width), y.coerceAtMost(pageSize.height)) }

        // Inclusive index range of tiles touching the mapped viewport: with cellWidth 100, the
        // points (150, 0) and (420, 380) give columns 1..5 and rows 0..4.
        val startIndex = floorPoint(PointF(startPt.x / cellWidth, startPt.y / cellWidth)).run { Point(x.toInt(), y.toInt()) }
        val endIndex = ceilPoint(PointF(endPt.x / cellWidth, endPt.y / cellWidth)).run { Point(x.toInt(), y.toInt()) }

        // An inverted row range yields no tiles, and an inverted column range simply runs no inner
        // iterations.
        if (startIndex.y > endIndex.y) return@flow

        for (j in startIndex.y..endIndex.y) {
            for (i in startIndex.x..endIndex.x) {
                val location = PointF(i.toFloat(), j.toFloat())

                // Clips the tile to the page's unit extent: with a fractional width of 0.3, column
                // 3 ends at 1.2, so the offset is 0.2 and the width shrinks to 0.1, covering
                // 0.9..1.0. Columns starting at or past 1 get a non-positive size and are skipped
                // below.
                val area = PointF(location.x + 1f, location.y + 1f)
                    .run { PointF(x * cellSizePx.width, y * cellSizePx.height) }
                val offset = SizeF(area.x - 1f, area.y - 1f)
                    .run { SizeF(width.coerceAtLeast(0f), height.coerceAtLeast(0f)) }

                val size = SizeF(cellSizePx.width - offset.width, cellSizePx.height - offset.height)
                val ratio = SizeF(size.width / cellSizePx.width, size.height / cellSizePx.height)
                // Pixel size keeps the same proportion of cellWidth, so the clipped column above
                // is a third of cellWidth wide, while full tiles are cellWidth square.
                val cellSize = SizeF(ratio.width * cellWidth, ratio.height * cellWidth)

                val topLeft = PointF(location.x * cellSizePx.width, location.y * cellSizePx.height)
                val area2 = RectF(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height)
                if (cellSize.width > 0f && cellSize.height > 0f)
                    Cell(SizeF(cellSize.width * scale, cellSize.height * scale), area2).let { emit(it) }
            }
        }
    }

    private fun renderPart(page: Page, zoomLevel: PartZoomLevel, cell: Cell) {
        val pageIndex = page.pageHash
        // Null bounds are rendered as the unit rectangle, meaning the whole page.
        val cellRect = cell.bounds ?: RectF(0f, 0f, 1f, 1f)
        val cellSize = cell.size
        try {
            // Reduces to the cell's scale factor: the thumbnail gives pageSize × scaleThumb over a
            // 1×1 rect, and a tile gives cellWidth × scale over cellWidth/pageWidth of the page.
            val scaleRatio = SizeF(cellSize.width / page.size.width, cellSize.height / page.size.height)
                .run { cellRect.size().let { SizeF(width / it.width, height / it.height) } }
            val ceil = cellSize.run { SizeF(ceil(width), ceil(height)) }
            // Bitmap dimensions round the fractional cell size up; RGB_565 stores no alpha
            // channel.
            val bitmap = Bitmap.createBitmap(ceil.width.toInt(), ceil.height.toInt(), Bitmap.Config.RGB_565)
            page.renderTo(bitmap, cellRect, scaleRatio)

            // Only tiles are stored with a zoom level; the thumbnail is put with null zoom and
            // null bounds.
            DocPart(pageIndex, if (cell.bounds != null) zoomLevel else null, cell.bounds)
                .apply { cache.put(this, bitmap) }
        } catch (e: Exception) {
            // Any rendering or allocation failure is logged with the cell's bounds, and the part
            // is not put into the cache.
            val tag = pdfRenderKey(page.index)
            val bounds: String? = "(%7.2f, %7.2f, %7.2f, %7.2f; %7.2f, %7.2f)".format(
                cellRect.left, cellRect.top, cellRect.right, cellRect.bottom, cellRect.width(), cellRect.height()
            )
            logWithException(Log.ERROR, tag, "Cannot prepare part #${page.index} ${bounds ?: "(null)"}", e)
        }
    }
}
