/*
 * Stores a list of scores or of recordings as an ObjectBox entity: the ordered [items] list of
 * item ids decides the order and content, while the files, bookmarks and setLists relations cache
 * the entities those ids point to. Resolving looks up each id in the cached relations first, then
 * queries the box store, adds any hit to the matching relation, and turns unknown ids into
 * SetListInvalidItem. Nested lists are flattened depth first, down to MAX_LEVEL levels, and the
 * index helpers convert between positions with and without invalid entries. The editing methods
 * clear the stored last opened position, and relation edits reach the database only when the
 * entity is next put, as saveLastOpenedShareId does.
 */
package com.lantato.data.db

import com.lantato.data.db.converter.StringListPropertyConverter
import com.lantato.data.db.converter.ItemTypeConverter
import android.content.Context
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.getPluralString
import com.lantato.core.ext.common.collections.moveElement
import com.lantato.core.ext.common.sha256
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.Item
import com.lantato.data.ItemType
import com.lantato.data.R
import com.lantato.data.ScoreLike
import com.lantato.data.Searchable
import com.lantato.data.Selectable
import com.lantato.data.SetListInvalidItem
import com.lantato.data.SetListItem
import com.lantato.data.Shareable
import com.lantato.data.SyncType
import com.lantato.data.generateTimestampId
import com.lantato.data.getBoxStore
import com.lantato.data.utils.buildInfoString
import com.lantato.data.utils.hasResults
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Uid
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * A list of scores or of recordings. [items] holds the item ids of its entries.
 */
