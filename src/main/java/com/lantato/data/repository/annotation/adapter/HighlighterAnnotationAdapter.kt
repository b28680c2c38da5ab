/*
 * Writes highlighter strokes to JSON, with opacity and a hex color, and reads them back in one of
 * two coordinate layouts. Unlike the eraser format, both layouts can carry a width for each point:
 * V1 objects always hold size, while V2 arrays add a third value only when it differs from the
 * stroke. On read, the presence of a top-level size key picks the version, and keys are removed
 * from json as they are consumed.
 */
package com.lantato.data.repository.annotation.adapter

import android.graphics.Color
import android.graphics.PointF
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.android.LinePoint
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject
import com.lantato.core.ext.buildJsonObject

class HighlighterAnnotationAdapter @Inject constructor() {

  private fun detectVersion(json: JsonObject): CoordinatesVersion {
    return if (json.has("size")) {
      CoordinatesVersion.V1
    } else {
      CoordinatesVersion.V2
    }
  }

  fun serialize(item: HighlighterAnnotation, json: JsonObject) {
    json.addProperty("opacity", item.config.opacity)
    json.addProperty("color", item.config.color.toHexString())
    when (item.coordinatesVersion) {
      CoordinatesVersion.V1 -> {
        json.add("points", item.points.map { it.buildJsonObject() }.toJsonArray())
        json.addProperty("size", item.width)
      }
      CoordinatesVersion.V2 -> {
        json.add("points", item.points.map { it.buildJsonArray(item.config.stroke) }.toJsonArray())
        json.addProperty("lineWidth", item.width)
      }
    }
  }

  fun deserialize(json: JsonObject, item: HighlighterAnnotation) {
    // A missing opacity reads as 0, and a missing color, or one that parseColorOrNull returns null
    // for, falls back to black.
    item.config.opacity = json.remove("opacity")?.asFloat ?: 0f
    item.config.color = json.remove("color")?.asString?.parseColorOrNull() ?: Color.BLACK
    item.coordinatesVersion = detectVersion(json)
    when (item.coordinatesVersion) {
      CoordinatesVersion.V1 -> {
        item.config.stroke = json.remove("size")?.asFloat ?: 0.027417f
      }
      CoordinatesVersion.V2 -> {
        item.config.stroke = json.remove("lineWidth")?.asFloat ?: 0.045695f
      }
    }
    item.width = item.config.stroke
    item.points.clear()
    val points = json.remove("points").asJsonArray
      .map {
        // Each element is parsed by its own JSON kind. Arrays fill a missing width from the stroke
        // just read, so the stroke must be set before this step.
        when (it) {
          is JsonObject -> it.asJsonObject.parseJsonObject()
          is JsonArray -> it.asJsonArray.parseJsonArray(item.config.stroke)
          else -> LinePoint()
        }
      }
    item.points.addAll(points)
  }
}

// The size is only written when it differs from the annotation's line width
private fun LinePoint.buildJsonArray(lineWidth: Float): JsonArray = JsonArray().apply {
    add(pos.x)
    add(pos.y)
    // Example: with a stroke of 0.04, a point of width 0.04 is written as [x, y] and read back as
    // 0.04, while a point of width 0.05 is written as [x, y, 0.05].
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
    val v = if (size() >= 3) get(2).asFloat else lineWidth
    return LinePoint(PointF(x, y), v)
}

private fun JsonObject.parseJsonObject(): LinePoint {
    val x = if (has("x")) get("x").asFloat else 0f
    val y = if (has("y")) get("y").asFloat else 0f
    // Unlike the array form, a missing size here reads as 0, not as the stroke.
    val v = if (has("size")) get("size").asFloat else 0f
    return LinePoint(PointF(x, y), v)
}
