/*
 * Builds a filter popup with an "All" row and a "popular only" toggle row, added to contentLayout
 * in that order. Both rows edit the PeopleFiltersBundle passed to newInstance and report it
 * through onFiltersChanged after every change. The "All" row also unchecks the toggle row, which
 * it finds by tag.
 */
package com.lantato.app.presentation.lantato.people.filter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.lantato.app.R
import com.lantato.app.presentation.view.filter.FilterListItemView
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonFiltersDialogFragment : Hilt_PersonFiltersDialogFragment() {

    private var peopleFiltersBundle: PeopleFiltersBundle by FragmentArg()
    var onFiltersChanged: (PeopleFiltersBundle) -> Unit = {}

    override fun getScreenName() = "PersonFiltersDialogFragment"
    override fun getLayoutResId() = R.layout.fragment_filters_popup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val popularOnlyString = context.getString(R.string.popular_only)
        // Read once, so both click handlers below mutate and report the same bundle object.
        val filtersBundle = peopleFiltersBundle
        FilterListItemView(context).apply {
            bindAllFilterItem(context.getString(R.string.all)) {
                filtersBundle.popularOnly = false
                requireView().findViewById<LinearLayout>(R.id.contentLayout)
                    .findViewWithTag<FilterListItemView>(popularOnlyString)
                    ?.bindToggleItem(checked = false)
                onFiltersChanged(filtersBundle)
            }
        }.also { requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(it) }

        FilterListItemView(context).apply {
            bindToggleItem(popularOnlyString, filtersBundle.popularOnly) {
                filtersBundle.popularOnly = it
                onFiltersChanged(filtersBundle)
            }
            // This tag matches the lookup in the "All" handler; without it that handler could not
            // uncheck this row.
            tag = popularOnlyString
            findViewById<View>(R.id.filterListDivider).visibility = View.GONE
        }.also { requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(it) }
    }

    companion object {
        /**
         * onFiltersChanged is not set here, so callers assign it on the returned instance.
         */
        fun newInstance(peopleFiltersBundle: PeopleFiltersBundle): PersonFiltersDialogFragment {
            return PersonFiltersDialogFragment().apply {
                this.peopleFiltersBundle = peopleFiltersBundle
            }
        }
    }
}
