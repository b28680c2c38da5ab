/*
 * Defines an ObjectBox entity for a bookmark, which is a titled selection of pages inside a stored
 * score file. It links to its owning LocalFile through a to-one relation, and to its pages and set
 * lists through to-many relations, all created in the init block. The title feeds the search and
 * sort fields through invalidate(), and the display methods fall back from the title to a text of
 * page ranges. The localFile getter resolves the owner lazily by fileItemId, then saves the link
 * so later reads use the stored relation.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.core.ext.common.collections.groupConsecutive
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.R
import com.lantato.data.ScoreLike
import com.lantato.data.SyncType
import com.lantato.data.db.converter.IntListPropertyConverter
import com.lantato.data.unsafeBoxStore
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
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
data class Bookmark(
    @Index override var itemId: String = "",
    override var fileItemId: String = "",
    override var createdAt: Date = Date(),
    override var isEntityDeleted: Boolean = false,
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isRecent: Boolean = false,
    override var userId: String = "",
    override var shareId: Long? = null,
    var title: String = "",
    @Id override var id: Long = 0
) : ScoreLike() {

    override var lastOpenedPage: Int = 0

    /**
     * Transient, so it is never stored; every Bookmark reports the bookmark sync code.
     */
    @Transient
    override var type: Int = SyncType.BOOKMARK.syncCode

    @Backlink(to = "bookmarks")
    override lateinit var setLists: ToMany<SetList>

    lateinit var ownerRelation: ToOne<LocalFile>

    @Uid(3156350577503505069)
    override lateinit var mutablePages: ToMany<ScorePageDTO>
    /**
     * ObjectBox sets this store field so that the relations below can load their targets lazily.
     */
    @JvmField var __boxStore: BoxStore? = null
    /**
     * The relations must exist before any access and are bound to the generated Bookmark_
     * properties; mutablePages is backed by pagesRelation.
     */
    init {
        ownerRelation = ToOne(this, Bookmark_.ownerRelation)
        mutablePages = ToMany(this, Bookmark_.pagesRelation)
        setLists = ToMany(this, Bookmark_.setListsRelation)
    }

    /**
     * Stored as a string through IntListPropertyConverter; new instances start with the shared
     * empty list from the companion.
     */
    @Uid(5138117734917704214)
    @Convert(converter = IntListPropertyConverter::class, dbType = String::class)
    override var pageOrder: List<Int> = uninitializedPageOrder()

    @Transient
    override var pages: MutableList<PdfPageDTO> = ArrayList()

    @DefaultValue("")
    override var searchField: String = ""

    @DefaultValue("")
    override var sortKey: String = ""

    /**
     * Defaults to an empty JSON object and is exposed unchanged as dataJson.
     */
    override var unprocessed: String = "{}"

    override val searchableText: String
        get() = searchField


    override val dataJson: String
        get() = unprocessed

    /**
     * Reading this goes through localFile, so it can trigger the owner lookup and a database
     * write.
     */
    override val isSyncWithheld: Boolean
        get() {
            return localFile.isSyncWithheld
        }

    /**
     * For index 0, searchField "Intro" and three pages in pageOrder, the parts are "#1", "Intro"
     * and "3 pages".
     */
    override fun getPageName(index: Int) = buildInfoString {
        +("#${index + 1}")
        +(searchableText)
        +("${pageOrder.size} pages")
    }

    fun isRemoteOnly() = !localFile.isShared

    /**
     * Turns zero-based indices into one-based numbers and collapses consecutive runs, so [0, 1, 2,
     * 5] gives "1 - 3, 6"; an empty pageOrder gives an empty string.
     */
    fun getPageRangesText() =
        pageOrder.map { it + 1 }.groupConsecutive()
            .joinToString { if (it.last == it.first) "${it.first}" else "${it.first} - ${it.last}" }

    fun getPagesLabel(context: Context) = "${context.getString(R.string.pages_capital)} ${getPageRangesText()}"

    /**
     * Call this after changing title: searchField is the title without diacritics, and sortKey is
     * derived from searchField.
     */
    override fun invalidate() {
        searchField = title.stripDiacritics()
        sortKey = searchableText.toSortKey()
    }

    /**
     * A blank title falls back to the localized pages label when a context is given, otherwise to
     * the fixed "Pages." prefix.
     */
    fun getDisplayTitle(context: Context? = null): String {
        if (title.isNotBlank()) return title
        if (context != null) {
            return getPagesLabel(context)
        }
        return "Pages. ${getPageRangesText()}"
    }

    /**
     * An empty query matches every bookmark; both sides drop diacritics and the comparison ignores
     * case.
     */
    fun matchesQuery(query: String) =
        query.isEmpty() || title.stripDiacritics().contains(query.stripDiacritics(), ignoreCase = true)
    
    /**
     * Convenience method for setting the relation (ToOne) between this Bookmark and the LocalFile
     * which owns it.
     */
    fun setOwnerFile(value: LocalFile) {
        ownerRelation.target = value
    }

    override val stableId: Long
        get() = id

    /**
     * Prefers the owning file's work title or title, and uses the bookmark's own title only when
     * that is blank.
     */
    override fun getDisplayName(context: Context) =
        localFile.getWorkTitleOrTitle().ifBlank { getDisplayTitle(context) }


    override fun getDescription(context: Context) = buildInfoString {
        +(context.getString(R.string.bookmarks))
        +(getDisplayTitle(context))
        +(localFile.buildInfoText(context))
    }

    override val isPlayable: Boolean
        get() = true

    /**
     * The localFile that this bookmark is referencing.
     */
    override val localFile: LocalFile
        get() {
            val target = ownerRelation.target
            if (target != null) return target
            // Relation not resolved yet: look the file up by its item id and store the link
            val file = requireNotNull(
                unsafeBoxStore.boxFor<LocalFile>().query()
                    .equal(LocalFile_.itemId, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()
                    .use { it.findFirst() }
            ) { "Unable to find score [$fileItemId] required for bookmark [$itemId]" }
            // Saving the resolved target and putting this bookmark stores the link; requireNotNull
            // throws if no file has this fileItemId.
            ownerRelation.target = file
            unsafeBoxStore.boxFor<Bookmark>().put(this)
            return file
        }

    companion object {
        private val UNINITIALIZED_PAGE_ORDER: List<Int> = emptyList()

        fun uninitializedPageOrder() = UNINITIALIZED_PAGE_ORDER
    }
}
