package com.lantato.data.db.sharing

import androidx.annotation.StringRes
import com.lantato.data.R

/**
 * Share file list mode with its API code and display string.
 */
enum class ShareFileListMode(
    private val apiCode: Int,
    @StringRes val stringResId: Int
) {
    LIVE(0, R.string.live),
    FROZEN(1, R.string.frozen);

    companion object {
        /**
         * apiCode is private, so this is the only mapping from a server code. Its cases must match
         * the constructor values.
         */
        fun fromApiCode(apiCode: Int): ShareFileListMode {
            return when (apiCode) {
                0 -> LIVE
                1 -> FROZEN
                // unknown codes fall back to LIVE
                else -> LIVE
            }
        }
    }
}
