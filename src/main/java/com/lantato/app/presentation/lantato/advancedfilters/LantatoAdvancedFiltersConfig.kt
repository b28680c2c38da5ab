/*
 * A Serializable sealed hierarchy of three configuration cases: Default, a single filter id, or a
 * name with a quantity.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import java.io.Serializable

sealed class LantatoAdvancedFiltersConfig : Serializable {

    object Default : LantatoAdvancedFiltersConfig()

    data class FilterId(val filterId: Long) : LantatoAdvancedFiltersConfig()

    data class ChamberGroup(val name: String, val quantity: Int) : LantatoAdvancedFiltersConfig()
}
