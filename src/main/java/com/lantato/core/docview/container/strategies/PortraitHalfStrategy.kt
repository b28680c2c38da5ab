/*
 * Scrolls portrait pages vertically. The current page moves up by scrollRatio times the view
 * height, and the next page follows directly beneath it. On part 1 the page range spans two pages.
 */
package com.lantato.core.docview.container.strategies

import android.util.Log
import android.util.Size

import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.ext.common.collections.singletonRange
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

import kotlin.ranges.IntRange

object PortraitHalfStrategy : LayoutStrategy() {

  override fun getPageRange(scrollPos: ScrollPos): IntRange {
    val index = getPageIndex(scrollPos)
    return if (scrollPos.part == 1) (index..index + 1) else singletonRange(index)
  }

  override fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size): Int = 1
  override val type: DocViewType = DocViewType.FullView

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
    val height = bottom - top
    // Height 1000 and ratio 0.3 give offset 300, so the current page spans -300..700 from the top
    // and the next page starts at 701. prevState sits below the view, unshifted.
    val offset = (scrollRatio * height).toInt()

    if (isLoggable(Log.VERBOSE, "strat")) {
      logMultiline(Log.VERBOSE, "strat", "SSS.doLayout: ${"%7.2f".format(scrollRatio)}; ${offset} / $height")
    }

    layoutState(currentState, doc, left, top - offset, right, bottom - offset)
    layoutState(nextState, doc, left, bottom + 1 - offset, right, bottom * 2 - top + 1 - offset)
    layoutState(prevState, doc, left, bottom + 1, right, bottom * 2 - top + 1)
  }
}
