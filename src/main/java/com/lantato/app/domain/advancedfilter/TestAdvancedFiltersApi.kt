/*
 * Holds an injected AdvancedFilterRepository and an empty companion object, and defines no
 * methods.
 */
package com.lantato.app.domain.advancedfilter

import com.lantato.data.repository.AdvancedFilterRepository
import javax.inject.Inject

class TestAdvancedFiltersApi @Inject constructor(
    private val advancedFilterRepository: AdvancedFilterRepository
) {

    companion object
}
