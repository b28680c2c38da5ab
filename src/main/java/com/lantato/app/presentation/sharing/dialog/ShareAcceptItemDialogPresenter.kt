/*
 * Presenter for the share-accept options dialog, holding the mode and id that the fragment sets.
 * In doNothing, after calling super, it loads the record from SharingInteractor. It closes the
 * dialog when there is no usable record, and otherwise sends a UI state built from the mode and
 * the record.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ShareAcceptItemDialogPresenter @Inject constructor(
    private val sharingInteractor: SharingInteractor,
) : BasePresenter<ShareAcceptItemDialogView>() {
    private var uiMode: ShareAcceptItemDialogUiMode = ShareAcceptItemDialogUiMode.DEFAULT
    /**
     * Used in the lookup only until setShareAcceptId replaces it.
     */
    private var shareAcceptId: Long = -777

    fun setUiMode(uiMode: ShareAcceptItemDialogUiMode) {
        this.uiMode = uiMode
    }

    fun setShareAcceptId(shareAcceptId: Long) {
        this.shareAcceptId = shareAcceptId
    }

    override suspend fun doNothing() {
        super.doNothing()
        val shareAccept = sharingInteractor.getShareAccept(shareAcceptId)
        // The safe call makes one check cover both a null record and a record whose acceptId is
        // null.
        if (shareAccept?.acceptId == null) {
            viewState.closeDialog()
        } else {
            viewState.setUiState(ShareAcceptItemDialogUiState.fromShareAccept(uiMode, shareAccept))
        }
    }
}
