/*
 * Holds pencil style settings under Gson names; alpha inverts opacity.
 */
package com.lantato.data.entity.annotation

import androidx.annotation.ColorInt

import com.google.gson.annotations.SerializedName

data class PencilAnnotationConfig(
    @SerializedName("color")
    @ColorInt var color: Int,
    @SerializedName("stroke")
    var stroke: Float,
    @SerializedName("opacity")
    var opacity: Float
) : AnnotationConfig() {
    /**
     * Example: opacity 0.25 gives 255 × 0.75 = 191.25, truncated to 191.
     */
    val alpha: Int
        get() = (255 * (1 - opacity)).toInt()
}
