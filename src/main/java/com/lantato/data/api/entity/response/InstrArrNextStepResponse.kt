/*
 * Next-step reply: counts per current instrument, new instrument rows as string lists, selected
 * indices per key, and a no-results flag. toNewInstruments reads the rows by position.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

data class InstrArrNextStepResponse(
	@SerializedName("currentInstruments")
	val currentInstruments: Map<String, Int>,
	@SerializedName("newInstruments")
	val newInstruments: List<List<String>>,
	@SerializedName("currentSelections")
	val currentSelections: Map<String, List<Int>>,
	@SerializedName("noResults")
	val noResults: Boolean
)
