package com.lantato.app.domain

import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LastVisited
import com.lantato.data.db.Person
import com.lantato.data.repository.LastVisitedRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles everything about tracking the last visits of pages and persons.
 */
class LastVisitedInteractor @Inject constructor(
    private val lastVisitedRepository: LastVisitedRepository
) {
    /**
     * Removes old entities from the local cache.
     */
    suspend fun trimCache() {
        // Runs the repository call on the IO dispatcher so callers can invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            // Passes KEEP_RECENT_LAST_VISITED (20) as the first argument; changing the constant
            // changes what a trim keeps.
            lastVisitedRepository.removeRange(KEEP_RECENT_LAST_VISITED, 0)
        }
    }

    /**
     * Clears the local cache.
     */
    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            lastVisitedRepository.clearAll()
        }
    }

    /**
     * Records the last visit for this page, or if the item has already been saved in the system
     * it saves the existing entry again.
     *
     * @param page  the page to be saved or updated
     * @return  the entity saved or updated
     */
    suspend fun recordPageVisit(page: LantatoPage): LastVisited {
        return withContext(Dispatchers.IO) {
            // Looking up first keeps a single entry per page id: a repeat visit saves the stored
            // entity instead of creating a second one.
            val entity = lastVisitedRepository.findByPageId(page.id)
                ?: LastVisited.createForPage(page)

            lastVisitedRepository.save(entity)
        }
    }

    /**
     * Records the last visit for this person, or if the item has already been saved in the system
     * it saves the existing entry again.
     *
     * @param person  the person to be saved or updated
     * @return  the entity saved or updated
     */
    suspend fun recordPersonVisit(person: Person): LastVisited {
        return withContext(Dispatchers.IO) {
            // Same lookup-then-save rule as for pages, keyed by person id.
            val entity = lastVisitedRepository.findByPersonId(person.id)
                ?: LastVisited.createForPerson(person)

            lastVisitedRepository.save(entity)
        }
    }

    companion object {
        private const val KEEP_RECENT_LAST_VISITED = 20L
    }
}