@Entity
public class SetList(
    @Id
    override var id: Long = 0L,
    @Convert(converter = StringListPropertyConverter::class, dbType = String::class)
    public val items: MutableList<String> = mutableListOf(),
    public var name: String = "",
    public var blockHash: String? = null,
    @Uid
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    public var listType: ItemType = ItemType.SCORE,
    public var isRecent: Boolean = false,
    @Uid
    public var lastOpenedIndex: Int? = null,
    @Uid
    public var lastOpenedIndexPage: Int? = null,
    @DefaultValue("")
    public var lastOpenedFlatItemsHash: String = "",
    @Index
    public var dbItemId: String? = "",
    public var dbCreatedAt: Date? = Date(),
    public var dbIsEntityDeleted: Boolean? = false,
    public var dbUpdatedAt: Date? = Date(),
    public var dbRevision: Int? = 0,
    public var dbIsSynchronized: Boolean? = false,
    public var dbUserId: String? = "",
    public var dbFileItemId: String? = "",
    override var shareId: Long? = null,
    public var itemIdLong: Long = dbItemId?.stringHash() ?: 0L,
) : SetListItem, Selectable, Shareable, Searchable, Item {
    /**
     * Held only in memory; ObjectBox does not store this property.
     */
    @Transient
    override var isSelected: Boolean = false

    /**
     * Only this class can change it.
     */
    override var isSyncForbidden: Boolean = false
        private set

    /**
     * Persisted with the entity and written through saveLastOpenedShareId.
     */
    override var lastOpenedShareId: Long? = null

    @Suppress("PropertyName", "MemberVisibilityCanBePrivate")
    override var unprocessed: String = "{}"

    /**
     * Evaluated once when the object is constructed, from the listType it has then; changing
     * listType later leaves this value as it was.
     */
    @Transient
    override var type: Int = run {
        when (listType) {
            ItemType.SCORE -> { SyncType.SET_LIST.syncCode }
            ItemType.RECORDING -> { SyncType.PLAY_LIST.syncCode }
        }
    }

    /**
     * Derived from name by invalidate(), together with sortKey.
     */
    @DefaultValue("")
    override var searchField: String = ""

    @DefaultValue("")
    override var sortKey: String = ""

    /**
     * True only if every Shareable item in the flattened tree is remote; with no Shareable item at
     * all, all() on the empty list gives true.
     */
    override val isRemote: Boolean
        get() = getFlatItems()
            .filterIsInstance<Shareable>()
            .all { it.isRemote }

    override lateinit var shareAccept: ToOne<ShareAccept>

    override lateinit var sharerUser: ToOne<ShareUser>

    public lateinit var setLists: ToMany<SetList>

    public lateinit var bookmarks: ToMany<Bookmark>

    public lateinit var files: ToMany<LocalFile>
    /**
     * ObjectBox attaches the store to the entity through this field, so the relations below can
     * load their targets.
     */
    @JvmField var __boxStore: BoxStore? = null
    /**
     * Binds each relation to this entity and its generated property; it must run before any
     * relation is read, or the lateinit fields throw.
     */
    init {
        sharerUser = ToOne(this, SetList_.shareUser)
        shareAccept = ToOne(this, SetList_.shareAccept)
        files = ToMany(this, SetList_.files)
        bookmarks = ToMany(this, SetList_.bookmarks)
        setLists = ToMany(this, SetList_.setLists)
    }

    /**
     * Taken from itemIdLong, which is computed from dbItemId when the object is constructed.
     */
    override val stableId: Long
        get() = itemIdLong

    /**
     * Falls back to an empty string when dbUserId is null, through the userId getter.
     */
    override val ownerName: String
        get() = userId

    /**
     * The put writes the whole entity, so any pending edits to items and to the relations are
     * saved along with the share id.
     */
    override fun saveLastOpenedShareId(value: Long?) {
        val box = getBoxStore(SetList::class).boxFor<SetList>()
        lastOpenedShareId = value
        box.put(this)
    }

    /**
     * Returns null when shareId is null or no ShareAccept has that id; a found one is also cached
     * as the shareAccept target, without a put.
     */
    override fun loadShareAccept(): ShareAccept? {
        val currentShareId = shareId
        if (currentShareId != null) {
            val accept = getBoxStore(SetList::class).boxFor<ShareAccept>()
                .query { equal(ShareAccept_.shareId, currentShareId) }
                .findFirst()
            if (accept != null) {
                shareAccept.target = accept
                return accept
            }
        }
        return null
    }

    /**
     * Matches the owner's userId case-sensitively; a found user is cached as the sharerUser
     * target, without a put.
     */
    override fun loadSharerUser(): ShareUser? {
        val user = getBoxStore(SetList::class).boxFor<ShareUser>()
            .query { equal(ShareUser_.userId, ownerName, QueryBuilder.StringOrder.CASE_SENSITIVE) }
            .findFirst()
        if (user != null) {
            sharerUser.target = user
            return user
        }
        return null
    }

    /**
     * Used as the prefix of getUniqueKey.
     */
    public val typeName: String
        get() = when (listType) {
            ItemType.SCORE -> "setlist"
            ItemType.RECORDING -> "playlist"
        }

    public val isScoreList: Boolean
        get() = listType == ItemType.SCORE

    public val isRecordingList: Boolean
        get() = listType == ItemType.RECORDING

    public val lastOpenedIndexOrZero: Int
        get() = lastOpenedIndex ?: 0

    public val lastOpenedIndexPageOrZero: Int
        get() = lastOpenedIndexPage ?: 0

    /**
     * A position counts only when both the index and the page are set.
     */
    public val hasLastOpened: Boolean
        get() = lastOpenedIndex != null && lastOpenedIndexPage != null

    /**
     * The relations keep each entity once, but items may repeat an id: adding the same file twice
     * leaves one entry in files and two in items. A ScoreLike that is neither a LocalFile nor a
     * Bookmark only adds its id.
     */
    public fun addItem(item: ScoreLike) {
        when (item) {
            is LocalFile -> {
                if (files.none { it.id == item.id }) {
                    files.add(item)
                }
            }
            is Bookmark -> {
                if (bookmarks.none { it.id == item.id }) {
                    bookmarks.add(item)
                }
            }
        }
        items.add(item.itemId)
        // Indexes into the list shift after an edit, so the stored position no longer applies.
        clearLastOpened()
    }

    public fun addItems(scoreLikes: List<ScoreLike>) {
        scoreLikes.forEach { addItem(it) }
    }

    /**
     * Nesting is not limited here; reading limits it to MAX_LEVEL levels.
     */
    public fun addSetList(list: SetList) {
        if (setLists.none { it.id == list.id }) {
            setLists.add(list)
        }
        items.add(list.itemId)
        clearLastOpened()
    }

    public fun addSetLists(lists: List<SetList>) {
        lists.forEach { addSetList(it) }
    }

    /**
     * An index outside 0 until items.size is ignored and leaves the position as it was.
     */
    public fun removeItemAt(index: Int) {
        if (index >= 0 && index < items.size) {
            val itemId = items.removeAt(index)
            // The relations keep one entity per id, so it leaves them with its last position
            // (through their own remove, which the next put applies).
            if (itemId !in items) {
                files.removeAll(files.filter { it.itemId == itemId })
                bookmarks.removeAll(bookmarks.filter { it.itemId == itemId })
                setLists.removeAll(setLists.filter { it.itemId == itemId })
            }
            clearLastOpened()
        }
    }

    public fun moveItem(from: Int, to: Int) {
        items.moveElement(from, to)
        clearLastOpened()
    }

    /**
     * Leaves isRecent and lastOpenedFlatItemsHash unchanged.
     */
    public fun clearLastOpened() {
        lastOpenedIndex = null
        lastOpenedIndexPage = null
    }

    public fun containsItemId(itemId: String): Boolean {
        return items.contains(itemId)
    }

    public fun containsAnyItemId(itemIds: Collection<String>): Boolean {
        return items.any { itemId -> itemIds.contains(itemId) }
    }

    /**
     * Depth first, in order: each nested list is followed by its own contents. Depth starts at 1,
     * so with MAX_LEVEL 5 a list met at depth 5 is listed, but the call for its contents gets
     * depth 6 and returns empty.
     */
    public fun getFlatItems(depth: Int = 1): List<SetListItem> {
        if (depth > MAX_LEVEL) {
            return emptyList()
        }
        return mutableListOf<SetListItem>().apply {
            resolveItems().forEach {
                add(it)
                if (it is SetList) {
                    addAll(it.getFlatItems(depth + 1))
                }
            }
        }.toList()
    }

    /**
     * Drops nested lists and keeps invalid items, so positions here line up with getValidIndex and
     * toValidIndex.
     */
    public fun getScoreItems(depth: Int = 1): List<SetListItem> {
        return mutableListOf<SetListItem>().apply {
            getFlatItems(depth).forEach { item ->
                when (item) {
                    is ScoreLike -> {
                        add(item)
                    }
                    is SetListInvalidItem -> {
                        add(item)
                    }
                    else -> {}
                }
            }
        }
    }

    /** Gets list of shallow SetListItem. */
    public fun resolveItems(): List<SetListItem> {
        // Each id yields exactly one entry, keeping order and duplicates. Database hits are added
        // to a relation by resolveItem, so resolving can change the relations.
        return items.map { itemId ->
            val result = if (!FeatureFlags.enableSharing && itemId.contains("␂")) {
                null
            } else {
                files.firstOrNull { it.itemId == itemId }
                    ?: bookmarks.firstOrNull { it.itemId == itemId }
                    ?: setLists.firstOrNull { it.itemId == itemId }
                    ?: findLocalFile(itemId)
                    ?: findBookmark(itemId)
                    ?: findSetList(itemId)
            }
            result ?: SetListInvalidItem(itemId)
        }
    }

    /**
     * Unlike resolveItems, unresolved ids are dropped instead of turned into invalid items, and
     * nested lists are not searched.
     */
    public fun resolveScores(): List<ScoreLike> {
        return items.mapNotNull { itemId ->
            if (!FeatureFlags.enableSharing && itemId.contains("␂")) {
                null
            } else {
                files.firstOrNull { it.itemId == itemId }
                    ?: bookmarks.firstOrNull { it.itemId == itemId }
                    ?: findLocalFile(itemId)
                    ?: findBookmark(itemId)
            }
        }
    }

    /**
     * Only direct nested lists; their own contents are not included.
     */
    public fun resolveSetLists(): List<SetList> {
        return items.mapNotNull { itemId ->
            if (!FeatureFlags.enableSharing && itemId.contains("␂")) {
                null
            } else {
                setLists.firstOrNull { it.itemId == itemId }
                    ?: findSetList(itemId)
            }
        }
    }

    /** Gets local files for this list of scores. */
    public fun resolveLocalFiles(): List<LocalFile> {
        // Lookups that miss both files and the database are dropped.
        return items.mapNotNull { itemId ->
            if (!FeatureFlags.enableSharing && itemId.contains("␂")) {
                null
            } else {
                files.firstOrNull { it.itemId == itemId }
                    ?: findLocalFile(itemId)
            }
        }
    }

    /**
     * Covers the whole flattened tree, so scores inside nested lists are included and invalid
     * items are not.
     */
    public fun getScores(depth: Int = 1): List<ScoreLike> {
        return getFlatItems(depth).filterIsInstance(ScoreLike::class.java)
    }

    public fun hasScores(): Boolean {
        return getScores().isNotEmpty()
    }

    /**
     * True if any score in the flattened tree has its local file stored as a non-score.
     */
    public fun anyScoreFlagged(): Boolean {
        return getScores().any { it.localFile.isStoredNonScore }
    }

    /**
     * Checked against the scores of the whole flattened tree; null is never valid.
     */
    public fun isValidIndex(index: Int?): Boolean {
        return index != null && index in 0 until getScores().size
    }

    /**
     * Removes [itemId] from the items and from every relation that holds it, and clears the last
     * opened position if anything was removed.
     */
    public fun invalidateIfContains(itemId: String) {
        // Uses the non-short-circuit `or`, so all four removals run even after the first returns
        // true; with `||` the relations would keep entities whose ids were already gone from
        // items.
        if (
            items.removeAll { item -> item == itemId } or
            files.removeAll(files.filter { item -> item.itemId == itemId }) or
            bookmarks.removeAll(bookmarks.filter { item -> item.itemId == itemId }) or
            setLists.removeAll(setLists.filter { item -> item.itemId == itemId })
        ) {
            clearLastOpened()
        }
    }

    /**
     * Removes [itemIds] from the items and from every relation that holds any of them, and clears
     * the last opened position if anything was removed.
     */
    public fun invalidateIfContainsAny(itemIds: Collection<String>) {
        // Same as invalidateIfContains: `or` makes every removal run for the whole set of ids.
        if (
            items.removeAll { item -> itemIds.contains(item) } or
            files.removeAll(files.filter { item -> itemIds.contains(item.itemId) }) or
            bookmarks.removeAll(bookmarks.filter { item -> itemIds.contains(item.itemId) }) or
            setLists.removeAll(setLists.filter { item -> itemIds.contains(item.itemId) })
        ) {
            clearLastOpened()
        }
    }

    /**
     * Maps an index among the valid items of [getScoreItems] to its position in that list, which
     * also holds invalid items.
     *
     * @return the position in [getScoreItems], or -1 for a negative [index].
     */
    public fun getValidIndex(index: Int): Int {
        // Example: score items [A, invalid, B] and index 1: the first pass stops at 0 (A), the
        // second skips 1 and stops at 2 (B), giving 2. The index must be below the number of valid
        // items, or the loop reads past the end and throws.
        var rawIndex = -1
        getScoreItems().let { flatItems ->
            if (index < 0) {
                return@let
            }
            repeat((index + 1)) {
                do {
                    rawIndex++
                } while (flatItems[rawIndex] is SetListInvalidItem)
            }
        }
        return rawIndex
    }

    /**
     * Maps a position in [getScoreItems] to the index among its valid items, or -1 for a negative
     * [rawIndex].
     */
    public fun toValidIndex(rawIndex: Int): Int {
        // Example: [A, invalid, B] gives 1 for rawIndex 2; rawIndex 1, an invalid item, gives 0,
        // the index of the valid item before it. rawIndex must be below the list size.
        val flatItems = getScoreItems()
        var validIndex = -1
        if (rawIndex >= 0) {
            for (i in 0..rawIndex) {
                if (flatItems[i] !is SetListInvalidItem) {
                    validIndex++
                }
            }
        }
        return validIndex
    }

    /**
     * Computes, for each item reachable from this list, the path of nested lists leading to it,
     * starting with [path].
     */
    public fun getPaths(
        includeInvalidItem: Boolean,
        level: Int = 1,
        path: List<SetList> = listOf(this)
    ): List<List<SetList>> {
        // Same depth limit as getFlatItems.
        if (level > MAX_LEVEL) {
            return emptyList()
        }
        val paths = mutableListOf<List<SetList>>()
        // Each non-list item adds one path, the chain of lists that holds it; a nested list adds
        // no path of its own. Example: list L with [A, M[B]] gives [[L], [L, M]].
        resolveItems().forEach { item ->
            if (item is SetList) {
                val newPath = mutableListOf<SetList>().apply {
                    addAll(path)
                    add(item)
                }.toList()
                paths.addAll(item.getPaths(includeInvalidItem, level + 1, newPath))
            } else if (includeInvalidItem || item !is SetListInvalidItem) {
                paths.add(path.toList())
            }
        }
        return paths.toList()
    }

    /** Builds strings of the nested lists of each path, separated by " \ ". */
    public fun getPathStrings(
        includeInvalidItem: Boolean,
        level: Int = 1,
        path: List<SetList> = listOf(this)
    ): List<String> {
        // Example: path [L, M, N] gives "N \ M", innermost list first; items directly in the top
        // list give an empty string.
        return getPaths(includeInvalidItem, level, path).map { pathItems ->
            if (pathItems.size <= 1) {
                ""
            } else {
                // The first list of a path is left out.
                pathItems
                    .subList(1, pathItems.size)
                    .reversed()
                    .joinToString(" \\ ") { it.name }
            }
        }
    }

    /** Whether the flat items changed since their hash was last stored. */
    public fun isFlatItemsHashChanged(): Boolean {
        // Compares with the value written by storeFlatItemsHash.
        return computeFlatItemsHash() != lastOpenedFlatItemsHash
    }

    public fun computeFlatItemsHash(): String {
        // Ids are joined with the default ", " separator before hashing, so order, duplicates,
        // nested lists and invalid items all affect the hash.
        return getFlatItems().joinToString(transform = { it.itemId }).sha256()
    }

    public fun storeFlatItemsHash() {
        lastOpenedFlatItemsHash = computeFlatItemsHash()
    }

    /**
     * Looks only at the direct files relation, and only recording lists can qualify.
     */
    public fun allFilesReady(): Boolean {
        return isRecordingList && files.isNotEmpty()
            && files.all { f -> f.isShareableOffline && !f.isSyncForbidden }
            && isShareable
    }

    /**
     * Call after changing name, or search and sorting keep the old name.
     */
    override fun invalidate() {
        searchField = name.stripDiacritics()
        sortKey = searchField.toSortKey()
    }

    override fun getPageName(index: Int): String {
        return buildInfoString {
            // The page number is shown starting at 1.
            append("#${index + 1}")
            append(searchField)
        }
    }

    /**
     * Returns true if isRecent, the index or the page changed. Example: a list with no position
     * and one valid score gets (0, 3): isRecent becomes true and the result is true; calling again
     * with the same values returns false. An invalid index clears the position and sets isRecent
     * false.
     */
    public fun updateLastOpened(newValue: Int?, newLastOpenedPage: Int): Boolean {
        val currentIsRecent = isRecent
        val currentLastOpenedIndex = lastOpenedIndex
        val currentLastOpenedPage = lastOpenedIndexPage
        if (isValidIndex(newValue)) {
            isRecent = true
            lastOpenedIndex = newValue
            lastOpenedIndexPage = newLastOpenedPage
        } else {
            isRecent = false
            clearLastOpened()
        }
        return !(
            currentIsRecent == isRecent
                && currentLastOpenedIndex == lastOpenedIndex
                && currentLastOpenedPage == lastOpenedIndexPage
            )
    }

    /**
     * Keeps the first local file for each itemId, then only those that are downloaded.
     */
    public fun getLocalFiles(depth: Int = 1): List<LocalFile> {
        return getScores(depth).map { it.localFile }
            .distinctBy { it.itemId }
            .filter { it.localState.isDownloaded }
    }

    public fun getUniqueKey(): String = "$typeName $itemId"

    /**
     * Only the parts whose object is given are appended; the list's userId is always appended.
     */
    fun buildShareDetails(share: Share?, accept: ShareAccept?): String {
        return buildInfoString {
            share?.also { s -> append("accessKey=${s.accessKey}") }
            accept?.also { a ->
                append("acceptId=${a.acceptId}")
                append("sharerId=${a.sharerId}")
            }
            append("list's userId=$userId")
        }
    }

    override fun getDisplayName(ctx: Context): String = name

    /**
     * The type label comes first, then the counts from buildInfo with its share id.
     */
    override fun getDescription(ctx: Context): String {
        return buildInfoString {
            append(if (isScoreList) ctx.getString(R.string.setlist) else ctx.getString(R.string.playlist))
            append(buildInfo(ctx))
        }
    }

    public val isVisible: Boolean
        get() = true

    override fun getShareLabel(ctx: Context): String = name

    /**
     * When no date is stored, each read returns a new Date without saving it; the other getters
     * below fall back to fixed defaults the same way.
     */
    override var createdAt: Date
        get() = dbCreatedAt ?: Date()
        set(value) { dbCreatedAt = value }

    override var isSynced: Boolean
        get() = dbIsSynchronized ?: false
        set(value) { dbIsSynchronized = value }

    override var userId: String
        get() = dbUserId ?: ""
        set(value) { dbUserId = value }

    override var revision: Int
        get() = dbRevision ?: 0
        set(value) { dbRevision = value }

    /** Falls back to a newly generated id when none is stored. */
    override var itemId: String
        get() = dbItemId ?: generateTimestampId()
        set(value) { dbItemId = value }

    override var updatedAt: Date
        get() = dbUpdatedAt ?: Date()
        set(value) { dbUpdatedAt = value }

    override var isDeleted: Boolean
        get() = dbIsEntityDeleted ?: false
        set(value) { dbIsEntityDeleted = value }

    public val isEditable: Boolean
        get() = true

    override val isScoreType: Boolean
        get() = isScoreList

    override var fileItemId: String
        get() = dbFileItemId ?: ""
        set(value) { dbFileItemId = value }

    /**
     * Looks up an item with [queryBlock] and hands a found one to [addBlock]. An id of the form
     * "<itemId>␂<shareId>" from another share is looked up without its suffix when that share is
     * stored and not deleted.
     */
    private fun <T : Any> resolveItem(
        store: BoxStore,
        itemId: String,
        queryBlock: (String) -> T?,
        addBlock: (T) -> Unit,
    ): T? {
        // Only shared lists rewrite the id. The suffix after the first "␂" must parse as a Long,
        // differ from this list's shareId, and match a stored, undeleted Share. Example: "abc␂42"
        // in a list with shareId 7 and share 42 stored is looked up as "abc"; otherwise the id is
        // queried unchanged.
        var requestId = itemId
        if (isShared) {
            val sharedIndex = itemId.indexOf("␂")
            if (sharedIndex != -1 && sharedIndex != itemId.lastIndex) {
                val parsedShareId = itemId.substring(sharedIndex + 1).toLongOrNull()
                if (parsedShareId != null && parsedShareId != shareId) {
                    val shareQuery = store.boxFor<Share>()
                        .query {
                            equal(Share_.shareId, parsedShareId)
                            equal(Share_.isEntityDeleted, false)
                        }
                    if (shareQuery.hasResults()) {
                        requestId = itemId.substring(0, sharedIndex)
                    }
                }
            }
        }
        val result = queryBlock(requestId)
        if (result != null) {
            // The hit joins the relation, so later resolves find it there without a query.
            addBlock(result)
        }
        return result
    }

    /**
     * Matches the LocalFile itemId case-sensitively.
     */
    private fun findLocalFile(itemId: String): LocalFile? {
        val store = getBoxStore(SetList::class)
        return resolveItem(
            store = store,
            itemId = itemId,
            queryBlock = { targetItemId ->
                store.boxFor<LocalFile>()
                    .query { equal(LocalFile_.itemId, targetItemId, QueryBuilder.StringOrder.CASE_SENSITIVE) }
                    .findFirst()
            },
            addBlock = { files.add(it) },
        )
    }

    private fun findBookmark(itemId: String): Bookmark? {
        val store = getBoxStore(SetList::class)
        return resolveItem(
            store = store,
            itemId = itemId,
            queryBlock = { targetItemId ->
                store.boxFor<Bookmark>()
                    .query { equal(Bookmark_.itemId, targetItemId, QueryBuilder.StringOrder.CASE_SENSITIVE) }
                    .findFirst()
            },
            addBlock = { bookmarks.add(it) },
        )
    }

    /**
     * Matches the dbItemId property, the stored form of itemId.
     */
    private fun findSetList(itemId: String): SetList? {
        val store = getBoxStore(SetList::class)
        return resolveItem(
            store = store,
            itemId = itemId,
            queryBlock = { targetItemId ->
                store.boxFor<SetList>()
                    .query { equal(SetList_.dbItemId, targetItemId, QueryBuilder.StringOrder.CASE_SENSITIVE) }
                    .findFirst()
            },
            addBlock = { setLists.add(it) },
        )
    }

    /**
     * Counts only direct items: nested lists are counted but not entered. Each resolve call runs
     * again, so the scores and nested lists are resolved twice.
     */
    internal fun buildInfo(
        ctx: Context,
        includeShareId: Boolean = true
    ): String {
        return when (listType) {
            ItemType.SCORE -> {
                buildInfoString {
                    if (includeShareId && isShared) {
                        append(ctx.getString(R.string.share_id, shareId))
                    }
                    append(ctx.getPluralString(R.plurals.scores, resolveScores().size))
                    append(
                        ctx.getPluralString(
                            R.plurals.pages,
                            resolveScores().sumOf { it.pageNumbers.size }
                        )
                    )
                    if (resolveSetLists().isNotEmpty()) {
                        append(ctx.getPluralString(R.plurals.setlist, resolveSetLists().size))
                    }
                }
            }
            ItemType.RECORDING -> {
                buildInfoString {
                    if (includeShareId && isShared) {
                        append(ctx.getString(R.string.share_id, shareId))
                    }
                    append(ctx.getPluralString(R.plurals.recording, resolveLocalFiles().size))
                    // Recording lists show the summed audio length instead of a page count.
                    append(computeDuration())
                    if (resolveSetLists().isNotEmpty()) {
                        append(ctx.getPluralString(R.plurals.playlist, resolveSetLists().size))
                    }
                }
            }
        }
    }

    /**
     * The share id comes from the share if given, else from the accept; buildInfo is called with
     * includeShareId false so it does not appear twice.
     */
    fun buildShareInfo(
        ctx: Context,
        share: Share?,
        accept: ShareAccept?
    ): String {
        return buildInfoString {
            append(if (isScoreList) ctx.getString(R.string.setlist) else ctx.getString(R.string.playlist))
            (share?.shareId ?: accept?.shareId)?.also {
                append(ctx.getString(R.string.share_id, it))
            }
            append(buildInfo(ctx, false))
        }
    }

    /**
     * Each audioLength is "m:ss" or plain seconds. Example: "3:05" and "45" give 185 + 45 = 230
     * seconds, shown as "03:50". Minutes are not folded into hours: 3725 seconds show as "62:05".
     * A part that is not a number makes toInt throw.
     */
    private fun computeDuration(): String {
        var durationSec = 0
        resolveLocalFiles().mapNotNull { it.audioLength }
            .forEach { formatted ->
                durationSec += formatted.split(':').map { it.toInt() }.let { split ->
                    // Values with more than two parts count as zero.
                    when (split.size) {
                        1 -> split[0]
                        2 -> split[0] * 60 + split[1]
                        else -> 0
                    }
                }
            }
        return "${"%02d".format(durationSec / 60)}:${"%02d".format(durationSec % 60)}"
    }

    public companion object {
        /**
         * Deepest nesting level that flattening and path building enter.
         */
        public const val MAX_LEVEL: Int = 5
    }
}
