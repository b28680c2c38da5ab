/*
 * Defines the automatic grouping rules, each with a display label, plus fixed rule subsets for
 * recordings and for scores.
 */
package com.lantato.data.db.automaticfolder.util

enum class FolderRule(val orderKey: Int, val value: String) {
    COMPOSER(0, "Composer"),
    PERFORMER(1, "Performer"),
    WORK_PAGE_TITLE(2, "LANTATO Work Page Title"),
    SCORE_TYPE(3, "Score Type"),
    RECORDING_TYPE(4, "Recording Type"),
    ;

    companion object {
        private val all = FolderRule.values().toList()
        val recordingRules = listOf(COMPOSER, PERFORMER, WORK_PAGE_TITLE, RECORDING_TYPE)
        val scoreRules = listOf(COMPOSER, WORK_PAGE_TITLE, SCORE_TYPE)

        /**
         * Matches the exact label and returns null for a null or unknown value.
         */
        fun findByValue(value: String?): FolderRule? =
            values().find { it.value == value }
    }
}
