/*
 * Passes instrument searches through to the repository, and sorts the page search results by
 * sortKey when the Single emits.
 */
package com.lantato.app.domain

import com.lantato.data.db.LantatoPage
import com.lantato.data.repository.InstrumentsRepository
import io.reactivex.Single
import javax.inject.Inject

class InstrumentsInteractor @Inject internal constructor(private val instrumentsRepository: InstrumentsRepository) {

    fun searchInstruments(query: String) : Single<List<String>> {
        return instrumentsRepository.searchInstruments(query)
    }

    fun searchPagesByInstrument(query: String) : Single<List<LantatoPage>> {
        return instrumentsRepository.searchPagesByInstrument(query)
            .map { list: List<LantatoPage> ->
                list.sortedBy { it.sortKey }
            }
    }

}
