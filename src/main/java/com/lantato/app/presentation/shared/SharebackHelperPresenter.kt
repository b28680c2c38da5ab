/*
 * Lets a presenter switch shareback on or off for a ShareAccept, asking for confirmation before
 * turning it off when recipientCanStartShareback reads false. The implementer supplies the view
 * for the dialog, the SharingInteractor, and the coroutine scope that runs the update.
 */
package com.lantato.app.presentation.shared

import com.lantato.app.R
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BaseView
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.ShareAccept
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface SharebackHelperPresenter : CoroutineScope {

    val view: BaseView

    val sharingInteractor: SharingInteractor

    fun applySharebackChange(
        shareAccept: ShareAccept,
        enable: Boolean,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        when {
            // With enable true and the flag false, the change is refused: only onCancel runs, and
            // no update is launched.
            enable && !shareAccept.recipientCanStartShareback.intToBoolean() -> onCancel()
            !enable && !shareAccept.recipientCanStartShareback.intToBoolean() -> {
                // Both Cancel and dismissal call onCancel, so the caller hears back however the
                // dialog closes.
                view.showAlertDialogRes(
                    messageResId = R.string.shareback_turn_off_alert_message,
                    positiveButtonResId = R.string.ok,
                    onPositiveButtonClick = { _, _ ->
                        launchShareUpdate(shareAccept, enable, onSuccess)
                    },
                    negativeButtonResId = R.string.cancel,
                    onNegativeButtonClick = { _, _ -> onCancel() },
                    onDismissAction = { onCancel() }
                )
            }
            else -> launchShareUpdate(shareAccept, enable, onSuccess)
        }
    }

    private fun launchShareUpdate(
        shareAccept: ShareAccept,
        enable: Boolean,
        onSuccess: () -> Unit
    ) = launch {
        // onSuccess runs only after fetchShareByFlag returns; if that call throws, neither
        // onSuccess nor onCancel is called.
        sharingInteractor.fetchShareByFlag(shareAccept.acceptId, enable)
        onSuccess()
    }
}
