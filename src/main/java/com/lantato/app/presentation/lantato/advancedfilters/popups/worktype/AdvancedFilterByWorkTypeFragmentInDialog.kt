/*
 * Shows a dialog screen where the user picks work types for one slot of an advanced filter, and
 * the slot is chosen by indexInGroup. When the view is created, the fragment hands the index to
 * its Moxy presenter and wires up the search bar, back button and action button. It then asks the
 * presenter to restore the saved selection and load the options. Each selection change in the
 * adapter goes to the presenter. The back button confirms the selection and pops the dialog, and
 * the action button resets it.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_common.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterByWorkTypeFragmentInDialog : Hilt_AdvancedFilterByWorkTypeFragmentInDialog(), AdvancedFilterByWorkTypeView {

    companion object {

        /**
         * The index is kept as a fragment argument, so it survives recreation and is ready by the
         * time onViewCreated reads it.
         */
        fun newInstance(indexInGroup: Int) = AdvancedFilterByWorkTypeFragmentInDialog().also { it.indexInGroup = indexInGroup }
    }

    override fun getLayoutResId() = R.layout.fragment_dialog_advanced_filter_type_common

    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterByWorkTypePresenter>

    private var indexInGroup: Int by FragmentArg()

    @InjectPresenter
    lateinit var presenter: AdvancedFilterByWorkTypePresenter

    @ProvidePresenter
    fun providePresenter(): AdvancedFilterByWorkTypePresenter = daggerPresenter.get()

    private val adapter = AdvancedFilterByItemAdapter<String>()

    override fun setProgressVisible(progressVisible: Boolean) {

        // Gets true while the selection is non-empty, so the action button that resets the
        // selection is only enabled when there is something to clear.
        actionTextView.isEnabled = progressVisible
    }

    override fun setApplyEnabled(applyEnabled: Boolean) {

        // When passed true, the list is hidden and the loading bar is shown; the presenter passes
        // true before fetching and false afterwards.
        recyclerView.isVisible = !applyEnabled
        contentLoadingProgressBar.isVisible = applyEnabled
    }

    override fun showSelectedItems(items: Collection<String>) {

        adapter.setSelectedItems(items)
    }

    override fun onApplySuccess() {

        popChildBackStack()
    }

    override fun showItems(items: List<String>) {

        adapter.updateItems(items)
    }

    override fun clearSelection() {

        adapter.clearSelection()
    }

    override fun hideKeyboard() {

        activity?.hideKeyboard(view)
    }

    override fun filterItems(title: String) {

        adapter.filterItems(title)
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // The adapter is a field that outlives the view, so a no-op listener stops it from pushing
        // selection changes to the presenter after the view is gone.
        adapter.onSelectionChanged = EmptySelectionListener
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // This must come before restoreSelection and loadWorkTypes, because both read the index.
        presenter.indexInGroup = indexInGroup

        actionTextView.setOnClickListener(::onActionClicked)
        backButton.setOnClickListener(::onBackClicked)

        title.setText(R.string.work_type)

        // The same lambda handles both submit and typing, so the list is narrowed on every input
        // change.
        val filterQueryListener = { query: String -> presenter.onFilterChanged(query) }

        searchBarView.setHint(R.string.work_type_search)
        searchBarView.setSearchClickListener(filterQueryListener)
        searchBarView.setSearchInputListener(filterQueryListener)

        recyclerView.adapter = adapter

        adapter.onSelectionChanged = { presenter.saveSelection(adapter.selectedItems) }

        presenter.restoreSelection()
        presenter.loadWorkTypes()
    }

    private object EmptySelectionListener : (String) -> Unit {

        override fun invoke(item: String) {
        }
    }

    private fun onActionClicked(view: View) {

        presenter.reset()
    }

    private fun onBackClicked(view: View) {

        // Going back commits the adapter's current selection instead of discarding it.
        presenter.confirmSelection(adapter.selectedItems)
    }
}
