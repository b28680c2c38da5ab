/*
 * Builds one advanced filter in memory and turns its selections into summary rows and a default
 * name. getFilterTypeItems reads the current filter and makes one row for each non-empty
 * single-valued field. It also makes one row for each non-empty slot of the work type, any
 * category and chamber group lists. clearFilterType takes a row's type and indexInGroup and
 * empties the matching field, so rows and clears use the same keys. generateAndValidateName
 * replaces a blank name with a summary of the selections, made unique against stored names.
 * resetFilter starts over with a new filter.
 */
package com.lantato.app.domain.advancedfilter

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.NameFieldInteractor
import com.lantato.data.generateTimestampId
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem
import com.lantato.data.db.advancedfilter.ChamberGroup
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.repository.AdvancedFilterRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * As a Hilt singleton, every class that injects this one shares the same filter in progress, so
 * edits stay visible to all of them until resetFilter runs.
 */
@Singleton
class AdvancedFilterBuilderInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val advancedFilterRepository: AdvancedFilterRepository,
    private val nameFieldInteractor: NameFieldInteractor,
    private val filterValidationInteractor: AdvancedFilterValidationInteractor
) {
    /**
     * Every builder and clear method reads this field when it is called, so rows and summaries
     * always reflect the latest selections, including in-place edits to its nested lists.
     */
    var filter = AdvancedFilter(itemId = generateTimestampId())

    var instruments = emptyList<NewInstrument>()

    /**
     * A BroadcastChannel delivers each sent value to every open subscription; with BUFFERED
     * capacity a sender suspends only once the buffer is full.
     */
    val newInstrumentChannel = BroadcastChannel<NewInstrument>(Channel.BUFFERED)

    val filterTypeChannel = BroadcastChannel<AdvancedFilterType>(Channel.BUFFERED)

    fun resetFilter() {
        // All selections are dropped, and the new filter gets a fresh timestamp id rather than
        // reusing the old one.
        filter = AdvancedFilter(itemId = generateTimestampId())
    }

    /**
     * Runs on the IO dispatcher because a blank name needs a repository lookup. The name is
     * trimmed before validation, so a name made only of spaces is treated the same as an empty
     * one.
     */
    suspend fun generateAndValidateName(name: String): String {
        return withContext(Dispatchers.IO) {
            val trimmedName = nameFieldInteractor.trimName(name)
            return@withContext when (nameFieldInteractor.validateName(trimmedName)) {
                NameFieldInteractor.ValidationState.BLANK -> {
                    val generatedName = buildSummary()
                    // Stored names that match the generated summary are fetched so that uniqueName
                    // can compare the summary against them.
                    val names = advancedFilterRepository.findNamesMatching(generatedName)
                    nameFieldInteractor.uniqueName(generatedName, names)
                }
                NameFieldInteractor.ValidationState.VALID -> trimmedName
                // error() throws IllegalStateException, so callers must reject names that are too
                // long or too short before calling this method.
                NameFieldInteractor.ValidationState.MAX_LENGTH,
                NameFieldInteractor.ValidationState.MIN_LENGTH -> error("Name validation error")
            }
        }
    }

    /**
     * Returns at most one row, at index 0. For example, instruments {Violin, Cello} give the
     * description "Violin, Cello" and a count of 2, in the set's iteration order.
     */
    private fun buildInstrumentItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        if (filter.instrumentation.isNotEmpty()) {
            val instrumentNames = getInstrumentNames()
            val summary = instrumentNames.joinToString(", ")
            items.add(
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.INSTRUMENT,
                    indexInGroup = 0,
                    description = summary,
                    numberOfItem = instrumentNames.size
                )
            )
        }
        return items
    }

    private fun getInstrumentNames() = filter.instrumentation.toList()

    /**
     * A row is added only when exactly two years are set and they differ from the default range;
     * its count is 0 because a range is not a number of picks.
     */
    private fun buildFirstPublicationItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        if (filterValidationInteractor.hasFirstPublicationRange(filter)) {
            items.add(
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.FIRST_PUBLICATION,
                    indexInGroup = 0,
                    description = getFirstPublicationText(),
                    numberOfItem = 0
                )
            )
        }
        return items
    }

    /**
     * For example, [1800, 1900] gives "1800 - 1900". An empty list gives "", which buildSummary
     * treats as no entry.
     */
    private fun getFirstPublicationText() = filter.firstPublication.toList().joinToString(" - ")

    /**
     * Time period and work style rows are built the same way: one row at index 0 with a
     * comma-joined description and a count of the values.
     */
    private fun buildNationalityItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        if (filter.nationality.isNotEmpty()) {
            val nationalityNames = getNationalityNames()
            val summary = nationalityNames.joinToString(", ")
            items.add(
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.NATIONALITY,
                    indexInGroup = 0,
                    description = summary,
                    numberOfItem = nationalityNames.size
                )
            )
        }
        return items
    }

    private fun getNationalityNames() = filter.nationality.toList()

    private fun buildTimePeriodItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        if (filter.timePeriod.isNotEmpty()) {
            val timePeriodNames = getTimePeriodNames()
            val summary = timePeriodNames.joinToString(", ")
            items.add(
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.TIME_PERIOD,
                    indexInGroup = 0,
                    description = summary,
                    numberOfItem = timePeriodNames.size
                )
            )
        }
        return items
    }

    private fun getTimePeriodNames() = filter.timePeriod.toList()

    /**
     * Each non-empty slot becomes its own row, with indexInGroup set to the slot's position. For
     * example, work types [[A, B], [], [C]] give a row at index 0 ("A, B", count 2) and a row at
     * index 2 ("C", count 1). An empty slot makes no row, but later slots keep their positions.
     */
    private fun buildWorkTypeItems(): List<AdvancedFilterTypeItem> {
        val items = filter.workType.mapIndexedNotNull { index, workTypes ->
            if (workTypes.isNotEmpty()) {
                val workTypeNames = getWorkTypeNamesAt(index)
                val summary = workTypeNames.joinToString(", ")
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.WORK_TYPE,
                    indexInGroup = index,
                    description = summary,
                    numberOfItem = workTypeNames.size
                )
            } else {
                null
            }
        }
        return items
    }

    /**
     * The summary takes the values of every slot flattened into one list, without regard to slot
     * boundaries.
     */
    private fun getWorkTypeNames() = filter.workType.flatten()
    private fun getWorkTypeNamesAt(index: Int) = filter.workType[index].toList()

    private fun buildAnyCategoryItems(): List<AdvancedFilterTypeItem> {
        val items = filter.anyCategory.mapIndexedNotNull { index, anyCategories ->
            if (anyCategories.isNotEmpty()) {
                val anyCategoryNames = getAnyCategoryNamesAt(index)
                val summary = anyCategoryNames.joinToString(", ")
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.ANY_CATEGORY,
                    indexInGroup = index,
                    description = summary,
                    numberOfItem = anyCategoryNames.size
                )
            } else {
                null
            }
        }
        return items
    }

    private fun getAnyCategoryNames() = filter.anyCategory.flatten()
    private fun getAnyCategoryNamesAt(index: Int) = filter.anyCategory[index].toList()

    private fun buildWorkStyleItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        if (filter.workStyle.isNotEmpty()) {
            val workStyleNames = getWorkStyleNames()
            val summary = workStyleNames.joinToString(", ")
            items.add(
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.WORK_STYLE,
                    indexInGroup = 0,
                    description = summary,
                    numberOfItem = workStyleNames.size
                )
            )
        }
        return items
    }

    private fun getWorkStyleNames() = filter.workStyle.toList()

    /**
     * A chamber group counts as empty when its values are empty; its row lists those values.
     */
    private fun buildChamberGroupItems(): List<AdvancedFilterTypeItem> {
        val items = filter.instrumentationChamberGroup.mapIndexedNotNull { index, chamberGroup ->
            if (chamberGroup.values.isNotEmpty()) {
                val chamberGroupNames = getChamberGroupNamesAt(index)
                val summary = chamberGroupNames.joinToString(", ")
                AdvancedFilterTypeItem(
                    type = AdvancedFilterType.CHAMBER_GROUP,
                    indexInGroup = index,
                    description = summary,
                    numberOfItem = chamberGroupNames.size
                )
            } else {
                null
            }
        }
        return items
    }

    private fun getChamberGroupNames() = filter.instrumentationChamberGroup.flatMap { it.values }
    private fun getChamberGroupNamesAt(index: Int) = filter.instrumentationChamberGroup[index].values.toList()

    /**
     * The selected values are concatenated in a fixed field order, with the first-publication text
     * appended last. One entry is returned as it is. With several entries, plus_more is formatted
     * with the first entry and the number of the rest. For example, [Violin, French] gives the
     * string with "Violin" and 1. No entries give "".
     */
    private fun buildSummary(): String {
        val names = getInstrumentNames() +
            getChamberGroupNames() +
            getWorkTypeNames() +
            getWorkStyleNames() +
            getAnyCategoryNames() +
            getTimePeriodNames() +
            getNationalityNames()
        val firstPublicationText = getFirstPublicationText()
        val nameList = names.toList().run {
            if (firstPublicationText.isNotBlank()) {
                toMutableList().apply { add(firstPublicationText) }
            } else {
                this
            }
        }
        return when {
            nameList.size == 1 -> nameList[0]
            nameList.size > 1 -> context.getString(
                R.string.plus_more, nameList[0], nameList.size - 1
            )
            else -> ""
        }
    }

    fun clearInstruments() {
        filter.instrumentation = emptySet()
    }

    /**
     * The slot is replaced with an empty list rather than removed, so the indexes of later slots,
     * and of the rows built from them, do not shift.
     */
    fun clearWorkType(index: Int) {
        require(index < filter.workType.size)
        filter.workType[index] = mutableListOf()
    }

    fun clearWorkStyle() {
        filter.workStyle = emptySet()
    }

    /**
     * This is reached only through clearFilterType. The slot keeps its position but holds a fresh,
     * empty ChamberGroup.
     */
    private fun resetChamberGroup(index: Int) {
        require(index < filter.instrumentationChamberGroup.size)
        filter.instrumentationChamberGroup[index] = ChamberGroup()
    }

    fun clearTimePeriod() {
        filter.timePeriod = emptySet()
    }

    fun clearFirstPublication() {
        filter.firstPublication = emptyList()
    }

    fun clearNationality() {
        filter.nationality = emptySet()
    }

    fun clearAnyCategory(index: Int) {
        require(index < filter.anyCategory.size)
        filter.anyCategory[index] = mutableListOf()
    }

    /**
     * Index is ignored for the single-valued types. For work type, chamber group and any category,
     * it must be the indexInGroup of the row being cleared.
     */
    fun clearFilterType(filterType: AdvancedFilterType, index: Int) {
        when (filterType) {
            AdvancedFilterType.INSTRUMENT -> clearInstruments()
            AdvancedFilterType.WORK_TYPE -> clearWorkType(index)
            AdvancedFilterType.WORK_STYLE -> clearWorkStyle()
            AdvancedFilterType.CHAMBER_GROUP -> resetChamberGroup(index)
            AdvancedFilterType.TIME_PERIOD -> clearTimePeriod()
            AdvancedFilterType.FIRST_PUBLICATION -> clearFirstPublication()
            AdvancedFilterType.NATIONALITY -> clearNationality()
            AdvancedFilterType.ANY_CATEGORY -> clearAnyCategory(index)
        }
    }

    /**
     * Collects the items of all filter types, sorted by type order and then by index. Lowest
     * order value is first.
     */
    fun getFilterTypeItems(): List<AdvancedFilterTypeItem> {
        val items = mutableListOf<AdvancedFilterTypeItem>()
        items += buildInstrumentItems()
        items += buildChamberGroupItems()
        items += buildWorkTypeItems()
        items += buildWorkStyleItems()
        items += buildTimePeriodItems()
        items += buildFirstPublicationItems()
        items += buildNationalityItems()
        items += buildAnyCategoryItems()

        // Sorting by type order first and then by slot index means the order of the build calls
        // above has no effect on the result.
        items.sortWith(compareBy({ it.type.order }, { it.indexInGroup }))

        return items.toList()
    }
}
