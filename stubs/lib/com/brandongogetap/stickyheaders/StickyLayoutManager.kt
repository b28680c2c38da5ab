// Stand-in for the sticky-headers library's layout manager: a LinearLayoutManager that draws the current
// section's header item over the top of the list, pushed up by the next header. G1 and I2 are the names
// the code uses for scrollToPosition and scrollToPositionWithOffset, so scrolling goes through them.
package com.brandongogetap.stickyheaders

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

open class StickyLayoutManager(
    context: Context,
    private val headerHandler: StickyHeaderHandler
) : LinearLayoutManager(context) {

    /**
     * The header is only drawn over the list, so it takes no touches, unlike the library's, which
     * places a real header view above the list.
     */
    private val headerDecoration = object : RecyclerView.ItemDecoration() {
        private var holder: RecyclerView.ViewHolder? = null

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            @Suppress("UNCHECKED_CAST")
            val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
            val data = headerHandler.getAdapterData()
            val first = parent.getChildAt(0) ?: return
            val headerPosition = (minOf(parent.getChildAdapterPosition(first), data.size - 1) downTo 0)
                .firstOrNull { data[it] is StickyHeader } ?: return
            val viewType = adapter.getItemViewType(headerPosition)
            val header = holder?.takeIf { it.itemViewType == viewType }
                ?: adapter.createViewHolder(parent, viewType).also { holder = it }
            adapter.bindViewHolder(header, headerPosition)
            val view = header.itemView
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // The next header's row, when it reaches the sticky one, pushes it up.
            var top = parent.paddingTop
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position > headerPosition && data.getOrNull(position) is StickyHeader) {
                    top = minOf(top, child.top - view.measuredHeight)
                    break
                }
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), top.toFloat())
            view.draw(c)
            c.restore()
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(headerDecoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(headerDecoration)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun scrollToPosition(position: Int) = G1(position)

    override fun scrollToPositionWithOffset(position: Int, offset: Int) = I2(position, offset)

    open fun G1(position: Int) = super.scrollToPosition(position)

    open fun I2(position: Int, offset: Int) = super.scrollToPositionWithOffset(position, offset)
}
