/*
 * Shows two pages per scroll step with no subscreens: scroll index n covers pages 2n and 2n + 1,
 * and a page index maps back by halving, so page 5 gives ScrollPos(2, 0), covering pages 4 and 5.
 */
package com.lantato.core.docview.container.strategies

import android.util.Size
import com.lantato.core.docview.Doc
import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocViewType
import kotlin.ranges.IntRange

object LandscapeDoubleStrategy : LayoutStrategy() {
    override val type = DocViewType.FullViewTwoPages

    override fun getPageIndex(scrollPos: ScrollPos) = scrollPos.index * 2
    override fun toScrollPos(index: Int) = ScrollPos(index / 2, 0)
    override fun getPageRange(scrollPos: ScrollPos) = IntRange(getPageIndex(scrollPos), getPageIndex(scrollPos) + 1)

    override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size) = 0


    override fun layoutView(view: DocView, doc: Doc<Page>, index: Int) {
        view.setupTwoPageKeeper(view, doc, index)
    }
}
