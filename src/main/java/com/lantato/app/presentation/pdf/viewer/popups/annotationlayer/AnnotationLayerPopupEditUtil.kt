/*
 * Holds an editable working copy of a file's annotation layers for a popup, and records selection,
 * merges, deletions, renames, new layers and reordering. setLayers must be called first: it resets
 * state, copies the given layers sorted by order and loads their order values into
 * LongOrderHelper. Every structural edit writes new order values to the affected layers and then
 * reloads the helper from the non-default layers. buildDiff snapshots the edited list and the
 * merge map for saving, and hasChanges compares the copy with the list originally given.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import com.lantato.core.LongOrderHelper
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.LocalFile
import com.lantato.data.generateTimestampId
import java.util.Collections

class AnnotationLayerPopupEditUtil {
    /**
     * Kept unchanged as the baseline for hasChanges; the edits only touch the copies held in
     * layers.
     */
    private var originalLayers: List<AnnotationLayer> = listOf()
    private val layers: MutableList<AnnotationLayer> = mutableListOf()
    private val selectedItemIds: MutableSet<String> = mutableSetOf()
    /**
     * Maps a surviving layer's item id to the item ids of the layers merged into it.
     */
    private val mergedItemIdMap: MutableMap<String, MutableList<String>> = mutableMapOf()

    private val orderHelper = LongOrderHelper(0, Long.MAX_VALUE - 1)

    private fun swapOrder(layer: AnnotationLayer, other: AnnotationLayer) {
        val tempOrder = layer.order
        layer.order = other.order
        other.order = tempOrder
    }

    private fun refreshOrderValues() {
        // Default layers are left out, so the helper's positions are one per non-default layer.
        orderHelper.setOrders(layers.filterNot { it.isDefaultLayer }.map { it.order })
    }

    class DiffResult(val editedLayers: List<AnnotationLayer>, val mergedLayerItemIdMap: Map<String, List<String>>)

    fun addLayer(title: String, file: LocalFile) {
        /**
         * When no order value is free, the call returns without adding anything and without
         * signalling it.
         */
        if (orderHelper.isFull()) {
            return
        }
        val annotationLayer = AnnotationLayer(
            itemId = generateTimestampId(),
            shareId = file.shareId,
            fileItemId = file.itemId,
            userId = file.userId,
            isVisible = true,
            order = 0,
            title = title,
        )
        // layers of shared files carry the share id in their item id
        if (file.isShared && !annotationLayer.itemId.contains("\u2402")) {
            annotationLayer.itemId += "\u2402" + file.shareId
        }
        if (orderHelper.hasGapBeforeUpper()) {
            annotationLayer.order = orderHelper.nextAvailableOrder()
            layers.add(annotationLayer)
        }
        else {
            layers.add(annotationLayer)
            // When there is no room above the highest order, every non-default layer gets a fresh
            // order from a spread, matched by its position among non-default layers.
            val newOrders = orderHelper.spreadOrders(layers.size - 1)

            layers.filterNot { it.isDefaultLayer }.forEachIndexed { index, it ->
                it.order = newOrders[index]
            }
        }
        refreshOrderValues()
    }

    fun buildDiff(): DiffResult {
        return DiffResult(
            editedLayers = layers.toList(),
            mergedLayerItemIdMap = mergedItemIdMap.toMap()
        )
    }

    fun reset() {
        originalLayers = listOf()
        layers.clear()
        selectedItemIds.clear()
        mergedItemIdMap.clear()
        orderHelper.clearOrders()
    }

    fun removeSelected() {
        layers.filter { selectedItemIds.contains(it.itemId) }.forEach {
            it.isDeleted = true
            mergedItemIdMap.remove(it.itemId) // if we use merge then delete - remove it from merged
        }
        // Only layers never saved (id 0) are dropped from the list. Saved layers stay, flagged as
        // deleted, so buildDiff still reports their deletion.
        layers.removeAll { it.isDeleted && it.id == 0L && !it.isDefaultLayer }
        selectedItemIds.clear()
        refreshOrderValues()
    }

    fun getSelectedItemIds(): Set<String> {
        return selectedItemIds.toSet()
    }

    fun getVisibleLayers(): List<AnnotationLayer> {
        // A default layer stays visible even when it is flagged as deleted.
        return layers.filter { !it.isDeleted || it.isDefaultLayer }
    }

    fun setLayers(annotationLayers: List<AnnotationLayer>) {
        reset()
        originalLayers = annotationLayers
        // Each layer is copied so that edits do not change the objects in originalLayers.
        layers.addAll(annotationLayers.map { it.copy() }.sortedBy { it.order })
        refreshOrderValues()
    }

    fun isOrderAvailable(): Boolean {
        return !orderHelper.isFull()
    }

    fun hasSelection(): Boolean {
        return selectedItemIds.isNotEmpty()
    }

    fun hasMultipleSelection(): Boolean {
        return selectedItemIds.size >= 2
    }

    fun hasChanges(): Boolean {
        if (originalLayers.size != layers.size) {
            return true
        }
        for (i in originalLayers.indices) {
            val l1 = originalLayers[i]
            val l2 = layers[i]
            // Layers are compared by position and only on item id, title and deleted flag, so
            // changes to order or visibility alone count as no change.
            if (l1.itemId != l2.itemId || l1.title != l2.title || l1.isDeleted != l2.isDeleted) {
                return true
            }
        }
        return false
    }

    // merges the selected layers into the first selected one in list order;
    // the merged item ids are recorded under that layer's item id
    fun mergeSelected() {
        // The first call throws if no listed layer is selected. Example: A, B and C are selected
        // in that order and B already holds [D]. The map then gains A -> [B, D, C], and B and C
        // are flagged as deleted.
        layers.first { selectedItemIds.contains(it.itemId) }.let { lowestLayer ->
            val keyID = lowestLayer.itemId

            // Taking the target out of the selection keeps removeSelected from deleting it.
            selectedItemIds.remove(keyID)

            val newValues = mutableListOf<String>()
            selectedItemIds.forEach { chainItemId ->
                newValues.add(chainItemId)
                mergedItemIdMap.remove(chainItemId)?.let { mergedValues -> // a selected layer may already hold merged layers
                    if (mergedValues.isNotEmpty()) {
                        newValues.addAll(mergedValues)
                    }
                }
            }
            mergedItemIdMap.getOrPut(keyID) { mutableListOf() }.addAll(newValues)

            removeSelected()
        }
    }

    fun moveLayer(fromIndex: Int, toIndex: Int) {
        if (orderHelper.isFull()) {
            // With no free order values, the two layers trade their existing orders, so the stored
            // orders follow the swapped positions.
            swapOrder(layers[fromIndex], layers[toIndex])
            Collections.swap(layers, fromIndex, toIndex)
        }
        else {
            // Helper positions are the list indices shifted down by one.
            val safeUpperIndex = fromIndex - 1
            val safeLowerIndex = toIndex - 1

            if (orderHelper.hasGapBetween(safeUpperIndex, safeLowerIndex)) {
                val targetOrder = orderHelper.getValueBetween(safeUpperIndex, safeLowerIndex)

                // Only the moved layer gets a new order, a value between the orders at the two
                // helper positions.
                layers[fromIndex].order = targetOrder
                Collections.swap(layers, fromIndex, toIndex)
            }
            else {
                val newOrders = orderHelper.spreadOrders(layers.size - 1)

                Collections.swap(layers, fromIndex, toIndex)

                layers.filterNot { it.isDefaultLayer }.forEachIndexed { index, it ->
                    it.order = newOrders[index]
                }
            }
        }
        refreshOrderValues()
    }

    fun renameLayer(itemId: String, newTitle: String) {
        // An unknown item id is ignored.
        layers.firstOrNull { it.itemId == itemId }?.title = newTitle
    }

    fun setSelected(itemId: String, isSelected: Boolean) {
        if (isSelected) {
            selectedItemIds.add(itemId)
        }
        else{
            selectedItemIds.remove(itemId)
        }
    }
}
