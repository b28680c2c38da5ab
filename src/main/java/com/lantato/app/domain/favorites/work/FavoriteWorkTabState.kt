/*
 * Holds an in-memory list of favorite works that replaceFavoriteWorks swaps out wholesale, and
 * returns it either as stored or as a new list ordered by the mutable sortType.
 */
package com.lantato.app.domain.favorites.work

import com.lantato.data.db.FavoriteWork
import com.lantato.data.entity.SortType

class FavoriteWorkTabState(
    var sortType: SortType
) {

    private val favoriteWorks: MutableList<FavoriteWork> = mutableListOf()

    fun getFavoriteWorks(sorted: Boolean): List<FavoriteWork> {
        // Unsorted calls return the backing list itself, so a later replaceFavoriteWorks changes
        // what the caller already holds.
        if (!sorted) return favoriteWorks
        return when (sortType) {
            // Null keys compare lowest, so works with no page target or name come first here and
            // last in the descending cases.
            SortType.TITLE_AZ -> favoriteWorks.sortedBy { it.page.target?.pageName }
            SortType.TITLE_ZA -> favoriteWorks.sortedByDescending { it.page.target?.pageName }
            SortType.COMPOSER_AZ -> favoriteWorks.sortedBy { it.page.target?.getPersonName() }
            SortType.COMPOSER_ZA -> favoriteWorks.sortedByDescending { it.page.target?.getPersonName() }
            SortType.RECENTLY_USED -> favoriteWorks.sortedByDescending { it.updatedAt }

            // Any other sort type falls back to most recently updated first.
            else -> favoriteWorks.sortedByDescending { it.updatedAt }
        }
    }

    fun replaceFavoriteWorks(favoriteWorks: List<FavoriteWork>) {
        this.favoriteWorks.clear()
        this.favoriteWorks.addAll(favoriteWorks)
    }

}
