/*
 * Converts symbol annotations to and from Gson JSON in two coordinate layouts, chosen per object.
 * readFrom detects the layout from whether a "scale" key exists and stores it on the annotation.
 * It then reads style and placement and passes the nested "symbol" object to readSymbolJson.
 * writeTo emits the matching keys and builds "symbol" through symbolToJson. V1 keeps coordinates
 * in a 310-unit box with an SVG path name, while V2 stores points and line widths divided by 310
 * along with a numeric type.
 */
package com.lantato.data.repository.annotation.adapter

import android.graphics.Color
import android.graphics.PointF
import com.google.gson.JsonObject
import com.lantato.core.SymbolSvgPathTable
import com.lantato.core.ext.addJsonObject
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.buildJsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.pointFromJsonArray
import com.lantato.core.ext.pointFromJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.toJsonObject
import com.lantato.core.ext.putJsonArray
import com.lantato.core.ext.putJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.data.entity.annotation.SublineAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

class SymbolAnnotationAdapter @Inject constructor() {

    /**
     * The presence of "scale" alone picks V1, so any object without it is read as V2, including
     * one that has neither key.
     */
    private fun versionOf(json: JsonObject) =
        if (json.has("scale")) CoordinatesVersion.V1 else CoordinatesVersion.V2

    /**
     * Consumes "path" or "type" and "sublines" through remove, so those keys are gone from json
     * afterwards. Parsed sublines are appended to annotation.sublines rather than replacing
     * existing entries.
     */
    private fun readSymbolJson(json: JsonObject, annotation: SymbolAnnotation) {
        when (annotation.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                annotation.svgType = SymbolSvgPathTable.typeOf(json.remove("path").asString)
                // A missing "sublines" key leaves the list unchanged. Each element must be an
                // object carrying points, size and type.
                json.remove("sublines")?.asJsonArray?.map { it.asJsonObject }?.forEach { sublineJson ->
                    val sublineAnnotation = SublineAnnotation().apply {
                        points.addAll(sublineJson["points"].asJsonArray.map {
                            pointFromJsonObject(it.asJsonObject)
                        })
                        config.size = sublineJson["size"].asFloat
                        config.sublineType = sublineJson["type"].asString
                    }
                    annotation.sublines.add(sublineAnnotation)
                }
            }
            CoordinatesVersion.V2 -> {
                    annotation.svgType = json.removeInt("type")
                json.remove("sublines")?.asJsonArray?.map { it.asJsonObject }?.forEach { sublineJson ->
                    val sublineAnnotation = SublineAnnotation().apply {
                        points.addAll(sublineJson.getAsJsonArray("points").map {
                            // V2 points are fractions of the 310 box, so [0.5, 0.25] becomes
                            // PointF(155, 77.5).
                            pointFromJsonArray(it.asJsonArray).run {
                                PointF(x * 310f, y * 310f)
                            }
                        })
                        // A lineWidth of 0.01 gives a size of 3.1, the inverse of the division in
                        // symbolToJson.
                        config.size = sublineJson["lineWidth"].asFloat * 310f
                        config.sublineType = sublineJson["type"].asString
                    }
                    annotation.sublines.add(sublineAnnotation)
                }
            }
        }
    }

    /**
     * Mirrors readSymbolJson key for key in each version, so the two can be used as a pair. V1
     * also writes a fixed 310 by 310 boxSize.
     */
    private fun symbolToJson(annotation: SymbolAnnotation) = buildJsonObject {
        when (annotation.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // getSvgName is the write-side counterpart of the SymbolSvgPathTable lookup
                // applied to "path" when reading.
                addProperty("path", annotation.getSvgName())
                putJsonObject("boxSize") {
                    addProperty("width", 310f)
                    addProperty("height", 310f)
                }
                putJsonArray("sublines") {
                    annotation.sublines.forEach { subline ->
                        addJsonObject {
                            add("points", subline.points.map { point ->
                                point.toJsonObject()
                            }.toJsonArray())
                            addProperty("size", subline.config.size)
                            addProperty("type", subline.config.sublineType)
                        }
                    }
                }
            }
            CoordinatesVersion.V2 -> {
                addProperty("type", annotation.svgType)
                putJsonArray("sublines") {
                    annotation.sublines.forEach { subline ->
                        addJsonObject {
                            add("points", subline.points.map { point ->
                                buildJsonArray {
                                    add(point.x / 310f)
                                    add(point.y / 310f)
                                }
                            }.toJsonArray())
                            addProperty("lineWidth", subline.config.size / 310f)
                            addProperty("type", subline.config.sublineType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only adds keys, so unrelated keys already in json stay, and keys with the same name are
     * replaced by add and addProperty.
     */
    fun writeTo(item: SymbolAnnotation, json: JsonObject) {
        json.addProperty("opacity", item.config.opacity)
        json.addProperty("color", item.config.color.toHexString())
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // A storedSize of 155 is written as scale 0.5, while V2 writes the size unscaled.
                json.addProperty("scale", item.storedSize / 310f)
                json.add("center", item.center.toJsonObject())
                json.add("symbol", symbolToJson(item))
            }
            CoordinatesVersion.V2 -> {
                json.addProperty("size", item.storedSize)
                json.add("center", item.center.toJsonArray())
                json.add("symbol", symbolToJson(item))
            }
        }
    }

    /**
     * Each key is removed as it is read, so the fields this adapter handles are stripped from json
     * and anything else is left in place.
     */
    fun readFrom(json: JsonObject, item: SymbolAnnotation) {
        item.config.opacity = json.remove("opacity")?.asFloat ?: 0f
        item.config.color =
            json.remove("color")?.asString?.parseColorOrNull() ?: Color.BLACK
        // Must run before "scale" is removed below and before readSymbolJson, which branches on
        // this value.
        item.coordinatesVersion = versionOf(json)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // A scale of 0.5 becomes 155, matching the division in writeTo.
                item.config.scale = json.remove("scale")?.let { it.asFloat * 310f } ?: 0.024799999f
                item.center = pointFromJsonObject(json.remove("center")?.asJsonObject)
            }
            CoordinatesVersion.V2 -> {
                // Without "size", the fixed fallback is used unchanged.
                item.config.scale = json.remove("size")?.asFloat ?: 0.04133333f
                item.center = pointFromJsonArray(json.remove("center")?.asJsonArray)
            }
        }
        // storedSize carries the same value as the scale read above, and writeTo reads it back as
        // "scale" or "size".
        item.storedSize = item.config.scale
        // Runs after coordinatesVersion is set, so the symbol body is parsed in the same layout as
        // the outer object.
        json.editJsonObject("symbol") {
            readSymbolJson(this, item)
        }
    }
}
