/*
 * Stores the color, stroke, opacity and selected position of a shape annotation, serialized by
 * Gson under fixed names. It can also build a new ShapeAnnotation whose type comes from the
 * selected position.
 */
package com.lantato.data.entity.annotation

import android.graphics.Color

import androidx.annotation.ColorInt

import com.google.gson.annotations.SerializedName

class ShapeAnnotationConfig(
    @ColorInt
    @SerializedName("color")
    var color: Int,
    @SerializedName("stroke")
    var stroke: Float,
    @SerializedName("opacity")
    var opacity: Float,
    @SerializedName("selectedPosition")
    var selectedPosition: Int
) : AnnotationConfig() {
    /**
     * The WHITE_BOX position always displays white, whatever color holds.
     */
    @ColorInt
    fun getDisplayColor(): Int =
        if (selectedPosition == ShapeType.WHITE_BOX.position) Color.WHITE else color

    fun copyWith(
        color: Int = this.color,
        stroke: Float = this.stroke,
        opacity: Float = this.opacity,
        selectedPosition: Int = this.selectedPosition
    ) = ShapeAnnotationConfig(color, stroke, opacity, selectedPosition)

    /**
     * Opacity acts as transparency here: 0 gives 255, 0.25 gives 191 (191.25 truncated), and 1
     * gives 0.
     */
    fun getAlpha() = (255 * (1 - opacity)).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeAnnotationConfig) return false

        if (color != other.color) return false
        // compareTo keeps equality in line with Float.hashCode, so NaN equals NaN and 0.0 differs
        // from -0.0.
        if (stroke.compareTo(other.stroke) != 0) return false
        if (opacity.compareTo(other.opacity) != 0) return false
        return selectedPosition == other.selectedPosition
    }

    override fun hashCode(): Int {
        var result = color
        result = 31 * result + stroke.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + selectedPosition
        return result
    }

    fun toAnnotation(): ShapeAnnotation {
        // copyWith gives the annotation its own config object, so edits to it do not reach this
        // one.
        return ShapeAnnotation(copyWith(), ShapeType.fromPosition(selectedPosition))
    }

    override fun toString(): String {
        return "ShapeAnnotationConfig(color=$color, stroke=$stroke, opacity=$opacity, selectedPosition=$selectedPosition)"
    }
}
