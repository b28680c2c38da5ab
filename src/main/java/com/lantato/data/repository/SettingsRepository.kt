package com.lantato.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.android.prefs.stringPref
import com.lantato.data.SyncMode
import com.lantato.data.entity.notification.InAppNotificationGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Repository provides access to application and user settings.
 *
 * Don't create repository directly, use DI (dagger)
 */
class SettingsRepository @Inject constructor(
    prefs: SharedPreferences,
    @ApplicationContext context: Context,
) {

    //
    // Application settings
    //
    //region

    public var dirForSaving by prefs.stringPref("FILE_STORAGE_DIRECTORY",
            context.filesDir.childFile("saved").path)

    /**
     * Directory with scores downloading in background
     */
    public val tempDownloadsDir: String = context.filesDir.childFile("tempDownloads").path

    /**
     * Under filesDir, so imported files survive cache clearing, unlike the cacheDir folders below.
     */
    val tempImportDir: String = context.filesDir.childFile("tempImport").path

    /**
     * Under cacheDir, which the system may empty, so only disposable files belong here.
     */
    val tempDir: String = context.cacheDir.childFile("temp").path

    val exportDir: String = context.cacheDir.childFile("export").path

    val qrCodeDir: String = context.cacheDir.childFile("qrcode").path

    //endregion

    //
    // User preferences
    //
    //region preferences

    private var syncEnabled by prefs.booleanPref("sync_enabled", false)

    /**
     * Defaults to true, so SyncMode.fromFlags sees sharing on until a mode is saved.
     */
    private var syncShareEnabled by prefs.booleanPref("sync_share_enabled", true)

    /**
     * Sync mode, stored as the sync and share flags
     */
    public var syncMode: SyncMode
        get() = SyncMode.fromFlags(syncEnabled, syncShareEnabled)
        set(value) {
            // Each mode always sets syncEnabled, but with FeatureFlags.enableSharing off,
            // syncShareEnabled keeps its stored value, so the getter may not return the mode just
            // set.
            when (value) {
                SyncMode.ALL -> {
                    syncEnabled = true
                    if (FeatureFlags.enableSharing) syncShareEnabled =  true
                }
                SyncMode.SHARE_ONLY -> {
                    syncEnabled = false
                    if (FeatureFlags.enableSharing) syncShareEnabled =  true
                }
                SyncMode.NONE -> {
                    syncEnabled = false
                    if (FeatureFlags.enableSharing) syncShareEnabled =  false
                }
            }
        }

    /**
     * Disable file sync when a metered network is active.
     */
    var isSyncDisabledOnMeteredNetwork by prefs.booleanPref("sync_disabled_on_metered", false)

    /**
     * Enable/disable file download automatically.
     */
    var isSyncFileDownloadAutomatically by prefs.booleanPref("sync_file_download_automatically", false)

    //endregion preferences

    //region IN-APP notifications

    var showInAppNotificationOthers by prefs.booleanPref(InAppNotificationGroup.OTHERS.prefsKey, true)

    /**
     * The key comes from the enum, so changing a group's prefsKey drops the stored choice back to
     * true.
     */
    var showInAppNotificationAfterJumps by prefs.booleanPref(InAppNotificationGroup.AFTER_JUMPS.prefsKey, true)

    var showInAppNotificationNextTrack by prefs.booleanPref(InAppNotificationGroup.NEXT_TRACK.prefsKey, true)

    var showInAppNotificationScoreChange by prefs.booleanPref(InAppNotificationGroup.SCORE_CHANGE.prefsKey, true)

    //endregion IN-APP notifications
}
