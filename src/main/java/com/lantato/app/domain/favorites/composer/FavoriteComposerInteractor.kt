/*
 * Manages favorite composers through the repository, running database work on Dispatchers.IO. Add
 * and remove pass the repository's returned entity to syncInteractor.syncItemIfNeeded and return
 * whatever that call yields. The observe methods hand back repository flows untouched, so callers
 * collect them on their own context.
 */
package com.lantato.app.domain.favorites.composer

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.generateTimestampId
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.repository.FavoriteComposerRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class FavoriteComposerInteractor @Inject constructor(
    private val syncInteractor: SyncInteractor,
    private val favoriteComposerRepository: FavoriteComposerRepository
) {

    suspend fun syncComposers() {
        // Switching to IO keeps the transactional update of every stored favorite off the caller's
        // thread.
        withContext(Dispatchers.IO) {
            favoriteComposerRepository.updateAllInTransaction()
        }
    }

    fun observeComposers(targetId: Long): Flow<List<FavoriteComposer>> {
        return favoriteComposerRepository.observeByPersonId(targetId)
    }

    fun observeAllComposers(): Flow<List<FavoriteComposer>> {
        return favoriteComposerRepository.observeAll()
    }

    suspend fun removeFavoriteComposer(composer: FavoriteComposer) : FavoriteComposer {
        return withContext(Dispatchers.IO) {
            // The entity given to sync is whatever softDelete returns, and the sync result is what
            // this method returns.
            favoriteComposerRepository.softDelete(composer).run {
                syncInteractor.syncItemIfNeeded(this)
            }
        }
    }

    suspend fun addFavoriteComposer(composer: FavoriteComposer) : FavoriteComposer {
        return withContext(Dispatchers.IO) {
            // The same pattern as removal: the saved entity from update is synced and that result
            // returned.
            favoriteComposerRepository.update(composer).run {
                syncInteractor.syncItemIfNeeded(this)
            }
        }
    }

    // Removes the composer from favorites if present, otherwise adds a new favorite entry
    suspend fun getOrCreateFavoriteComposer(targetId: Long) : FavoriteComposer {
        return withContext(Dispatchers.IO) {
            // The lookup picks the branch; e.g. no stored row for targetId 7 builds a new
            // FavoriteComposer with person target 7, saved via addFavoriteComposer.
            favoriteComposerRepository.findFirstByPersonId(targetId)
                ?.run { removeFavoriteComposer(this) } ?:
                FavoriteComposer().apply {
                    // A fresh itemId from generateTimestampId is set before the first save.
                    itemId = generateTimestampId()
                    person.targetId = targetId
                }.run { addFavoriteComposer(this) }
        }
    }

}
