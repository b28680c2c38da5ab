/*
 * Groups the many per-type sync repositories so that sync-wide operations run over the right set
 * with one call. The constructor receives each repository, and fixed lists and a SyncType map then
 * pick them out: main data, share data, annotation-linked data, and lookup by sync code. Bulk
 * methods loop over one of these lists. Undo/redo and PDF page storage are kept outside the lists,
 * so only clearAll and pruneItems empty them. resolveItems gathers items to push, reading related
 * unsynced annotations and bookmarks inside ObjectBox transactions.
 */
package com.lantato.data.repository

import com.lantato.data.Item
import com.lantato.data.SyncType
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.repository.annotation.UndoRedoRepository
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.utils.runInTransactionAsync
import io.objectbox.BoxStore
import javax.inject.Inject

class AllItemRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val unknownItemRepository: UnknownItemRepository,
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
    private val annotationRepository: AnnotationRepository,
    private val jumpButtonRepository: JumpButtonRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val favoriteComposerRepository: FavoriteComposerRepository,
    private val favoriteWorkRepository: FavoriteWorkRepository,
    private val advancedFilterRepository: AdvancedFilterRepository,
    private val folderAttributesRepository: FolderAttributesRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val userMergeRepository: UserMergeRepository,
    private val shareRepository: ShareRepository,
    private val shareAcceptRepository: ShareAcceptRepository,
    private val sharebackRepository: SharebackRepository,
    private val shareUserRepository: ShareUserRepository,
    private val undoRedoRepository: UndoRedoRepository,
    private val pdfPagesRepository: PdfPagesRepository
) {
    /**
     * List order sets the order in which bulk operations visit repositories.
     */
    private val mainRepositories = listOf(
        unknownItemRepository, localFileRepository, setListRepository,
        annotationRepository, jumpButtonRepository, bookmarkRepository,
        favoriteComposerRepository, favoriteWorkRepository,
        advancedFilterRepository, folderAttributesRepository, annotationLayerRepository,
        userMergeRepository
    )

    private val fileRepositories = listOf(
        localFileRepository, setListRepository
    )

    private val shareRepositories = listOf(
        shareRepository, shareAcceptRepository,
        sharebackRepository, shareUserRepository
    )

    /**
     * undoRedoRepository and pdfPagesRepository are not in this list, so every loop over it leaves
     * them untouched.
     */
    private val allRepositories = mainRepositories + shareRepositories

    /**
     * These three repositories hold items tied to a score's file, so file removal and annotation
     * resets reach only them.
     */
    private val annotationRepositories = listOf(
        annotationRepository, jumpButtonRepository, annotationLayerRepository
    )

    /**
     * Two pairs of types share a repository: SCORE and RECORDING go to localFileRepository,
     * SET_LIST and PLAY_LIST to setListRepository. unknownItemRepository has no entry.
     */
    private val repositoriesByType: Map<SyncType, SyncItemRepository<out Item>> = mapOf(
        SyncType.SCORE to localFileRepository,
        SyncType.SET_LIST to setListRepository,
        SyncType.RECORDING to localFileRepository,
        SyncType.PLAY_LIST to setListRepository,
        SyncType.ANNOTATION to annotationRepository,
        SyncType.JUMP_BUTTON to jumpButtonRepository,
        SyncType.BOOKMARK to bookmarkRepository,
        SyncType.FAVORITE_COMPOSER to favoriteComposerRepository,
        SyncType.FAVORITE_WORK to favoriteWorkRepository,
        SyncType.ADVANCED_FILTER to advancedFilterRepository,
        SyncType.FOLDER_ATTRIBUTES to folderAttributesRepository,
        SyncType.ANNOTATION_LAYER to annotationLayerRepository,
        SyncType.USER_MERGE to userMergeRepository,
        SyncType.SHARE to shareRepository,
        SyncType.SHARE_ACCEPT to shareAcceptRepository,
        SyncType.SHAREBACK to sharebackRepository,
        SyncType.SHARE_USER to shareUserRepository
    )

    /**
     * Empties every listed repository first, then the two stores that sit outside allRepositories.
     */
    fun clearAll() {
        allRepositories.forEach { it.removeAll() }
        undoRedoRepository.removeAll()
        pdfPagesRepository.clearAll()
    }

    fun resetSyncState(shareSyncId: Long) {
        allRepositories.forEach { it.removeByShareId(shareSyncId) }
    }

    fun markDeletedForUser(shareSyncId: Long, userId: String) {
        allRepositories.forEach { it.removeByShareIdAndUserId(shareSyncId, userId) }
    }

    /**
     * Repositories that are a ShareRepository are skipped, so their entries for this share and
     * user stay.
     */
    fun markDeletedForNonShareUser(shareSyncId: Long, userId: String) {
        allRepositories
            .filter { it !is ShareRepository }
            .forEach { it.removeByShareIdAndUserId(shareSyncId, userId) }
    }

    fun resetAnnotationState(shareSyncId: Long) {
        annotationRepositories.forEach { it.removeByShareId(shareSyncId) }
    }

    fun markAnnotationDeletedForUser(shareSyncId: Long, userId: String) {
        annotationRepositories.forEach { it.removeByShareIdAndUserId(shareSyncId, userId) }
    }

    fun clearPendingChanges() {
        allRepositories.forEach { it.removeLocalOnly() }
    }

    fun flushPendingChanges() {
        allRepositories.forEach { it.removeAllLocal() }
    }

    /**
     * A blank id is ignored, so annotations are never marked by an empty file id.
     */
    fun removeFileItem(fileItemId: String) {
        if (fileItemId.isBlank()) return
        annotationRepositories.forEach { it.markRemovedByFileItemId(fileItemId) }
    }

    /**
     * All removals run inside one asynchronous transaction, so this can return before they are
     * applied.
     */
    fun removeFileItems(fileItemIds: List<String>) {
        boxStore.runInTransactionAsync {
            fileItemIds.forEach { removeFileItem(it) }
        }
    }

    fun clearUserItems(userId: String) {
        allRepositories.forEach { it.removeByUserIds(userId) }
    }

    // Removes every stored id that is not referenced by the given item ids.
    fun pruneItems(itemIds: Array<String>) {
        // For each main repository, ids matched by neither item id nor file item id are deleted.
        // For example, stored ids {1, 2, 3} with matches {1} and {3} remove only 2. Share
        // repositories are not pruned.
        mainRepositories.forEach { repo ->
            val allIds = repo.findAllIds().toSet()
            val idsFromItems = repo.findIdsByItemIds(itemIds)
            val idsFromFileItems = repo.findIdsByFileItemIds(itemIds)

            repo.remove((allIds - (idsFromItems + idsFromFileItems).toSet()).toLongArray())
        }
        // Undo/redo history and PDF pages are cleared completely, not pruned.
        undoRedoRepository.removeAll()
        pdfPagesRepository.clearAll()
    }

    /**
     * Returns null for a blank id, a code SyncType cannot map, or a type without a repository in
     * repositoriesByType.
     */
    fun findItemByType(itemId: String, code: Int): Item? {
        if (itemId.isBlank()) return null
        val type = SyncType.fromSyncCode(code) ?: return null
        return repositoriesByType[type]?.findByItemId(itemId, null)
    }

    fun resolveItems(items: List<Item>): List<Item> {
        // An item that is neither synced nor withheld counts as new.
        val newItems = items.filter { !it.isSynced && !it.isSyncWithheld }

        // Only scores that are not deleted pull in their related annotations and bookmarks.
        val scores = items.filter {
            it.syncType == SyncType.SCORE && !it.isDeleted
        }
        val scoreIds = scores.map { it.itemId }

        val relatedByScoreId = searchItemsByIds(scoreIds)

        val bookmarkItems = fetchBookmarkItems(scoreIds)

        // Plain concatenation keeps new items first, then annotation-linked items, then bookmarks,
        // and does not remove items that show up in more than one part.
        return newItems + relatedByScoreId + bookmarkItems
    }

    fun getAllItems(): List<Item> = allRepositories.flatMap { it.findAll() }

    fun hasShareItems(): Boolean = shareRepositories.any { !it.isEmpty() }

    /**
     * Loads every item of every repository just to test for emptiness, unlike hasShareItems, which
     * uses isEmpty.
     */
    fun isAllEmpty(): Boolean = allRepositories.all { it.findAll().isEmpty() }

    private fun fetchBookmarkItems(scoreIds: List<String>): List<Item> {
        var bookmarkItems = listOf<Item>()
        // runInTx is synchronous and returns no value, so the result is written to a captured var
        // inside the transaction and read after it.
        boxStore.runInTx {
            bookmarkItems = scoreIds.flatMap { scoreId ->
                bookmarkRepository.findNotSynchronized(scoreId)
            }
        }
        return bookmarkItems
    }

    private fun searchItems(scoreId: String): List<Item> {
        // Blank score ids give no items, so an empty id never matches annotations.
        if (scoreId.isBlank()) return emptyList()

        return annotationRepositories.flatMap { it.findNotSynchronized(scoreId) }
    }

    private fun searchItemsByIds(scoreIds: List<String>): List<Item> {
        var relatedByScoreId = listOf<Item>()
        // One transaction covers every score, so all lookups read the same store state.
        boxStore.runInTx {
            relatedByScoreId = scoreIds.flatMap { scoreId ->
                searchItems(scoreId)
            }
        }
        return relatedByScoreId
    }

    /**
     * Passes from and to to reassignUser on every repository in allRepositories.
     */
    fun replaceItemId(from: String, to: String) {
        allRepositories.forEach { it.reassignUser(from, to) }
    }
}
