/*
 * Holds a subline's size and type name, serialized by Gson under sublineSize and sublineType, with
 * value equality over both fields.
 */
package com.lantato.data.entity.annotation

import com.google.gson.annotations.SerializedName

class SublineAnnotationConfig(
    @SerializedName("sublineSize")
    var size: Float,
    @SerializedName("sublineType")
    var sublineType: String
) : AnnotationConfig() {
    /**
     * Returns a new config, and any argument left out keeps this config's value.
     */
    fun copyWith(
        size: Float = this.size,
        sublineType: String = this.sublineType
    ) = SublineAnnotationConfig(size, sublineType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SublineAnnotationConfig) return false

        // compareTo matches Float.hashCode, so NaN sizes are equal and 0.0 differs from -0.0.
        if (size.compareTo(other.size) != 0) return false
        if (sublineType != other.sublineType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + sublineType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SublineAnnotationConfig(sublineSize=$size, sublineType=$sublineType)"
    }
}
