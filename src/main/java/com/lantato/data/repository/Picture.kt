/*
 * Gson-mapped holder whose optional pictureData is read from the JSON "data" field.
 */
package com.lantato.data.repository

import com.google.gson.annotations.SerializedName

data class Picture private constructor(
        @field:SerializedName("data")
        private var pictureData: PictureData?
)
