/*
 * Fixed list of musical style categories, each pairing a filter key string with a string resource
 * for its display title.
 */
package com.lantato.data.entity

import androidx.annotation.StringRes
import com.lantato.data.R

/**
 * position runs from 0 to 10, matching declaration order, and is not exposed outside the enum.
 */
enum class WorkStyle(
    private val position: Int,
    val advancedFilterKey: String,
    @StringRes val titleRes: Int,
) {
    ANCIENT(
        0,
        "Ancient style",
        R.string.style_ancient
    ),
    BAROQUE(
        1,
        "Baroque style",
        R.string.style_baroque
    ),
    CLASSICAL(
        2,
        "Classical style",
        R.string.style_classical
    ),
    EARLY_20TH(
        3,
        "Early 20th century style",
        R.string.style_early20th_century
    ),
    JAZZ(
        4,
        "Jazz style",
        R.string.style_jazz
    ),
    MEDIEVAL(
        5,
        "Medieval style",
        R.string.style_medieval
    ),
    MODERN(
        6,
        "Modern style",
        R.string.style_modern
    ),
    NON_WESTERN_CLASSICAL(
        7,
        "Non-western classical style",
        R.string.style_non_western_classical
    ),
    RENAISSANCE(
        8,
        "Renaissance style",
        R.string.style_renaissance
    ),
    ROMANTIC(
        9,
        "Romantic style",
        R.string.style_romantic
    ),
    TRADITIONAL(
        10,
        "Traditional (folk) style",
        R.string.style_traditional
    );

    companion object {
        /**
         * Built once from values(), so getAll hands out the same list in declaration order, from
         * ANCIENT to TRADITIONAL, without copying the array on each call.
         */
        private val values = WorkStyle.values().toList()

        fun getAll() = values
    }
}
