/*
 * Filter categories, each with a sort order, a title resource and an unlimited flag. The flag is
 * true only for the three grouped types that withReplacedItem clears by index.
 */
package com.lantato.data.db.advancedfilter

import androidx.annotation.StringRes
import com.lantato.core.R

enum class AdvancedFilterType(
    val order: Int,
    val unlimited: Boolean,
    @StringRes val titleRes: Int
) {
    INSTRUMENT(0, false, R.string.instrument),
    CHAMBER_GROUP(1, true, R.string.chamber_group),
    WORK_TYPE(2, true, R.string.work_type),
    WORK_STYLE(3, false, R.string.work_style),
    TIME_PERIOD(4, false, R.string.time_period),
    FIRST_PUBLICATION(5, false, R.string.first_publication),
    NATIONALITY(6, false, R.string.nationality),
    ANY_CATEGORY(7, true, R.string.any_category),
}
