/*
 * One instrument's name, comparison and count, serialized by position in chamberRequestsToJson.
 */
package com.lantato.data.db.advancedfilter

data class ChamberRequestData(
    val instrumentName: String,
    val equalityType: EqualityType,
    val numberOfInstruments: Int
)
