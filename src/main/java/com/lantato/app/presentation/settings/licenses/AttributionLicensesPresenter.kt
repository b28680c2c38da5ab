/*
 * Loads the attribution licenses once, when the first view attaches, and hands them to the view
 * state on the main thread.
 */
package com.lantato.app.presentation.settings.licenses

import com.lantato.app.domain.AttributionLicensesInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AttributionLicensesPresenter @Inject constructor(
    private val attributionLicensesInteractor: AttributionLicensesInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<AttributionLicensesView>() {

    /**
     * This hook runs once per presenter, so the licenses are fetched only once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Results are moved to the main thread because attachLicenses updates a RecyclerView
        // adapter.
        attributionLicensesInteractor.fetchAttributionLicenses()
            .observeOn(appSchedulers.mainThread)
            .subscribeSingle { licenses ->
                viewState.attachLicenses(licenses)
            }
    }
}
