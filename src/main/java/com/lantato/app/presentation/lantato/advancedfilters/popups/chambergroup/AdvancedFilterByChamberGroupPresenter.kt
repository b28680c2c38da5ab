/*
 * Drives the dialog that edits one chamber group of the advanced filter. The group is read from
 * the builder interactor's shared filter by groupIndex, and instruments are added, updated or
 * removed in that group's list. Every change then calls loadInstruments, which asks the repository
 * for the next step, merges the returned quantities back into the list, and pushes items,
 * add-button state and errors to the view. Instruments sent on the interactor's new-instrument
 * channel go through the same toggle path. applyChamberGroup fetches the final options into the
 * group and announces the change; config must be set before the first view attach, which reads it.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupView.CombinationErrorType
import com.lantato.data.api.entity.response.InstrArrNextStepResponse
import com.lantato.data.api.entity.response.toNewInstruments
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.ChamberGroup
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.ChamberRequestData
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.db.advancedfilter.toChamberInstrument
import com.lantato.data.db.advancedfilter.toChamberResponses
import com.lantato.data.db.advancedfilter.toRequestData
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AdvancedFilterByChamberGroupPresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository
) : BasePresenter<AdvancedFilterByChamberGroupView>() {
    //region Variables
    lateinit var config: LantatoAdvancedFiltersConfig

    /**
     * Index into instrumentationChamberGroup; an out-of-range index makes currentGroup return a
     * new empty ChamberGroup on each read.
     */
    var groupIndex: Int = 0
    /**
     * Sent with every next-step request and options fetch, and redrawn in the view at the start of
     * each load.
     */
    var inclType: InclType = InclType.BOTH

    /**
     * Holds the coroutine collecting the new-instrument channel so it can be cancelled on restart
     * and destroy.
     */
    private var syncJob: Job? = null

    /**
     * Built once on first use from the interactor's filter through withReplacedItem; being lazy, a
     * groupIndex changed after that first use is not reflected.
     */
    private val advancedFilter: AdvancedFilter by lazy {
        filterBuilderInteractor.filter.withReplacedItem(AdvancedFilterType.CHAMBER_GROUP, groupIndex)
    }
    //endregion

    //region Lifecycle Methods
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The channel subscription starts before the first load is launched.
        startObservingNewInstruments()
        viewState.setAllowAdditionalSwitchChecked(currentGroup.allowAdditional)

        // Add from the start the instrument passed in the config
        when (val cfg = config) {
            is LantatoAdvancedFiltersConfig.ChamberGroup -> {
                // The instrument named in the config is added with its quantity, and
                // toggleInstrument then performs the load.
                val ins = ChamberInstrument(name = cfg.name, currentQuantity = cfg.quantity)
                // This load, with the instrument included, takes the place of the initial load.
                toggleInstrument(ins)
            }
            else -> loadInstruments()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the channel collection started in startObservingNewInstruments.
        syncJob?.cancel()
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Clears the progress indicator that a failed load or apply left showing.
        viewState.setDialogProgress(false)
    }
    //endregion

    //region Actions
    fun showInfo() {
        viewState.showAddChamberInstrumentDialog()
    }

    fun setAllSelected(selected: Boolean) {
        // Only stored; the value takes effect at the next load or apply, which read
        // allowAdditional.
        currentGroup.allowAdditional = selected
    }

    fun addInstrument(instrument: ChamberInstrument) {
        // Removes every entry with this instrument's name, then reloads with no category to skip.
        removeInstrument(instrument)
        loadInstruments(instrumentNameToSkipSelectionForNextStep = null)
    }

    fun applyChamberGroup() = launch {
        viewState.setDialogProgress(true)
        val type = inclType
        val withMerges = currentGroup.allowAdditional
        // withMerges carries allowAdditional, and the request uses the group's current
        // instruments.
        val values = advancedFilterRepository.fetchChamberOptions(requestData, type, withMerges)

        currentGroup.values = values
        viewState.setDialogProgress(false)
        // trySend does not suspend, and its result is not checked.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.CHAMBER_GROUP)
        viewState.closeDialog()
    }

    /**
     * @param instrumentNameToSkipSelectionForNextStep - instrument name passed as the next instrument of the request
     */
    fun loadInstruments(instrumentNameToSkipSelectionForNextStep: String? = null) = launch {
        viewState.updateInclTypeUI(inclType)
        viewState.setDialogProgress(true)
        val requestData = requestData
        // Names of pinned instruments; for example pinned Violin and unpinned Cello give
        // ["Violin"], and no pinned ones give null.
        val selectedInstrumentNames = instruments
            .filter { it.pinned }
            .map { it.name }
            .ifEmpty { null }

        // limitToLANTATO receives allowAdditional, the same flag applyChamberGroup sends as
        // withMerges.
        val response = advancedFilterRepository.requestNextStep(
            filter = advancedFilter,
            chamberInstruments = requestData,
            globalInclType = inclType,
            currentChamberCategory = instrumentNameToSkipSelectionForNextStep,
            selectedInstruments = selectedInstrumentNames,
            limitToLANTATO = currentGroup.allowAdditional
        )

        // Replaces the interactor's instrument list, which decides below whether the add button is
        // enabled.
        filterBuilderInteractor.instruments = response.toNewInstruments()

        val newInstruments = response.updateInstrumentsFromResponse()
        val errorType = response.combinationError()
        viewState.setAddButtonEnabled(filterBuilderInteractor.instruments.isNotEmpty())
        viewState.setItems(newInstruments)
        viewState.updateErrorUI(errorType)
        viewState.setDialogProgress(false)
    }

    /**
     * With selectedNextStep true, this instrument's name goes to the request as
     * currentChamberCategory.
     */
    fun toggleInstrument(instrument: ChamberInstrument, selectedNextStep: Boolean = false) {
        addOrUpdateInstrument(instrument)
        loadInstruments(instrumentNameToSkipSelectionForNextStep = if (selectedNextStep) instrument.name else null)
    }
    //endregion

    //region Private Methods
    private val currentGroup get() = filterBuilderInteractor.filter.instrumentationChamberGroup.getOrNull(groupIndex) ?: ChamberGroup()

    private val instruments get() = currentGroup.instruments

    private val requestData: List<ChamberRequestData> get() = instruments.map { it.toRequestData() }

    private fun startObservingNewInstruments() {
        // Cancelling first keeps at most one collector on the channel.
        syncJob?.cancel()
        syncJob = launch {
            // Each received item is converted and toggled, which also reloads the next step.
            filterBuilderInteractor.newInstrumentChannel.openSubscription().consumeAsFlow().collect {
                val ins = it.toChamberInstrument()
                toggleInstrument(ins)
            }
        }
    }

    private fun removeInstrument(instrument: ChamberInstrument) {
        // Matches by name only; nothing happens when no entry matches.
        instruments.removeAll { it.name == instrument.name }
    }

    private fun addOrUpdateInstrument(instrument: ChamberInstrument) {
        // Matching is by name, so one entry per name is kept.
        val current = instruments.firstOrNull {
            it.name == instrument.name
        }
        if (current == null) {
            instruments.add(instrument)
        } else {
            // Already exists, update some fields
            current.pinned = instrument.pinned
            current.currentQuantity = instrument.currentQuantity
            current.quantities = instrument.quantities
            current.equalityType = instrument.equalityType
        }
    }

    /**
     * Updates the current instruments with the quantities from the response
     * @return the current instruments list
     */
    private fun InstrArrNextStepResponse.updateInstrumentsFromResponse(): List<ChamberInstrument> {
        // The group's instruments are matched by name against the response's instruments.
        val newInstruments = toChamberResponses()
        // Only instruments already in the group are updated; response-only ones are not added, and
        // unmatched ones keep their old quantities.
        for (inst in instruments) {
            val responseInst = newInstruments.firstOrNull {
                inst.name == it.name
            }
            if (responseInst != null) {
                inst.currentQuantity = responseInst.currentQuantity
                inst.quantities = responseInst.quantities
            }
        }
        // Returns the group's own mutable list, not a copy.
        return instruments
    }

    private fun InstrArrNextStepResponse.combinationError() = when {
        // For example, noResults with one current instrument and no new instruments gives
        // NO_RESULTS_REMOVE, and with new instruments available it gives NO_RESULTS_ADD_OR_REMOVE.
        noResults && currentInstruments.isNotEmpty() -> {
            // For the first adding that doesn't have currentInstruments so no error
            if (newInstruments.isEmpty()) {
                // No available instruments left
                CombinationErrorType.NO_RESULTS_REMOVE
            } else {
                CombinationErrorType.NO_RESULTS_ADD_OR_REMOVE
            }
        }
        else -> CombinationErrorType.NO_ERROR
    }
    //endregion

}
