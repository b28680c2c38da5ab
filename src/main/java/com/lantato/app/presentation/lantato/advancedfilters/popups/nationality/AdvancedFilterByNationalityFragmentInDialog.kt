/*
 * Shows a searchable multi-select list of nationality strings in a dialog and leaves every
 * decision to a Moxy presenter. Hilt injects that presenter, and Moxy gets it through
 * createPresenter. onViewCreated wires the controls. The clear action and the back button call the
 * presenter. Search text filters the list. Every selection change is reported back. Last, it asks
 * for the saved selection. onDestroyView detaches the adapter and its callback.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_common.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterByNationalityFragmentInDialog : Hilt_AdvancedFilterByNationalityFragmentInDialog(),
    AdvancedFilterByNationalityView {
    @InjectPresenter
    lateinit var presenter: AdvancedFilterByNationalityPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterByNationalityPresenter>

    /**
     * Moxy calls this to build its presenter, so the Hilt-provided instance is the one used; Lazy
     * defers creating it until Moxy asks.
     */
    @ProvidePresenter
    fun createPresenter(): AdvancedFilterByNationalityPresenter {
        return daggerPresenter.get()
    }

    /**
     * A field of the fragment, so it outlives each view; its callback and RecyclerView link are
     * cut in onDestroyView.
     */
    private val itemAdapter = AdvancedFilterByItemAdapter<String>()

    private val layoutId = R.layout.fragment_dialog_advanced_filter_type_common

    override fun getLayoutResId(): Int = layoutId

    /**
     * Only toggles the clear action; the presenter passes true when a selection exists, so
     * clearing is offered just then.
     */
    override fun setProgressVisible(visible: Boolean) {
        actionTextView.isEnabled = visible
    }

    /**
     * The flag means loading: true hides the list and shows the spinner, false does the reverse.
     */
    override fun setApplyEnabled(loading: Boolean) {
        recyclerView.isVisible = !loading
        contentLoadingProgressBar.isVisible = loading
    }

    override fun showSelectedItems(items: Collection<String>) {
        itemAdapter.setSelectedItems(items)
    }

    override fun onApplySuccess() {
        popChildBackStack()
    }

    override fun showItems(items: List<String>) {
        itemAdapter.updateItems(items)
    }

    override fun clearSelection() {
        itemAdapter.clearSelection()
    }

    override fun hideKeyboard() {
        activity?.let { it.hideKeyboard(view) }
    }

    override fun filterItems(title: String) {
        itemAdapter.filterItems(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callback and detaches the adapter so the long-lived adapter keeps no link to
        // the destroyed view or the presenter calls made from it.
        itemAdapter.onSelectionChanged = {}
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionTextView.setOnClickListener {
            presenter.onClearClicked()
        }

        backButton.setOnClickListener {
            // Back confirms rather than discards: the current selection is saved and applied, then
            // the presenter closes the dialog.
            presenter.onSelectionConfirmed(itemAdapter.selectedItems)
        }

        title.setText(R.string.nationality)

        // One lambda serves both the search click and typing, so either filters the list at once.
        val onEditTextSearch: (String) -> Unit = {
            presenter.onSearchQueryChanged(it)
        }

        with(searchBarView) {
            setHint(R.string.nationality_search)
            setSearchClickListener(onEditTextSearch)
            setSearchInputListener(onEditTextSearch)
        }

        recyclerView.adapter = itemAdapter

        // Each change is written straight to the shared filter, not only on confirm.
        itemAdapter.onSelectionChanged = {
            presenter.saveSelection(itemAdapter.selectedItems)
        }

        // Runs after the adapter is attached, so the stored nationalities appear selected.
        presenter.showSavedSelection()
    }

    companion object {
        fun newInstance() = AdvancedFilterByNationalityFragmentInDialog()
    }

}
