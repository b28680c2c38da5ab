/*
 * One instrument of a chamber group, stored with Gson, with pinned written under the key isPinned.
 * toRequestData sends its name, equalityType and currentQuantity.
 */
package com.lantato.data.db.advancedfilter

import com.google.gson.annotations.SerializedName

data class ChamberInstrument(
    @SerializedName("name")
    val name: String,
    @SerializedName("equalityType")
    var equalityType: EqualityType = EqualityType.EQUALS,
    @SerializedName("isPinned")
    var pinned: Boolean = false,
    @SerializedName("quantities")
    var quantities: List<Int> = emptyList(),
    @SerializedName("currentQuantity")
    var currentQuantity: Int = 0,
)
