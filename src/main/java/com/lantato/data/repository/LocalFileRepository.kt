/*
 * Creates, queries and updates LocalFile entities in the ObjectBox box inherited from
 * SyncItemRepository. Most finders build a query that skips soft-deleted rows (isEntityDeleted)
 * and calls applySharingFilter, then return find or count results. The two create methods stamp
 * createdAt and updatedAt with the server date, preset the id from a hash of itemId and write back
 * the id returned by box.put. Download state changes are copied onto every matching non-deleted
 * LocalFile, and the download is then published to DownloadProgressPublisher.
 */
package com.lantato.data.repository

import android.util.Log
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.FileId
import com.lantato.data.ItemType
import com.lantato.data.SimpleFileId
import com.lantato.data.generateTimestampId
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.LocalFile_
import com.lantato.data.db.Metadata
import com.lantato.data.db.findByFileId
import com.lantato.data.db.removeShareKeys
import com.lantato.data.db.stringHash
import com.lantato.data.db.toMetadata
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.utils.runInTransactionAsync
import com.lantato.data.utils.toObservable
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notEqual
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Repository for managing [LocalFile] entities. */
class LocalFileRepository @Inject constructor(
    boxStore: BoxStore,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val timeRepository: TimeRepository,
    userRepository: UserRepository,
) : SyncItemRepository<LocalFile>(boxStore, LocalFile::class, timeRepository, userRepository) {

    /**
     * These property handles tell the base class which LocalFile_ columns hold ids, owner, share,
     * sync, deletion and sync-forbidden flags; localProperty maps to isSyncForbidden.
     */
    override val idProperty: Property<LocalFile> = LocalFile_.id
    override val itemIdProperty: Property<LocalFile> = LocalFile_.itemId
    override val userIdProperty: Property<LocalFile> = LocalFile_.userId
    override val shareIdProperty: Property<LocalFile> = LocalFile_.shareId
    override val fileItemIdProperty: Property<LocalFile> = LocalFile_.fileItemId
    override val syncedProperty: Property<LocalFile> = LocalFile_.isSynchronized
    override val localProperty: Property<LocalFile> = LocalFile_.isSyncForbidden
    override val deletedProperty: Property<LocalFile> = LocalFile_.isEntityDeleted

    /**
     * Returns each non-null file path once, sorted by path, among non-deleted files of the given
     * type; no sharing filter is applied here.
     */
    fun findDistinctFilePaths(itemType: ItemType): List<String> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.itemType, itemType.type)

            notNull(LocalFile_.filePath)
            order(LocalFile_.filePath)
        }

        // A property query reads only the filePath column, and distinct() collapses repeated paths
        // before findStrings returns them as an array.
        return query.property(LocalFile_.filePath)
            .distinct()
            .findStrings()
            .toList()
    }

    /**
     * Without sortByDate no order is requested, so results come in store order; with it they run
     * from oldest to newest createdAt.
     */
    fun findAcceptedFiles(sortByDate: Boolean = false): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)

            if (sortByDate) {
                order(LocalFile_.createdAt)
            }

            applySharingFilter()
        }

        return query.find()
    }

    /**
     * Unlike the other finders, this one returns soft-deleted files too and skips the sharing
     * filter.
     */
    fun findByItemType(itemType: ItemType): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.itemType, itemType.type)
        }

        return query.find()
    }

    /**
     * Every state other than STORED, DISABLED and BROKEN passes, so a QUEUED file created by
     * createLocalFile is included.
     */
    fun findUsableFiles(): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            notEqual(LocalFile_.localFileState, LocalFileState.STORED.state)
            notEqual(LocalFile_.localFileState, LocalFileState.DISABLED.state)
            notEqual(LocalFile_.localFileState, LocalFileState.BROKEN.state)
            applySharingFilter()
        }

        return query.find()
    }

    fun buildMetadata(model: FileDetailsModel): Metadata {
        // The capacity is the sum of both entry counts and the load factor is 1.0, so the map
        // never resizes while it is filled; the third argument makes it access-ordered, so a later
        // put or get of a key moves it to the end of iteration order.
        val map = LinkedHashMap<String, String>(
            model.blockMetadata.entries.size +
                model.fileMetadata.entries.size,
            1.0f,
            true,
        )

        map.putAllEntries(model.blockMetadata)
        // fileMetadata is added after blockMetadata, so a key present in both ends up with the
        // fileMetadata value.
        map.putAllEntries(model.fileMetadata)
        // This runs after both sources are merged, so it sees the combined map.
        map.removeShareKeys()

        return map.toMetadata()
    }

    fun createLocalFile(fileDetailsModel: FileDetailsModel): LocalFile {
        // serverId becomes fileHash below, so a null or empty serverId is rejected with
        // IllegalArgumentException before anything is stored.
        if (fileDetailsModel.serverId.isNullOrEmpty()) {
            throw IllegalArgumentException("Cannot create local file with null fileHash")
        }

        // One server date feeds both createdAt and updatedAt, so a new file starts with equal
        // timestamps.
        val now = timeRepository.getServerDate()
        // New files start QUEUED and recent; isTemporary takes isComplete, so only complete files
        // also get the 30-day expiration from computeExpirationDate.
        val localFile = LocalFile(
            itemId = generateTimestampId(),
            createdAt = now,
            updatedAt = now,
            localFileState = LocalFileState.QUEUED,
            originalUrl = fileDetailsModel.fileHash2,
            metadata = buildMetadata(fileDetailsModel),
            itemType = fileDetailsModel.fileType,
            lantatoNumber = fileDetailsModel.fileUrl,
            fileHash = fileDetailsModel.serverId,
            isTemporary = fileDetailsModel.isComplete,
            expirationDate = computeExpirationDate(fileDetailsModel.isComplete),
            isCommercialRecording = fileDetailsModel.isCommercialRecording,
            previewImageLink = fileDetailsModel.blockThumbUrl,
            isRecent = true,
        )

        // pageNumbers is filled from pageIndices before invalidate() and the put, so the stored
        // entity carries them.
        localFile.pageNumbers = localFile.pageIndices
        localFile.invalidate()
        // The id is preset from a hash of itemId, then overwritten with the id returned by
        // box.put, so localFile.id always holds the id the store used.
        localFile.id = localFile.itemId.stringHash()
        localFile.id = box.put(localFile)

        // The isLoggable check keeps the log string from being built when INFO is off for this
        // tag.
        if (isLoggable(Log.INFO, "SaveLocalFile")) {
            logMultiline(Log.INFO, "SaveLocalFile", "LocalFile was created. Is synchronized ${localFile.isSynced}")
        }
        return localFile
    }

    /**
     * Imported files start STORED, unsynchronized and sync-forbidden, never temporary and without
     * expiry; filePath may be null.
     */
    fun createImportedLocalFile(tempFileHash: String, itemType: ItemType, metadata: Metadata, filePath: String?): LocalFile {
        val now = timeRepository.getServerDate()
        val localFile = LocalFile(
            itemId = generateTimestampId(),
            createdAt = now,
            updatedAt = now,
            localFileState = LocalFileState.STORED,
            fileHash = tempFileHash,
            metadata = metadata,
            itemType = itemType,
            isSynchronized = false,
            isSyncForbidden = true,
            previewImageLink = null,
            originalUrl = null,
            isTemporary = false,
            expirationDate = null,
            isCommercialRecording = false,
            filePath = filePath,
            isRecent = true,
        )

        localFile.pageNumbers = localFile.pageIndices
        localFile.invalidate()
        localFile.id = localFile.itemId.stringHash()
        localFile.id = box.put(localFile)

        if (isLoggable(Log.INFO, "SaveLocalFile")) {
            logMultiline(Log.INFO, "SaveLocalFile", "Imported LocalFile was created. Is synchronized ${localFile.isSynced}")
        }
        return localFile
    }

    fun computeExpirationDate(isComplete: Boolean): Date? {
        if (!isComplete) {
            return null
        }

        // 30 days are 30 × 86,400,000 = 2,592,000,000 ms added to the current server time.
        return Date(timeRepository.getServerDate().time + TimeUnit.DAYS.toMillis(30L))
    }

    fun findByFileId(fileId: FileId): List<LocalFile> {
        return box.findByFileId(fileId)
    }

    fun findByFilePath(itemType: ItemType, filePath: String, exactPathMatch: Boolean = false): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.itemType, itemType.type)

            // An exact match compares the whole path case-insensitively; otherwise a prefix match
            // applies, so "/music" also matches "/MUSIC/a.mp3" and "/musical".
            when (exactPathMatch) {
                true -> equal(LocalFile_.filePath, filePath, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                false -> startsWith(LocalFile_.filePath, filePath, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }

            applySharingFilter()
        }

        return query.find()
    }

    fun findSyncForbiddenFiles(): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.isSyncForbidden, true)

            applySharingFilter()
        }

        return query.find()
    }

    /**
     * Selects non-deleted files of the type whose state differs from BROKEN, after the sharing
     * filter.
     */
    fun findBrokenFiles(type: ItemType): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.itemType, type.type)
            notEqual(LocalFile_.localFileState, LocalFileState.BROKEN.state)

            applySharingFilter()
        }

        return query.find()
    }

    /**
     * Counts all [LocalFile]s that are not locally tagged as broken.
     */
    fun countBrokenFiles(type: ItemType? = null): Long {
        // A null type drops the item type condition, and unlike the finders no sharing filter is
        // applied.
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)

            if (type != null) {
                equal(LocalFile_.itemType, type.type)
            }

            notEqual(LocalFile_.localFileState, LocalFileState.BROKEN.state)
        }

        return query.count()
    }

    /**
     * @param[offset] number of entities to skip in query.
     * @param[limit] max number of [LocalFile]s in returned list.
     * @param[query] filter file titles.
     * @param[deleteDate] query files updated before this date.
     */
    fun findRecentFilesPaged(
        type: ItemType?,
        offset: Long = 0,
        limit: Long = 0,
        query: String = "",
        deleteDate: Date? = null,
        excludedIds: Set<Long> = emptySet(),
    ): List<LocalFile> {
        // Only recent, non-deleted files are paged, newest updatedAt first, so offset 20 with
        // limit 10 returns the 21st to 30th newest matches.
        val queryFiles = box.query {
            equal(LocalFile_.isRecent, true)
            equal(LocalFile_.isEntityDeleted, false)

            if (deleteDate != null) {
                // The comparison is strict, so a file updated exactly at deleteDate is left out.
                less(LocalFile_.updatedAt, deleteDate)
            }

            if (type != null) {
                equal(LocalFile_.itemType, type.type)
            }

            // A blank query adds no text condition; otherwise the query has its diacritics
            // stripped so it can match the normalized search fields.
            if (query.isNotBlank()) {
                val queryString = query.stripDiacritics()

                contains(LocalFile_.searchField, queryString, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                or()
                // or() joins this condition with the searchField match; wrapping the query in ###
                // requires it to appear between those markers in fullEqualitySearchField.
                contains(LocalFile_.fullEqualitySearchField, "###$queryString###", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }

            if (excludedIds.isNotEmpty()) {
                notIn(LocalFile_.id, excludedIds.toLongArray())
            }

            applySharingFilter()
            orderDesc(LocalFile_.updatedAt)
        }

        // In ObjectBox a limit of 0 means no limit, so the default call returns every match from
        // the offset on.
        return queryFiles.find(offset, limit)
    }

    fun findFlaggedFiles(): List<LocalFile> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.isTemporary, true)
            applySharingFilter()
        }

        return query.find()
    }

    fun observeFiles(
        itemType: ItemType? = null,
        fetchPages: Boolean = true,
        fetchOnlyRecents: Boolean = false,
    ): Observable<List<LocalFile>> {
        val query = box.query {
            equal(LocalFile_.isEntityDeleted, false)

            if (itemType != null) {
                equal(LocalFile_.itemType, itemType.type)
            }

            if (fetchPages) {
                // With fetchPages (the default) the pages relation is loaded eagerly along with
                // the files in each emitted list.
                eager(LocalFile_.mutablePagesRelation)
            }

            if (fetchOnlyRecents) {
                equal(LocalFile_.isRecent, true)
            }

            applySharingFilter()
        }

        return query.toObservable()
    }

    /**
     * Runs two ranked queries in turn: first, files whose sortKey starts with the first word and
     * whose searchField contains every other word; second, files whose searchField contains all
     * words or whose fullEqualitySearchField holds the whole normalized query. Each query is built
     * lazily from the ids found so far, so the second one never repeats a hit from the first.
     */
    fun searchFiles(type: ItemType, query: String, maxCount: Long, excludedIds: Set<Long>): List<LocalFile> {
        val normalizedQuery = query.stripDiacritics()
        val queryWords: List<String> = normalizedQuery.splitWhitespace()

        val queries = arrayOf<(Set<Long>) -> Query<LocalFile>>(
            // Match sort key with the first search word prefix, result LocalFiles are ordered by sort key.
            // If there is more than 1 search word then match each following word to search field.
            { ids ->
                this@LocalFileRepository.box.query {
                    equal(LocalFile_.isEntityDeleted, false)
                    equal(LocalFile_.itemType, type.type)

                    queryWords.forEachIndexed { index, word ->
                        if (index == 0) {
                            startsWith(LocalFile_.sortKey, word, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        } else {
                            contains(LocalFile_.searchField, word, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        }
                    }

                    applySharingFilter()

                    notIn(LocalFile_.id, ids.toLongArray())
                    order(LocalFile_.sortKey)
                }
            },
            // Match all search words to search field, or the full normalized query to the full equality search field.
            // Entities found by the previous query are excluded.
            { ids ->
                this@LocalFileRepository.box.query {
                    equal(LocalFile_.isEntityDeleted, false)
                    equal(LocalFile_.itemType, type.type)

                    queryWords.forEachIndexed { index, word ->
                        contains(LocalFile_.searchField, word, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        if (index != queryWords.size - 1) {
                            and()
                        }
                    }

                    or()
                    contains(LocalFile_.fullEqualitySearchField, "###$normalizedQuery###", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    applySharingFilter()

                    notIn(LocalFile_.id, ids.toLongArray())
                    order(LocalFile_.sortKey)
                }
            },
        )

        // First match sort key with each search query word, return found LocalFiles.
        // Then apply the next query for the remaining limit.
        return if (maxCount > 0) {
            val resultItems = ArrayList<LocalFile>()
            // A copy of excludedIds is made, so the caller's set is left unchanged while ids found
            // by each stage are added to it.
            val matchedIds = excludedIds.toMutableSet()
            var remainingItemsCount = maxCount

            for (searchQuery in queries) {
                // remainingItemsCount is always positive here, because maxCount > 0 is checked
                // first and the loop breaks once it reaches 0, so the limit is never the unlimited
                // 0; with maxCount 10 and 4 hits from the first query, the second one asks for 6.
                val queryItems = searchQuery(matchedIds).find(0L, remainingItemsCount)
                remainingItemsCount -= queryItems.size
                resultItems.addAll(queryItems)
                matchedIds.addAll(queryItems.map { it.id })
                if (remainingItemsCount <= 0L) {
                    break
                }
            }

            resultItems
        } else {
            // A maxCount of zero or less returns an empty list without running any query.
            listOf()
        }
    }

    fun updateDownloadState(download: Download, localFileState: LocalFileState) {
        // The download keeps the given state, even ABSENT; STORED sets progress to 100,
        // DOWNLOADING leaves it as it is, and any other state sets it to -1.
        download.localState = localFileState
        if (localFileState == LocalFileState.STORED) {
            download.progress = 100
        } else if (localFileState != LocalFileState.DOWNLOADING) {
            download.progress = -1
        }

        // Files of an absent download are marked as failed.
        val fileState = if (localFileState == LocalFileState.ABSENT) LocalFileState.FAILED else localFileState

        // Deleted files and files already in the target state are filtered out, so only rows that
        // really change are put back.
        val localFiles = box.findByFileId(download)
            .filter { !it.isEntityDeleted && it.localState != fileState }

        localFiles.forEach { localFile ->
            localFile.localState = fileState
            if (isLoggable(Log.INFO, TAG)) {
                logMultiline(Log.INFO, TAG, "Settings state: ${localFile.localState} to ${SimpleFileId(localFile)} ")
            }
        }

        // The put happens before publish, so listeners that see the download find the files
        // already updated.
        box.put(localFiles)
        downloadProgressPublisher.publish(download)
    }

    fun updateDownloadStates(downloads: List<Download>, localFileState: LocalFileState) {
        // All downloads get the same target state, and each one goes through updateDownloadState
        // inside the single block passed to runInTransactionAsync.
        boxStore.runInTransactionAsync {
            downloads.forEach { download ->
                updateDownloadState(download, localFileState)
            }
        }
    }
}
