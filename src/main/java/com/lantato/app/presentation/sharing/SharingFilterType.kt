/*
 * Sharing filter categories, each pairing a display string with an icon resource.
 */
package com.lantato.app.presentation.sharing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lantato.app.R

enum class SharingFilterType(
    @StringRes val nameStringRes: Int,
    @DrawableRes val iconDrawableRes: Int
) {
    SCORE(R.string.score, R.drawable.recent_ic_score),
    RECORDING(R.string.recording, R.drawable.social_ic_recording),
    SETLIST(R.string.setlist, R.drawable.recent_ic_setlist),
    PLAYLIST(R.string.playlist, R.drawable.recent_ic_playlist);

    companion object {

        /**
         * All four types, in declaration order. getDefaultFilterTypes returns this same list
         * instance on every call.
         */
        private val DEFAULT = listOf(SCORE, RECORDING, SETLIST, PLAYLIST)

        fun getDefaultFilterTypes() = DEFAULT
    }
}
