/*
 * Shows two pages at once but advances one page per turn: a page index is index * 2 + part, and
 * the range starts there, so ScrollPos(1, 1) shows pages 3 and 4. Stack animation is laid out as
 * Slide.
 */
package com.lantato.core.docview.container.strategies

import android.util.Size
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.ext.common.isOdd
import kotlin.ranges.IntRange

object LandscapeSinglePageTurnStrategy : LayoutStrategy() {
    override val type = DocViewType.FullViewTwoPages

    override fun getPageIndex(scrollPos: ScrollPos) = scrollPos.index * 2 + scrollPos.part
    override fun toScrollPos(index: Int) = ScrollPos(index / 2, index % 2)

    override fun getPageRange(scrollPos: ScrollPos) = IntRange(getPageIndex(scrollPos), getPageIndex(scrollPos) + 1)

    /**
     * Opens on the last two pages: 7 pages give ScrollPos(2, 1), page 5, showing 5 and 6; 6 pages
     * give ScrollPos(2, 0), showing 4 and 5.
     */
    override fun getInitialPos(doc: Doc<Page>, viewSize: Size) = when {
        doc.pageCount <= 2 -> ScrollPos(0, 0)
        doc.pageCount.isOdd -> ScrollPos(doc.pageCount / 2 - 1, 1)
        else -> ScrollPos(doc.pageCount / 2 - 1, 0)
    }

    override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size) = 1

    override fun doLayout(doc: Doc<Page>, scrollPos: ScrollPos, progress: Float, left: Int, top: Int, right: Int, bottom: Int, animationMode: AnimationMode) {
        super.doLayout(doc, scrollPos, progress, left, top, right, bottom, if (animationMode == AnimationMode.Stack) AnimationMode.Slide else animationMode)
    }

    override fun layoutView(view: DocView, doc: Doc<Page>, index: Int) {
        view.setupTwoPageKeeper(view, doc, index)
    }

    /**
     * True when the page before index falls in the same row, e.g. ScrollPos(1, x) with index 3
     * checks page 2, which maps to row 1.
     */
    override fun isSameRow(scrollPos: ScrollPos, index: Int) =
            scrollPos.index == toScrollPos(index - 1).index
}
