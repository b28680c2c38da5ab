/*
 * Drives a dialog screen for filtering by a chamber group: it lists `ChamberInstrument` rows,
 * offers an incl-type choice and an "allow additional" switch, and passes each user action to a
 * Moxy presenter. The presenter renders results back through the
 * `AdvancedFilterByChamberGroupView` overrides. Hilt injects a lazy presenter and the adapter, and
 * Moxy builds the presenter through `providePresenter`. `newInstance` stores the group index and
 * config, `onCreate` copies them into the presenter, `onViewCreated` wires all listeners, and
 * `onDestroyView` clears the adapter callbacks again.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupView.CombinationErrorType
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog
import com.lantato.app.presentation.view.RecyclerSwipeTouchHelper
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.InclType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_advanced_filter_type_chamber.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterByChamberGroupFragmentInDialog :
    Hilt_AdvancedFilterByChamberGroupFragmentInDialog(),
    AdvancedFilterByChamberGroupView {

    companion object {
        /**
         * The two values are set on the new instance before it is shown, and `onCreate` reads them
         * back.
         */
        fun newInstance(indexInGroup: Int, config: LantatoAdvancedFiltersConfig) =
            AdvancedFilterByChamberGroupFragmentInDialog().apply {
                this.indexInGroup = indexInGroup
                this.config = config
            }
    }

    /**
     * Moxy fills this field with the instance returned by `providePresenter`, not by creating one
     * itself.
     */
    @InjectPresenter
    lateinit var presenter: AdvancedFilterByChamberGroupPresenter

    /**
     * `dagger.Lazy` defers building the presenter until `providePresenter` calls `get()`.
     */
    @Suppress("unused")
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<AdvancedFilterByChamberGroupPresenter>

    /**
     * This field lives as long as the fragment, longer than its views, so its callbacks are set
     * per view in `onViewCreated` and reset in `onDestroyView`.
     */
    @Inject
    lateinit var adapter: AdvancedFilterByChamberGroupAdapter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun getLayoutResId(): Int
        = R.layout.fragment_dialog_advanced_filter_type_chamber

    /**
     * Read in `onCreate` and handed to the presenter as `groupIndex` and `config`.
     */
    private var indexInGroup: Int by FragmentArg()
    private var config: LantatoAdvancedFiltersConfig by FragmentArg()

    private fun onActionClick(view: View) {
        presenter.showInfo()
    }

    /**
     * The back button does not pop the stack here; it hands control to `applyChamberGroup`.
     */
    private fun onBackClick(view: View) {
        presenter.applyChamberGroup()
    }

    /**
     * State is changed before loadInstruments so the reload sees the new value. The same order applies
     * to the incl-type handlers below.
     */
    private fun onAdditionalInstrumentToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setAllSelected(isChecked)
        presenter.loadInstruments()
    }

    private fun onOriginalsSelected(view: View) {
        presenter.inclType = InclType.ORIGINALS
        presenter.loadInstruments()
    }

    private fun onArrangementsSelected(view: View) {
        presenter.inclType = InclType.ARRANGEMENTS
        presenter.loadInstruments()
    }

    private fun onBothSelected(view: View) {
        presenter.inclType = InclType.BOTH
        presenter.loadInstruments()
    }

    private fun selectInclTypeButton(inclType: InclType) {
        // The group is nullable and may be gone, for example when a posted call runs after the
        // view is destroyed, so this returns without doing anything.
        val group = inclTypeGroup ?: return
        // Clearing first leaves exactly one button checked, the one that matches `inclType`.
        group.clearChecked()
        // A new `InclType` value would need its own branch here, or no button would be checked.
        when (inclType) {
            InclType.ORIGINALS -> group.check(R.id.inclTypeOriginalsButton)
            InclType.ARRANGEMENTS -> group.check(R.id.inclTypeArrangementsButton)
            InclType.BOTH -> group.check(R.id.inclTypeBothButton)
        }
    }

    /**
     * With `inProgress = true`, the add text is removed, the placeholder hidden, the list disabled
     * and the spinner shown. With `false`, the placeholder is not touched and `setItems` decides
     * whether it is visible.
     */
    override fun setDialogProgress(inProgress: Boolean) {
        actionTextView.visibility = if (inProgress) View.GONE else View.VISIBLE
        val emptyPlaceholder = emptyPlaceholder
        if (inProgress) emptyPlaceholder.visibility = View.INVISIBLE

        recyclerView.isEnabled = inProgress.not()
        val progressBar = contentLoadingProgressBar
        progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    override fun closeDialog() {
        popChildBackStack()
    }

    override fun setItems(items: List<ChamberInstrument>) {
        // An empty list shows the placeholder; one or more items hide it.
        emptyPlaceholder.visibility = if (items.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.replaceItems(items)
    }

    override fun updateInclTypeUI(inclType: InclType) {
        val group = inclTypeGroup ?: return
        // Posting delays the check until the group's queued message runs, so the check happens
        // after the current pass rather than inside it.
        group.post { selectInclTypeButton(inclType) }
    }

    /**
     * `NO_ERROR` only hides the label; the two other types set their own text and then show it.
     */
    override fun updateErrorUI(errorType: CombinationErrorType) {
        when (errorType) {
            CombinationErrorType.NO_ERROR -> combinationError.visibility = View.GONE
            CombinationErrorType.NO_RESULTS_ADD_OR_REMOVE -> {
                combinationError.setText(R.string.no_results_add_or_remove)
                combinationError.visibility = View.VISIBLE
            }
            CombinationErrorType.NO_RESULTS_REMOVE -> {
                combinationError.setText(R.string.no_results_remove)
                combinationError.visibility = View.VISIBLE
            }
        }
    }

    override fun setAddButtonEnabled(enabled: Boolean) {
        // `actionTextView` serves as the add button; `onViewCreated` gives it the `add` label.
        actionTextView.isEnabled = enabled
    }

    override fun showAddChamberInstrumentDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterAddChamberGroupFragmentInDialog.newInstance()
        )
    }

    /**
     * setChecked fires the listener when the state changes, so this also calls setAllSelected and
     * loadInstruments.
     */
    override fun setAllowAdditionalSwitchChecked(checked: Boolean) {
        allowAdditionalInstrumentSwitch.isChecked = checked
    }

    /**
     * Passing these values here, before any view exists, puts the group index and config in place
     * before a listener can trigger `loadInstruments`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.groupIndex = indexInGroup
        presenter.config = config
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empty lambdas replace the presenter-bound ones so the adapter keeps no callbacks into a
        // destroyed view, and the `RecyclerView` lets go of the adapter.
        adapter.onItemClick = {}
        adapter.onItemLongClick = {}
        adapter.onPinClick = {}
        adapter.onInfoClick = {}
        adapter.onSelectionChange = {}
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view takes the incl-type selection from the presenter, which keeps it across
        // view rebuilds.
        updateInclTypeUI(presenter.inclType)
        actionTextView.setText(R.string.add)
        actionTextView.setOnClickListener(::onActionClick)

        // The placeholder link runs the same action as the add text, `showInfo`.
        textPlaceholderLink.setTagListener { onActionClick(textPlaceholderLink) }
        backButton.setOnClickListener(::onBackClick)
        title.setText(R.string.chamber_group)
        // After this line, any later call to `setAllowAdditionalSwitchChecked` that changes the
        // state also reloads the instruments.
        allowAdditionalInstrumentSwitch.setOnCheckedChangeListener(::onAdditionalInstrumentToggled)
        inclTypeOriginalsButton.setOnClickListener(::onOriginalsSelected)
        inclTypeArrangementsButton.setOnClickListener(::onArrangementsSelected)
        inclTypeBothButton.setOnClickListener(::onBothSelected)

        // A long press and the left swipe below both call `addInstrument`; pin and info taps both
        // go to `toggleInstrument`.
        adapter.onItemLongClick = presenter::addInstrument
        adapter.onPinClick = { presenter.toggleInstrument(it) }
        adapter.onInfoClick = { presenter.toggleInstrument(it) }
        // selectedNextStep = true marks a selection change from the row itself, as opposed to the pin or
        // info taps.
        adapter.onSelectionChange = { i -> presenter.toggleInstrument(i, selectedNextStep = true) }
        // `Glide.with(view)` ties the placeholder image load to this view, and `centerCrop` fills
        // the `ImageView`.
        Glide.with(view)
            .load(context?.loadDrawable(R.drawable.violin_placeholder))
            .apply(RequestOptions().centerCrop())
            .into(imagePlaceholder)

        recyclerView.adapter = adapter
        // Swiping a row to the left hands its instrument to the presenter
        RecyclerSwipeTouchHelper(0, ItemTouchHelper.LEFT)
            .apply {
                // The swiped row's position is mapped back to its item through the adapter before
                // it is handed over.
                swipeAction = { _, _, position ->
                    presenter.addInstrument(adapter.getItem(position))
                }
            }
            .let(::ItemTouchHelper)
            .attachToRecyclerView(recyclerView)
    }
}
