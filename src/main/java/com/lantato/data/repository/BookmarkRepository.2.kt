package com.lantato.data.repository

import com.lantato.core.ext.common.collections.lexicographicComparator
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile

/**
 * Sorting before grouping keeps each item's bookmarks in sorted order, since groupBy preserves
 * encounter order.
 */
fun List<Bookmark>.groupByItemId(): Map<String, List<Bookmark>> = sorted().groupBy { it.fileItemId }

fun List<LocalFile>.attachBookmarksToFiles(bookmarksMap: Map<String, List<Bookmark>>): List<ScoreLike> {
    return flatMap { file ->
        buildList {
            add(file)
            // Each file is followed by its own bookmarks; bookmarks whose item id matches no file
            // are dropped.
            addAll(bookmarksMap[file.itemId].orEmpty())
        }
    }
}

// Orders by page numbers, falling back to the display title on ties.
fun List<Bookmark>.sorted(): List<Bookmark> {
    val listComparator: Comparator<List<Int>> = lexicographicComparator()
    return sortedWith { bookmark1, bookmark2 ->
        listComparator.compare(
            requireNotNull(bookmark1.pageNumbers),
            requireNotNull(bookmark2.pageNumbers)
        )
            .let {
                if (it == 0) {
                    compareValues(
                        bookmark1.getDisplayTitleWithDefault(),
                        bookmark2.getDisplayTitleWithDefault()
                    )
                } else it
            }
    }
}
