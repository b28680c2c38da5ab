/*
 * An instrument's name, current quantity and quantity list, built by toChamberResponses.
 */
package com.lantato.data.db.advancedfilter

data class ChamberResponseData(
    val name: String,
    val currentQuantity: Int,
    val quantities: List<Int>
)
