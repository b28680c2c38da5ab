/*
 * Finds local files and bookmarks as ScoreLike values by database id or item id, fills in their
 * page lists, saves copies and edits, and soft-deletes files together with the records that
 * reference them. Every write hands the saved item, or items, to syncInteractor, and its result is
 * what callers get back. Suspend methods move their work to Dispatchers.Default, while the Rx
 * variants subscribe on appSchedulers.io. Deletion runs in a fixed order: the download service is
 * told first, then the file and its dependants are soft-deleted, and database validation is
 * invalidated last.
 */
package com.lantato.app.domain

import com.lantato.app.R
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.core.FeatureFlags
import com.lantato.data.FileId
import com.lantato.data.Item
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.SyncMode
import com.lantato.data.generateTimestampId
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Metadata
import com.lantato.data.db.SetList
import com.lantato.data.db.findValue
import com.lantato.data.db.putValue
import com.lantato.data.db.toSettingsMap
import com.lantato.data.repository.AnnotationLayerRepository
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.PdfPagesRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.repository.attachBookmarksToFiles
import com.lantato.data.repository.groupByItemId
import com.lantato.data.system.AppSchedulers

import io.objectbox.BoxStore
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asObservable

class LocalFileInteractor @Inject constructor(
    private val boxStore: BoxStore,
    private val appSchedulers: AppSchedulers,
    private val annotationRepository: AnnotationRepository,
    private val resourceInteractor: ResourceInteractor,
    private val localFileRepository: LocalFileRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val setListRepository: SetListRepository,
    private val pdfPagesRepository: PdfPagesRepository,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val databaseValidationInteractor: DatabaseValidationInteractor,
    private val recentFilesInteractor: RecentFilesInteractor,
    private val syncInteractor: SyncInteractor,
    private val timeRepository: TimeRepository,
    private val settingsRepository: SettingsRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val jumpButtonRepository: JumpButtonRepository,
    private val userRepository: UserRepository,
) {

    suspend fun getScoreLike(id: Long): ScoreLike =
        withContext(Dispatchers.Default) {
            // Local files are tried first and a bookmark only when no local file has this id; if
            // neither exists, error throws IllegalStateException carrying the localized
            // cannot_be_streamed text.
            localFileRepository.getById(id)
                ?: bookmarkRepository.getById(id)
                ?: error(resourceInteractor.getString(R.string.cannot_be_streamed))
        }

    suspend fun loadScoreByItemId(itemId: String): ScoreLike? {
        // Returns null when neither table has the item id; the bookmark fallback uses
        // fetchBookmark rather than findByItemId.
        val scoreLike: ScoreLike? = localFileRepository.findByItemId(itemId = itemId, synced = null)
            ?: bookmarkRepository.fetchBookmark(itemId)

        val syncMode = settingsRepository.syncMode
        // Pages are built unless the file is shared while sync mode is NONE; unlike
        // getScoresByItemIds, this check does not consult FeatureFlags.enableSharing.
        if (scoreLike != null && (!scoreLike.localFile.isShared || syncMode != SyncMode.NONE)) {
            scoreLike.pages = scoreLike.localFile.createPdfPageDTOs(
                settingsRepository.dirForSaving,
                scoreLike.pageNumbers
            )
        }

        return scoreLike
    }

    suspend fun getScoresByIds(ids: LongArray): List<ScoreLike> = withContext(Dispatchers.Default) {
        // All local file matches come before all bookmark matches, so the result does not follow
        // the order of ids, and an id found in both tables yields two entries.
        localFileRepository.getByIdArray(ids) + bookmarkRepository.getByIdArray(ids)
    }

    suspend fun getScoresByItemIds(itemIds: List<String>): List<ScoreLike> = coroutineScope {
        // All lookups share one read transaction, so they see one database state; a single unknown
        // item id throws and fails the whole call. The result keeps the order of itemIds, and
        // duplicates repeat.
        val scoreLikes: List<ScoreLike> = boxStore.callInReadTx {
            itemIds.map { itemId ->
                localFileRepository.findByItemId(itemId = itemId, synced = null)
                    ?: bookmarkRepository.findByItemId(itemId = itemId, synced = null)
                    ?: error("Unable to find score or bookmark with item id [$itemId]")
            }
        }

        val folder = settingsRepository.dirForSaving
        val syncMode = settingsRepository.syncMode

        scoreLikes.forEach { scoreLike: ScoreLike ->
            if (scoreLike.localFile.isShared && (syncMode == SyncMode.NONE || !FeatureFlags.enableSharing)) {
                return@forEach
            }

            // Each page list is built in its own child coroutine; coroutineScope returns only
            // after every child finishes, and a failure in one cancels the rest and is rethrown.
            launch {
                scoreLike.pages = scoreLike.localFile.createPdfPageDTOs(
                    folder,
                    scoreLike.pageNumbers
                )
            }
        }

        scoreLikes
    }

    /**
     * Saves a new file copied from the given one rather than changing it: it gets a fresh
     * timestamp item id, revision 0, a cleared hash and original URL, an unsynchronized flag and a
     * title with the localized copy word appended, e.g. Sonata becomes Sonata (Copy) when that
     * string is Copy.
     */
    suspend fun syncLocalFile(localFile: LocalFile): LocalFile =
        withContext(Dispatchers.Default) {
            val copyTitle = localFile.metadata.findValue("Work Title") +
                    " (${resourceInteractor.getString(R.string.copy)})"

            // createdAt and updatedAt both get this same server time.
            val now = timeRepository.getServerDate()

            // Entries are copied into a new list, so putValue changes only the copy's title and
            // not the source file's Metadata.
            val localFileMetadata = Metadata(localFile.metadata.map { it.copy() }.toMutableList()).apply {
                putValue("Work Title", copyTitle)
            }

            val copy = localFile.copy(
                itemId = generateTimestampId(),
                fileHash = "",
                originalUrl = null,
                createdAt = now,
                updatedAt = now,
                revision = 0,
                metadata = localFileMetadata,
                isSynchronized = false,
            )

            localFileRepository.update(copy)
                .let { syncInteractor.syncItemIfNeeded(it) }
        }

    fun observeLocalFile(itemId: String): Observable<LocalFile> {
        // Same stream as watchLocalFile, converted from Flow to Rx and subscribed on the io
        // scheduler.
        return localFileRepository.observeByItemId(itemId)
            .asObservable()
            .subscribeOn(appSchedulers.io)
    }

    fun watchLocalFile(itemId: String): Flow<LocalFile> {
        return localFileRepository.observeByItemId(itemId)
    }

    fun getLocalFilesByType(
        type: ItemType? = null,
        withBookmarks: Boolean = true,
        hideShareChildItem: Boolean = false,
    ): Observable<List<LocalFile>> {
        // withBookmarks is passed on as fetchPages; when hideShareChildItem is true, only files
        // whose isShareable is true pass the map.
        return localFileRepository.observeFiles(
            itemType = type,
            fetchPages = withBookmarks,
        )
            .subscribeOn(appSchedulers.io)
            .map { files: List<LocalFile> ->
                if (hideShareChildItem) {
                    files.filter { it.isShareable }
                } else {
                    files
                }
            }
    }

    fun observeLocalFilesByIds(itemIds: List<String>): Observable<List<LocalFile>> {
        return localFileRepository.observeByItemIds(itemIds = itemIds.toTypedArray())
            .asObservable()
            .subscribeOn(appSchedulers.io)
    }

    suspend fun resetLocalFile(localFile: LocalFile): LocalFile =
        withContext(Dispatchers.Default) {
            // The file leaves the recent list before it is saved and synced.
            recentFilesInteractor.deleteLocalFile(localFile, 0)

            localFile
                .let { localFileRepository.update(it) }
                .let { syncInteractor.syncItemIfNeeded(it) }
        }

    suspend fun saveScoreAsLocalFile(f: ScoreLike): LocalFile =
        withContext(Dispatchers.Default) {
            recentFilesInteractor.deleteScoreLike(f, 0)

            val b1 = f.localFile
            // Page numbers take the originalPosition of each downloaded page, in the order of
            // sortedDownloadedPages.
            f.pageNumbers = f.sortedDownloadedPages.map { it.originalPosition }
            // A bookmark is saved and synced first; then its underlying local file is saved as
            // well, so both records are written.
            if (f is Bookmark) {
                f
                    .let { bookmarkRepository.update(it) }
                    .let { syncInteractor.syncItemIfNeeded(it) }
            }
            // Page settings come from the score's current pages; the updated, synced local file is
            // returned, even for a bookmark.
            b1.pageSettings = f.pages.toSettingsMap()
            b1.let { localFileRepository.update(it) }
                .let { syncInteractor.syncItemIfNeeded(it) }
        }

    suspend fun deleteLocalFile(file: LocalFile): Unit = withContext(Dispatchers.Default) {
        // The download service records the file as failed before any of its records are
        // soft-deleted.
        downloadServiceInteractor.markFailed(file)


        file.let { localFileRepository.softDelete(it) }
            .let { syncInteractor.syncItemIfNeeded(it) }

        // Bookmarks, annotations, annotation layers and jump buttons tied to this item id are
        // soft-deleted one repository at a time, each batch synced on its own.
        file.itemId.let { bookmarkRepository.softDeleteByFileItemId(it) }
            .let { syncInteractor.syncItemsIfNeeded(it) }

        file.itemId.let { annotationRepository.softDeleteByFileItemId(it) }
            .let { syncInteractor.syncItemsIfNeeded(it) }

        file.itemId.let { annotationLayerRepository.softDeleteByFileItemId(it) }
            .let { syncInteractor.syncItemsIfNeeded(it) }

        file.itemId.let { jumpButtonRepository.softDeleteByFileItemId(it) }
            .let { syncInteractor.syncItemsIfNeeded(it) }


        // Every set list is loaded, and those that reference the file are invalidated, saved and
        // synced one by one.
        setListRepository.findAll(null)
            .filter { it.containsItemId(file.itemId) }
            .forEach { setList ->
                setList.invalidateIfContains(file.itemId)
                setListRepository.update(setList)
                    .let { syncInteractor.syncItemIfNeeded(it) }
            }

        // Validation is invalidated only after all soft deletes and syncs have run.
        databaseValidationInteractor.invalidate(file)
    }

    suspend fun deleteLocalFiles(files: List<LocalFile>): Unit = withContext(Dispatchers.Default) {
        downloadServiceInteractor.markAllFailed(files)

        // A hash set gives fast membership checks for the set list filtering below.
        val itemIds: Set<String> = files.map { it.itemId }.toHashSet()

        files.let { localFileRepository.softDeleteAll(it) }
            .let {
                // Unlike deleteLocalFile, every deleted or updated item is gathered into one list
                // and synced in a single syncItemsIfNeeded call.
                val allItemIds = files.map { it.itemId }.toTypedArray()
                val items = mutableListOf<Item>()

                items.addAll(it)
                items.addAll(allItemIds.let { bookmarkRepository.softDeleteByFileItemIds(it) })
                items.addAll(allItemIds.let { annotationRepository.softDeleteByFileItemIds(it) })
                items.addAll(allItemIds.let { annotationLayerRepository.softDeleteByFileItemIds(it) })
                items.addAll(allItemIds.let { jumpButtonRepository.softDeleteByFileItemIds(it) })

                val setLists: List<SetList> = setListRepository.findAll(null)
                    .filter { setList -> setList.containsAnyItemId(itemIds) }

                // Set lists are changed in memory here and saved together by updateAll.
                setLists.forEach { setlist -> setlist.invalidateIfContainsAny(itemIds) }

                items.addAll(setLists.let { setListRepository.updateAll(it) })

                items.let { syncInteractor.syncItemsIfNeeded(it) }
            }

        databaseValidationInteractor.invalidateFiles(files)
    }

    suspend fun deleteLocalFilesByIds(ids: LongArray): Unit =
        withContext(Dispatchers.Default) {
            // Already on Dispatchers.Default; the loaded files go through the same batch deletion.
            localFileRepository.getByIdArray(ids)
                .let { deleteLocalFiles(it) }
        }

    suspend fun getLatestLocalFile(fileId: FileId): LocalFile? =
        withContext(Dispatchers.Default) {
            // Several local files can share a fileId; the one with the latest createdAt wins, the
            // first on a tie, and null comes back when none match.
            localFileRepository.findByFileId(fileId)
                .maxByOrNull { it.createdAt }
        }

    fun getLocalFilesSingle(): Single<List<LocalFile>> =
        Single.fromCallable { localFileRepository.findUsableFiles() }
            .subscribeOn(appSchedulers.io)

    /**
     * Runs the same query as getLocalFilesSingle, but synchronously on the caller's thread.
     */
    fun getAllLocalFiles(): List<LocalFile> = localFileRepository.findUsableFiles()

    fun getLocalFileById(id: Long): LocalFile? = localFileRepository.getById(id)

    fun getLocalFileByItemId(itemId: String): LocalFile? =
        localFileRepository.findByItemId(itemId = itemId, synced = null)

    suspend fun getLocalFilesWithBookmarksByType(
        type: ItemType,
        sorted: Boolean = true,
    ): List<ScoreLike> {
        return withContext(Dispatchers.Default) {
            // Files come from findBrokenFiles for this type; when sorted is true they are ordered
            // by fileHash.
            var localFiles = localFileRepository.findBrokenFiles(type)

            if (sorted) {
                localFiles = localFiles.sortedBy { it.fileHash }
            }

            // Only types that can have bookmarks get them attached; all bookmarks are fetched once
            // and grouped by item id before matching.
            if (type.canHaveBookmarks) localFiles.attachBookmarksToFiles(bookmarkRepository.findBookmarks().groupByItemId())
            else localFiles
        }
    }
}
