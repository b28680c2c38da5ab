/*
 * Converts shape annotations to and from Gson JSON, writing opacity, a hex color and the shape
 * type, then geometry in one of two layouts. V1 stores the stroke under "size" and the start and
 * end points as JSON objects. V2 stores it under "thickness" and packs geometry into one
 * four-float array: center plus box size for keep-size shapes, or start plus end otherwise.
 * Deserialize removes each key it reads from the passed object, picks the layout by whether "size"
 * exists, and fills the existing item in place.
 */
package com.lantato.data.repository.annotation.adapter

import android.graphics.Color
import android.graphics.PointF
import android.util.SizeF
import com.google.gson.JsonObject
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.toFloatArray
import com.lantato.core.ext.pointFromJsonObject
import com.lantato.core.ext.toJsonObject
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.ShapeType
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

class ShapeAnnotationAdapter @Inject constructor() {
    fun serialize(item: ShapeAnnotation, json: JsonObject) {
        json.addProperty("opacity", item.config.opacity)
        json.addProperty("color", item.config.color.toHexString())
        json.addProperty("shapeType", item.shapeType.syncTitle)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {

                json.addProperty("size", item.storedStroke)
                // This runs before startPoint and endPoint are read, so the written points reflect
                // whatever it updates on the item.
                item.computeEndpoints()
                json.add("startPoint", item.startPoint.toJsonObject())
                json.add("endPoint", item.endPoint.toJsonObject())
            }

            CoordinatesVersion.V2 -> {
                json.addProperty("thickness", item.storedStroke)
                // The array order here (x, y, then width, height or end x, end y) is the order
                // deserialize reads back by index.
                if (item.shapeType.isKeepSize) {
                    json.add("centerSize", buildJsonArray {
                        add(item.centerPoint.x)
                        add(item.centerPoint.y)
                        add(item.boxSize.width)
                        add(item.boxSize.height)
                    })
                } else {
                    json.add("startEnd", buildJsonArray {
                        add(item.startPoint.x)
                        add(item.startPoint.y)
                        add(item.endPoint.x)
                        add(item.endPoint.y)
                    })
                }
            }
        }
    }

    fun deserialize(json: JsonObject, item: ShapeAnnotation) {
        item.config.opacity = json.remove("opacity")?.asFloat ?: 0F
        item.config.color = json.remove("color")?.asString?.let { it.parseColorOrNull() } ?: Color.BLACK
        // A title that findByTitle does not match falls back to NORMAL_SLUR instead of failing.
        item.shapeType = ShapeType.findByTitle(json.remove("shapeType").asString) ?: ShapeType.NORMAL_SLUR
        // The version is resolved before the V1 branch removes "size", because the choice depends
        // on that key still being there.
        item.coordinatesVersion = resolveVersion(json)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                item.config.stroke = json.remove("size")?.asFloat ?: 0.001898F
                item.startPoint = pointFromJsonObject(json.remove("startPoint").asJsonObject)
                item.endPoint = pointFromJsonObject(json.remove("endPoint").asJsonObject)
                // This is called only after both endpoints are assigned, whereas V2 keep-size
                // shapes set centerPoint and boxSize directly instead.
                item.updateBox()
            }

            CoordinatesVersion.V2 -> {
                item.config.stroke = json.remove("thickness")?.asFloat ?: 0.0031633333F
                if (item.shapeType.isKeepSize) {
                    // Indexes 0 to 3 follow the order serialize writes, so for example [0.5, 0.4,
                    // 0.2, 0.1] gives center (0.5, 0.4) and a box of 0.2 by 0.1.
                    json.remove("centerSize").asJsonArray.toFloatArray().apply {
                        item.centerPoint = PointF(get(0), get(1))
                        item.boxSize = SizeF(get(2), get(3))
                    }
                } else {
                    json.remove("startEnd").asJsonArray.toFloatArray().apply {
                        item.startPoint = PointF(get(0), get(1))
                        item.endPoint = PointF(get(2), get(3))
                    }
                }
            }
        }
        // storedStroke mirrors stroke, and serialize writes it back as "size" or "thickness".
        item.storedStroke = item.config.stroke
    }

    private fun resolveVersion(o: JsonObject): CoordinatesVersion {
        return if (o.has("size")) {
            CoordinatesVersion.V1
        } else {
            CoordinatesVersion.V2
        }
    }
}
