/*
 * Categories with their string keys, where isInstrumentation is true only for INSTR_FEATURING and
 * INSTR_ALL.
 */
package com.lantato.data.db.advancedfilter

enum class CategoryType(val key: String, val isInstrumentation: Boolean) {
    INSTR_FEATURING("instr-featuring", true),
    INSTR_ALL("instr-all", true),
    WORK_TYPE("worktype", false),
    WORK_STYLE("workstyle", false),
    TIME_PERIOD("timeperiod", false),
    NATIONALITY("nationality", false),
}
