/*
 * Converts pencil annotations to and from Gson JSON in two coordinate layouts, chosen by the
 * annotation's coordinatesVersion. Serialize writes opacity, a hex color and the points: V1 uses
 * x/y/size objects with a "size" width, and V2 uses compact arrays with a "lineWidth" width.
 * Deserialize removes those same keys from the given object as it reads them. It infers the layout
 * from whether "size" is present and rebuilds config, width and points in place on the existing
 * item.
 */
package com.lantato.data.repository.annotation.adapter

import android.graphics.Color
import android.graphics.PointF
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.buildJsonObject
import com.lantato.core.ext.android.LinePoint
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

class PencilAnnotationAdapter @Inject constructor() {
    fun serialize(item: PencilAnnotation, json: JsonObject) {
        json.addProperty("opacity", item.config.opacity)
        json.addProperty("color", item.config.color.toHexString())
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                json.add("points", item.points.map { it.buildJsonObject() }.toJsonArray())
                json.addProperty("size", item.width)
            }

            CoordinatesVersion.V2 -> {
                // Each point is compressed against config.stroke, while the width key below writes
                // item.width, and after deserialize both hold the same value.
                json.add("points", item.points.map { it.buildJsonArray(item.config.stroke) }.toJsonArray())
                json.addProperty("lineWidth", item.width)
            }
        }
    }

    fun deserialize(json: JsonObject, item: PencilAnnotation) {
        item.config.opacity = json.remove("opacity")?.asFloat ?: 0F
        item.config.color = json.remove("color")?.asString?.parseColorOrNull() ?: Color.BLACK
        // This must run before the width key is removed below, because the version is inferred
        // from "size" still being present.
        item.coordinatesVersion = resolveVersion(json)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                item.config.stroke = json.remove("size")?.asFloat ?: 0.0015482999F
            }

            CoordinatesVersion.V2 -> {
                item.config.stroke = json.remove("lineWidth")?.asFloat ?: 0.0025804997F
            }
        }
        // Keeping width equal to stroke lets serialize write back exactly the value that was just
        // read.
        item.width = item.config.stroke
        item.points.clear()
        json.remove("points").asJsonArray.map {
            // Each element is parsed by its own JSON shape, not by the resolved version, so a
            // mixed list is accepted, and anything else becomes a default LinePoint.
            when (it) {
                is JsonObject -> it.parseJsonObject()
                is JsonArray -> it.parseJsonArray(item.config.stroke)
                else -> LinePoint()
            }
        }.apply {
            item.points.addAll(this)
        }
    }

    private fun resolveVersion(o: JsonObject): CoordinatesVersion {
        return if (o.has("size")) {
            CoordinatesVersion.V1
        } else {
            CoordinatesVersion.V2
        }
    }

}

// The size is only written when it differs from the annotation's line width
private fun LinePoint.buildJsonArray(lineWidth: Float): JsonArray = JsonArray().apply {
    add(pos.x)
    add(pos.y)
    // For example, with lineWidth 0.002, a point at (0.1, 0.2) with value 0.002 becomes [0.1,
    // 0.2], and parseJsonArray restores 0.002 from the stroke.
    if (value != lineWidth) {
        add(value)
    }
}

private fun LinePoint.buildJsonObject(): JsonObject = buildJsonObject {
    addProperty("x", pos.x)
    addProperty("y", pos.y)
    addProperty("size", value)
}

private fun JsonArray.parseJsonArray(lineWidth: Float): LinePoint {
    val x = if (size() >= 1) get(0).asFloat else 0f
    val y = if (size() >= 2) get(1).asFloat else 0f
    // Missing coordinates default to 0, and a missing third element defaults to the annotation's
    // stroke, which matches the omission in buildJsonArray.
    val v = if (size() >= 3) get(2).asFloat else lineWidth
    return LinePoint(PointF(x, y), v)
}

private fun JsonObject.parseJsonObject(): LinePoint {
    val x = if (has("x")) get("x").asFloat else 0f
    val y = if (has("y")) get("y").asFloat else 0f
    val v = if (has("size")) get("size").asFloat else 0f
    return LinePoint(PointF(x, y), v)
}
