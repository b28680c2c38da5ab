/*
 * Converts a LinePoint to and from a JSON [x, y] array or {x, y} object; JvmName sets the class
 * name that Java callers see.
 */
@file:JvmName("EraserAnnotationAdapterKt")

package com.lantato.data.repository.annotation.adapter

import android.graphics.PointF
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.android.LinePoint
import com.lantato.core.ext.buildJsonObject

fun LinePoint.toJsonArray(): JsonArray {
    return JsonArray().apply {
        add(pos.x)
        add(pos.y)
    }
}
fun LinePoint.toJsonObject(): JsonObject = buildJsonObject {
    addProperty("x", pos.x)
    addProperty("y", pos.y)
}
/**
 * Missing coordinates read as 0, any extra element is ignored, and the width always comes from the
 * caller.
 */
fun fromJsonArray(json: JsonArray, width: Float): LinePoint {
    val x = if (json.size() >= 1) json[0].asFloat else 0f
    val y = if (json.size() >= 2) json[1].asFloat else 0f
    return LinePoint(PointF(x, y), width)
}
fun fromJsonObject(json: JsonObject, width: Float): LinePoint {
    val x = if (json.has("x")) json["x"].asFloat else 0f
    val y = if (json.has("y")) json["y"].asFloat else 0f
    return LinePoint(PointF(x, y), width)
}
