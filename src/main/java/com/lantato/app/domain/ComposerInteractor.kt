package com.lantato.app.domain

import com.lantato.data.db.Person
import com.lantato.data.repository.LantatoRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Lookups go straight to LantatoRepository: by id as an Rx Single, by name as a suspend call.
 */
class ComposerInteractor @Inject constructor(
    private val lantatoRepository: LantatoRepository
) {

    fun fetchComposer(id: Long): Single<Person> {
        return lantatoRepository.getPerson(id)
    }

    suspend fun fetchComposerByName(name: String): Person? {
        return lantatoRepository.findPersonByName(name)
    }
}
