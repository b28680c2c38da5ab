package com.lantato.data.entity

import com.lantato.data.R

/**
 * Pairs each mode with a tab index and label. BOTH answers true to both isAudible and isVisible.
 */
enum class MetronomeMode(
    val modeTabIndex: Int,
    val stringResId: Int
) {
    AUDIBLE(0, R.string.audible),
    VISIBLE(1, R.string.visible),
    BOTH(2, R.string.both);

    fun isAudible(): Boolean {
        return this == AUDIBLE || this == BOTH
    }

    fun isVisible(): Boolean {
        return this == VISIBLE || this == BOTH
    }
}
