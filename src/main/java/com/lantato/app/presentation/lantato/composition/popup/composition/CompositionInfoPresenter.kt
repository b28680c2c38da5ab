/*
 * Loads the details of one page and pushes them to the view. setPageId must be called first, since
 * the request runs only once, on the first view attach, and the result is delivered on the main
 * thread.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CompositionInfoPresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val appSchedulers: AppSchedulers,
) : BasePresenter<CompositionInfoView>() {

    /**
     * This placeholder is what gets queried if setPageId was never called.
     */
    private var pageId: Long = -777L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Because this is in onFirstViewAttach, it is not repeated when the view is recreated and
        // reattached.
        subscribeSingle(
            compositionInteractor.getPageInfoModel(pageId).observeOn(appSchedulers.mainThread)
        ) { viewState.bindData(it) }
    }

    fun setPageId(pageId: Long) {
        this.pageId = pageId
    }
}
