/*
 * Writes eraser strokes to JSON and reads them back in one of two coordinate layouts. On write,
 * the item's coordinatesVersion picks the layout; on read, the presence of a size key picks it.
 */
package com.lantato.data.repository.annotation.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.android.LinePoint
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

class EraserAnnotationAdapter @Inject constructor(){

    private fun detectVersion(json: JsonObject): CoordinatesVersion {
        return if (json.has("size")) {
            CoordinatesVersion.V1
        } else {
            CoordinatesVersion.V2
        }
    }

    /**
     * V1 writes points as {x, y} objects with the width under size; V2 writes [x, y] pairs with
     * the width under lineWidth. Neither layout writes a width for each point.
     */
    fun serialize(item: EraserAnnotation, json: JsonObject) {
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                json.add("points", item.points.map { it.toJsonObject() }.toJsonArray())
                json.addProperty("size", item.width)
            }
            CoordinatesVersion.V2 -> {
                json.add("points", item.points.map { it.toJsonArray() }.toJsonArray())
                json.addProperty("lineWidth", item.width)
            }
        }
        if (item.config.shapeType != EraserShapeType.DEFAULT && FeatureFlags.Pdf.enableEraserShapeType) {
            json.addProperty("shape", item.config.shape)
        }
    }

    /**
     * Keys are removed from json as they are read. Example: {lineWidth: 0.01, points: [[0.1, 0.2],
     * {x: 0.3}]} gives V2, a stroke and width of 0.01, and points (0.1, 0.2) and (0.3, 0), each of
     * width 0.01.
     */
    fun deserialize(json: JsonObject, item: EraserAnnotation) {
        item.coordinatesVersion = detectVersion(json)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                item.config.stroke = json.remove("size")?.asFloat ?: 0.0015482999f
            }
            CoordinatesVersion.V2 -> {
                item.config.stroke = json.remove("lineWidth")?.asFloat ?: 0.0025804997f
            }
        }
        item.width = item.config.stroke
        item.config.shape = json.removeInt("shape")
        item.points.clear()
        val points = json.remove("points").asJsonArray
            .map {
                // Each element is parsed by its own JSON kind, whatever version was detected; a
                // primitive or null becomes a default LinePoint.
                when (it) {
                    is JsonObject -> fromJsonObject(it.asJsonObject, item.config.stroke)
                    is JsonArray -> fromJsonArray(it.asJsonArray, item.config.stroke)
                    else -> LinePoint()
                }
            }
        item.points.addAll(points)
    }
}
