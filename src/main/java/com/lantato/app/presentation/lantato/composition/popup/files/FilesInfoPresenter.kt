/*
 * Loads the contents for one page block and shows them. On first attach it asks
 * CompositionInteractor for the contents by page id and block hash, observes the result on the
 * main thread, and passes it to bindData.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class FilesInfoPresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<FilesInfoView>() {

    var pageId: Long = -777L

    var blockHash: String = ""

    /**
     * pageId and blockHash are read only here, so both must be set before the first view attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        compositionInteractor.getContentsByBlockHash(pageId, blockHash)
            .observeOn(appSchedulers.mainThread)
            .subscribeSingle { viewState.bindData(it) }
    }
}
