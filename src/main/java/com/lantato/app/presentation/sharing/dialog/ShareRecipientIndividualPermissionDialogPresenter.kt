/*
 * Applies permission changes to a share in a coroutine, showing loading around the interactor
 * call, then reports success and closes the dialog. Set shareId first.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.R
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ShareRecipientIndividualPermissionDialogPresenter @Inject constructor(
        private val sharingInteractor: SharingInteractor
) : BasePresenter<ShareRecipientIndividualPermissionDialogView>() {

    var shareId: Long = 0

    fun updatePermissions(showNotes: Boolean?, showSourceOriginals: Boolean?, showCapturedImages: Boolean?): Job = launch {
        viewState.setLoading(true)

        // Arguments go in the reverse order of this method's parameters, with captured images
        // first and notes last.
        sharingInteractor.fetchShare(shareId, showCapturedImages, showSourceOriginals, showNotes)

        viewState.setLoading(false)
        viewState.showMessageRes(R.string.item_updated_successfully)
        viewState.closeDialog()
    }

}
