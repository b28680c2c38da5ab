package com.lantato.data.repository.annotation.adapter

import android.graphics.PointF
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.jsonObject
import com.lantato.core.ext.android.LinePoint

// The size is only written when it differs from the annotation's line width
private fun LinePoint.buildJsonArray(lineWidth: Float): JsonArray = JsonArray().apply {
    add(pos.x)
    add(pos.y)
    if (value != lineWidth) {
        add(value)
    }
}

private fun LinePoint.buildJsonObject(): JsonObject = jsonObject {
    addProperty("x", pos.x)
    addProperty("y", pos.y)
    addProperty("size", value)
}

/**
 * A missing third value falls back to lineWidth, undoing the omission in buildJsonArray; e.g.
 * [0.1, 0.2] with lineWidth 0.003 gives size 0.003.
 */
private fun JsonArray.parseJsonArray(lineWidth: Float): LinePoint {
    val x = if (size() >= 1) get(0).asFloat else 0f
    val y = if (size() >= 2) get(1).asFloat else 0f
    val v = if (size() >= 3) get(2).asFloat else lineWidth
    return LinePoint(PointF(x, y), v)
}

/**
 * Unlike the array form, a missing "size" yields 0, not the line width.
 */
private fun JsonObject.parseJsonObject(): LinePoint {
    val x = if (has("x")) get("x").asFloat else 0f
    val y = if (has("y")) get("y").asFloat else 0f
    val v = if (has("size")) get("size").asFloat else 0f
    return LinePoint(PointF(x, y), v)
}
