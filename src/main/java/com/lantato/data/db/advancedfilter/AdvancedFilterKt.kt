/*
 * Makes altered copies of an AdvancedFilter and turns its selections into Gson JSON strings.
 * withReplacedItem clones a filter with one selection cleared. The to...Json functions gather the
 * non-empty selection lists through the private helpers and pass them to toJsonOrNull, which gives
 * null instead of an empty array.
 */
package com.lantato.data.db.advancedfilter

import com.google.gson.Gson
import com.lantato.data.generateTimestampId

/**
 * Drops empty inner lists and copies the rest in order, so [["a"], [], ["b"]] gives [["a"],
 * ["b"]].
 */
private fun nonEmptyLists(list: List<List<String>>): List<List<String>> {
    return list.filter { it.isNotEmpty() }.map { it.toList() }
}

private fun nonEmptyListsOf(vararg lists: List<String>): List<List<String>> {
    return lists.filter { it.isNotEmpty() }.map { it.toList() }
}

/**
 * Copies this filter under a new id, leaving out the [type] selection
 * (for grouped types only the group at index [i]).
 */
fun AdvancedFilter.withReplacedItem(type: AdvancedFilterType?, i: Int = -1): AdvancedFilter {
    return AdvancedFilter().apply {
        itemId = generateTimestampId()
        // Single-choice types are cleared by not copying the field, which leaves it as
        // AdvancedFilter() creates it. The index i is ignored for these types.
        if (type != AdvancedFilterType.INSTRUMENT) instrumentation = this@withReplacedItem.instrumentation.toSet()
        instrumentationChamberGroup = mutableListOf<ChamberGroup>().apply {
            this@withReplacedItem.instrumentationChamberGroup.forEachIndexed { index, chamberGroup ->
                if (type == AdvancedFilterType.CHAMBER_GROUP && i == index) {
                    // Only the group at i is replaced with an empty one, so the list keeps its
                    // length and the other indices stay the same. For example, workType [["a"],
                    // ["b"], ["c"]] with WORK_TYPE and i = 1 gives [["a"], [], ["c"]]. The default
                    // i of -1 matches no index.
                    add(com.lantato.data.db.advancedfilter.ChamberGroup())
                } else {
                    add(chamberGroup)
                }
            }
        }.toMutableList()
        workType = mutableListOf<List<String>>().apply {
            this@withReplacedItem.workType.forEachIndexed { index, selectedItems ->
                if (type == AdvancedFilterType.WORK_TYPE && i == index) {
                    add(emptyList())
                } else {
                    add(selectedItems.toList())
                }
            }
        }.toMutableList()
        if (type != AdvancedFilterType.WORK_STYLE) workStyle = this@withReplacedItem.workStyle.toSet()
        if (type != AdvancedFilterType.TIME_PERIOD) timePeriod = this@withReplacedItem.timePeriod.toSet()
        if (type != AdvancedFilterType.NATIONALITY) nationality = this@withReplacedItem.nationality.toSet()
        if (type != AdvancedFilterType.FIRST_PUBLICATION) firstPublication = this@withReplacedItem.firstPublication.toList()
        anyCategory = mutableListOf<List<String>>().apply {
            this@withReplacedItem.anyCategory.forEachIndexed { index, selectedItems ->
                if (type == AdvancedFilterType.ANY_CATEGORY && i == index) {
                    add(emptyList())
                } else {
                    add(selectedItems.toList())
                }
            }
        }.toMutableList()
    }
}

/**
 * The outer list holds instrumentation, then workStyle, then each chamber group's values, then the
 * workType groups and the anyCategory groups. For example, instrumentation {"p"} with workType
 * [["s"], []] gives [["p"],["s"]].
 */
fun AdvancedFilter.toSearchJson(gson: Gson): String? {
    val list = mutableListOf<List<String>>()
    list.addAll(nonEmptyListsOf(instrumentation.toList(), workStyle.toList()))
    list.addAll(nonEmptyLists(instrumentationChamberGroup.map { it.values }))
    list.addAll(nonEmptyLists(workType))
    list.addAll(nonEmptyLists(anyCategory))
    return list.toJsonOrNull(gson)
}

/**
 * Time periods come first, and an empty set is dropped, so a nationality set with no time periods
 * becomes the only inner list.
 */
fun AdvancedFilter.toPeriodAndNationalityJson(gson: Gson): String? {
    return nonEmptyListsOf(timePeriod.toList(), nationality.toList())
        .toJsonOrNull(gson)
}

fun AdvancedFilter.toFirstPublicationJson(gson: Gson): String? {
    return firstPublication.toList().toJsonOrNull(gson)
}

private fun <T> List<T>.toJsonOrNull(gson: Gson): String? {
    return if (isNotEmpty()) gson.toJson(this) else null
}
