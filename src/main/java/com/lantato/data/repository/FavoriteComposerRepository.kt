/*
 * Keeps favorite composers in ObjectBox by giving the shared SyncItemRepository logic this
 * entity's column handles. Every query here skips soft-deleted rows. A query either selects one
 * person's favorites or selects all favorites newest first, and observed results are produced on
 * the IO dispatcher. Saving an unsaved entity first copies the composer name from its person, and
 * updateAllInTransaction sends every live row through update inside one asynchronous transaction.
 */
package com.lantato.data.repository

import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteComposer_
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.utils.runInTransactionAsync
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class FavoriteComposerRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<FavoriteComposer>(
    modelClass = FavoriteComposer::class,
    boxStore = boxStore,
    timeRepository = timeRepository,
    userRepository = userRepository
) {
    /**
     * The inherited logic reads ids, owner, sync state, the sync-forbidden flag, the soft-delete
     * flag and the share id through these handles, so each must point at the matching
     * FavoriteComposer column.
     */
    override val idProperty: Property<FavoriteComposer> = FavoriteComposer_.id
    override val itemIdProperty: Property<FavoriteComposer> = FavoriteComposer_.itemId
    override val userIdProperty: Property<FavoriteComposer> = FavoriteComposer_.userId
    override val syncedProperty: Property<FavoriteComposer> = FavoriteComposer_.isSynchronized
    override val fileItemIdProperty: Property<FavoriteComposer> = FavoriteComposer_.fileItemId
    override val localProperty: Property<FavoriteComposer> = FavoriteComposer_.isSyncForbidden
    override val deletedProperty: Property<FavoriteComposer> = FavoriteComposer_.isEntityDeleted
    override val shareIdProperty: Property<FavoriteComposer> = FavoriteComposer_.shareId

    /**
     * No ordering is set, so when a person has several live favorites, findFirstByPersonId gets
     * whichever match the query returns first.
     */
    private fun queryByPersonId(personId: Long): Query<FavoriteComposer> {
        val box = store.boxFor<FavoriteComposer>()
        return box.query {
            equal(FavoriteComposer_.isEntityDeleted, false)
            equal(FavoriteComposer_.personId, personId)
        }
    }

    private fun buildQuery(fetchPerson: Boolean): Query<FavoriteComposer> {
        val box = store.boxFor<FavoriteComposer>()
        return box.query {
            equal(FavoriteComposer_.isEntityDeleted, false)
            if (fetchPerson) {
                // Eager loading fetches each linked person together with the results, instead of
                // when the relation is first accessed.
                eager(FavoriteComposer_.personRelation)
            }
            orderDesc(FavoriteComposer_.updatedAt)
        }
    }

    override fun update(item: FavoriteComposer, resetState: Boolean): FavoriteComposer {
        // An id of 0 marks an entity that was never stored, and only then is the composer copied
        // from the person's title, with an empty string when the title is null. Already stored
        // items keep their saved composer name.
        if (item.id == 0L) {
            // A new entity must be attached before its person relation can be resolved.
            box.attach(item)
            item.composer = item.person.target.title ?: ""
        }
        return super.update(item, resetState)
    }

    fun observeByPersonId(personId: Long): Flow<List<FavoriteComposer>> {
        return queryByPersonId(personId).flow()
            .flowOn(Dispatchers.IO)
    }

    fun findFirstByPersonId(personId: Long): FavoriteComposer? {
        return queryByPersonId(personId).findFirst()
    }

    override fun observeAll(): Flow<List<FavoriteComposer>> {
        return buildQuery(true).flow()
            .flowOn(Dispatchers.IO)
    }

    fun updateAllInTransaction() {
        store.runInTransactionAsync {
            // The person is not needed to update, so it is not loaded eagerly.
            val query = buildQuery(false)
            query.forEach { favoriteComposer ->
                update(favoriteComposer)
            }
        }
    }
}
