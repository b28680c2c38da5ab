/*
 * Base of score entries. Subclasses supply the stored fields, and this class derives page views
 * and read state from them. pages holds every PDF page; visibility splits it into downloaded
 * pages, ordered by reorderedPosition, and missing ones, ordered by originalPosition.
 */
package com.lantato.data

import android.content.Context
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.db.ScorePageDTO
import com.lantato.data.db.SetList
import com.lantato.data.db.buildInfoText
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.utils.buildInfoString
import io.objectbox.relation.ToMany

/**
 * A score entry: a [LocalFile] or a bookmark on one. [pageOrder] holds its page indices.
 */
abstract class ScoreLike : Item, Searchable, SetListItem, Selectable {
    abstract override var itemId: String

    abstract var isRecent: Boolean

    abstract var lastOpenedPage: Int

    abstract var setLists: ToMany<SetList>

    abstract var mutablePages: ToMany<ScorePageDTO>

    abstract var pageOrder: List<Int>

    abstract var pages: MutableList<PdfPageDTO>

    abstract val localFile: LocalFile

    /**
     * Open so that a subclass can mark itself unplayable.
     */
    open val isPlayable: Boolean
        get() = true

    /**
     * Alias of pageOrder; reads and writes go straight through to it.
     */
    var pageNumbers: List<Int>
        get() = pageOrder
        set(value) { pageOrder = value }

    override val stableId: Long
        get() = id

    /**
     * An in-memory flag with its own backing field, starting false.
     */
    override var isSelected: Boolean = false

    val downloadedPages: List<PdfPageDTO>
        get() = pages.filter { it.isVisible }

    val sortedDownloadedPages: List<PdfPageDTO>
        get() = downloadedPages.sortedBy { it.reorderedPosition }

    val missingPages: List<PdfPageDTO>
        get() = pages.filter { !it.isVisible }.sortedBy { it.originalPosition }

    /**
     * Marks this score recent at [page], or not recent when [page] is null; true when that changed
     * anything.
     */
    fun setReadPosition(page: Int?): Boolean {
        // E.g. when recent at page 3, page 3 gives false and page 5 gives true; null clears recent
        // but keeps lastOpenedPage.
        val changed = isRecent != (page != null) || (page != null && page != lastOpenedPage)
        isRecent = page != null
        if (page != null) lastOpenedPage = page
        return changed
    }
}

/**
 * A bookmark's info puts its display title before the file's info; other entries show the file's
 * info alone.
 */
fun ScoreLike.buildInfo(context: Context): String = when (this) {
    is Bookmark -> buildInfoString {
        +getDisplayTitle(context)
        +localFile.buildInfoText(context)
    }
    else -> localFile.buildInfoText(context)
}

fun ScoreLike.describeScoreLike() =
    "${javaClass.simpleName}($itemId, \"${localFile.getWorkTitleOrTitle()}\", pages=$pageOrder)"
