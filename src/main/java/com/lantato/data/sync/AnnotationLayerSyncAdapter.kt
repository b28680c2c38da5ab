/*
 * Maps an AnnotationLayer to its sync JSON and back. fillJson adds visibility, order and title to
 * the object returned by toJson. applyJson sets the shared item fields with fillItemFromJson, then
 * reads the same three keys from "data".
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeBoolean
import com.lantato.core.ext.removeLong
import com.lantato.core.ext.removeString
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.AnnotationLayer
import javax.inject.Inject

class AnnotationLayerSyncAdapter @Inject constructor() {
    fun fillJson(annotationLayer: AnnotationLayer, json: JsonObject) {
        annotationLayer.toJson(json).apply {
            addProperty("isVisible", annotationLayer.isVisible)
            // Written as a number and read back with removeLong in applyJson.
            addProperty("order", annotationLayer.order)
            addProperty("title", annotationLayer.title)
        }
    }

    /**
     * Reads the three layer fields with remove, so the string saved to unprocessed keeps only
     * keys not handled here.
     */
    fun applyJson(json: JsonObject, annotationLayer: AnnotationLayer) {
        json.fillItemFromJson(annotationLayer)
        annotationLayer.unprocessed = json.editJsonObject("data") {
            annotationLayer.isVisible = removeBoolean("isVisible")
            annotationLayer.order = removeLong("order")
            annotationLayer.title = removeString("title")
        }.toString()
    }
}
