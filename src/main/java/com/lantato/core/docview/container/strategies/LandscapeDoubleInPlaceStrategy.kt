package com.lantato.core.docview.container.strategies

import android.util.Size
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.DocPageKeeper
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.ext.common.floorToEven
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
     * Start on the last page index after floorToEven, so the view opens on an even-indexed pair.
     */
    override fun getInitialPos(doc: Doc<Page>, viewSize: Size) =
            ScrollPos(floorToEven(doc.pageCount - 1))

    // page two after the current one
    private var prevState: DocViewState? = null
    // page before the current one
    private var nextState: DocViewState? = null

    /**
     * The two extra states are cleared together with the base ones, so no view from an earlier
     * layout stays attached.
     */
    override fun reset(parent: DocContainerView) {
        super.reset(parent)
        setPrevState(null)
        setNextState(null)
    }

    override var separator = SeparatorLine.Off
        private set

    override fun doLayout(doc: Doc<Page>, scrollPos: ScrollPos, progress: Float, left: Int, top: Int, right: Int, bottom: Int, animationMode: AnimationMode) {
        // scrollpos increment = page.height * progress
        val pageHeight = bottom - top
        val middle = (left + right) / 2
        val scrollTo = (progress * pageHeight).toInt()
        // An even index puts page i in the left half and i + 1 in the right; an odd index puts
        // page i on the right and i + 1 on the left.
        val even = scrollPos.index % 2 == 0
        if (even) {
            when(animationMode) {
                AnimationMode.Slide -> {
                    // In Slide mode the left page moves up with the scroll. In other modes it
                    // stays put while page i + 2 slides up over that half.
                    layoutState(precedingState(), doc, left, top - scrollTo, middle, bottom - scrollTo, false)
                }
                else -> {
                    layoutState(precedingState(), doc, left, top, middle, bottom, false)
                }
            }
            layoutState(followingState(), doc, middle + 1, top, right, bottom, true)
            layoutState(prevState, doc, left, bottom - scrollTo, middle, bottom + pageHeight - scrollTo, false)
        } else {
            when(animationMode) {
                AnimationMode.Slide -> {
                    layoutState(followingState(), doc, middle + 1, top - scrollTo, right, bottom - scrollTo, true)
                }
                else -> {
                    layoutState(followingState(), doc, middle + 1, top, right, bottom, true)
                }
            }
            layoutState(precedingState(), doc, left, top, middle, bottom, false)
            // On an odd index, page i + 2 comes up from below in the right half instead.
            layoutState(prevState, doc, middle + 1, bottom - scrollTo, right, bottom + pageHeight - scrollTo, true)
        }
        // Page i - 1 is parked just below the visible area.
        layoutState(nextState, doc, left, bottom, middle, bottom + pageHeight, even)
    }

    private fun layoutState(state: DocViewState?, doc: Doc<Page>, left: Int, top: Int, right: Int, bottom: Int, rightSide: Boolean = false): DocViewState? {
        if (state != null) {
            if (isLoggable(3, "strat")) {
                logMultiline(3, "strat", "TIS.layoutAndSetup: ${state.pos} | $left, $top, $right, $bottom")
            }
            val page = doc.getPage(state.pos)
            state.view.layout(left, top, right, bottom)
            setupViewForPage(state.view, state.view, doc, state.pos, null, if (rightSide) DocPageKeeper.Type.RIGHT else DocPageKeeper.Type.LEFT, false, true, false, page)
        }
        return state
    }

    override fun updateStates(parent: DocContainerView, numPages: Int, scrollPos: ScrollPos, progress: Float) {
        val i = getPageIndex(scrollPos)
        val more = i < numPages - 1
        val even = scrollPos.index % 2 == 0
        // Example: with 5 pages and i = 3, page 4 exists (more), but there is no page 5
        // (hasManyMore is false).
        val hasManyMore = i < (numPages - 2)
        // The separator is hidden only while an even pair is at rest. The small threshold absorbs
        // float noise in progress.
        separator = if (even && (progress < 0.001f)) {
            SeparatorLine.Off
        } else {
            SeparatorLine.Vertical
        }
        if (even) {
            setPrecedingState(obtainState(parent, i, type))
            setFollowingState(if (more) obtainState(parent, i + 1, type) else null)
        } else {
            setFollowingState(obtainState(parent, i, type))
            setPrecedingState(if (more) obtainState(parent, i + 1, type) else null)
        }
        setPrevState(if (hasManyMore) obtainState(parent, i + 2, type) else null)
        setNextState(if (i > 0) obtainState(parent, i - 1, type) else null)
    }

    override fun prefetchTypes(cache: (type: DocViewType, countBefore: Int) -> Unit) {
        // Four views match the four states held: the current pair, page i + 2 and page i - 1.
        cache(type, 4)
    }

    private fun setPrevState(state: DocViewState?) {
        prevState = replaceState(prevState, state)
    }

    private fun setNextState(state: DocViewState?) {
        nextState = replaceState(nextState, state)
    }
}
