package com.lantato.data.entity.viewer

import android.widget.LinearLayout
import com.lantato.R
import com.lantato.data.entity.PdfViewerMode

/**
 * Viewer settings stored as JSON: the main and the annotation toolbar, the status bar flag and the
 * viewer mode.
 */
class PdfViewerConfig(
    var mainToolbar: Toolbar = Toolbar(Toolbar.defaultMainItems()),
    var annotationToolbar: Toolbar = Toolbar(Toolbar.defaultAnnotationItems(), LinearLayout.VERTICAL),
    var statusBarVisible: Boolean = true,
    var mode: PdfViewerMode = PdfViewerMode.READER_LONG_TOOLBAR,
) {
    /**
     * A toolbar's items and where it sits, as a share of the screen on each axis.
     */
    class Toolbar(
        var items: MutableList<EditToolbarItem>,
        var orientation: Int = LinearLayout.HORIZONTAL,
        var xAxisPercentage: Float = 0f,
        var yAxisPercentage: Float = 0f,
        var shortToolbarEnabled: Boolean = false,
    ) {
        fun getHiddenItems(): List<EditToolbarItem> = items.filter { it.isHidden }

        fun addItem(item: EditToolbarItem) {
            items.add(item)
        }

        fun removeItem(type: EditToolbarItemType) {
            items.removeIf { it.type == type }
        }

        fun itemCounts(): MutableMap<EditToolbarItemType, Int> =
            items.groupingBy { it.type }.eachCount().toMutableMap()

        var lastSelectedItemId: Int? = null

        fun findLastSelectedItem(): EditToolbarItem? = items.find { it.id == lastSelectedItemId }

        fun findItemOfType(type: EditToolbarItemType): EditToolbarItem? = items.find { it.type == type }

        /** Drawing and erasing tools can be added again, to the annotation toolbar only. */
        fun findAddableTypes(): List<EditToolbarItemType> =
            if (items.none { it.type >= EditToolbarItemType.ANNOTATION_LAYER }) emptyList()
            else EditToolbarItemType.values().filter { it.viewerMode != null }

        val hasAddableTypes: Boolean get() = findAddableTypes().isNotEmpty()

        fun normalizeItemOrder() {
            items.sortBy { it.order }
            items.forEachIndexed { index, item -> item.order = index }
        }

        /** Adds [item] just before the item of [type], or at the end when there is none. */
        fun insertBefore(item: EditToolbarItem, type: EditToolbarItemType) {
            val order = findItemOfType(type)?.order ?: ((items.maxOfOrNull { it.order } ?: -1) + 1)
            items.forEach { if (it.order >= order) it.order++ }
            item.order = order
            items.add(item)
        }

        companion object {
            /** Main toolbar types: those declared before [EditToolbarItemType.ANNOTATION_LAYER]. */
            fun defaultMainItems(): MutableList<EditToolbarItem> =
                EditToolbarItemType.values().filter { it < EditToolbarItemType.ANNOTATION_LAYER }.toItems()

            fun defaultAnnotationItems(): MutableList<EditToolbarItem> =
                (EditToolbarItemType.values().filter { it >= EditToolbarItemType.ANNOTATION_LAYER } + EditToolbarItemType.MORE_OPTIONS).toItems()

            /** The annotation tools' default configs are stored under these ids (the config mediators' default maps). */
            private val defaultConfigIds = mapOf(
                EditToolbarItemType.ANNOTATION_LAYER to R.id.default_annotation_config_annotation_layer,
                EditToolbarItemType.PENCIL to R.id.default_annotation_config_pencil,
                EditToolbarItemType.HIGHLIGHTER to R.id.default_annotation_config_highlighter,
                EditToolbarItemType.SYMBOL to R.id.default_annotation_config_symbol,
                EditToolbarItemType.SHAPE to R.id.default_annotation_config_shape,
                EditToolbarItemType.TEXT to R.id.default_annotation_config_text,
                EditToolbarItemType.GLYPH_ERASER to R.id.default_annotation_config_glyph_eraser,
                EditToolbarItemType.FREEHAND_ERASER to R.id.default_annotation_config_freehand_eraser,
                EditToolbarItemType.COLOR to R.id.default_annotation_config_color,
            )

            private fun List<EditToolbarItemType>.toItems() =
                mapIndexed { index, type -> EditToolbarItem(id = defaultConfigIds[type] ?: EditToolbarItem.randomId(), type = type, order = index, priority = if (type == EditToolbarItemType.MORE_OPTIONS) 0 else 5) }.toMutableList()
        }
    }

    companion object {
        fun getDefault(): PdfViewerConfig = PdfViewerConfig()
    }
}
