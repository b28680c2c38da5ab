/*
 * Shared presenter logic that reports sync mode NONE and offers, in a yes/no dialog, to switch to
 * SHARE_ONLY.
 */
package com.lantato.app.presentation.shared

import com.lantato.app.R
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.SyncMode

interface SharingCheckerPresenter {

    val view: BaseView

    val syncModeInteractor: SyncModeInteractor

    fun ensureSharingEnabled(
        afterEnabled: () -> Unit
    ) {
        // The dialog shows without checking the mode itself. afterEnabled runs only on Yes, after
        // the mode update is requested.
        view.showAlertDialogRes(
            messageResId = R.string.sharing_disabled_warning_message,
            positiveButtonResId = R.string.yes,
            onPositiveButtonClick = { _, _ ->
                syncModeInteractor.updateSyncMode(SyncMode.SHARE_ONLY)
                afterEnabled()
            },
            negativeButtonResId = R.string.no
        )
    }

    fun isSharingDisabled(): Boolean {
        return syncModeInteractor.getSyncMode() == SyncMode.NONE
    }
}
