/*
 * Shows each page at twice the view height in two subscreens, 0 and 1, stacking the previous,
 * current and next pages vertically with one-pixel gaps and scrolling them together.
 */
package com.lantato.core.docview.container.strategies

import android.util.Log
import android.util.Size
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

object LandscapeHalfStrategy : LayoutStrategy() {
    override val type = DocViewType.FullViewHalfPage

    /**
     * Opens on the second half of the last page.
     */
    override fun getInitialPos(doc: Doc<Page>, viewSize: Size) =
            ScrollPos(doc.pageCount - 1, 1)

    override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size) = 1

    override fun doLayout(doc: Doc<Page>, scrollPos: ScrollPos, progress: Float, left: Int, top: Int, right: Int, bottom: Int, animationMode: AnimationMode) {
        // scrollpos increment = view.height * 2 * progress
        val scrollInc = (bottom - top) * 2
        // For a 600-pixel view scrollInc is 1200; progress 0.5 gives scrollTo 600, putting the
        // current page from top - 600 to top + 600 so its lower half fills the view.
        val scrollTo = (progress * scrollInc).toInt()
        if (isLoggable(Log.VERBOSE, "strat")) {
            logMultiline(Log.VERBOSE, "strat", "LSS.doLayout: ${"%7.2f".format(progress)}; $scrollTo / $scrollInc")
        }
        layoutState(currentState, doc, left, top - scrollTo, right, top - scrollTo + scrollInc)
        layoutState(nextState, doc, left, top - scrollTo + scrollInc + 1, right, top - scrollTo + scrollInc * 2 + 1)
        layoutState(prevState, doc, left, top - scrollTo - 1 - scrollInc, right, top - scrollTo - 1)
    }
}
