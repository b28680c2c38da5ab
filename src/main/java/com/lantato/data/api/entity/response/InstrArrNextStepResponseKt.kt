/*
 * Maps each newInstruments row to a NewInstrument with a fresh timestamp id.
 */
package com.lantato.data.api.entity.response

import com.lantato.data.generateTimestampId
import com.lantato.data.db.advancedfilter.NewInstrument

fun InstrArrNextStepResponse.toNewInstruments() = newInstruments.map {
	// Each row needs three entries, and the second must be numeric, or indexing or toInt throws.
	NewInstrument(0L, generateTimestampId(), 0L, it[0], it[1].toInt(), it[2])
}
