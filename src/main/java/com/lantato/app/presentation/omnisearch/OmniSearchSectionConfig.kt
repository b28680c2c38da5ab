/*
 * Parcelable settings for one search section: load sizes for empty and non-empty queries, page
 * size, and feature options that default to off or zero.
 */
package com.lantato.app.presentation.omnisearch

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OmniSearchSectionConfig(
    val initialEmptyQueryLoadSize: Int,
    val initialNonEmptyQueryLoadSize: Int,
    val pageSize: Int,
    val emptyQuerySearchEnabled: Boolean = false,
    val smartSearchEnabled: Boolean = false,
    val numberOfPopularItems: Long = 0,
    val refreshSearchEnabled: Boolean = false
) : Parcelable
