/*
 * Keeps an in-memory copy of a tab's favorite composers and returns it either as stored or ordered
 * by the mutable sortType.
 */
package com.lantato.app.domain.favorites.composer

import com.lantato.data.db.FavoriteComposer
import com.lantato.data.entity.SortType

class FavoriteComposerTabState(var sortType: SortType) {

    private val composers = arrayListOf<FavoriteComposer>()
    /**
     * Sorting returns a new list, null titles first for COMPOSER_AZ and last for ZA; other types
     * order by newest updatedAt. Unsorted returns the backing list itself.
     */
    fun getFavoriteComposers(sorted: Boolean) = if (sorted) with(sortType) {
        when (this) {
            SortType.COMPOSER_AZ -> composers.sortedBy { it.person.target?.title }
            SortType.COMPOSER_ZA -> composers.sortedByDescending { it.person.target?.title }
            SortType.RECENTLY_USED -> composers.sortedByDescending { it.updatedAt }
            else -> composers.sortedByDescending { it.updatedAt }
        }
    } else composers

    fun replaceComposers(favoriteComposers: List<FavoriteComposer>) {
        composers.clear()
        composers.addAll(favoriteComposers)
    }

}
