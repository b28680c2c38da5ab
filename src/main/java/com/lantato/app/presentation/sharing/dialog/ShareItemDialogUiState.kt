/*
 * Builds the state behind the Share Item dialog's options, either as fresh defaults for a new
 * share or copied from an existing Share record. Both factories start with sharing off, no
 * progress text and no open-count limit.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.Share
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.db.sharing.ShareFileListMode

/**
 * Control what UI options are selectable in the Share Item dialog.
 *
 * @param uiMode Determines what type of share is being created, which restricts
 * what options are available.
 * @param disableAfterTimes After how many "time opened" events to become disabled.
 */
data class ShareItemDialogUiState(
    val uiMode: ShareItemDialogUiMode,
    val annotationsMode: ShareAnnotationsMode,
    val isFreezeFile: Boolean,
    val isFreezeList: Boolean,
    val isRecipientCanShareback: Boolean,
    val isRecipientCanAnnotate: Boolean,
    val isRecipientCanCopy: Boolean,
    val disableAfterTimes: Long?,
    val isSharing: Boolean,
    val sharingProgressText: String?,
) {
    companion object {
        /**
         * Modes with isScore set (scores and setlists) start with live annotations and let
         * recipients share back and annotate; all other modes get no annotations and neither
         * permission. Copying is always allowed and nothing starts frozen.
         */
        fun create(
            uiMode: ShareItemDialogUiMode,
        ): ShareItemDialogUiState {
            return ShareItemDialogUiState(
                uiMode,
                if (uiMode.isScore) {
                    ShareAnnotationsMode.LIVE
                } else {
                    ShareAnnotationsMode.NONE
                },
                false,
                false,
                uiMode.isScore,
                uiMode.isScore,
                true,
                null,
                false,
                null,
            )
        }

        fun fromShare(
            uiMode: ShareItemDialogUiMode,
            share: Share,
        ): ShareItemDialogUiState {
            // One FROZEN fileListMode sets only the flag matching the mode's kind, so at most one
            // freeze flag is true; for example, UPDATE_PLAYLIST with FROZEN gives isFreezeList
            // true and isFreezeFile false.
            return ShareItemDialogUiState(
                uiMode,
                share.annotationsMode,
                isFreezeFile = uiMode.isFile && share.fileListMode == ShareFileListMode.FROZEN,
                isFreezeList = uiMode.isList && share.fileListMode == ShareFileListMode.FROZEN,
                isRecipientCanShareback = share.recipientCanStartSharebackGeneral.intToBoolean(),
                isRecipientCanAnnotate = share.recipientCanAnnotateGeneral.intToBoolean(),
                isRecipientCanCopy = share.recipientCanCopyGeneral.intToBoolean(),
                null,
                false,
                null,
            )
        }
    }
}
