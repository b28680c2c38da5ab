/*
 * Persists a score or recording file as an ObjectBox entity, holding its sync fields, metadata
 * map, page order and relations to share, user, page, bookmark and set-list records. Most derived
 * values come from the metadata map or the file hash. The hash names the local file, its preview
 * folder and its server url, while metadata keys supply the composer, page count and search
 * columns. createPdfPageDTOs opens the stored PDF and pairs each of its pages with a position from
 * pageOrder and a saved setting. The save and load helpers reach the database through getBoxStore
 * and write lookup results into the ToOne relations.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.core.docview.pdf.PdfDoc
import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.FileId
import com.lantato.data.ItemSyncStatus
import com.lantato.data.ItemType
import com.lantato.data.R
import com.lantato.data.ScoreLike
import com.lantato.data.Shareable
import com.lantato.data.db.automaticfolder.util.FolderItem
import com.lantato.data.db.converter.FileStateConverter
import com.lantato.data.db.converter.IntListPropertyConverter
import com.lantato.data.db.converter.ItemTypeConverter
import com.lantato.data.db.converter.MetadataConverter
import com.lantato.data.db.converter.PageSettingsPropertyConverter
import com.lantato.data.entity.Download
import com.lantato.data.getBoxStore
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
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
import java.io.File
import java.util.Date

/**
 * The constructor fields are the stored columns. The converters store metadata, page order and
 * page settings as strings, and item type and file state as ints. Four columns are indexed:
 * itemId, lantatoNumber, fileHash and originalUrl.
 */
