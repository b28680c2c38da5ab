/*
 * Keeps favorite works in ObjectBox and supplies the FavoriteWork_ columns that the generic
 * SyncItemRepository base works with. Every query here skips soft-deleted rows. A new item has its
 * composer and title copied from its linked page the first time it is updated. The watch methods
 * return flows that run their queries on the IO dispatcher. resyncAll sends every active item back
 * through update in a background transaction.
 */
package com.lantato.data.repository

import com.lantato.data.db.FavoriteWork
import com.lantato.data.db.FavoriteWork_
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.utils.runInTransactionAsync
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class FavoriteWorkRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<FavoriteWork>(
    boxStore,
    FavoriteWork::class,
    timeRepository,
    userRepository
) {
    /**
     * Each override binds one base-class property slot to the matching FavoriteWork_ column.
     */
    override val idProperty = FavoriteWork_.id
    override val shareIdProperty = FavoriteWork_.shareId
    override val itemIdProperty = FavoriteWork_.itemId
    override val userIdProperty = FavoriteWork_.userId
    override val fileItemIdProperty = FavoriteWork_.fileItemId
    override val syncedProperty = FavoriteWork_.isSynchronized
    override val localProperty = FavoriteWork_.isSyncForbidden
    override val deletedProperty = FavoriteWork_.isEntityDeleted

    /**
     * This query has no ordering, so findFirst returns whichever matching row the query yields
     * first when several exist for one page.
     */
    private fun buildQueryForItem(pageId: Long): Query<FavoriteWork> = boxStore.boxFor<FavoriteWork>().query {
        equal(FavoriteWork_.isEntityDeleted, false)
        equal(FavoriteWork_.pageId, pageId)
    }

    /**
     * Eager loading fetches the page relation along with each row for observers. Rows are sorted
     * newest first by updatedAt.
     */
    private fun buildActiveQuery(withPage: Boolean = true): Query<FavoriteWork> = boxStore.boxFor<FavoriteWork>().query {
        equal(FavoriteWork_.isEntityDeleted, false)
        if (withPage)
            eager(FavoriteWork_.page)
        orderDesc(FavoriteWork_.updatedAt)
    }

    override fun update(item: FavoriteWork, resync: Boolean): FavoriteWork {
        // An id of 0 means the item has never been put. The page name and person name are
        // therefore copied only once, and later edits to the page leave them unchanged.
        if (item.id == 0L) {
            // a new entity has to be attached before its page relation can be read
            box.attach(item)
            item.composer = item.page.target.getPersonName()
            item.workTitle = item.page.target.pageName
        }
        return super.update(item, resync)
    }

    fun findFavoriteWork(pageId: Long): FavoriteWork? = buildQueryForItem(pageId).findFirst()

    fun watchForItem(pageId: Long): Flow<List<FavoriteWork>> =
        buildQueryForItem(pageId).flow().flowOn(Dispatchers.IO)

    fun watchActive(): Flow<List<FavoriteWork>> =
        buildActiveQuery().flow().flowOn(Dispatchers.IO)

    /**
     * The page relation is not loaded here because stored rows have nonzero ids, so update never
     * reads their page.
     */
    fun resyncAll() {
        boxStore.runInTransactionAsync {
            buildActiveQuery(withPage = false).forEach { favoriteWork -> update(favoriteWork) }
        }
    }
}
