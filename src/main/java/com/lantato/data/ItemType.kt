/*
 * Describes each kind of library item, a score or a recording, with every code, string and icon
 * the UI needs for it, so screens read text from the type instead of branching on it. Scores
 * collect into set lists and recordings into playlists. The companion lists the types and finds
 * one by its sync code.
 */
package com.lantato.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * [type] is the code stored in the database, [syncTypeId] the sync code of a file of this type.
 */
enum class ItemType(
    val type: Int,
    val syncTypeId: Int,
    @StringRes val titleRes: Int,
    @StringRes val rootFolderName: Int,
    @DrawableRes val listIcon: Int,
    @DrawableRes val addToListIcon: Int,
    @StringRes val addToTitleId: Int,
    @StringRes val newTitleId: Int,
    @StringRes val serverId: Int,
    val canHaveBookmarks: Boolean,
    @StringRes val addItemButtonTitle: Int,
    @StringRes val addListButtonTitle: Int,
    @StringRes val addListToListDialogTitle: Int,
    @StringRes val searchListHint: Int,
    @StringRes val newListHint: Int,
    @StringRes val listDeleted: Int,
    @StringRes val listPathChanged: Int,
    @StringRes val cantOpenListBecauseMaxLevel: Int,
    @StringRes val addItemToListDialogTitle: Int,
    @StringRes val searchHint: Int,
    @StringRes val deleteDialogTitle: Int,
    @StringRes val deleteSetListTitle: Int,
    @StringRes val openFromStart: Int,
    @StringRes val openFromLastPosition: Int,
) {
    SCORE(
        0, SyncType.SCORE.syncCode, R.string.scores, R.string.score_folders, R.drawable.recent_ic_setlist,
        R.drawable.social_ic_setlist, R.string.add_to_setlist, R.string.new_setlist, R.string.view_score_as_recipient,
        true, R.string.add_scores, R.string.add_setlists, R.string.add_setlist_to_setlist, R.string.search_setlists,
        R.string.setlist_name, R.string.setlist_deleted, R.string.setlist_path_changed, R.string.cant_open_setlist_max_level,
        R.string.add_scores_to_setlist, R.string.search_scores, R.string.sure_delete_score, R.string.sure_delete_setlist,
        R.string.open_setlist_from_start, R.string.open_setlist_from_last_position
    ),
    /**
     * canHaveBookmarks is false here, so only scores take bookmarks.
     */
    RECORDING(
        1, SyncType.RECORDING.syncCode, R.string.recordings, R.string.recording_folders, R.drawable.recent_ic_playlist,
        R.drawable.social_ic_playlist, R.string.add_to_playlist, R.string.new_playlist, R.string.view_recording_as_recipient,
        false, R.string.add_recordings, R.string.add_playlists, R.string.add_playlist_to_playlist, R.string.search_playlists,
        R.string.playlist_name, R.string.playlist_deleted, R.string.playlist_path_changed, R.string.cant_open_playlist_max_level,
        R.string.add_recordings_to_playlist, R.string.search_recordings, R.string.sure_delete_recording,
        R.string.sure_delete_playlist, R.string.open_playlist_from_start, R.string.open_playlist_from_last_position
    );

    /**
     * These return the same values as the titleRes and addToTitleId properties, exposed as plain
     * functions.
     */
    fun titleRes(): Int = titleRes

    fun addToListTitle(): Int = addToTitleId

    companion object {
        /**
         * Returns a new list on each call, in declaration order: SCORE, then RECORDING.
         */
        fun allTypes(): List<ItemType> = values().toList()

        /**
         * A null or unknown code gives null; if two entries share a code, the first declared one
         * wins.
         */
        fun findBySyncTypeId(syncTypeId: Int?): ItemType? = values().firstOrNull { it.syncTypeId == syncTypeId }
    }
}
