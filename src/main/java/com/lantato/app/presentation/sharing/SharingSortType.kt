/*
 * Sort orders for the sharing lists, each with one label for the shared tab and one for the
 * accepted tab. Only RECENTLY_CREATED uses different labels on the two tabs, and TITLE_AZ is the
 * default.
 */
package com.lantato.app.presentation.sharing

import androidx.annotation.StringRes
import com.lantato.app.R

enum class SharingSortType(
    @StringRes val sharingTabName: Int,
    @StringRes val acceptedTabName: Int
) {
    TITLE_AZ(
        sharingTabName = R.string.title_az,
        acceptedTabName = R.string.title_az,
    ),
    TITLE_ZA(
        sharingTabName = R.string.title_za,
        acceptedTabName = R.string.title_za,
    ),
    RECENTLY_CREATED(
        sharingTabName = R.string.recently_shared,
        acceptedTabName = R.string.recently_accepted
    );

    companion object {
        fun getDefault() = TITLE_AZ
    }
}
