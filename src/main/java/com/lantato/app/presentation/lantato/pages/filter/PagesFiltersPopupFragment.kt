/*
 * Shows a popup with an "All" row, a popular-only toggle and one row per filter sorted by order,
 * all editing the PageFiltersBundle given to newInstance. Each change mutates that bundle in place
 * and hands it to onApply. Rows are tagged with their label so the "All" row can find and refresh
 * them.
 */
package com.lantato.app.presentation.lantato.pages.filter

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.view.filter.FilterListItemView
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_filters_popup.*

@AndroidEntryPoint
class PagesFiltersPopupFragment : Hilt_PagesFiltersPopupFragment() {

    override fun getLayoutResId() = R.layout.fragment_filters_popup
    private var pageFiltersBundle: PageFiltersBundle by FragmentArg()
    // Defaults to a no-op, so the caller must assign it to receive the bundle after each change.
    var onApply: (PageFiltersBundle) -> Unit = {}

    companion object {
        fun newInstance(pageFilters: PageFiltersBundle): PagesFiltersPopupFragment =
            PagesFiltersPopupFragment().apply { this.pageFiltersBundle = pageFilters }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val popularOnly = context.getString(R.string.popular_only)

        val allPagesItem = FilterListItemView(context)
        val textAll = context.getString(R.string.all)
        // Clears popular-only and disables every filter, then re-binds each matching row so the
        // shown checks agree with the bundle before applying.
        allPagesItem.bindAllFilterItem(textAll) {
            pageFiltersBundle.popularOnly = false
            // The toggle row is found by the label string it is tagged with further down.
            val popularItem = contentLayout.findViewWithTag<FilterListItemView>(popularOnly)
            popularItem?.bindToggleItem(checked = false)
            pageFiltersBundle.filters.forEach {
                it.isEnabled = false
                pageFiltersBundle.addOrReplaceFilter(it)
                contentLayout.findViewWithTag<FilterListItemView>(it.title)?.bindPageFilter(it)
            }
            onApply(pageFiltersBundle)
        }
        contentLayout.addView(allPagesItem)

        val popularOnlyItem = FilterListItemView(context).apply {
            bindToggleItem(popularOnly, checked = pageFiltersBundle.popularOnly) {
                pageFiltersBundle.popularOnly = it
                onApply(pageFiltersBundle)
            }

            tag = popularOnly
        }
        contentLayout.addView(popularOnlyItem)

        val items = pageFiltersBundle.filters.sortedBy { it.order }
        items.forEachIndexed { i, item ->
            val filterItemView = FilterListItemView(context)
            filterItemView.tag = item.title
            filterItemView.bindPageFilter(item) {
                pageFiltersBundle.addOrReplaceFilter(it)
                onApply(pageFiltersBundle)
            }

            // the last item of the list has no divider
            if (i == pageFiltersBundle.filters.lastIndex) {
                val divider = filterItemView.findViewById<View>(R.id.filterListDivider)
                divider.visibility = View.GONE
            }

            contentLayout.addView(filterItemView)
        }
    }

    override fun getScreenName(): String
        = "PagesFiltersPopupFragment"
}
