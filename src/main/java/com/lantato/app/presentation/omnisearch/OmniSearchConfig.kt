/*
 * Defines the fixed set of search screen setups: each OmniSearchConfig pairs two toolbar
 * visibility flags with a map from OmniSearchSection to that section's OmniSearchSectionConfig.
 * Seven prebuilt instances are held in private companion vals and exposed through getter
 * properties, so every read of a given getter yields the same shared object. The map in each setup
 * decides which sections exist at all, and because mapOf keeps insertion order, the listing order
 * is also the order any iteration over sectionConfigs meets them. Being Parcelable, a config can
 * be written into a Parcel or Bundle and read back as a new, equal instance.
 */
package com.lantato.app.presentation.omnisearch

import android.os.Parcelable
import com.lantato.core.omnisearch.OmniSearchSection
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OmniSearchConfig(
    val isBackButtonVisible: Boolean,
    val isMoreOptionsButtonVisible: Boolean,
    val sectionConfigs: Map<OmniSearchSection, OmniSearchSectionConfig>,
) : Parcelable {
    /**
     * Each getter has no backing field and simply returns the matching private val, which is
     * assigned once when the companion is first initialized, so repeated reads hand out one shared
     * instance per setup. Companion properties initialize top to bottom, and the getters only read
     * the vals when called, so their position above the vals does not matter to outside callers.
     * Because instances are shared, a variant for one screen should be built with copy(...) rather
     * than by changing anything reachable from these objects.
     */
    companion object {
        // Default
        val default: OmniSearchConfig
            get() = DEFAULT_CONFIG

        // Last visited
        val lastVisited: OmniSearchConfig
            get() = LAST_VISITED_CONFIG

        // Compact
        val compact: OmniSearchConfig
            get() = COMPACT_CONFIG

        // Recent
        val recentScore: OmniSearchConfig
            get() = RECENT_SCORE_CONFIG

        /**
         * Returns RECENT_RECORDING_CONFIG, which has the same toolbar flags as recentScore (back
         * shown, more options hidden). Its first section is RECENT_RECORDING, the only section in
         * that setup that searches on an empty query.
         */
        val recentRecording: OmniSearchConfig
            get() = RECENT_RECORDING_CONFIG

        /**
         * Returns RECENT_SET_LIST_CONFIG, which follows the same pattern as the other recent
         * getters. RECENT_SET_LIST comes first and is the only section that runs on an empty
         * query, with SET_LIST and RECENT_EXCLUDE_SET_LIST listed right after it.
         */
        val recentSetList: OmniSearchConfig
            get() = RECENT_SET_LIST_CONFIG

        /**
         * Returns RECENT_PLAY_LIST_CONFIG, the play-list counterpart of the three getters above.
         * RECENT_PLAY_LIST leads and alone has emptyQuerySearchEnabled, followed by PLAY_LIST and
         * RECENT_EXCLUDE_PLAY_LIST.
         */
        val recentPlayList: OmniSearchConfig
            get() = RECENT_PLAY_LIST_CONFIG

        /**
         * The root setup: back button hidden, more-options button shown, and 19 sections. Every
         * section here has emptyQuerySearchEnabled, so each one runs even before anything is
         * typed. This is also the only setup whose initialNonEmptyQueryLoadSize is 5 rather than
         * 10; every section loads 5 on both a blank and a typed query, with pageSize 10.
         * refreshSearchEnabled is set on FAVORITE, RECENT_ALL, LAST_VISITED, SET_LIST, PLAY_LIST,
         * SCORE, BOOKMARK and RECORDING, but not on the two folder sections or the catalogue-style
         * ones from ADVANCED_FILTER down. The three PERSON_* sections add numberOfPopularItems =
         * 10, and WORK alone sets smartSearchEnabled.
         */
        private val DEFAULT_CONFIG = OmniSearchConfig(
            isBackButtonVisible = false,
            isMoreOptionsButtonVisible = true,
            sectionConfigs = mapOf(
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECENT_ALL to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 5, pageSize = 10, emptyQuerySearchEnabled = true,
                    smartSearchEnabled = true
                ),
            ),
        )

        /**
         * Flips the root toolbar: back shown, more-options hidden. It lists the same 19 sections
         * as DEFAULT_CONFIG but leads with LAST_VISITED and FAVORITE, which are the only two kept
         * searching on an empty query. Both start with 5 items for a blank query and 10 once text
         * is entered, for example 5 rows before typing and 10 after the first character, with
         * pageSize 10. Every other section uses 10/10/10, and from PERSON_COMPOSER onward the
         * sections drop emptyQuerySearchEnabled. As a result, they appear only for a non-empty
         * query under whatever rule the consumer applies. refreshSearchEnabled stays on the
         * user-content sections (RECENT_ALL, SET_LIST, PLAY_LIST, SCORE, BOOKMARK, RECORDING).
         */
        private val LAST_VISITED_CONFIG = OmniSearchConfig(
            isBackButtonVisible = true,
            isMoreOptionsButtonVisible = false,
            sectionConfigs = mapOf(
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
                OmniSearchSection.RECENT_ALL to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
            ),
        )

        /**
         * Keeps the root toolbar flags (back hidden, more-options shown) and the same 19 sections,
         * but reorders them so RECENT_ALL and LAST_VISITED come first. Those two load 5 on a blank
         * query and 10 on a typed one; every other section loads 10 either way. Only five sections
         * search on an empty query: RECENT_ALL, LAST_VISITED, FAVORITE, ADVANCED_FILTER and
         * INSTRUMENT. Compared with DEFAULT_CONFIG, the folder, list, score, recording and person
         * sections lose empty-query search. The PERSON_* popular-item count of 10 and the
         * smartSearchEnabled flag on WORK are unchanged.
         */
        private val COMPACT_CONFIG = OmniSearchConfig(
            isBackButtonVisible = false,
            isMoreOptionsButtonVisible = true,
            sectionConfigs = mapOf(
                OmniSearchSection.RECENT_ALL to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 5, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10, emptyQuerySearchEnabled = true,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10, emptyQuerySearchEnabled = true,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
            ),
        )

        /**
         * The score-focused recent setup: back shown, more-options hidden, and 20 sections with
         * every load size and page size at 10. RECENT_ALL is absent; instead, RECENT_SCORE leads
         * and is the only section with emptyQuerySearchEnabled, while RECENT_EXCLUDE_SCORE sits
         * further down with refresh enabled. The score-related sections SCORE, BOOKMARK and
         * FOLDER_SCORE are pulled up right behind RECENT_SCORE. The rest follow in roughly the
         * usual order. The four recent setups share this shape, so a change to the common tail
         * (persons, nationality, time period, work type, work) usually has to be repeated in all
         * four to keep them alike.
         */
        private val RECENT_SCORE_CONFIG = OmniSearchConfig(
            isBackButtonVisible = true,
            isMoreOptionsButtonVisible = false,
            sectionConfigs = mapOf(
                OmniSearchSection.RECENT_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.RECENT_EXCLUDE_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
            ),
        )

        /**
         * Recording counterpart of RECENT_SCORE_CONFIG, with the same flags and sizes (10/10/10
         * throughout) and 20 sections. RECENT_RECORDING leads and alone searches on an empty
         * query, followed by RECORDING and FOLDER_RECORDING. RECENT_EXCLUDE_RECORDING comes next
         * with refresh enabled, and it takes the place that RECENT_EXCLUDE_SCORE holds in the
         * score setup. FOLDER_SCORE, SCORE and BOOKMARK move down among the general sections, and
         * none of the folder sections enable refresh.
         */
        private val RECENT_RECORDING_CONFIG = OmniSearchConfig(
            isBackButtonVisible = true,
            isMoreOptionsButtonVisible = false,
            sectionConfigs = mapOf(
                OmniSearchSection.RECENT_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.RECENT_EXCLUDE_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
            ),
        )

        /**
         * Set-list counterpart with the same toolbar flags and 10/10/10 sizing across its 20
         * sections. RECENT_SET_LIST leads as the only empty-query section, with SET_LIST and
         * RECENT_EXCLUDE_SET_LIST right behind it. Unlike the score and recording setups, no
         * folder section is moved up: FOLDER_SCORE and FOLDER_RECORDING follow LAST_VISITED and
         * FAVORITE. PLAY_LIST, SCORE, BOOKMARK and RECORDING keep refresh enabled.
         */
        private val RECENT_SET_LIST_CONFIG = OmniSearchConfig(
            isBackButtonVisible = true,
            isMoreOptionsButtonVisible = false,
            sectionConfigs = mapOf(
                OmniSearchSection.RECENT_SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECENT_EXCLUDE_SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
            ),
        )

        /**
         * Play-list counterpart: back shown, more-options hidden, and 20 sections all sized
         * 10/10/10. RECENT_PLAY_LIST leads and is the only section with emptyQuerySearchEnabled,
         * followed by PLAY_LIST and RECENT_EXCLUDE_PLAY_LIST, each with refresh enabled. SET_LIST
         * takes the slot that PLAY_LIST holds in RECENT_SET_LIST_CONFIG, and the rest of the
         * listing matches that setup entry for entry.
         */
        private val RECENT_PLAY_LIST_CONFIG = OmniSearchConfig(
            isBackButtonVisible = true,
            isMoreOptionsButtonVisible = false,
            sectionConfigs = mapOf(
                OmniSearchSection.RECENT_PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    emptyQuerySearchEnabled = true, refreshSearchEnabled = true,
                ),
                OmniSearchSection.PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECENT_EXCLUDE_PLAY_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.LAST_VISITED to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FAVORITE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.FOLDER_SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.FOLDER_RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.SET_LIST to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.SCORE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.BOOKMARK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.RECORDING to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    refreshSearchEnabled = true,
                ),
                OmniSearchSection.ADVANCED_FILTER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.INSTRUMENT to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.PERSON_COMPOSER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_PERFORMER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.PERSON_OTHER to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    numberOfPopularItems = 10,
                ),
                OmniSearchSection.NATIONALITY to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.TIME_PERIOD to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK_TYPE to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                ),
                OmniSearchSection.WORK to OmniSearchSectionConfig(
                    initialEmptyQueryLoadSize = 10, initialNonEmptyQueryLoadSize = 10, pageSize = 10,
                    smartSearchEnabled = true
                ),
            ),
        )
    }
}
