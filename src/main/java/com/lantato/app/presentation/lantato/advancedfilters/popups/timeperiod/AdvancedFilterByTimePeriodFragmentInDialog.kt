/*
 * Hosts the time-period picker in a dialog and connects a searchable, selectable list to a Moxy
 * presenter supplied by Hilt. View setup sends search text and selection changes to the presenter.
 * The presenter answers through the view methods, which update the adapter, the action button and
 * the progress bar. The back button hands the current selection to the presenter to apply, and the
 * action button clears it. The adapter lives as long as the fragment, so its listener and its
 * RecyclerView link are dropped when the view is destroyed.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_common.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedFilterByTimePeriodFragmentInDialog : Hilt_AdvancedFilterByTimePeriodFragmentInDialog(), AdvancedFilterByTimePeriodView {

    companion object {

        fun newInstance(): AdvancedFilterByTimePeriodFragmentInDialog {
            return AdvancedFilterByTimePeriodFragmentInDialog()
        }

    }

    @InjectPresenter
    lateinit var presenter: AdvancedFilterByTimePeriodPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterByTimePeriodPresenter>

    override fun getLayoutResId() = R.layout.fragment_dialog_advanced_filter_type_common

    private val adapter = AdvancedFilterByTimePeriodAdapter()

    @ProvidePresenter
    fun providePresenter(): AdvancedFilterByTimePeriodPresenter = daggerPresenter.get()

    override fun filterItems(filter: String) {
        adapter.filterItems(filter)
    }

    override fun showItems(items: List<String>) {
        adapter.updateItems(items)
    }

    override fun showSelectedItems(items: Collection<String>) {
        adapter.setSelectedItems(items)
    }

    override fun setApplyEnabled(enabled: Boolean) {
        actionTextView.isEnabled = enabled
    }

    override fun setProgressVisible(progressVisible: Boolean) {
        // The progress bar and the list are shown one at a time.
        contentLoadingProgressBar.isGone = !progressVisible
        recyclerView.isVisible = !progressVisible
    }

    override fun onApplySuccess() {
        popChildBackStack()
    }

    override fun clearSelection() {
        adapter.clearSelection()
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A no-op listener replaces the one that calls the presenter, so selection changes made
        // after the view is gone are ignored.
        adapter.onSelectionChanged = EmptyItemListener
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionTextView.setOnClickListener(::onActionClick)
        backButton.setOnClickListener(::onBackClick)

        title.setText(R.string.time_period)

        // Submitted searches and typed input both run through this same filter path.
        val onFilterChanged: (String) -> Unit = { filter ->
            presenter.filterItems(filter)
        }

        searchBarView.setHint(R.string.time_period_search)
        searchBarView.setSearchClickListener(onFilterChanged)
        searchBarView.setSearchInputListener(onFilterChanged)

        recyclerView.adapter = adapter
        adapter.onSelectionChanged = {
            presenter.saveSelection(adapter.selectedItems)
        }

        // Puts the stored selection back into the adapter each time the view is created, while the
        // options list itself is loaded only on the presenter's first attach.
        presenter.restoreItems()
    }

    private fun onActionClick(view: View) {
        presenter.clearFilter()
    }

    private fun onBackClick(view: View) {
        // Back applies the selection rather than discarding it.
        presenter.applySelection(adapter.selectedItems)
    }

    private object EmptyItemListener : (String) -> Unit {
        override fun invoke(it: String) {

        }
    }

}
