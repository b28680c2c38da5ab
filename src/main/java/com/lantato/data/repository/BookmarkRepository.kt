/*
 * Stores and queries Bookmark entities in ObjectBox on top of SyncItemRepository, which supplies
 * the box, the lookup helpers and applySharingFilter used below. Suspend fetch and save functions
 * move those blocking calls onto Dispatchers.IO, while the plain functions run on the caller's
 * thread. searchBookmarks runs a strict query and then a looser one against a shared result
 * budget, so strict matches come first without duplicates. Top-level helpers sort bookmarks by
 * page numbers, group them per file and place each file's bookmarks directly after it.
 */
package com.lantato.data.repository

import com.lantato.core.ext.common.collections.lexicographicComparator
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.Bookmark_
import com.lantato.data.db.LocalFile
import com.lantato.data.db.stringHash
import com.lantato.data.generateTimestampId
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.utils.toObservable
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder.StringOrder
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkRepository @Inject constructor(
    boxStore: BoxStore,
    private val appSchedulers: AppSchedulers,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<Bookmark>(boxStore, Bookmark::class, timeRepository, userRepository) {

    suspend fun fetchBookmarks(fileItemId: String): List<Bookmark> {
        return withContext(Dispatchers.IO) {
            findByFileItemId(fileItemId = fileItemId)
        }
    }

    suspend fun fetchBookmark(itemId: String): Bookmark? {
        return withContext(Dispatchers.IO) {
            findByItemId(itemId = itemId)
        }
    }

    /**
     * Returns every bookmark with ownerRelationId 0, including deleted ones, with no sharing
     * filter applied.
     */
    fun findWithoutRelation(): List<Bookmark> = box
        .query {
            equal(Bookmark_.ownerRelationId, 0L)
        }.find()

    /**
     * Searches bookmarks whose search field matches the words of [query].
     *
     * @param maximumResults the maximum number of returned results; a negative value returns no results.
     * @param excludedIds ids of bookmarks that should be excluded from the results.
     */
    fun searchBookmarks(
        query: String,
        maximumResults: Long,
        excludedIds: Set<Long>
    ): List<Bookmark> {
        // Diacritics are removed before splitting, and each resulting word becomes a separate
        // condition on searchField.
        val words = query.stripDiacritics().splitWhitespace()
        // Queries are sorted in order of priority.
        val queries = listOf<(Set<Long>) -> Query<Bookmark>>(
            { ids ->
                boxStore.boxFor<Bookmark>().query {
                    equal(Bookmark_.isEntityDeleted, false)
                    notEqual(Bookmark_.ownerRelationId, 0L)

                    // The first word must begin searchField and later words may appear anywhere,
                    // so "moon sonata" matches "Moonlight Sonata" here.
                    words.forEachIndexed { index, option ->
                        if (index == 0) {
                            startsWith(
                                Bookmark_.searchField,
                                option,
                                StringOrder.CASE_INSENSITIVE
                            )
                        } else {
                            contains(
                                Bookmark_.searchField,
                                option,
                                StringOrder.CASE_INSENSITIVE
                            )
                        }
                    }

                    applySharingFilter()

                    // Skips both the caller's excluded ids and those collected from earlier
                    // queries.
                    notIn(
                        Bookmark_.id,
                        ids.toLongArray()
                    )

                    // Within each query, newest created bookmarks come first.
                    orderDesc(Bookmark_.createdAt)
                }
            },
            { ids ->
                boxStore.boxFor<Bookmark>().query {
                    equal(Bookmark_.isEntityDeleted, false)
                    notEqual(Bookmark_.ownerRelationId, 0L)

                    // Looser fallback where every word may appear anywhere, so "sonata moon" still
                    // matches "Moonlight Sonata".
                    words.forEach { option ->
                        contains(
                            Bookmark_.searchField,
                            option,
                            StringOrder.CASE_INSENSITIVE
                        )
                    }

                    applySharingFilter()

                    notIn(
                        Bookmark_.id,
                        ids.toLongArray()
                    )

                    orderDesc(Bookmark_.createdAt)
                }
            }
        )

        val results = mutableListOf<Bookmark>()

        // Shared budget that each query's results are subtracted from.
        var remainderLimit = maximumResults
        // A budget of zero or less returns before any query runs.
        if (remainderLimit <= 0) {
            return emptyList()
        }

        val ids = excludedIds.toMutableSet()
        // Example: maximumResults 10 and the first query finds 4, so the remainder becomes 6,
        // those 4 ids are excluded and the second query asks for at most 6.
        queries.forEach { query ->
            val currentResults = query(ids)
                .find(0L, remainderLimit)

            remainderLimit -= currentResults.size
            results.addAll(currentResults)
            // Adding the returned ids keeps the second query from returning the same bookmarks
            // again.
            ids.addAll(currentResults.map { it.id })

            // Once the budget is used up, the remaining queries are not run.
            if (remainderLimit <= 0) {
                return results
            }
        }

        return results
    }

    /**
     * Wraps the query with toObservable and subscribes on the io scheduler; when
     * withBackendRelations is true only isRecent bookmarks are kept.
     */
    fun observeBookmarks(withBackendRelations: Boolean = false): Observable<List<Bookmark>> {
        return box
            .query {
                equal(Bookmark_.isEntityDeleted, false)

                if (withBackendRelations) {
                    equal(Bookmark_.isRecent, true)
                }

                applySharingFilter()
            }.toObservable().subscribeOn(appSchedulers.io)
    }

    /**
     * Lists recent, non-deleted bookmarks with a nonzero ownerRelationId, newest updatedAt first,
     * with offset and limit passed straight to find.
     */
    fun queryBookmarks(
        offset: Long = 0L,
        limit: Long = 0L,
        query: String = "",
        lastUpdatedAt: Date? = null,
        excludedIds: Set<Long> = setOf()
    ): List<Bookmark> {
        return box
            .query {
                equal(Bookmark_.isRecent, true)
                equal(Bookmark_.isEntityDeleted, false)
                notEqual(Bookmark_.ownerRelationId, 0L)

                // Passing the updatedAt of the last item already shown returns only strictly older
                // bookmarks, which allows paging by timestamp.
                lastUpdatedAt?.let {
                    less(Bookmark_.updatedAt, it)
                }

                // Unlike searchBookmarks, the whole query is matched as one case-insensitive
                // substring instead of being split into words.
                if (query.isNotBlank()) {
                    val searchQuery = query.stripDiacritics()
                    contains(
                        Bookmark_.searchField,
                        searchQuery,
                        StringOrder.CASE_INSENSITIVE
                    )
                }
                // No id condition is added when the set is empty.
                if (excludedIds.isNotEmpty()) {
                    notIn(
                        Bookmark_.id,
                        excludedIds.toLongArray()
                    )
                }

                applySharingFilter()

                orderDesc(Bookmark_.updatedAt)
            }.find(offset, limit)
    }

    /**
     * These overrides give SyncItemRepository the Bookmark_ property to use for each role it
     * names.
     */
    override val idProperty: Property<Bookmark>
        get() = Bookmark_.id

    override val syncedProperty: Property<Bookmark>
        get() = Bookmark_.isSynchronized

    override val itemIdProperty: Property<Bookmark>
        get() = Bookmark_.itemId

    override val localProperty: Property<Bookmark>
        get() = Bookmark_.isSynchronized

    override val deletedProperty: Property<Bookmark>
        get() = Bookmark_.isEntityDeleted

    override val userIdProperty: Property<Bookmark>
        get() = Bookmark_.userId

    override val fileItemIdProperty: Property<Bookmark>
        get() = Bookmark_.fileItemId

    override val shareIdProperty: Property<Bookmark>
        get() = Bookmark_.shareId

    /**
     * Delegates to update on Dispatchers.IO and passes isSynced through unchanged.
     */
    suspend fun saveBookmark(bookmark: Bookmark, isSynced: Boolean = false): Bookmark {
        return withContext(Dispatchers.IO) {
            update(bookmark, isSynced)
        }
    }

    /**
     * The new bookmark is attached to the box before configure runs, which ObjectBox requires
     * before relations can be changed on an entity whose id is set by the app.
     */
    fun createBookmark(configure: Bookmark.() -> Unit): Bookmark {
        return Bookmark().also {
            box.attach(it)

            it.configure()
            // An itemId set inside configure is kept; a timestamp-based one is generated only when
            // it is still empty.
            if (it.itemId.isEmpty()) {
                it.itemId = generateTimestampId()
            }

            // The id is derived from itemId after configure, so the same itemId always gives the
            // same id.
            it.id = it.itemId.stringHash()
        }
    }

    /**
     * With withoutBackendRelation true, returns only bookmarks with ownerRelationId 0, oldest
     * created first; otherwise no order is set.
     */
    fun findBookmarks(
        withoutBackendRelation: Boolean = false
    ): List<Bookmark> {
        return box
            .query {
                equal(Bookmark_.isEntityDeleted, false)

                if (withoutBackendRelation) {
                    equal(Bookmark_.ownerRelationId, 0L)
                    order(Bookmark_.createdAt)
                }

                applySharingFilter()
            }.find()
    }
}

/**
 * Sorts before grouping by fileItemId, so each file's list is already in page order.
 */
fun List<Bookmark>.groupByItemId(): Map<String, List<Bookmark>> = sorted().groupBy { it.fileItemId }

/**
 * Example: files A and B with a map holding only A to [a1, a2] give [A, a1, a2, B], and a file
 * with no entry contributes only itself.
 */
fun List<LocalFile>.attachBookmarksToFiles(bookmarksMap: Map<String, List<Bookmark>>): List<ScoreLike> {
    return flatMap { file ->
        buildList {
            add(file)
            addAll(bookmarksMap[file.itemId].orEmpty())
        }
    }
}

// Orders by page numbers, falling back to the display title on ties.
fun List<Bookmark>.sorted(): List<Bookmark> {
    // Compares page number lists element by element, so [2, 9] sorts before [3, 1].
    val listComparator: Comparator<Collection<Int>> = lexicographicComparator()
    return sortedWith { bookmark1, bookmark2 ->
        listComparator.compare(
            requireNotNull(bookmark1.pageNumbers),
            requireNotNull(bookmark2.pageNumbers)
        )
            .let {
                if (it == 0) {
                    compareValues(
                        bookmark1.getDisplayTitle(),
                        bookmark2.getDisplayTitle()
                    )
                } else it
            }
    }
}
