/*
 * Shows a portrait page as two half-height views that slide sideways in place, with a full-page
 * view while the position rests at the top of a page. updateStates fills five slots for the
 * current ScrollPos. The top and bottom halves live in the base class's prev and next slots.
 * doLayout then places each non-null slot by scrollRatio and only reads the slots, so updateStates
 * must run first.
 */
package com.lantato.core.docview.container.strategies

import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import android.util.Size
import android.util.SizeF

import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.ext.common.collections.singletonRange
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

import kotlin.ranges.IntRange

object PortraitHalfInPlaceStrategy : LayoutStrategy() {

  /**
   * Every assignment, including null, goes through replace together with the old value.
   */
  private var fullState: DocViewState? = null
    set(value) { field = field.replace(value) }
  /**
   * Holds the top half of page index+1 at the top of a page, and its bottom half otherwise.
   */
  private var nextBottomState: DocViewState? = null
    set(value) { field = field.replace(value) }
  /**
   * Bottom half of page index-1, set only at the top of a page whose index is above zero.
   */
  private var prevBottomState: DocViewState? = null
    set(value) { field = field.replace(value) }

  /**
   * Aliases prevState and nextState, so the base class sees the top and bottom halves in those
   * slots.
   */
  private var topState: DocViewState?
    get() = prevState
    set(value) { updatePrevState(value) }

  private var bottomState: DocViewState?
    get() = nextState
    set(value) { updateNextState(value) }

  /**
   * Chosen in updateStates and returned by getSeparator; it is Off only while the full page rests
   * at the top.
   */
  private var separatorLine = SeparatorLine.Off

  override fun reset(parent: DocContainerView) {
    super.reset(parent)
    // topState and bottomState live in the base class slots, so only the three slots held here are
    // cleared after super.reset.
    fullState = null
    nextBottomState = null
    prevBottomState = null
  }

  override fun getPageRange(
    scrollPos: ScrollPos
  ): IntRange {
    val index = getPageIndex(scrollPos)
    // Part 1 shows the bottom of index and the top of index+1, so ScrollPos(4,1) gives 4..5.
    return if (scrollPos.part == 1) (index..index + 1) else singletonRange(index)
  }

  override fun updateStates(
    parent: DocContainerView,
    pageCount: Int,
    scrollPos: ScrollPos,
    scrollRatio: Float
  ) {
    val index = getPageIndex(scrollPos)
    val isAtTop = scrollPos.part == 0
    val canScrollDown = index < (pageCount - 1)
    // The 0.001 threshold treats tiny ratios as resting, in line with the branch doLayout uses to
    // show the full page.
    separatorLine = if (isAtTop && scrollRatio < 0.001f) SeparatorLine.Off else SeparatorLine.Horizontal

    if (isAtTop) {
      fullState = obtainViewState(parent, index, DocViewType.FullView)
      topState = obtainViewState(parent, index, DocViewType.TopHalfHeightView)
      bottomState = obtainViewState(parent, index, DocViewType.BottomHalfHeightView)
      // Page 0 has no previous bottom half and the last page has no next top half, so those slots
      // stay null.
      prevBottomState = if (index > 0) obtainViewState(parent, index - 1, DocViewType.BottomHalfHeightView) else null
      nextBottomState = if (canScrollDown) obtainViewState(parent, index + 1, DocViewType.TopHalfHeightView) else null
    } else {
      // On the last page canScrollDown is false, so only bottomState stays set.
      fullState = null
      topState = if (canScrollDown) obtainViewState(parent, index + 1, DocViewType.TopHalfHeightView) else null
      bottomState = obtainViewState(parent, index, DocViewType.BottomHalfHeightView)
      prevBottomState = null
      nextBottomState = if (canScrollDown) obtainViewState(parent, index + 1, DocViewType.BottomHalfHeightView) else null
    }
  }

