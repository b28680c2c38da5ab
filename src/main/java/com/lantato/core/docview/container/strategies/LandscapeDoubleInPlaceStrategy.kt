/*
 * Shows two pages side by side and turns one half at a time: even-indexed pages go in the left
 * half, odd ones in the right. updateStates must run before doLayout; it fills prevState and
 * nextState by index parity, adds states for the pages two after and one before, and sets the
 * separator. doLayout then places all four, with the incoming page rising from below into its
 * half.
 */
package com.lantato.core.docview.container.strategies

import android.util.Log
import android.util.Size
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.DocPageKeeper
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.ext.common.rounded
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import kotlin.ranges.IntRange

object LandscapeDoubleInPlaceStrategy : LayoutStrategy() {
    override val type = DocViewType.HalfWidthView

    override fun getPageRange(scrollPos: ScrollPos): IntRange {
        val i = getPageIndex(scrollPos)
        return (i .. (i + 1))
    }

    /**
     * Start on the last page index rounded down to even, so the view opens on an even-indexed pair.
     */
    override fun getInitialPos(doc: Doc<Page>, viewSize: Size) =
            ScrollPos((doc.pageCount - 1).rounded())

    // page two after the current one
    private var afterNextState: DocViewState? = null
    // page before the current one
    private var beforeState: DocViewState? = null

    /**
     * Also clears the two extra states, through the same replace call their setters use.
     */
    override fun reset(parent: DocContainerView) {
        super.reset(parent)
        setAfterNextState(null)
        setBeforeState(null)
    }

    private var separatorLine = SeparatorLine.Off

    override fun getSeparator() = separatorLine

    override fun doLayout(doc: Doc<Page>, scrollPos: ScrollPos, progress: Float, left: Int, top: Int, right: Int, bottom: Int, animationMode: AnimationMode) {
        // scrollpos increment = page.height * progress
        val pageHeight = bottom - top
        val middle = (left + right) / 2
        // Example: a view of 0..2000 by 0..1000 at progress 0.25 gives middle 1000 and scrollTo
        // 250; on an even index with Slide, page i sits at (0, -250, 1000, 750), page i+1 stays at
        // (1001, 0, 2000, 1000) and page i+2 enters at (0, 750, 1000, 1750).
        val scrollTo = (progress * pageHeight).toInt()
        val even = scrollPos.index % 2 == 0
        if (even) {
            // Only Slide moves the outgoing page up; other modes keep it fixed while the incoming
            // page rises into the same half.
            when(animationMode) {
                AnimationMode.Slide -> {
                    layoutState(prevState, doc, left, top - scrollTo, middle, bottom - scrollTo, false)
                }
                else -> {
                    layoutState(prevState, doc, left, top, middle, bottom, false)
                }
            }
            layoutState(nextState, doc, middle + 1, top, right, bottom, true)
            layoutState(afterNextState, doc, left, bottom - scrollTo, middle, bottom + pageHeight - scrollTo, false)
        } else {
            when(animationMode) {
                AnimationMode.Slide -> {
                    layoutState(nextState, doc, middle + 1, top - scrollTo, right, bottom - scrollTo, true)
                }
                else -> {
                    layoutState(nextState, doc, middle + 1, top, right, bottom, true)
                }
            }
            layoutState(prevState, doc, left, top, middle, bottom, false)
            layoutState(afterNextState, doc, middle + 1, bottom - scrollTo, right, bottom + pageHeight - scrollTo, true)
        }
        // Page i - 1 waits fully below the view, ignoring progress, in the half its parity gives:
        // right after an even index, left after an odd one.
        layoutState(beforeState, doc, if (even) middle + 1 else left, bottom, if (even) right else middle, bottom + pageHeight, even)
    }

    /**
     * Sets a view up as a left or right landscape half; null states are skipped.
     */
    private fun layoutState(state: DocViewState?, doc: Doc<Page>, left: Int, top: Int, right: Int, bottom: Int, rightSide: Boolean = false): DocViewState? {
        if (state != null) {
            if (isLoggable(Log.DEBUG, "strat")) {
                logMultiline(Log.DEBUG, "strat", "TIS.layoutAndSetup: ${state.pos} | $left, $top, $right, $bottom")
            }
            val page = doc.getPage(state.pos)
            state.view.layout(left, top, right, bottom)
            state.view.setupOnePageKeeper(state.view, doc, state.pos, type = if (rightSide) DocPageKeeper.Type.RIGHT else DocPageKeeper.Type.LEFT, isBottomHalf = false, isLandscapeHalf = true, isPortraitHalf = false, page = page)
        }
        return state
    }

    override fun updateStates(parent: DocContainerView, numPages: Int, scrollPos: ScrollPos, progress: Float) {
        val i = getPageIndex(scrollPos)
        val more = i < numPages - 1
        val even = scrollPos.index % 2 == 0
        val hasManyMore = i < (numPages - 2)
        // Off only while resting on an even pair; any turn in progress or an odd index shows a
        // vertical line.
        separatorLine = if (even && (progress < 0.001f)) {
            SeparatorLine.Off
        } else {
            SeparatorLine.Vertical
        }
        if (even) {
            updatePrevState(obtainViewState(parent, i, type))
            updateNextState(if (more) obtainViewState(parent, i + 1, type) else null)
        } else {
            updateNextState(obtainViewState(parent, i, type))
            updatePrevState(if (more) obtainViewState(parent, i + 1, type) else null)
        }
        // With 5 pages at i = 4, next and after-next become null and only page 3 fills
        // beforeState.
        setAfterNextState(if (hasManyMore) obtainViewState(parent, i + 2, type) else null)
        setBeforeState(if (i > 0) obtainViewState(parent, i - 1, type) else null)
    }

    override fun prefetchTypes(cache: (type: DocViewType, countBefore: Int) -> Unit) {
        cache(type, 4)
    }

    private fun setAfterNextState(state: DocViewState?) {
        afterNextState = afterNextState.replace(state)
    }

    private fun setBeforeState(state: DocViewState?) {
        beforeState = beforeState.replace(state)
    }
}
