/*
 * Converts between chamber instrument models, their request rows and server responses.
 */
package com.lantato.data.db.advancedfilter

import com.google.gson.Gson
import com.lantato.data.api.entity.response.InstrArrNextStepResponse

/**
 * Each request becomes a positional array of name, equality value and count, so two violins with
 * GREATER_OR_EQUALS give ["Violin",1,2].
 */
fun List<ChamberRequestData>.chamberRequestsToJson(gson: Gson): String {
    val modifiedData = map { data ->
        listOf(data.instrumentName, data.equalityType.value, data.numberOfInstruments)
    }
    return gson.toJson(modifiedData)
}

fun ChamberInstrument.toRequestData(): ChamberRequestData {
    return ChamberRequestData(name, equalityType, currentQuantity)
}

fun NewInstrument.toChamberInstrument(): ChamberInstrument {
    return ChamberInstrument(name = name, currentQuantity = quantity)
}

fun InstrArrNextStepResponse.toChamberResponses(): List<ChamberResponseData> {
    return buildList {
        currentInstruments.forEach {
            val quantity = it.value.toInt()
            add(
                ChamberResponseData(
                    it.key,
                    quantity,
                    currentSelections[it.key] ?: listOf(quantity)
                )
            )
        }
    }
}
