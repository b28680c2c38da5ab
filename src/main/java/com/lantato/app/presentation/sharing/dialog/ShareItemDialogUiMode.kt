package com.lantato.app.presentation.sharing.dialog

import androidx.annotation.StringRes
import com.lantato.app.R

/**
 * Determines details of what dialog shows.
 *
 * @param actionStringRes Resource ID of the localized string naming the dialog's action.
 * @param isCreate Whether this mode represents creating (as opposed to updating) a share.
 * @param isFile Whether this mode is for sharing a file (score or recording).
 * @param isScore Whether this mode is for sharing a score (as opposed to a recording).
 */
enum class ShareItemDialogUiMode(
    @StringRes private val actionStringRes: Int,
    val isCreate: Boolean,
    val isFile: Boolean,
    val isScore: Boolean,
) {
    /**
     * For list modes isScore is true for setlists and false for playlists, so the same flag also
     * picks between list kinds.
     */
    CREATE_SCORE(R.string.share, true, true, true),
    CREATE_RECORDING(R.string.share, true, true, false),
    CREATE_SETLIST(R.string.share, true, false, true),
    CREATE_PLAYLIST(R.string.share, true, false, false),
    UPDATE_SCORE(R.string.save, false, true, true),
    UPDATE_RECORDING(R.string.save, false, true, false),
    UPDATE_SETLIST(R.string.save, false, false, true),
    UPDATE_PLAYLIST(R.string.save, false, false, false);

    /**
     * Derived from the constructor flags; isList holds exactly for the setlist and playlist modes.
     */
    val isUpdate = !isCreate
    val isList = !isFile // e.g. not a score or recording
    private val isRecording = !isScore

    companion object {
        private val DEFAULT = CREATE_SCORE

        fun getDefault(): ShareItemDialogUiMode {
            return DEFAULT
        }
    }
}
