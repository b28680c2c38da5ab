/*
 * Lists the favorites tabs in pager order, each paired with its title string resource.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import androidx.annotation.StringRes
import com.lantato.app.R

enum class FavoritesTab(@StringRes private val titleRes: Int) {
    COMPOSERS(R.string.composers),
    WORKS(R.string.works);

    fun getTitleRes(): Int = titleRes
}
