/*
 * Lays out a single row or column of equal square item views, one per EditToolbarItem, and hides
 * the items that are excluded by the current mode or do not fit. updateItems rebuilds both the
 * item list and the child views, which are linked by a shared id. onMeasure sizes the bar from the
 * number of available items and pads the leftover pixels. onLayout then chooses the fitting items,
 * marks every other child GONE and places the rest edge to edge. setMode and updateItems request a
 * new pass, and getHiddenItems reflects whatever the last layout left GONE.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.view.children
import com.lantato.app.R
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.EditToolbarMode

class EditToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Adds CHANGING to the default transition types, so children that shift position after a
        // relayout are animated as well.
        layoutTransition = LayoutTransition().also {
            it.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * Each child is itemSize by itemSize pixels, so all space calculations below are in whole
     * multiples of it.
     */
    private val itemSize = resources.getDimensionPixelSize(R.dimen.pdf_toolbar_item_size)
    private val itemPadding = 10.dpToPxInt()
    private val items = mutableListOf<EditToolbarItem>()
    private var mode = EditToolbarMode.ALL

    var onItemClick: (View, EditToolbarItem) -> Unit = { _, _ -> }
    var onItemLongClick: (View, EditToolbarItem) -> Unit = { _, _ -> }

    /**
     * Collects the items that are kept out of view: those flagged isHidden, plus unpinned ones
     * while in ONLY_PINNED mode. Callers only test whether the result is empty.
     */
    private fun getItemsForMode(): List<EditToolbarItem> {
        return items.filter { item ->
            item.isHidden || (mode == EditToolbarMode.ONLY_PINNED && !item.isPin)
        }
    }

    /**
     * Filters by visibility and mode, then decides whether items flagged
     * isVisibleOnlyHasHiddenItem take part.
     */
    private fun getAvailableItems(availableSpace: Int): List<EditToolbarItem> {
        val hasHiddenItems = getItemsForMode().isNotEmpty()
        // сначала считаем, нельзя ли показать все items
        var fittingItemCount = items.filter { item ->
            item.isVisible &&
                    (mode == EditToolbarMode.ALL || (mode == EditToolbarMode.ONLY_PINNED && item.isPin)) &&
                    (!item.isVisibleOnlyHasHiddenItem || hasHiddenItems)
        }.size
        // True when the counted items need more than availableSpace; for example, 5 items of 48 px
        // in 200 px gives 200 - 240 < 0.
        val isAllFit = availableSpace - (fittingItemCount * itemSize) < 0

        // теперь реально выбираем items
        return items.filter {
            // A flagged item passes only when something is hidden, or when the count above
            // overflows the space.
            it.isVisible &&
                    (mode == EditToolbarMode.ALL || (mode == EditToolbarMode.ONLY_PINNED && it.isPin)) &&
                    (!it.isVisibleOnlyHasHiddenItem || hasHiddenItems || isAllFit)
        }
    }

    /**
     * Drops items one at a time until the rest fit. For example, with 5 items of 48 px in 200 px,
     * 240 > 200, so one item is removed and 192 fits.
     */
    private fun getFittingItems(availableSpace: Int): List<EditToolbarItem> {
        val items = getAvailableItems(availableSpace).toMutableList()

        var occupiedSpace = items.size * itemSize
        if (occupiedSpace <= availableSpace) return items
        val availableItems = getAvailableItems(availableSpace)
        // Items with the highest priority are removed first, and on ties the one with the higher
        // order goes first.
        for (item in availableItems.sortedWith(
            compareByDescending<EditToolbarItem> {
                it.priority
            }.thenByDescending { it.order }
        )) {
            // The check comes before each removal, so the loop stops as soon as the space
            // suffices.
            if (occupiedSpace <= availableSpace) return items

            items.remove(item)
            occupiedSpace -= itemSize
        }
        return items
    }

    private fun layoutVertical(l: Int, t: Int, r: Int, b: Int) {
        // The space passed on is the inner height, after the padding set in measureVertical.
        val fittingItems = getFittingItems(b - t - paddingBottom - paddingTop)
        val fittingItemIds = fittingItems.map {
            it.id
        }
        var top = paddingTop
        // Children follow the sorted item order, so the visible ones stack in order of the item's
        // order field.
        for (child in children) {
            if (fittingItemIds.contains(child.id)) {
                child.visibility = VISIBLE
            } else {
                child.visibility = GONE
            }
            if (child.visibility == GONE) {
                continue
            }
            // Overwrites the position LinearLayout assigned in super.onLayout with a fixed square
            // slot.
            child.layout(
                paddingLeft,
                top,
                paddingLeft + itemSize,
                top + itemSize
            )
            top += itemSize
        }
    }

    private fun layoutHorizontal(l: Int, t: Int, r: Int, b: Int) {
        // Same as layoutVertical, with the items placed along the inner width instead.
        val fittingItems = getFittingItems(r - l - paddingRight - paddingLeft)
        val fittingItemIds = fittingItems.map {
            it.id
        }
        var left = paddingLeft
        for (child in children) {
            if (fittingItemIds.contains(child.id)) {
                child.visibility = VISIBLE
            } else {
                child.visibility = GONE
            }
            if (child.visibility == GONE) {
                continue
            }
            child.layout(
                left,
                paddingTop,
                left + itemSize,
                paddingTop + itemSize
            )
            left += itemSize
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super runs first, and the orientation-specific pass then resets visibility and
        // positions.
        super.onLayout(changed, l, t, r, b)
        if (orientation == VERTICAL) {
            layoutVertical(l, t, r, b)
        } else {
            layoutHorizontal(l, t, r, b)
        }
    }

    private fun measureVertical(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height: Int
        val width = resolveSize(itemSize, widthMeasureSpec)
        // With AT_MOST or EXACTLY this yields the spec size; with UNSPECIFIED it stays
        // Int.MAX_VALUE.
        val availableHeight = resolveSize(Int.MAX_VALUE, heightMeasureSpec)
        val availableItems = getAvailableItems(availableHeight)
        height = resolveSize(availableItems.size * itemSize, heightMeasureSpec)
        setMeasuredDimension(width, height)

        // Splits the leftover pixels between the two ends to centre the items. For example, 250 %
        // 48 = 10 gives 5 and 5, and 11 gives 5 and 6.
        val remain = measuredHeight % itemSize
        // This padding is what layoutVertical later reads as paddingTop and paddingBottom.
        setPadding(0, remain / 2, 0, remain - (remain / 2))
    }

    private fun measureHorizontal(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height = resolveSize(itemSize, heightMeasureSpec)
        val availableWidth = resolveSize(Int.MAX_VALUE, widthMeasureSpec)
        val availableItems = getAvailableItems(availableWidth)
        width = resolveSize(availableItems.size * itemSize, widthMeasureSpec)
        setMeasuredDimension(width, height)

        val remain = measuredWidth % itemSize
        // Same centring as in measureVertical, applied to left and right.
        setPadding(remain / 2, 0, remain - (remain / 2), 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (orientation == VERTICAL) {
            measureVertical(widthMeasureSpec, heightMeasureSpec)
        } else {
            measureHorizontal(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Finds the first item of the type, then its child by id; this relies on updateItems having
     * created a child for every item.
     */
    fun findItemView(type: EditToolbarItemType): View? {
        return items.asSequence().filter {
            it.type == type
        }.map { item ->
            children.first {
                it.id == item.id
            }
        }.firstOrNull()
    }

    /**
     * Reads the tag that updateItems attached, so the result reflects the last layout's visibility
     * decisions.
     */
    fun getHiddenItems(): List<EditToolbarItem> {
        return children.filter {
            it.visibility == GONE
        }.map {
            it.getTag(R.id.edit_toolbar_item_view_tag) as EditToolbarItem
        }.toList()
    }

    fun updateItems(items: List<EditToolbarItem>) {
        // The InLayout variants avoid a layout request for each view; a single requestLayout
        // follows at the end.
        removeAllViewsInLayout()
        this.items.clear()
        this.items.addAll(items)
        this.items.sortBy {
            it.order
        }
        for (item in this.items) {
            val itemView = EditToolbarItemViewCreator.createView(context, item)
            itemView.setTag(R.id.edit_toolbar_item_view_tag, item)
            itemView.id = item.id
            itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            // Every view starts out GONE; only onLayout decides which ones become visible.
            itemView.visibility = GONE
            itemView.setBackgroundResource(R.drawable.viewer_item_background)
            itemView.setOnClickListener {
                onItemClick(it, item)
            }
            itemView.setOnLongClickListener {
                onItemLongClick(it, item)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }

            // Index -1 appends the view, and true suppresses a layout request for this add.
            addViewInLayout(itemView, -1, generateDefaultLayoutParams().apply {
                height = itemSize
                width = itemSize
            }, true)
        }
        requestLayout()
    }

    fun setMode(mode: EditToolbarMode) {
        // Relayout happens only on an actual change of mode.
        if (this.mode != mode) {
            this.mode = mode
            requestLayout()
        }
    }

    fun setSelectedItem(selectedItem: EditToolbarItem) {
        children.forEach {
            // Exactly one child ends up selected, the one whose id matches, or none if no child
            // matches.
            it.isSelected = it.id == selectedItem.id
        }
    }
}
