/*
 * Presenter behind the terms dialog. The fragment sets the file id and block hash before any
 * button is pressed. The presenter passes the user's choices to two interactors: one stores the
 * accept-for-all-files flag, the other receives at most one download check per call.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import com.lantato.app.domain.TermsAndAgreementsInteractor
import com.lantato.app.domain.download.DownloadConditionCheckInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.SimpleFileId
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class TermsAndAgreementsPresenter @Inject constructor(
    private val downloadCheckInteractor: DownloadConditionCheckInteractor,
    private val termsAndAgreementsInteractor: TermsAndAgreementsInteractor
) : BasePresenter<TermsAndAgreementsView>() {

    /**
     * An empty id and an empty hash both mean "nothing to check".
     */
    var fileId: SimpleFileId = SimpleFileId("")
    var blockHash: String = ""

    // Checks the file when one is set, otherwise the block if a hash is known.
    fun checkDownloadCondition() {
        // If fileId is empty and blockHash is "", neither interactor method is called.
        if (!fileId.isEmpty()) {
            downloadCheckInteractor.requestFileCheck(fileId)
        } else if (blockHash != "") {
            downloadCheckInteractor.requestBlockCheck(blockHash)
        }
    }

    fun setDontShowAgain(value: Boolean) {
        termsAndAgreementsInteractor.setAcceptedForAllFiles(value)
    }
}
