/*
 * Pads each grid item by half the spacing per side, so neighbouring items end up a full spacing
 * apart.
 */
package com.lantato.app.presentation.pdf

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val horizontalSpacing: Int = 0, private val verticalSpacing: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops odd remainders: spacing 5 gives 2 per side, so the gap is 4.
        outRect.right = horizontalSpacing / 2
        outRect.left = horizontalSpacing / 2
        outRect.bottom = verticalSpacing / 2
        outRect.top = verticalSpacing / 2
    }
}
