/*
 * Persists sync revision triples (position, major, requested) in SharedPreferences. There is one
 * triple per SyncMode, plus a separate "share item appear" triple. Writes cascade downward in the
 * order ALL, SHARE_ONLY, NONE. Reads pick a single triple by mode, defaulting to
 * settingsRepository.syncMode read at call time. The appear triple uses -1 as its unset marker,
 * which hasPendingRevisions checks and reset restores.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.intPref
import com.lantato.data.SyncMode
import com.lantato.data.entity.SyncRevision
import javax.inject.Inject

class SyncRevisionRepository @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val preferences: SharedPreferences
) {

    /**
     * Each triple has its own preference keys through the intPref delegate. For these nine
     * properties, the value before any write is whatever intPref's own default is.
     */
    private var allRevisionPosition: Int by preferences.intPref(KEY_SYNC_REVISION_POSITION)
    private var allRevisionMajor: Int by preferences.intPref(KEY_SYNC_REVISION_MAJOR)
    private var allRevisionRequested: Int by preferences.intPref(KEY_SYNC_REVISION_REQUESTED)

    private var shareRevisionPosition: Int by preferences.intPref(KEY_SHARE_SYNC_REVISION_POSITION)
    private var shareRevisionMajor: Int by preferences.intPref(KEY_SHARE_SYNC_REVISION_MAJOR)
    private var shareRevisionRequested: Int by preferences.intPref(KEY_SHARE_SYNC_REVISION_REQUESTED)

    private var noneRevisionPosition: Int by preferences.intPref(KEY_NONE_SYNC_REVISION_POSITION)
    private var noneRevisionMajor: Int by preferences.intPref(KEY_NONE_SYNC_REVISION_MAJOR)
    private var noneRevisionRequested: Int by preferences.intPref(KEY_NONE_SYNC_REVISION_REQUESTED)

    /**
     * A default of -1 marks this triple as unset; hasPendingRevisions depends on that.
     */
    private var shareItemAppearRevisionPosition: Int by preferences.intPref(KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_POSITION, -1)
    private var shareItemAppearRevisionMajor: Int by preferences.intPref(KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_MAJOR, -1)
    private var shareItemAppearRevisionRequested: Int by preferences.intPref(KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_REQUESTED, -1)

    /**
     * The default argument is evaluated on each call, so it follows the current setting. Example:
     * in SHARE_ONLY mode, writing (4, 2, 1) updates the share and none triples and leaves the ALL
     * triple as it was.
     */
    fun writeRevisions(position: Int, major: Int, requested: Int, syncMode: SyncMode = settingsRepository.syncMode) {
        when (syncMode) {
            SyncMode.ALL -> {
                applyRevisions(position, major, requested, SyncMode.ALL)
                applyRevisions(position, major, requested, SyncMode.SHARE_ONLY)
                applyRevisions(position, major, requested, SyncMode.NONE)
            }

            SyncMode.SHARE_ONLY -> {
                applyRevisions(position, major, requested, SyncMode.SHARE_ONLY)
                applyRevisions(position, major, requested, SyncMode.NONE)
            }

            SyncMode.NONE -> {
                applyRevisions(position, major, requested, SyncMode.NONE)
            }
        }
    }

    /**
     * Writes the triple for one mode only; the cascade across modes lives in writeRevisions.
     */
    private fun applyRevisions(position: Int, major: Int, requested: Int, mode: SyncMode) {
        when (mode) {
            SyncMode.ALL -> {
                allRevisionPosition = position
                allRevisionMajor = major
                allRevisionRequested = requested
            }

            SyncMode.SHARE_ONLY -> {
                shareRevisionPosition = position
                shareRevisionMajor = major
                shareRevisionRequested = requested
            }

            SyncMode.NONE -> {
                noneRevisionPosition = position
                noneRevisionMajor = major
                noneRevisionRequested = requested
            }
        }
    }

    /**
     * Not tied to any sync mode. Passing (-1, -1, -1) returns the triple to its unset state.
     */
    fun setShareItemAppearRevisions(position: Int, major: Int, requested: Int) {
        shareItemAppearRevisionPosition = position
        shareItemAppearRevisionMajor = major
        shareItemAppearRevisionRequested = requested
    }

    /**
     * Returns the stored triple for exactly that mode, with no fallback to another mode.
     */
    fun getRevision(syncMode: SyncMode = settingsRepository.syncMode): SyncRevision {
        return when (syncMode) {
            SyncMode.ALL -> SyncRevision(allRevisionPosition, allRevisionMajor, allRevisionRequested)
            SyncMode.SHARE_ONLY -> SyncRevision(shareRevisionPosition, shareRevisionMajor, shareRevisionRequested)
            SyncMode.NONE -> SyncRevision(noneRevisionPosition, noneRevisionMajor, noneRevisionRequested)
        }
    }

    /**
     * Pending if any one of the three values differs from -1. For example, (5, -1, -1) counts as
     * pending.
     */
    fun hasPendingRevisions(): Boolean {
        return shareItemAppearRevisionPosition != -1
            || shareItemAppearRevisionMajor != -1
            || shareItemAppearRevisionRequested != -1
    }

    /**
     * Calling writeRevisions with ALL zeroes all three mode triples. The appear triple is then
     * cleared, so hasPendingRevisions returns false afterwards.
     */
    fun reset() {
        writeRevisions(0, 0, 0, SyncMode.ALL)
        setShareItemAppearRevisions(-1, -1, -1)
    }

    /**
     * Changing a key string makes any value stored under the old key unreachable.
     */
    companion object {
        private const val KEY_SYNC_REVISION_POSITION = "sync_revision_position"
        private const val KEY_SYNC_REVISION_MAJOR = "sync_revision_major"
        private const val KEY_SYNC_REVISION_REQUESTED = "sync_revision_requested"
        private const val KEY_SHARE_SYNC_REVISION_POSITION = "share_sync_revision_position"
        private const val KEY_SHARE_SYNC_REVISION_MAJOR = "share_sync_revision_major"
        private const val KEY_SHARE_SYNC_REVISION_REQUESTED = "share_sync_revision_requested"
        private const val KEY_NONE_SYNC_REVISION_POSITION = "none_sync_revision_position"
        private const val KEY_NONE_SYNC_REVISION_MAJOR = "none_sync_revision_major"
        private const val KEY_NONE_SYNC_REVISION_REQUESTED = "none_sync_revision_requested"
        private const val KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_POSITION = "share_item_appear_sync_revision_position"
        private const val KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_MAJOR = "share_item_appear_sync_revision_major"
        private const val KEY_SHARE_ITEM_APPEAR_SYNC_REVISION_REQUESTED = "share_item_appear_sync_revision_requested"
    }
}
