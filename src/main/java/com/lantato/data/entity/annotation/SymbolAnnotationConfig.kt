/*
 * Holds the colour, scale, opacity and selection settings for symbol annotations.
 */
package com.lantato.data.entity.annotation

import androidx.annotation.ColorInt

import com.google.gson.annotations.SerializedName

data class SymbolAnnotationConfig(
    @SerializedName("color") @ColorInt var color: Int,
    @SerializedName("scale") var scale: Float,
    @SerializedName("opacity") var opacity: Float,
    @SerializedName("selectedId") var selectedId: Long
) : AnnotationConfig() {
    /**
     * Opacity works inverted here: opacity 0 gives 255, and 0.25 gives 191 (from 191.25).
     */
    fun getAlpha(): Int {
        return (255 * (1 - opacity)).toInt()
    }
}
