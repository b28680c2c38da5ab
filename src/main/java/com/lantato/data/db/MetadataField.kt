/*
 * Stores one metadata key/value pair and answers display questions by looking up its key in the
 * flag maps defined beside Metadata.
 */
package com.lantato.data.db

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetadataField(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("value")
    var value: String = "",
) : Serializable {
    fun isWorkTitle() = key in workTitleKeys

    fun isDisplayable() = baseDisplayFlags[key] ?: true

    /**
     * A field is hidden when either flag is false. "Composer" is title-displayable but not
     * displayable, so it is hidden, while a key in neither map is shown.
     */
    fun isHidden() = !isDisplayable() || !isTitleDisplayable()

    fun isTitleDisplayable() = titleDisplayFlags[key] ?: true

    companion object {
        private val workTitleKeys = setOf(
            "Work Title"
        )

        fun create(key: String, value: String = ""): MetadataField {
            return MetadataField(key, value)
        }
    }
}
