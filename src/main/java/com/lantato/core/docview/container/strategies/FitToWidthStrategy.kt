package com.lantato.core.docview.container.strategies

import android.util.Log
import android.util.Size
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import kotlin.math.roundToInt

object FitToWidthStrategy : LayoutStrategy() {
    override val type = DocViewType.FullViewFitToWidth

    /**
     * Start on the last page, scrolled to its final subscreen.
     */
    override fun getInitialPos(doc: Doc<Page>, viewSize: Size): ScrollPos {
        val index = doc.pageCount - 1
        val scrollPos = ScrollPos(index)
        val subscreen = getLastSubscreen(doc, scrollPos, viewSize)
        return ScrollPos(index, subscreen)
    }

    override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size): Int {
        val pageSize = doc.getPageSize(getPageIndex(scrollPos))
        val scaledHeight = fitHeightToView(pageSize, viewSize)
        // A page exactly as tall as the view needs no scrolling, so it has only subscreen 0.
        if (scaledHeight == viewSize.height) {
            return 0
        }
        // Calculate how many device-sized rectangles fit into a scaled page height
        val r = scaledHeight.toFloat() / viewSize.height.toFloat()
        // Each scroll advances (1 - MARGIN_FACTOR) of the view height. Example: a 2000 px scaled
        // page in an 800 px view gives r = 2.5, factor = 2.67 and scrollCount = 3, so subscreens
        // 0..2.
        val factor = (r - MARGIN_FACTOR) / (1f - MARGIN_FACTOR)
        val scrollCount = (0.5f + factor).roundToInt()
        if (isLoggable(Log.DEBUG, "strat")) {
            logMultiline(Log.DEBUG, "strat", "FWS.lastSubscreen: scrollpos: $scrollPos, view: ${viewSize.height}, scaled: $scaledHeight, factor: ${"%7.2f".format(r)}, scrollCount: ${"%7.2f".format(factor)}, result: $scrollCount")
        }
        // result is number of scrolls TO last position, or offset from it
        // so we need to decrease by one
        return scrollCount - 1
    }

    override fun doLayout(doc: Doc<Page>, scrollPos: ScrollPos, progress: Float, left: Int, top: Int, right: Int, bottom: Int, animationMode: AnimationMode) {
        // scrollpos increment = page.height * progress
        val width = right - left
        val viewSize = Size(width, bottom - top)
        // Pages are stacked one below another, so middle is the bottom edge of the current page.
        val scaledHeight = fitHeightOfPage(doc, scrollPos, viewSize)
        val middle = top + scaledHeight
        // Example: progress 0.5 on a 1600 px scaled page scrolls 800 px.
        val scrollTo = (progress * scaledHeight).toInt()
        if (isLoggable(Log.VERBOSE, "strat")) {
            logMultiline(Log.VERBOSE, "strat", "FWS.doLayout: $scrollPos, ${"%7.2f".format(progress)}; $scrollTo / $scaledHeight | $left, $top, $right, $middle | $width, $scaledHeight")
        }

        // current page and the following one scroll together, the preceding one stays below
        layoutState(currentState, doc, left, top - scrollTo, right, middle - scrollTo)
        // The following page starts one pixel below the current one and has the same height.
        layoutState(nextState, doc, left, middle + 1 - scrollTo, right, 2 * middle - top + 1 - scrollTo)
        layoutState(prevState, doc, left, middle + 1, right, 2 * middle - top + 1)
    }
}
