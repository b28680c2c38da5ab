package com.lantato.data.repository.annotation.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.jsonArraysToJsonArray
import com.lantato.core.ext.jsonObjectsToJsonArray
import com.lantato.core.ext.android.LinePoint
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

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
        json.add("points", item.points.map { it.pointToJsonObject() }.jsonObjectsToJsonArray())
        json.addProperty("size", item.width)
      }
      CoordinatesVersion.V2 -> {
        // Points are built from config.stroke but lineWidth comes from width. deserialize keeps
        // the two equal.
        json.add("points", item.points.map { it.pointToJsonArray(item.config.stroke) }.jsonArraysToJsonArray())
        json.addProperty("lineWidth", item.width)
      }
    }
  }

  fun deserialize(json: JsonObject, item: HighlighterAnnotation) {
    // A missing opacity becomes 0.
    item.config.opacity = json.remove("opacity")?.asFloat ?: 0f
    // The literal exceeds the Int range, so it is a Long. toInt() keeps its low 32 bits as a
    // negative Int. An unparsable color also falls back to this value.
    item.config.color = json.remove("color")?.asString?.parseColorOrNull() ?: 0xff000000.toInt()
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
    // As with erasers, a missing "points" throws here.
    val points = json.remove("points").asJsonArray
      .map {
        // Object points are read without the stroke, while array points receive it.
        when (it) {
          is JsonObject -> it.asJsonObject.pointFromJsonObject()
          is JsonArray -> it.asJsonArray.pointFromJsonArray(item.config.stroke)
          else -> LinePoint()
        }
      }
    item.points.addAll(points)
  }
}
