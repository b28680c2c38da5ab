/*
 * Maps a ChamberInstrument's comparison type and pin flag to the drawable resource ids used by its
 * row.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.EqualityType

@get:DrawableRes
internal val ChamberInstrument.equalityIcon: Int
    get() = when (equalityType) {
        EqualityType.LESS_OR_EQUALS -> R.drawable.def_ic_less_than_or_equal
        EqualityType.EQUALS -> R.drawable.def_ic_equal
        EqualityType.GREATER_OR_EQUALS -> R.drawable.def_ic_greater_than_or_equal
    }

@get:DrawableRes
internal val ChamberInstrument.pinIcon: Int
    get() = if (pinned) {
        R.drawable.def_ic_pin
    } else {
        R.drawable.def_ic_pin_disabled
    }
