/*
 * Maps a text annotation to and from its sync JSON in one of two coordinate layouts. The style
 * fields (text, bold, italic, underline, opacity, hex color and font sync name) are written the
 * same way in both layouts. When writing, the layout comes from the item's coordinatesVersion;
 * when reading, it is inferred from whether "rect" is present. Deserialize removes each key it
 * reads, so the JSON keeps only the keys it did not consume.
 */
package com.lantato.data.repository.annotation.adapter

import android.graphics.Color
import android.graphics.PointF
import android.util.SizeF
import com.google.gson.JsonObject
import com.lantato.core.ext.putJsonArray
import com.lantato.core.ext.putJsonObject
import com.lantato.core.ext.android.parseColorOrNull
import com.lantato.core.ext.android.toHexString
import com.lantato.core.ext.toFloatArray
import com.lantato.data.db.Font
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.sync.CoordinatesVersion
import javax.inject.Inject

class TextAnnotationAdapter @Inject constructor() {

    fun serialize(item: TextAnnotation, json: JsonObject) {
        json.addProperty("text", item.text)
        json.addProperty("bold", item.config.isBold)
        json.addProperty("italic", item.config.isItalic)
        json.addProperty("underlined", item.config.isUnderlined)
        json.addProperty("opacity", item.config.opacity)
        json.addProperty("color", item.config.color.toHexString())
        json.addProperty("fontFamily", item.config.font.syncName)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // V1 payloads carry the font size under "size". It is taken from storedTextSize,
                // which deserialize sets equal to config.size.
                json.addProperty("size", item.storedTextSize)
                json.putJsonObject("rect") {
                    val center = item.boxCenterPoint
                    val size = item.boxSize
                    val halfSize = SizeF(size.width / 2f, size.height / 2f)
                    // The stored point is the box center, so the top-left is the center minus half
                    // the size; e.g. center (100, 50) with size 40x20 gives top-left (80, 40).
                    val topLeft = PointF(center.x - halfSize.width, center.y - halfSize.height)
                    addProperty("x", topLeft.x)
                    addProperty("y", topLeft.y)
                    addProperty("width", item.boxSize.width)
                    addProperty("height", item.boxSize.height)
                }
            }
            CoordinatesVersion.V2 -> {
                json.addProperty("fontSize", item.storedTextSize)
                // Stored as [centerX, centerY, boxWidth]
                json.putJsonArray("textcenterBoxwidth") {
                    add(item.textCenterPoint.x)
                    add(item.textCenterPoint.y)
                    add(item.boxSize.width)
                }
            }
        }
    }

    fun deserialize(json: JsonObject, item: TextAnnotation) {
        // "text" has no fallback, unlike the other style keys, so a missing value makes this read
        // fail.
        item.text = json.remove("text").asString
        item.config.isUnderlined = json.remove("underlined")?.asBoolean ?: false
        item.config.isBold = json.remove("bold")?.asBoolean ?: false
        item.config.isItalic = json.remove("italic")?.asBoolean ?: false
        // A font name that is unknown or missing matches no Font entry, so the default font is
        // used.
        item.config.font = json.remove("fontFamily")?.asString.let { font -> Font.values().find { it.syncName == font } } ?: DefaultAnnotationConfig.font
        item.config.color = json.remove("color")?.asString?.parseColorOrNull() ?: Color.BLACK
        item.config.opacity = json.remove("opacity")?.asFloat ?: 0f
        // This must run before the V1 branch removes "rect", because detection only checks for
        // that key.
        item.coordinatesVersion = detectVersion(json)
        when (item.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // Each layout has its own size key and its own default for when that key is
                // absent.
                item.config.size = json.remove("size")?.asFloat ?: 19.2f
                val rect = json.remove("rect").asJsonObject
                val topLeft = PointF().apply {
                    x = rect["x"].asFloat
                    y = rect["y"].asFloat
                }
                item.boxSize =
                    SizeF(rect["width"].asFloat, rect["height"].asFloat)
                // This reverses serialize: adding half the size to the top-left gives back the
                // center, e.g. (80, 40) plus (20, 10) gives (100, 50).
                item.boxCenterPoint.x = topLeft.x + (item.boxSize.width / 2f)
                item.boxCenterPoint.y = topLeft.y + (item.boxSize.height / 2f)
            }
            CoordinatesVersion.V2 -> {
                item.config.size = json.remove("fontSize")?.asFloat ?: 32f
                val point = json.remove("textcenterBoxwidth").asJsonArray.toFloatArray()
                item.textCenterPoint.x = point[0]
                item.textCenterPoint.y = point[1]
                // The V2 array carries no height, so the box height is set to 0.
                item.boxSize = SizeF(point[2], 0f)
            }
        }
        // This runs after both branches, so it picks up whichever key or default set config.size.
        item.storedTextSize = item.config.size
    }

    // Older payloads describe the box with a top-left "rect"; newer ones use the text center and box width.
    private fun detectVersion(json: JsonObject): CoordinatesVersion {
        return if (json.has("rect"))
            CoordinatesVersion.V1
        else CoordinatesVersion.V2
    }
}
