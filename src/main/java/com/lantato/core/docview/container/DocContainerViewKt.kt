/*
 * Turns navigation steps into screen and subscreen positions for a LayoutStrategy, and gives how
 * far into the current screen a position is. getLastSubscreen yields the last subscreen index of a
 * screen: stepTo compares the current part against it, and fractionOf divides part by that index
 * plus one (part 1 with last index 3 gives 0.25). Also lists the container's DocView children.
 */
package com.lantato.core.docview.container

import android.util.Size
import androidx.core.view.children
import com.lantato.core.docview.Doc
import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page
import com.lantato.core.docview.container.strategies.LayoutStrategy
import com.lantato.core.docview.container.strategies.ScrollPos

val defaultPos = ScrollPos(0)

internal fun LayoutStrategy.stepTo(
    pos: ScrollPos,
    step: NavStep,
    doc: Doc<Page>,
    size: Size
): ScrollPos {
    return when (step) {
        NavStep.FORWARD_SUBSCREEN -> when (pos.part) {
            // On the last subscreen (for example part 2 when the last index is 2), go to the next
            // screen at subscreen 0.
            getLastSubscreen(doc, pos, size) -> ScrollPos(pos.index + 1, 0)
            else -> ScrollPos(pos.index, pos.part + 1)
        }
        NavStep.BACKWARD_SUBSCREEN -> when (pos.part) {
            // Stepping back from subscreen 0 lands on the previous screen at its own last
            // subscreen.
            0 -> ScrollPos(
                pos.index - 1,
                getLastSubscreen(doc, if (pos.index > 0) ScrollPos(pos.index - 1) else pos, size)
            )
            else -> ScrollPos(pos.index, pos.part - 1)
        }
        // Whole-screen steps ignore part and always land on subscreen 0.
        NavStep.FORWARD_SCREEN -> ScrollPos(pos.index + 1, 0)
        NavStep.BACKWARD_SCREEN -> ScrollPos(pos.index - 1, 0)
    }
}

fun DocContainerView.findDocViews(): Sequence<DocView> =
	children.filterIsInstance<DocView>()

// share of the current screen's subscreens already passed
internal fun LayoutStrategy.fractionOf(doc: Doc<Page>, pos: ScrollPos, size: Size): Float =
	pos.part.toFloat() / (getLastSubscreen(doc, pos, size) + 1)
