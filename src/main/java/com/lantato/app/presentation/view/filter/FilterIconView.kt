/*
 * Shows a filter icon with a badge counting active filters. Each setUpWith overload gets a count
 * from its bundle, shows the applied selector when the count is positive or the unfilled icon
 * otherwise, and writes the count into the badge text.
 */
package com.lantato.app.presentation.view.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lantato.app.R
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.core.ext.android.setImageDrawableRes
import kotlinx.android.synthetic.main.view_filter.view.*

class FilterIconView : FrameLayout {
    // Both constructors inflate view_filter into this frame, so filterImageView and
    // filtersCountTextView exist before setUpWith runs.
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_filter, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_filter, this)
    }

    fun setUpWith(pageFiltersBundle: PageFiltersBundle) {
        val numberOfActiveFilters = pageFiltersBundle.countActiveFilters
        if (numberOfActiveFilters > 0) {
            filterImageView.setImageDrawableRes(R.drawable.filter_view_applied_selector)
        } else {
            filterImageView.setImageDrawableRes(R.drawable.def_ic_filter_not_filled)
        }
        // A zero count gives an empty string, so no "0" badge appears; for example, 3 active
        // filters shows "3".
        filtersCountTextView.text = if (numberOfActiveFilters > 0) numberOfActiveFilters.toString() else ""
    }

    fun setUpWith(peopleFiltersBundle: PeopleFiltersBundle) {
        val authorsSearchFiltersBundle = peopleFiltersBundle
        var authorsFiltersCount = 0
        filterImageView.setImageDrawableRes(R.drawable.filter_view_applied_selector)
        // Only popularOnly adds to the count here, so the count is 0 or 1 and the badge shows "1"
        // at most.
        authorsFiltersCount += if (authorsSearchFiltersBundle.popularOnly) 1 else 0
        filterImageView.setImageDrawableRes(
            if (authorsFiltersCount > 0) R.drawable.filter_view_applied_selector else R.drawable.def_ic_filter_not_filled
        )
        filtersCountTextView.text = if (authorsFiltersCount > 0) authorsFiltersCount.toString() else ""
    }
}
