package com.lantato.app.presentation.pdf.viewer

import com.lantato.app.R
import com.lantato.data.db.LocalFile
import kotlinx.coroutines.rx2.collect

// Tells the view to reload whenever the stored page order of the file changes
internal suspend fun PdfPresenter.watchPageOrder(localFile: LocalFile) {

    // Starts from the order already shown, so an emission with the same order prompts no reload
    // message.
    var pageOrderRef = localFile.pageNumbers.toTypedArray()
    // The reference moves to each new order, so later repeats of it stay silent.
    localFileInteractor.observeLocalFile(localFile.itemId)
            .filter(LocalFileFlagFilter)
            .map(PageOrderMapper)
            .filter { other -> !other.contentEquals(pageOrderRef) }
            .collect { other ->
        pageOrderRef = other
        viewState.showMessageRes(R.string.score_changed_please_reload)
    }
}
