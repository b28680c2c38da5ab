/*
 * Maps two sync booleans to one of three modes, each with a display string. The sharing feature
 * flag decides both how the booleans are read and which mode is the default.
 */
package com.lantato.data

import androidx.annotation.StringRes
import com.lantato.core.FeatureFlags

enum class SyncMode(@StringRes val stringResId: Int) {
    ALL(R.string.all),
    SHARE_ONLY(R.string.share_only),
    NONE(R.string.none);

    companion object {
        // Evaluated once, when the enum class is initialized
        private val DEFAULT: SyncMode = if (FeatureFlags.enableSharing) SHARE_ONLY else NONE

        /**
         * Example: all=false and share=true give SHARE_ONLY when sharing is enabled, but NONE when
         * it is disabled. With sharing enabled, all=true on its own also gives NONE.
         */
        fun fromFlags(all: Boolean, share: Boolean): SyncMode {
            return if (FeatureFlags.enableSharing) {
                when {
                    all && share -> ALL
                    share -> SHARE_ONLY
                    else -> NONE
                }
            } else {
                if (all) ALL else NONE
            }
        }

        val default: SyncMode
            get() = DEFAULT

    }
}
