/*
 * Names the sections that OmniSearchCriteria and OmniSearchResult refer to, with a grouping of the
 * recent variants and a name-length bound.
 */
package com.lantato.core.omnisearch

enum class OmniSearchSection {
    FAVORITE,
    RECENT_ALL,
    RECENT_SCORE,
    RECENT_EXCLUDE_SCORE,
    RECENT_RECORDING,
    RECENT_EXCLUDE_RECORDING,
    RECENT_SET_LIST,
    RECENT_EXCLUDE_SET_LIST,
    RECENT_PLAY_LIST,
    RECENT_EXCLUDE_PLAY_LIST,
    LAST_VISITED,
    FOLDER_SCORE,
    FOLDER_RECORDING,
    SET_LIST,
    PLAY_LIST,
    SCORE,
    BOOKMARK,
    RECORDING,
    ADVANCED_FILTER,
    INSTRUMENT,
    PERSON_COMPOSER,
    PERSON_PERFORMER,
    PERSON_OTHER,
    NATIONALITY,
    TIME_PERIOD,
    WORK_TYPE,
    WORK;

    /**
     * MAX_NAME_LENGTH is computed from the declared names, currently 24 from
     * RECENT_EXCLUDE_RECORDING and RECENT_EXCLUDE_PLAY_LIST; renaming or adding constants changes
     * it.
     */
    companion object {

        /**
         * Holds the nine RECENT_* constants; LAST_VISITED is not among them.
         */
        val ALL_RECENT_RELATED_SECTIONS = listOf(
            RECENT_ALL,
            RECENT_SCORE,
            RECENT_EXCLUDE_SCORE,
            RECENT_RECORDING,
            RECENT_EXCLUDE_RECORDING,
            RECENT_SET_LIST,
            RECENT_EXCLUDE_SET_LIST,
            RECENT_PLAY_LIST,
            RECENT_EXCLUDE_PLAY_LIST
        )

        // Length of the longest section name, 10 if there are no sections
        val MAX_NAME_LENGTH = values().maxOfOrNull { it.name.length } ?: 10
    }

}
