/*
 * A chamber group that Gson maps by the annotated keys, holding preset values and a list of
 * instruments.
 */
package com.lantato.data.db.advancedfilter

import com.google.gson.annotations.SerializedName

data class ChamberGroup(
    @SerializedName("values")
    var values: List<String> = emptyList(),
    @SerializedName("instruments")
    val instruments: MutableList<ChamberInstrument> = mutableListOf(),
    @SerializedName("allowAdditional")
    var allowAdditional: Boolean = false
) {
    fun toDisplayString(): String {
        return StringBuilder().apply {
            append(values.joinToString(" "))
            // isNotEmpty checks the StringBuilder, so the space is added only when values produced
            // text; values ["2"] with a Violin give "2 Violin".
            if (isNotEmpty()) append(" ")
            append(instruments.joinToString(" ") { it.name })
        }.toString()
    }
}
