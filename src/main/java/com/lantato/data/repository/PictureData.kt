/*
 * Gson-mapped picture details: nullable height, width, url and silhouette flag, each read from the
 * JSON field named in its SerializedName.
 */
package com.lantato.data.repository

import com.google.gson.annotations.SerializedName

data class PictureData private constructor(
        @field:SerializedName("height")
        private var height: Int?,
        @field:SerializedName("is_silhouette")
        private var isSilhouette: Boolean?,
        @field:SerializedName("url")
        private var url: String?,
        @field:SerializedName("width")
        private var width: Int?
)
