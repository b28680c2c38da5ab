/*
 * Exposes favorite-work reads as repository flows and runs each write on Dispatchers.IO. Each
 * write passes the entity the repository returns to syncItemIfNeeded and returns that result.
 * getOrCreateFavoriteWork acts as a toggle: it looks the favorite up by page id, then inserts a
 * new record or soft-deletes the existing one.
 */
package com.lantato.app.domain.favorites.work

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.db.FavoriteWork
import com.lantato.data.generateTimestampId
import com.lantato.data.repository.FavoriteWorkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FavoriteWorkInteractor @Inject constructor(
    private val syncInteractor: SyncInteractor,
    private val favoriteWorkRepository: FavoriteWorkRepository,
) {

    suspend fun syncFavoriteWorks() {
        withContext(Dispatchers.IO) {
            // Runs the repository's full resync on the IO dispatcher; no entity goes through
            // syncItemIfNeeded on this path.
            favoriteWorkRepository.resyncAll()
        }
    }

    fun observeFavoriteWorksForPage(pageId: Long): Flow<List<FavoriteWork>> {
        return favoriteWorkRepository.watchForItem(pageId)
    }

    fun observeFavoriteWorks(): Flow<List<FavoriteWork>> {
        return favoriteWorkRepository.watchActive()
    }

    suspend fun updateFavoriteWork(
        favoriteWork: FavoriteWork,
    ): FavoriteWork = withContext(Dispatchers.IO) {
        favoriteWorkRepository.update(favoriteWork).let { syncInteractor.syncItemIfNeeded(it) }
    }

    suspend fun insertFavoriteWork(
        favoriteWork: FavoriteWork,
    ): FavoriteWork = withContext(Dispatchers.IO) {
        // Makes the same repository update call as updateFavoriteWork, followed by
        // syncItemIfNeeded.
        favoriteWorkRepository.update(favoriteWork).let { syncInteractor.syncItemIfNeeded(it) }
    }

    /**
     * Soft-deletes the stored favorite for pageId (the heart is turned off); otherwise builds one
     * with a timestamp id pointing at the page and inserts it.
     */
    suspend fun getOrCreateFavoriteWork(pageId: Long): FavoriteWork = withContext(Dispatchers.IO) {
        val existing = favoriteWorkRepository.findFavoriteWork(pageId)
        if (existing == null) {
            FavoriteWork().apply {
                // generateTimestampId supplies the new record's itemId; only the page target id is
                // also set, and every other field keeps its FavoriteWork default.
                this.itemId = generateTimestampId()
                this.page.targetId = pageId
            }
            .let { insertFavoriteWork(it) }
        } else {
            favoriteWorkRepository.softDelete(existing).let { syncInteractor.syncItemIfNeeded(it) }
        }
    }
}
