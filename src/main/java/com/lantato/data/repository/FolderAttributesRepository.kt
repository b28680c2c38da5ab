/*
 * Stores folder attributes keyed by a folder path string plus an item type, and hands the base
 * sync repository the FolderAttributes_ columns. Paths are compared without regard to case. When
 * several active rows exist for one path, the newest one by updatedAt is kept and the others are
 * marked deleted. Writes go through storeAttributes, which stamps server time and the sync flag
 * inside one transaction for a whole list.
 */
package com.lantato.data.repository

import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.FolderAttributes_
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class FolderAttributesRepository @Inject constructor(
    boxStore: BoxStore,
    private val timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<FolderAttributes>(boxStore, FolderAttributes::class, timeRepository, userRepository) {
    override val idProperty = FolderAttributes_.id
    override val shareIdProperty = FolderAttributes_.shareId
    override val itemIdProperty = FolderAttributes_.itemId
    override val userIdProperty = FolderAttributes_.userId
    override val fileItemIdProperty = FolderAttributes_.fileItemId
    override val syncedProperty = FolderAttributes_.isSynchronized
    override val localProperty = FolderAttributes_.isSyncForbidden
    override val deletedProperty = FolderAttributes_.isEntityDeleted

    /**
     * This is an exact path match that ignores case, so "Scores/Bach" and "scores/bach" select the
     * same rows. Sorting newest first puts the row to keep at index 0.
     */
    private fun buildQueryByPath(folderPath: FolderPath): Query<FolderAttributes> =
        boxStore.boxFor<FolderAttributes>().query {
            equal(FolderAttributes_.isEntityDeleted, false)
            equal(FolderAttributes_.path, folderPath.pathString, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(FolderAttributes_.itemType, folderPath.itemType.syncTypeId)
            orderDesc(FolderAttributes_.updatedAt)
        }

    /**
     * A null type leaves out the type filter and returns every active row. Results are ordered by
     * itemId, descending.
     */
    private fun buildQueryByType(type: ItemType?): Query<FolderAttributes> =
        boxStore.boxFor<FolderAttributes>().query {
            equal(FolderAttributes_.isEntityDeleted, false)
            orderDesc(FolderAttributes_.itemId)
            if (type != null)
                equal(FolderAttributes_.itemType, type.syncTypeId)
        }

    fun findFirstByPath(folderPath: FolderPath): FolderAttributes? = buildQueryByPath(folderPath).findFirst()

    // matches the folder itself and every folder below it
    fun findByPath(folderPath: FolderPath): List<FolderAttributes> =
        boxStore.boxFor<FolderAttributes>().query {
            equal(FolderAttributes_.isEntityDeleted, false)
            startsWith(FolderAttributes_.path, folderPath.pathString, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(FolderAttributes_.itemType, folderPath.itemType.syncTypeId)
            orderDesc(FolderAttributes_.updatedAt)
        }.find()

    fun watchByType(type: ItemType?): Flow<List<FolderAttributes>> = buildQueryByType(type)
        .flow().flowOn(Dispatchers.IO)

    /**
     * All puts run in a single ObjectBox transaction, so an exception rolls back the whole list.
     * The result is passed out through a var because runInTx returns nothing.
     */
    fun storeAllAttributes(attributesList: List<FolderAttributes>, resync: Boolean): List<FolderAttributes> {
        var stored = emptyList<FolderAttributes>()
        boxStore.runInTx {
            stored = attributesList.map { storeAttributes(it, resync) }
        }
        return stored
    }

    /**
     * With three matching rows, rows 1 and 2 are marked deleted and only the newest stays. With
     * zero or one row, nothing changes.
     */
    fun removeDuplicatesByPath(folderPath: FolderPath) {
        val duplicates = buildQueryByPath(folderPath).find()
        if (duplicates.size > 1) {
            markAllDeleted(duplicates.subList(1, duplicates.size))
        }
    }

    fun cleanUpDuplicates() {
        // Groups every stored row, already deleted ones included, by folderPath.toString().
        // Sorting active rows first, newest first among them, and dropping the first keeps the
        // newest active row of each group, like removeDuplicatesByPath.
        box.all.groupBy {
            it.folderPath.toString()
        }.values
            .filter { it.size > 1 }
            .map { it.sortedWith(compareBy<FolderAttributes> { item -> item.isEntityDeleted }.thenByDescending { item -> item.updatedAt }).drop(1) }
            .flatten()
            .let(::markAllDeleted)
    }

    /**
     * Every store empties the rules relation and overwrites updatedAt with server time.
     * isSynchronized is set straight from the resync argument.
     */
    private fun storeAttributes(attributes: FolderAttributes, resync: Boolean): FolderAttributes {
        attributes.rules.clear()
        attributes.updatedAt = timeRepository.getServerDate()
        attributes.isSynchronized = resync
        boxStore.boxFor<FolderAttributes>().put(attributes)
        return attributes
    }
}