  override fun doLayout(
    doc: Doc<Page>,
    scrollPos: ScrollPos,
    scrollRatio: Float,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    animationMode: AnimationMode
  ) {
    // Top 0 and bottom 1999 give midY 999, so the halves cover 0..999 and 1000..1999 without
    // sharing a row.
    val width = right - left
    val midY = (top + bottom) / 2
    // offset spans a full width over the first half of the ratio: width 1000 gives 500 at 0.25 and
    // 1000 at 0.5. offset2 does the same over the second half: 0 at 0.5 and 500 at 0.75.
    val offset = (scrollRatio * 2f * width).toInt()
    val offset2 = ((scrollRatio - .5f) * 2f * width).toInt()
    val isAtTop = scrollPos.part == 0

    // functions to position the page doc views.
    val setupZero = { _: Matrix, _: SizeF ->
      PointF(0f, 0f)
    }
    // Uses the vertical translation of the layout matrix.
    val setupTop = { layoutMatrix: Matrix, _: SizeF ->
      val castMatrix = FloatArray(9)
      layoutMatrix.getValues(castMatrix)
      PointF(0f, castMatrix[Matrix.MTRANS_Y])
    }
    // Aligns the bottom of the scaled content with the bottom of the view.
    val setupBottom = { layoutMatrix: Matrix, scaledContentSize: SizeF ->
      val castMatrix = FloatArray(9)
      layoutMatrix.getValues(castMatrix)
      PointF(0f, -castMatrix[Matrix.MTRANS_Y] - scaledContentSize.height)
    }

    if (isLoggable(Log.VERBOSE, "strat")) {
      logMultiline(Log.VERBOSE, "strat", "SIS.doLayout: ${"%7.2f".format(scrollRatio)}; ${offset} / $width")
    }

    // At rest the full view covers the area and both halves sit one pixel beyond a full width to
    // the left. nextBottomState enters from the right edge by offset, and prevBottomState stays
    // parked to the right.
    if (isAtTop) {
      // First half of page index0
      if (scrollRatio > 0.001f) {

        // Top half of page index0
        when (animationMode) {
          // Under Slide the current top half leaves to the left as the next one enters. Other
          // modes keep it still and let the next half slide over it.
          AnimationMode.Slide -> topState.applyLayout(setupZero, setupBottom, setupTop, doc, left - offset, top, right - offset, midY, alignBottom = false, alignToPreviousPage = true)
          else -> topState.applyLayout(setupZero, setupBottom, setupTop, doc, left, top, right, midY, alignBottom = false, alignToPreviousPage = true)
        }

        // Bottom half of page index0
        bottomState.applyLayout(setupZero, setupBottom, setupTop, doc, left, midY + 1, right, bottom, alignBottom = true, alignToPreviousPage = true)

      } else {

        // Full page index0
        fullState.applyLayout(setupZero, setupBottom, setupTop, doc, left, top, right, bottom, alignBottom = false, alignToPreviousPage = false)

        // Top half of page index0, off-screen to the left
        topState.applyLayout(setupZero, setupBottom, setupTop, doc, left - width - 1, top, right - width - 1, midY, alignBottom = false, alignToPreviousPage = true)

        // Bottom half of page index0, off-screen to the left
        bottomState.applyLayout(setupZero, setupBottom, setupTop, doc, left - width - 1, midY + 1, right - width - 1, bottom, alignBottom = true, alignToPreviousPage = true)
      }

      // Top half of page index+1
      nextBottomState.applyLayout(setupZero, setupBottom, setupTop, doc, right - offset, top, right * 2 - left - offset, midY, alignBottom = false, alignToPreviousPage = true)

      // Bottom half of page index-1
      prevBottomState.applyLayout(setupZero, setupBottom, setupTop, doc, right, top, right * 2 - left, midY, alignBottom = true, alignToPreviousPage = true)

    } else {
      // Bottom half of this page
      when (animationMode) {
        // Under Slide the current bottom half moves left by offset2 while the next page's bottom
        // half follows from the right. The next top half already sits in place.
        AnimationMode.Slide -> bottomState.applyLayout(setupZero, setupBottom, setupTop, doc, left - offset2, midY + 1, right - offset2, bottom, alignBottom = true, alignToPreviousPage = true)
        else -> bottomState.applyLayout(setupZero, setupBottom, setupTop, doc, left, midY + 1, right, bottom, alignBottom = true, alignToPreviousPage = true)
      }

      // Top half of next page
      topState.applyLayout(setupZero, setupBottom, setupTop, doc, left, top, right, midY, alignBottom = false, alignToPreviousPage = true)

      // Bottom half of next page
      nextBottomState.applyLayout(setupZero, setupBottom, setupTop, doc, right - offset2, midY + 1, right * 2 - left - offset2, bottom, alignBottom = true, alignToPreviousPage = true)
    }
  }

  // Places the state's view and lays out its page; full views use no vertical shift.
  private fun DocViewState?.applyLayout(
    setupZero: (Matrix, SizeF) -> PointF,
    setupBottom: (Matrix, SizeF) -> PointF,
    setupTop: (Matrix, SizeF) -> PointF,
    doc: Doc<Page>,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    alignBottom: Boolean,
    alignToPreviousPage: Boolean
  ) {
    // Empty slots, such as missing neighbours at either end of the document, are skipped.
    if (this == null) return
    if (isLoggable(Log.DEBUG, "strat")) {
      logMultiline(Log.DEBUG, "strat", "SIS.layoutAndSetup: $left, $top, $right, $bottom")
    }
    view.layout(left, top, right, bottom)
    // Full views get setupZero. Half views pick setupBottom or setupTop by alignBottom, which is
    // also passed on as isBottomHalf.
    val alignment = if (!alignToPreviousPage) setupZero else if (alignBottom) setupBottom else setupTop
    view.setupOnePageKeeper(view, doc, pos, alignment, isBottomHalf = alignBottom, isPortraitHalf = alignToPreviousPage)
  }

  /**
   * Always 1, so each page has two sub-screens, parts 0 and 1.
   */
  override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size): Int = 1
  override fun getSeparator() = separatorLine

  /**
   * Counts match the most views of each type updateStates holds at once: one full view, two top
   * halves at the top of a page, and two bottom halves in either part.
   */
  override fun prefetchTypes(cache: (type: DocViewType, count: Int) -> Unit) {
    cache(DocViewType.FullView, 1)
    cache(DocViewType.TopHalfHeightView, 2)
    cache(DocViewType.BottomHalfHeightView, 2)
  }
}
