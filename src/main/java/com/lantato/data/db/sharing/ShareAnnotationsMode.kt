package com.lantato.data.db.sharing

import androidx.annotation.StringRes
import com.lantato.data.R

/**
 * Share annotations mode with its API code and display string.
 */
enum class ShareAnnotationsMode(
    val apiCode: Int,
    @StringRes val stringResId: Int
) {
    LIVE(0, R.string.live),
    FROZEN(1, R.string.frozen),
    NONE(2, R.string.none);

    /**
     * fromApiCode must cover every constructor code, since the codes are what the API exchanges
     * for these modes.
     */
    companion object {
        fun fromApiCode(apiCode: Int): ShareAnnotationsMode {
            return when (apiCode) {
                0 -> LIVE
                1 -> FROZEN
                2 -> NONE
                // unknown codes fall back to LIVE
                else -> LIVE
            }
        }
    }
}
