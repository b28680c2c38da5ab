/*
 * Builds the dialog's display state from a stored ShareAccept record and the dialog's mode,
 * passing each integer permission field through intToBoolean.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.sharing.ShareAnnotationsMode

data class ShareAcceptItemDialogUiState(
    private val uiMode: ShareAcceptItemDialogUiMode,
    val annotationsMode: ShareAnnotationsMode,
    val isFreezeFile: Boolean,
    val isFreezeList: Boolean,
    val isRecipientCanShareback: Boolean,
    val isRecipientCanAnnotate: Boolean,
    val isRecipientCanCopy: Boolean,
) {
    companion object {
        /**
         * Both freeze flags read the same frozenListItems value but depend on the mode:
         * isFreezeFile can be true only when uiMode.isFile, and isFreezeList only when
         * uiMode.isList. A mode that is neither yields false for both.
         */
        fun fromShareAccept(uiMode: ShareAcceptItemDialogUiMode, shareAccept: ShareAccept) =
            ShareAcceptItemDialogUiState(
                uiMode = uiMode,
                annotationsMode = shareAccept.annotationsMode,
                isFreezeFile = uiMode.isFile && shareAccept.frozenListItems.intToBoolean(),
                isFreezeList = uiMode.isList && shareAccept.frozenListItems.intToBoolean(),
                isRecipientCanShareback = shareAccept.recipientCanStartShareback.intToBoolean(),
                isRecipientCanAnnotate = shareAccept.recipientCanAnnotate.intToBoolean(),
                isRecipientCanCopy = shareAccept.recipientCanCopy.intToBoolean(),
            )
    }
}
