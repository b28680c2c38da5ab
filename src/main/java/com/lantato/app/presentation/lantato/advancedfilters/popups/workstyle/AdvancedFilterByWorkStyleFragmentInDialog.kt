/*
 * Dialog page for picking work styles to filter by, with search, clear and apply actions. Clicks,
 * search text and each adapter selection change go straight to the presenter, which answers
 * through the view methods here. restoreSelection runs last in onViewCreated, after the adapter is
 * attached, so the stored choice shows as selected. The adapter is a field that outlives the view,
 * so onDestroyView detaches it and replaces its callback with a no-op.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_common.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterByWorkStyleFragmentInDialog :
    AdvancedFilterByWorkStyleView,
    Hilt_AdvancedFilterByWorkStyleFragmentInDialog() {

    companion object {

        fun newInstance(): AdvancedFilterByWorkStyleFragmentInDialog {
            return AdvancedFilterByWorkStyleFragmentInDialog()
        }
    }

    private val layoutId: Int = R.layout.fragment_dialog_advanced_filter_type_common

    override fun getLayoutResId(): Int = layoutId

    // region Injections

    private val adapter: AdvancedFilterByWorkStyleAdapter = AdvancedFilterByWorkStyleAdapter()

    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterByWorkStylePresenter>

    @InjectPresenter
    lateinit var presenter: AdvancedFilterByWorkStylePresenter

    @ProvidePresenter
    fun providePresenter(): AdvancedFilterByWorkStylePresenter {
        // Dagger's Lazy builds the presenter on the first get and returns that same instance on
        // later calls.
        return daggerPresenter.get()
    }

    // endregion

    // region View overrides

    override fun setProgressVisible(show: Boolean) {
        // Enables the clear action; the presenter passes true only when the selection holds at
        // least one item.
        actionTextView.isEnabled = show
    }

    override fun setApplyEnabled(enabled: Boolean) {
        // Passing true hides the list and shows the progress bar, as the presenter does while
        // options load; passing false reverses both.
        recyclerView.visibility = if (enabled) View.GONE else View.VISIBLE
        contentLoadingProgressBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        val activity = activity
        if (activity != null) {
            activity?.hideKeyboard(view)
        }
    }

    override fun showItems(items: List<String>) {
        adapter.updateItems(items)
    }

    override fun filterItems(filter: String) {
        adapter.filterItems(filter)
    }

    override fun clearSelection() {
        adapter.clearSelection()
    }

    override fun onApplySuccess() {
        popChildBackStack()
    }

    override fun showSelectedItems(items: Collection<String>) {
        adapter.setSelectedItems(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionTextView.setOnClickListener {
            presenter.clearSelection()
        }

        backButton.setOnClickListener {
            // The back button is the apply action: it saves the adapter's selection, notifies the
            // filter builder and closes the dialog.
            presenter.applySelection(adapter.selectedItems)
        }

        title.setText(R.string.work_style)

        val searchListener = { filter: String ->
            presenter.filterItems(filter)
        }

        with(searchBarView) {
            setHint(R.string.work_style_search)
            setSearchClickListener(searchListener)
            setSearchInputListener(searchListener)
        }

        with(recyclerView) {
            adapter = this@AdvancedFilterByWorkStyleFragmentInDialog.adapter
        }

        with(this.adapter) {
            onSelectionChanged = {
                presenter.saveSelection(this.selectedItems)
            }
        }

        presenter.restoreSelection()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        with(this.adapter) {
            onSelectionChanged = {

            }
        }

        with(recyclerView) {
            // Detaches the RecyclerView from the adapter, which is kept across view recreations,
            // so the adapter no longer holds the destroyed view.
            adapter = null
        }
    }

    // endregion
}
