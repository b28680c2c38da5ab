/*
 * Lets the user build an advanced filter in a dialog. It shows the filter types already added,
 * opens a separate editor dialog for each type, and collects the filter name, the
 * group-by-composer flag and save or cancel. Every user action goes to AddAdvancedFilterPresenter,
 * which answers by calling the AddAdvancedFilterView methods here to show the type popup, open
 * editors, fill the list and enable Save. The injected adapter is used by the click, long-click
 * and swipe handlers, and onDestroyView unhooks it from the fragment.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog
import com.lantato.app.presentation.view.RecyclerSwipeTouchHelper
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_add_advanced_filter.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AddAdvancedFilterFragmentInDialog
    : com.lantato.app.presentation.lantato.advancedfilters.popups.add.Hilt_AddAdvancedFilterFragmentInDialog(),
    AddAdvancedFilterView
{
    // Filled by Moxy using the instance that providePresenter returns, so it should not be touched
    // before super.onCreate has run.
    @InjectPresenter
    lateinit var presenter: AddAdvancedFilterPresenter

    // Wrapped in Lazy so the Dagger-built presenter is only created when Moxy calls
    // providePresenter.
    @Inject
    lateinit var daggerPresenter: Lazy<AddAdvancedFilterPresenter>

    @Inject
    lateinit var adapter: AddAdvancedFilterAdapter

    override fun getLayoutResId() = R.layout.fragment_dialog_add_advanced_filter

    // Created on first use, when requireContext is valid. The same popup is reused for every show,
    // so showFilterTypesPopup resets its types and listener each time.
    private val typesPopup : AdvancedFilterTypesPopup by lazy { AdvancedFilterTypesPopup(requireContext()) }

    // Set once by newInstance and passed on to the presenter in onCreate.
    private var config by FragmentArg<LantatoAdvancedFiltersConfig>()

    @ProvidePresenter
    fun providePresenter(): AddAdvancedFilterPresenter {
        return daggerPresenter.get()
    }

    companion object {
        fun newInstance(config: LantatoAdvancedFiltersConfig) = AddAdvancedFilterFragmentInDialog().apply {
            this.config = config
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, so the presenter has the config
        // before onViewCreated wires any listeners that call into it.
        presenter.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adaptWidth(view)

        rvFilterTypes.adapter = adapter
        // A click opens the editor for that type and position with
        // LantatoAdvancedFiltersConfig.Default, not this fragment's config. A long click and a
        // left swipe both call updateFilterItem with the same type and index.
        adapter.setClickListener { type, indexInGroup ->
            presenter.openFilterEditor(type, indexInGroup, LantatoAdvancedFiltersConfig.Default)
        }
        adapter.setLongClickListener { type, indexInGroup ->
            presenter.updateFilterItem(type, indexInGroup)
        }

        addTextView.setOnClickListener(::onAddClick)
        cancelTextView.setOnClickListener(::onCancelClick)
        saveTextView.setOnClickListener(::onSaveClick)

        // The tag in the placeholder text opens the same type popup as the Add button.
        textPlaceholderLink.setTagListener { presenter.showAvailableTypes() }

        groupByComposerSwitch.setOnCheckedChangeListener(::onGroupByComposerChanged)

        // A dragDirs value of 0 disables reordering, so left swipe is the only gesture.
        val touchHelper = RecyclerSwipeTouchHelper(
            dragDirs = 0,
            swipeDirs = ItemTouchHelper.LEFT
        )
        // A swiped item is handed to the presenter by its type and index in the group
        touchHelper.swipeAction = { _, _, adapterPosition ->
            val itemToRemove = adapter.getItem(adapterPosition)
            presenter.updateFilterItem(itemToRemove.type, itemToRemove.indexInGroup)
        }
        filterNameEditText.setOnEditorActionListener(::onFilterNameEditorAction)
        // Attached after swipeAction is assigned, so a swipe always has a handler.
        ItemTouchHelper(touchHelper).attachToRecyclerView(rvFilterTypes)
    }

    private fun onAddClick(view: View) {
        presenter.showAvailableTypes()
    }

    private fun onCancelClick(view: View) {
        presenter.discardFilter()
    }

    private fun onSaveClick(view: View) {
        // The name is read only at save time; the presenter is not told about edits while the user
        // types.
        presenter.saveFilter(filterNameEditText.text.toString())
    }

    private fun onGroupByComposerChanged(buttonView: CompoundButton, checked: Boolean) {
        presenter.setFilterFlag(checked)
    }

    private fun onFilterNameEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Only the Done action is handled: it hides the keyboard and returns true to consume the
        // event. Any other action returns false, so default IME handling proceeds.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                hideKeyboard()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Replace the listeners with no-ops so the adapter no longer refers to this fragment
        adapter.setClickListener { _, _ -> }
        adapter.setLongClickListener { _, _ -> }
        // Clearing the adapter lets the RecyclerView drop it, because the injected adapter may
        // outlive this view.
        rvFilterTypes.adapter = null
    }

    override fun showByFirstPublicationDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterByFirstPublicationFragmentInDialog.newInstance()
        )
    }

    // Only the chamber group, work type and any category editors receive an edit index. The other
    // editors open without one.
    override fun showByChamberGroupDialog(editIndex: Int, config: LantatoAdvancedFiltersConfig) {
        showDialogFragmentFromFragment(
            AdvancedFilterByChamberGroupFragmentInDialog.newInstance(editIndex, config)
        )
    }

    override fun showByInstrumentDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterByInstrumentFragmentInDialog.create()
        )
    }

    override fun showByNationalityDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterByNationalityFragmentInDialog.newInstance()
        )
    }

    override fun showByWorkStyleDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterByWorkStyleFragmentInDialog.newInstance()
        )
    }

    override fun showByTimePeriodDialog() {
        showDialogFragmentFromFragment(
            AdvancedFilterByTimePeriodFragmentInDialog.newInstance()
        )
    }

    override fun showByWorkTypeDialog(editIndex: Int) {
        showDialogFragmentFromFragment(
            AdvancedFilterByWorkTypeFragmentInDialog.newInstance(editIndex)
        )
    }

    override fun showByAnyCategoryDialog(editIndex: Int) {
        showDialogFragmentFromFragment(
            AdvancedFilterByAnyCategoryFragmentInDialog.newInstance(editIndex)
        )
    }

    override fun setSaveEnabled(enabled: Boolean) {
        saveTextView.isEnabled = enabled
    }

    override fun initGroupByComposer(aggregate: Boolean) {
        // If the change listener from onViewCreated is already attached and the value changes,
        // this also calls presenter.setFilterFlag with the same value.
        groupByComposerSwitch.isChecked = aggregate
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.hideKeyboard(view)
    }

    override fun initFilterName(name: String) {
        filterNameEditText.setText(name)
    }

    override fun showFilterTypesPopup(typesToDisplay: Collection<AdvancedFilterType>) {
        // The visible types and listener are replaced on each show. The popup drops down under the
        // Add button with no offset.
        typesPopup.setVisibleTypes(typesToDisplay)
        // A chosen type goes back to the presenter, which decides which editor dialog to open.
        typesPopup.setOnFilterTypeClickListener { itemType ->
            presenter.showFilterType(type = itemType)
        }
        typesPopup.showAsDropDown(addTextView, 0, 0)
    }

    override fun setFilterTypes(items: List<AdvancedFilterTypeItem>) {
        // INVISIBLE keeps the placeholder's layout space. For example, an empty list shows the
        // placeholder, and one item hides it while the list still updates.
        placeholder.visibility = if (items.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.replaceItems(items)
    }

    override fun closeDialog() {
        // Dismisses the container that hosts this fragment as a dialog, not just the fragment
        // itself.
        dismissDialogContainerFromFragment()
    }
}
