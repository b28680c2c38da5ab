/*
 * Shows a dialog page where the user searches and picks categories, limited by an inclusion type
 * (originals, arrangements or both), and passes each choice to a Moxy presenter. Clicks, search
 * text and adapter selection changes go to the presenter, while the overridden view methods fill
 * the list, check a toggle and switch between the hint, list and no-results layouts. Every list
 * change ends in checkUIState, which sends the adapter's item count and the search text to the
 * presenter so it can pick the layout. The presenter's position is set from the fragment argument
 * before refresh is called.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryView.UIState
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.app.presentation.view.tagValues
import com.lantato.core.ext.android.getDisplayMetrics
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.db.advancedfilter.InclType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_any_category.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedFilterByAnyCategoryFragmentInDialog :
    Hilt_AdvancedFilterByAnyCategoryFragmentInDialog(), AdvancedFilterByAnyCategoryView {

    companion object {
        /**
         * The index is stored through the FragmentArg delegate, so it is set before the fragment
         * is attached and read back in onViewCreated.
         */
        fun newInstance(indexInGroup: Int): AdvancedFilterByAnyCategoryFragmentInDialog {
            return AdvancedFilterByAnyCategoryFragmentInDialog().apply {
                this.indexInGroup = indexInGroup
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_dialog_advanced_filter_type_any_category

    @InjectPresenter
    lateinit var presenter: AdvancedFilterByAnyCategoryPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<AdvancedFilterByAnyCategoryPresenter>

    private var indexInGroup: Int by FragmentArg()
    private val itemAdapter = AdvancedFilterByItemAdapter<String>()

    @ProvidePresenter
    fun createPresenter(): AdvancedFilterByAnyCategoryPresenter {
        return daggerPresenter.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is set before the refresh call below, so the presenter has the index when it loads.
        presenter.position = indexInGroup

        applyDialogSize()

        actionTextView.setOnClickListener { presenter.clearSelection() }
        // The back button sends the adapter's current selection to the presenter instead of
        // closing the page, which happens later in onApplySuccess.
        backButton.setOnClickListener { presenter.confirm(itemAdapter.selectedItems) }
        title.setText(R.string.any_category)

        // The search button and each text change share this lambda, and it reads the inclusion
        // type from the toggle group on every call.
        val searchListener: (String) -> Unit = { filter ->
            presenter.search(selectedInclType, filter)
        }
        searchBarView.setHint(R.string.quick_search)
        // Extract UI is turned off on tablets and in portrait, so full-screen keyboard editing is
        // left only for phones in landscape.
        searchBarView.setNoExtractUi(isTablet() || isPortrait)
        searchBarView.setSearchClickListener(searchListener)
        searchBarView.setSearchInputListener(searchListener)

        // Each type button passes the current search text, so switching the type keeps the query.
        inclTypeOriginalsButton.setOnClickListener { presenter.loadItems(InclType.ORIGINALS, searchBarView.text) }
        inclTypeArrangementsButton.setOnClickListener { presenter.loadItems(InclType.ARRANGEMENTS, searchBarView.text) }
        inclTypeBothButton.setOnClickListener { presenter.loadItems(InclType.BOTH, searchBarView.text) }

        recyclerView.adapter = itemAdapter
        // Each change saves the whole selected set, not just the item that changed.
        itemAdapter.onSelectionChanged = { presenter.saveSelection(itemAdapter.selectedItems) }

        presenter.refresh()

        violinTextView.setTagListener {
            // The first tag value becomes the query and is also written into the search bar, so
            // the bar and the list match.
            val query = violinTextView.tagValues.first()
            searchBarView.setSearchQuery(query)
            presenter.loadItems(selectedInclType, query)
        }
        fullInstrumentsListTextView.setTagListener {
            openLink("http://musiclibrary.example/wiki/Library:View_Genres/Instrumentation")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a field that outlives the view, so it is detached and its callback is
        // replaced with a no-op to stop it holding the destroyed RecyclerView or calling the
        // presenter.
        itemAdapter.onSelectionChanged = { }
        recyclerView.adapter = null
    }

    override fun updateInclTypeUI(inclType: InclType) {
        // The check is posted to run on the group's message queue, and clearing first leaves
        // exactly one button checked.
        inclTypeGroup.post {
            inclTypeGroup.clearChecked()
            inclTypeGroup.check(
                when(inclType) {
                    InclType.ORIGINALS -> R.id.inclTypeOriginalsButton
                    InclType.ARRANGEMENTS -> R.id.inclTypeArrangementsButton
                    InclType.BOTH -> R.id.inclTypeBothButton
                }
            )
        }
    }

    /**
     * This comes from the toggle state: Originals wins if several ids are checked, and when none
     * is checked the result is BOTH.
     */
    private val selectedInclType: InclType
        get() = when {
            inclTypeGroup.checkedButtonIds.contains(R.id.inclTypeOriginalsButton) -> InclType.ORIGINALS
            inclTypeGroup.checkedButtonIds.contains(R.id.inclTypeArrangementsButton) -> InclType.ARRANGEMENTS
            else -> InclType.BOTH
        }

    override fun showSelectedItems(items: Collection<String>) {
        itemAdapter.setSelectedItems(items)

        checkUIState()
    }

    override fun showItems(items: List<String>) {
        itemAdapter.updateItems(items)

        checkUIState()
    }

    override fun clearSelection() {
        itemAdapter.clearSelection()

        checkUIState()
    }

    override fun filterItems(filter: String) {
        itemAdapter.filterItems(filter)

        checkUIState()
    }

    override fun setProgressVisible(enabled: Boolean) {
        // The flag goes straight to the clear action's enabled state.
        actionTextView.isEnabled = enabled
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard(view)
    }

    override fun checkUIState() {
        // The presenter decides the UIState from these two values and applies it through
        // setUIState.
        presenter.updateState(itemAdapter.itemCount, searchBarView.text)
    }

    override fun setUIState(state: UIState) {
        when (state) {
            UIState.HINT_VISIBLE -> {
                hintLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                noResultsLayout.visibility = View.GONE
            }
            UIState.ITEMS_LIST_VISIBLE -> {
                hintLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                noResultsLayout.visibility = View.GONE
            }
            UIState.EMPTY_PLACEHOLDER_VISIBLE -> {
                hintLayout.visibility = View.GONE
                contentLayout.visibility = View.GONE
                noResultsLayout.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun setApplyEnabled(loading: Boolean) {
        // When loading is true the list is hidden and the progress bar is shown, and when it is
        // false the reverse happens.
        recyclerView.visibility = if (!loading) View.VISIBLE else View.GONE
        contentLoadingProgressBar.visibility = if (!loading) View.GONE else View.VISIBLE
    }

    override fun onApplySuccess() {
        // This removes this page from the child back stack.
        popChildBackStack()
    }

    // On tablets the dialog takes 80% of the screen in each direction
    private fun applyDialogSize() {
        // For example, a 1600x2560 screen gives 1280x2048, with the fractions cut off by toInt,
        // and nothing is resized when the metrics or the dialog window is null.
        if (isTablet()) {
            getDisplayMetrics()?.let { metrics ->
                val width = (metrics.widthPixels * 0.8).toInt()
                val height = (metrics.heightPixels * 0.8).toInt()
                getContainer()?.dialog?.window?.setLayout(width, height)
            }
        }
    }
}
