/*
 * Tabs of the sharing screen, each with its title string, search hint string and whether the add
 * button shows; SHARED is the default.
 */
package com.lantato.app.presentation.sharing

import androidx.annotation.StringRes
import com.lantato.app.R
import com.lantato.core.FeatureFlags

enum class SharingTab(
    @StringRes val nameStringRes: Int,
    @StringRes val searchStringRes: Int,
    val isAddButtonVisible: Boolean
) {
    /**
     * The add button's visibility follows FeatureFlags.enableSharingDebugMode as evaluated once at
     * enum initialization, while ACCEPTED always shows it.
     */
    SHARED(
        R.string.shared,
        R.string.quick_shared_search,
        FeatureFlags.enableSharingDebugMode
    ),
    ACCEPTED(
        R.string.accepted,
        R.string.quick_accepted_search,
        true
    );

    companion object {
        fun getDefault() = SHARED

        /**
         * Indexes values() directly, so any index outside 0..1 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(index: Int): SharingTab = values()[index]
    }
}
