/*
 * Shows a searchable, selectable list of instruments in a dialog and serves as the Moxy view for
 * AdvancedFilterByInstrumentPresenter. Clicks, search text and selection changes go to the
 * presenter, which calls back through the view methods to fill the adapter, restore the stored
 * selection, show loading and close the screen. The adapter is a field and outlives each view, so
 * it is wired in onViewCreated and unwired in onDestroyView.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.core.ext.android.getDisplayMetrics
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.db.advancedfilter.InclType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_instrument.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedFilterByInstrumentFragmentInDialog : Hilt_AdvancedFilterByInstrumentFragmentInDialog(),
    AdvancedFilterByInstrumentView {

    companion object {

        fun create() = AdvancedFilterByInstrumentFragmentInDialog()
    }

    @InjectPresenter
    lateinit var presenter: AdvancedFilterByInstrumentPresenter

    /**
     * Moxy obtains the presenter through providePresenter, so this Lazy creates the instance only
     * when Moxy asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterByInstrumentPresenter>

    private val layoutId: Int = R.layout.fragment_dialog_advanced_filter_type_instrument

    private val adapter = AdvancedFilterByItemAdapter<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resizeDialog()

        this.actionTextView.setOnClickListener { presenter.reset() }
        // The back button also confirms. The presenter stores the selection, notifies the filter
        // channel and then calls onApplySuccess, which pops this screen.
        this.backButton.setOnClickListener { presenter.confirmSelection(adapter.selectedItems) }

        this.title.setText(R.string.instrument)

        // One listener handles both search clicks and typing, so the search text only filters the
        // list that is already loaded and never triggers a new fetch.
        val filterListener = { filter: String -> presenter.onFilterChanged(filter) }
        this.searchBarView.setHint(R.string.instrument_search)
        this.searchBarView.setSearchClickListener(filterListener)
        this.searchBarView.setSearchInputListener(filterListener)
        this.searchBarView.setNoExtractUi(isTablet() || isPortrait)

        // Each inclusion button fetches again and passes the current search text, so the text is
        // applied to the new list.
        this.inclTypeOriginalsButton.setOnClickListener {
            presenter.loadInstruments(InclType.ORIGINALS, searchBarView.text)
        }
        this.inclTypeArrangementsButton.setOnClickListener {
            presenter.loadInstruments(InclType.ARRANGEMENTS, searchBarView.text)
        }
        this.inclTypeBothButton.setOnClickListener {
            presenter.loadInstruments(InclType.BOTH, searchBarView.text)
        }

        this.recyclerView.adapter = adapter
        // Each selection change is written to the shared filter at once, not only on confirm. The
        // callback is set before loadSelectedItems restores the stored selection.
        adapter.onSelectionChanged = { presenter.applySelection(adapter.selectedItems) }
        presenter.loadSelectedItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter survives the view, so its callback and its link to the RecyclerView are
        // dropped here. This stops presenter calls and releases the destroyed view.
        adapter.onSelectionChanged = {}
        recyclerView.adapter = null
    }

    @ProvidePresenter
    fun providePresenter(): AdvancedFilterByInstrumentPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = layoutId

    override fun updateInclTypeUI(selectedInclType: InclType) {
        inclTypeGroup.post {
            // Clearing before checking leaves only the button that matches selectedInclType
            // checked.
            this.inclTypeGroup.clearChecked()
            this.inclTypeGroup.check(
                when (selectedInclType) {
                    InclType.BOTH -> R.id.inclTypeBothButton
                    InclType.ARRANGEMENTS -> R.id.inclTypeArrangementsButton
                    InclType.ORIGINALS -> R.id.inclTypeOriginalsButton
                }
            )
        }
    }

    override fun filterItems(filter: String) {
        adapter.filterItems(filter)
    }

    override fun showItems(items: List<String>) {
        adapter.updateItems(items)
    }

    override fun clearSelection() {
        adapter.clearSelection()
    }

    override fun showSelectedItems(items: Collection<String>) {
        adapter.setSelectedItems(items)
    }

    override fun setApplyEnabled(loading: Boolean) {
        // A true argument hides the list and shows the progress bar, and false does the reverse.
        this.recyclerView.isVisible = !loading
        this.contentLoadingProgressBar.isVisible = loading
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard(view)
    }

    override fun setProgressVisible(enabled: Boolean) {
        // Enables the reset action. The presenter passes true only while some item is selected.
        this.actionTextView.isEnabled = enabled
    }

    override fun onApplySuccess() {
        popChildBackStack()
    }

    // On tablets the dialog takes 80% of the screen in each dimension.
    private fun resizeDialog() {
        if (isTablet()) {
            val displayMetrics = getDisplayMetrics()
            if (displayMetrics != null) {
                // For example, a 1080 by 1920 screen gives an 864 by 1536 dialog, because toInt
                // drops the fraction.
                val width = (0.8 * displayMetrics.widthPixels).toInt()
                val height = (0.8 * displayMetrics.heightPixels).toInt()
                getContainer()?.dialog?.window?.setLayout(width, height)
            }
        }
    }
}
