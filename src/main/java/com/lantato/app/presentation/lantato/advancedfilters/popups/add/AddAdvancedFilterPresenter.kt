/*
 * Runs the dialog that builds or edits an advanced filter, which is kept as the shared
 * builderInteractor.filter. On first attach it resets the builder and subscribes to the builder's
 * filter-type channel, so each emission re-renders the type list and the save state. It then loads
 * a filter chosen by config. Editing calls change the shared builder filter directly, and
 * openFilterEditor adds an empty entry for repeatable types before asking the view to open the
 * matching editor. saveFilter names, orders and persists the filter and then resets the builder,
 * while discardFilter resets it without saving; config must be assigned before the first view
 * attach.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.ChamberGroup
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.consumeAsFlow
import moxy.InjectViewState

@InjectViewState
class AddAdvancedFilterPresenter @Inject constructor(
    private val interactor: AdvancedFilterInteractor,
    private val validationInteractor: AdvancedFilterValidationInteractor,
    private val builderInteractor: AdvancedFilterBuilderInteractor
) : BasePresenter<AddAdvancedFilterView>() {

    /**
     * Holds the channel collector; it is cancelled before resubscribing and in onDestroy, so only
     * one collector is active at a time.
     */
    private var filterJob: Job? = null
    /**
     * Sentinel meaning "no existing entry", which makes openFilterEditor append a new entry for
     * repeatable types.
     */
    private val absentIndex = -1

    /**
     * Read in onFirstViewAttach, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: LantatoAdvancedFiltersConfig

    private fun observeFilterTypes() {
        filterJob?.cancel()

        filterJob = launch {
            // The emitted value itself is ignored; each event only triggers a re-read of the
            // builder's current state.
            builderInteractor.filterTypeChannel.openSubscription().consumeAsFlow().collect {
                refreshViewState()
            }
        }
    }

    private fun refreshViewState() {
        updateSaveButton()
        viewState.setFilterTypes(builderInteractor.getFilterTypeItems())
    }

    private fun updateSaveButton() {
        // Save stays disabled until validation finds at least one criterion in the builder filter.
        val saveEnabled = validationInteractor.hasAnyFilter(builderInteractor.filter)
        viewState.setSaveEnabled(saveEnabled)
    }

    fun updateFilterItem(type: AdvancedFilterType, index: Int) {
        // Removes that entry from the builder filter; the refresh then recomputes both the list
        // and the save button.
        builderInteractor.clearFilterType(type, index)
        refreshViewState()
    }

    fun saveFilter(name: String) = launch {
        val filter = builderInteractor.filter.also {
            // The name typed by the user is stored only after it passes through
            // generateAndValidateName.
            it.name = builderInteractor.generateAndValidateName(name)

            // Saved filters keep their order key
            if (!it.isSavedToDb) {
                it.orderKey = interactor.getOrderKey(atTheEnd = true)
            }
        }

        interactor.saveFilter(filter)

        // The builder is reset only after the save finishes, so the next dialog does not start
        // from the saved filter.
        builderInteractor.resetFilter()

        viewState.closeDialog()
    }

    fun loadFilter(id: Long) = launch {
        // Replaces the whole builder filter, discarding anything built before this coroutine ran.
        builderInteractor.filter = interactor.getFilterById(id)

        viewState.initFilterName(builderInteractor.filter.name)
        viewState.initGroupByComposer(builderInteractor.filter.groupByComposer)
        refreshViewState()
    }

    fun setFilterFlag(value: Boolean) {
        // Only stores the flag; the type list is not refreshed because it does not change.
        builderInteractor.filter.let { it.groupByComposer = value }
    }

    fun openFilterEditor(
        type: AdvancedFilterType,
        indexInGroup: Int,
        config: LantatoAdvancedFiltersConfig
    ) {
        // Types that can occur several times get a new empty entry when no index is given
        val index = if (indexInGroup == absentIndex) {
            builderInteractor.filter.let { filter ->
                when (type) {
                    AdvancedFilterType.ANY_CATEGORY -> {
                        filter.anyCategory.apply {
                            add(emptyList())
                        }.size - 1
                    }
                    AdvancedFilterType.CHAMBER_GROUP -> {
                        filter.instrumentationChamberGroup.apply {
                            add(ChamberGroup())
                        }.size - 1
                    }
                    AdvancedFilterType.WORK_TYPE -> {
                        filter.workType.apply {
                            add(emptyList())
                        }.size - 1
                    }
                    else -> indexInGroup
                }
            }
        } else {
            indexInGroup
        }

        // Only ANY_CATEGORY, CHAMBER_GROUP and WORK_TYPE pass the index on; the other dialogs take
        // none.
        when (type) {
            AdvancedFilterType.ANY_CATEGORY -> viewState.showByAnyCategoryDialog(index)
            AdvancedFilterType.INSTRUMENT -> viewState.showByInstrumentDialog()
            AdvancedFilterType.CHAMBER_GROUP -> viewState.showByChamberGroupDialog(index, config)
            AdvancedFilterType.WORK_TYPE -> viewState.showByWorkTypeDialog(index)
            AdvancedFilterType.WORK_STYLE -> viewState.showByWorkStyleDialog()
            AdvancedFilterType.TIME_PERIOD -> viewState.showByTimePeriodDialog()
            AdvancedFilterType.FIRST_PUBLICATION -> viewState.showByFirstPublicationDialog()
            AdvancedFilterType.NATIONALITY -> viewState.showByNationalityDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        filterJob?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Reset comes before subscribing and loading, so the refresh and load act on a fresh
        // filter.
        builderInteractor.resetFilter()
        observeFilterTypes()

        when (val config = config) {
            LantatoAdvancedFiltersConfig.Default -> loadFilter(-777L)
            is LantatoAdvancedFiltersConfig.FilterId -> loadFilter(config.filterId)
            is LantatoAdvancedFiltersConfig.ChamberGroup -> {
                val loadJob = loadFilter(-777L)
                // Runs in its own coroutine and waits for the loadFilter coroutine, which replaces
                // the builder filter.
                launch {
                    loadJob.join()
                    // Waits 200 ms after the load completes before opening the chamber-group
                    // editor.
                    delay(200L)
                    showFilterType(AdvancedFilterType.CHAMBER_GROUP, config)
                }
            }
        }
    }

    fun showFilterType(
        type: AdvancedFilterType,
        config: LantatoAdvancedFiltersConfig = LantatoAdvancedFiltersConfig.Default
    ) {
        // Refreshes first, so the list reflects the current filter before the editor opens.
        refreshViewState()
        openFilterEditor(type, absentIndex, config)
    }

    fun showAvailableTypes() {
        viewState.hideKeyboard()

        val existingTypes = builderInteractor.getFilterTypeItems().map { it.type }

        // A type marked unlimited is always offered; any other type is offered only while the
        // filter lacks it.
        val availableTypes = AdvancedFilterType.values()
            .filter { it.unlimited || !existingTypes.contains(it) }
            .toSet()

        viewState.showFilterTypesPopup(availableTypes)
    }

    fun discardFilter() {
        // Drops unsaved changes to the builder filter; nothing is persisted.
        builderInteractor.resetFilter()

        viewState.closeDialog()
    }
}