@Entity
data class LocalFile(
    @Index override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",

    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,

    @Id override var id: Long = 0,
    @Convert(converter = ItemTypeConverter::class, dbType = Int::class)
    override var itemType: ItemType = ItemType.SCORE,
    @Convert(converter = MetadataConverter::class, dbType = String::class)
    var metadata: Metadata = Metadata(),

    @Index override var lantatoNumber: String? = null,
    @Index override var fileHash: String? = null,
    var convertedFileHash: String? = null,

    @Index override var originalUrl: String? = null,

    override var isTemporary: Boolean = false,
    var expirationDate: Date? = null,
    var isCommercialRecording: Boolean = false,
    var defLyrVis: Boolean = true,

    var filePath: String? = null,

    var firstPageOnRight: Boolean = false,
    var isVideo: Boolean = false,

    @Convert(converter = IntListPropertyConverter::class, dbType = String::class)
    override var pageOrder: List<Int> = listOf(),
    @Convert(converter = PageSettingsPropertyConverter::class, dbType = String::class)
    var pageSettings: Map<String, PageSetting>? = null,
    var previewImageLink: String? = null,
    @Convert(converter = FileStateConverter::class, dbType = Int::class)
    override var localFileState: LocalFileState = LocalFileState.ABSENT,

    override var isRecent: Boolean = false,
    override var lastOpenedPage: Int = 0,

) : ScoreLike(), FileId, Download, FolderItem, Shareable {

    // As @Transient it exists only on this object in memory and is false again whenever the entity
    // is loaded from the box.
    @Transient
    var isPlaying: Boolean = false

    // Reads and writes the stored defLyrVis column.
    var isDefaultLyricsVisible: Boolean
        get() = defLyrVis
        set(value) { defLyrVis = value }

    override var lastOpenedShareId: Long? = null

    // Relations are set up in the init block below
    override lateinit var shareAccept: ToOne<ShareAccept>

    override lateinit var sharerUser: ToOne<ShareUser>

    @Backlink
    override lateinit var setLists: ToMany<SetList>

    @Uid
    override lateinit var mutablePages: ToMany<ScorePageDTO>

    @Backlink
    lateinit var bookmarks: ToMany<Bookmark>
    // ObjectBox sets this store reference on objects it puts or loads, so the relations below can
    // fetch their targets.
    @JvmField var __boxStore: BoxStore? = null
    // Each relation must be created here, because accessing a lateinit property before it is set
    // throws.
    init {
        sharerUser = ToOne(this, LocalFile_.sharerUserRelation)
        shareAccept = ToOne(this, LocalFile_.shareAcceptRelation)
        mutablePages = ToMany(this, LocalFile_.mutablePagesRelation)
        bookmarks = ToMany(this, LocalFile_.bookmarksRelation)
        setLists = ToMany(this, LocalFile_.setListsRelation)
    }

    override var unprocessed: String = "{}"

    @Transient
    override var downloadProgress: Int = -1

    @Transient
    override var pages: MutableList<PdfPageDTO> = ArrayList()

    // This is evaluated once from syncStatus when the object is built and is not stored, so it
    // keeps that value until it is assigned again.
    @Transient
    var compositeSyncStatus: ItemSyncStatus = syncStatus

    // @DefaultValue("") makes rows without a stored value load as an empty string. This holds for
    // all three search and sort columns, which invalidate() refills.
    @DefaultValue("")
    override var searchField: String = ""

    @DefaultValue("")
    var fullEqualitySearchField: String = ""

    @DefaultValue("")
    override var sortKey: String = ""

    // Read from metadata by key, so it is null when the key is absent.
    override val recordingType: String? get() = metadata["Recording Type"]

    val audioLength: String? get() = metadata["Audio Length"]

    // The name is the effective hash, plus a dot and fileType when fileType is set: hash abc with
    // type pdf gives abc.pdf. If neither hash is set, or the hash is empty, require throws
    // IllegalArgumentException.
    fun buildFileName(): String {
        val hash = effectiveFileHash
        require(!hash.isNullOrEmpty()) { "fileHash shouldn't be null or empty" }
        return buildString {
            append(effectiveFileHash)
            fileType?.let { append(".$it") }
        }
    }

    // The converted file's hash wins whenever it is non-null.
    val effectiveFileHash: String?
        get() = convertedFileHash ?: fileHash

    // When there is no hash, this throws from buildFileName, so fileExists throws rather than
    // returning false.
    fun getFileIn(dirForSaving: String): File {
        return File(dirForSaving).childFile(buildFileName())
    }

    fun fileExists(dirForSaving: String): Boolean = getFileIn(dirForSaving).exists()

    fun getPreviewFile(dirForSaving: String): File {
        // The !! throws NullPointerException when both hashes are null.
        return File(dirForSaving).childFile("previews").childFile(effectiveFileHash!!)
    }
    fun getPreviewFileForPage(previewFolder: File, pageNum: Int): File = previewFolder.childFile("$pageNum.webp")
    // Builds the same preview path as text: directory /d, hash abc and page 3 give
    // /d/previews/abc/3.webp.
    fun getPreviewPath(dirForSaving: String, pageNum: Int) = "$dirForSaving/previews/${effectiveFileHash}/$pageNum.webp"

    /** Builds the server url of this file from its hash. */
    fun buildHashUrl(baseUrl: String): String {
        // the path is nested by the first three characters of the hash
        effectiveFileHash?.let {
            // With base B and hash abcd this gives B/uploads/shared/a/b/c/abcd.
            return "$baseUrl/uploads/shared/${it[0]}/${it[1]}/${it[2]}/$it"
        }
        // Reached only when both hashes are null; error() throws IllegalStateException.
        error("Can't get hash based url because hash is null")
    }

    fun createPdfPageDTOs(dirForSaving: String, pageOrder: List<Int>): MutableList<PdfPageDTO> {
        // pages missing from pageOrder are numbered by a separate counter
        var realPageNumCounter = 0
        val resultPdfPages = mutableListOf<PdfPageDTO>()
        // The file name comes from the hash, so this needs a hash and a saved file. The finally
        // block closes the document even if reading a page size throws.
        val pdf = PdfDoc.open(getFileIn(dirForSaving).path)
        try {
            repeat(pdf.pageCount) { virtualPageNum ->
                val idxOfRealPageInVirtual = pageOrder.indexOf(virtualPageNum)
                var realNum: Int
                var inPageOrder: Boolean
                // A listed page gets its index in pageOrder as its real number. For example, with
                // pageOrder [2, 0] and three PDF pages: page 0 gets real 1, page 1 is unlisted and
                // gets counter value 0, and page 2 gets real 0.
                if (idxOfRealPageInVirtual != -1) {
                    realNum = idxOfRealPageInVirtual
                    inPageOrder = true
                } else {
                    realNum = realPageNumCounter++
                    inPageOrder = false
                }

                val preview = getPreviewPath(dirForSaving, virtualPageNum)
                // Settings are keyed by the virtual page number as a string. A page with no entry,
                // or a null map, gets a default PageSetting.
                val pageSetting = pageSettings?.get(virtualPageNum.toString()) ?: PageSetting()
                resultPdfPages += PdfPageDTO(virtualPageNum, realNum, inPageOrder, preview,
                    this@LocalFile, pdf.getPageSize(virtualPageNum), pageSetting)
            }
        } finally {
            pdf.closeAll()
        }

        return resultPdfPages
    }

    val pageCount: Int get() {
        // "Page Count" is used only when "# of PDF Pages" is missing, unparsable or 0. The result
        // is clamped to 0..5000, so -3 gives 0 and 9000 gives 5000.
        var count = metadata["# of PDF Pages"]?.toIntOrNull() ?: 0
        if (count == 0) {
            count = metadata["Page Count"]?.toIntOrNull() ?: 0
        }
        return count.coerceIn(0, 5_000)
    }

    fun getLantatoPageId(): Long? {
        return metadata["LANTATO Page ID"]?.toLongOrNull()
    }

    // This list is empty when pageCount is 0.
    val pageIndices: List<Int> get() = (0 until pageCount).toList()

    // True only for a file that is not a commercial recording, not temporary and not shared.
    val isShareableOffline: Boolean
        get() = !isCommercialRecording && !isTemporary && !isShared

    val isScore: Boolean get() = itemType == ItemType.SCORE

    val isRecording: Boolean get() = itemType == ItemType.RECORDING

    override val isScoreType: Boolean get() = itemType == ItemType.SCORE

    val isPdf: Boolean get() = fileType.equals("PDF", true)

    val isScorePdfWithoutPages: Boolean get() = isScore && isPdf && pageOrder.isEmpty()

    // A stored file counts here unless it is a score PDF with an empty pageOrder, so stored
    // recordings always count.
    val isStoredNonScore: Boolean get() = localFileState == LocalFileState.STORED && !isScorePdfWithoutPages

    fun isSyncBlocked(): Boolean = isSyncForbidden

    override val isRemote: Boolean get() = !isTemporary

    override val isPlayable: Boolean get() = isPdf || isRecording

    val isSharedForDisplay: Boolean get() = isShared

    val isUnshared: Boolean get() = !isShared

    val isAvailable: Boolean get() = true

    val isSharedPdf: Boolean get() = isPdf && isShared

    // Matches when any metadata value contains the query, comparing both with diacritics stripped
    // and ignoring case. An empty query matches every file, and a non-empty query never matches a
    // file with no metadata.
    fun matchesQuery(query: String): Boolean {
        if (query.isEmpty()) return true

        var contained = false
        val normalizedQuery = query.stripDiacritics()
        for (field in metadata) {
            if (field.value.stripDiacritics().contains(normalizedQuery, ignoreCase = true)) {
                contained = true
            }
        }
        return contained
    }

    // Removes share fields from this object's metadata in place and returns the same object for
    // chaining.
    fun refreshMetadata(): LocalFile {
        metadata.removeShareFields()
        return this
    }

    // Rebuilds the search and sort columns from metadata and the title. Metadata changes need this
    // before saving, or search and sorting keep the old values.
    override fun invalidate() {
        searchField = metadata.joinOtherValues()
        fullEqualitySearchField = metadata.joinInternalValues()
        sortKey = getWorkTitleOrTitle().toSortKey()
    }

    // The text starts with the item kind. Next comes the share id, taken from share or, failing
    // that, from accept. Last is buildInfoText called with false, where getDescription passes no
    // flag.
    fun getShareInfo(context: Context, share: Share?, accept: ShareAccept?): String = buildInfoString {
        add(context.getString(if (isScore) R.string.score else R.string.recording))
        (share?.shareId ?: accept?.shareId)?.let {
            add(context.getString(R.string.share_id, it))
        }
        add(buildInfoText(context, false))
    }

    // Lists only the ids that are present; with both arguments null, only the userId entry
    // remains.
    fun getAccessInfo(share: Share?, accept: ShareAccept?): String = buildInfoString {
        share?.let { add("accessKey=${it.accessKey}") }
        accept?.let { add("acceptId=${it.acceptId}") }
        accept?.let { add("sharerId=${it.sharerId}") }
        add("file's userId=$userId")
    }

    override fun getDescription(context: Context): String = buildInfoString {
        add(context.getString(if (isScore) R.string.score else R.string.recording))
        add(buildInfoText(context))
    }

    // Virtual page 0 is labeled #1, followed by the three stored search and sort strings.
    override fun getPageName(virtualPageNum: Int): String = buildInfoString {
        add("#${virtualPageNum + 1}")
        add(searchField)
        add(fullEqualitySearchField)
        add(sortKey)
    }

    override fun getShareLabel(ctx: Context): String = getWorkTitleOrTitle()

    override fun getDisplayName(context: Context): String = getWorkTitleOrTitle()

    override val localFile: LocalFile get() = this

    // Derived from itemType; the setter discards any assigned value.
    override var type: Int
        get() = itemType.syncTypeId
        set(value) {}

    override val scoreType: String? get() = metadata["Score Type"]
    override val composer: String? get() = metadata["Composer"]
    override val performer: String? get() = metadata["Performer"]
    override val workPageTitle: String? get() = metadata["LANTATO Work Page Title"]

    override val pathString: String? get() = filePath

    override val ownerName: String get() = userId

    // Puts the whole entity, so any other unsaved changes on this object are stored too.
    override fun saveLastOpenedShareId(value: Long?) {
        val box = getBoxStore(LocalFile::class).boxFor<LocalFile>()
        lastOpenedShareId = value
        box.put(this)
    }

    // Takes the first ShareAccept with this shareId and sets it as the relation target on this
    // object only, without a put. When shareId is null or nothing matches, it returns null and
    // leaves the relation as it was.
    override fun loadShareAccept(): ShareAccept? {
        var accept: ShareAccept? = null
        shareId?.let {
            accept = getBoxStore(LocalFile::class).boxFor<ShareAccept>()
                .query { equal(ShareAccept_.shareId, it) }.findFirst()
            accept?.let {
                shareAccept.target = it
            }
        }
        return accept
    }

    override fun loadSharerUser(): ShareUser? {
        // Matches ShareUser.userId against ownerName, which is this file's userId,
        // case-sensitively. As in loadShareAccept, the target is set only in memory.
        val su = getBoxStore(LocalFile::class).boxFor<ShareUser>()
            .query { equal(ShareUser_.userId, ownerName, QueryBuilder.StringOrder.CASE_SENSITIVE) }
            .findFirst()
        su?.let {
            sharerUser.target = it
        }
        return su
    }
}
