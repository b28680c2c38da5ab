/*
 * Loads the nationalities once, when the view is first attached, and gives the list to the view.
 * It preselects the nationality whose id equals initNationalityId. It remembers the current
 * selection so that tapping it again does nothing unless the caller forces it. Search text is
 * passed straight to the view's filter.
 */
package com.lantato.app.presentation.lantato.bynationality

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.Nationality
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoByNationalityPresenter @Inject constructor(
    private val lantatoInteractor: LantatoInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<LantatoByNationalityView>() {
    private var selectedNationality: Nationality? = null

    var initNationalityId = -777L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        lantatoInteractor.getNationalities()
            .observeOn(appSchedulers.mainThread)
            .subscribeSingle { nationalities ->
                viewState.setNationalitiesList(nationalities)

                // The first nationality with a matching id is only highlighted; its people list is
                // not opened. If none matches, nothing is selected.
                val initNationality = nationalities.find { it.id == initNationalityId }
                if (initNationality != null) {
                    selectedNationality = initNationality
                    viewState.setSelected(initNationality)
                }
            }
    }

    fun onSearchQueryChanged(filter: String) {
        viewState.filterNationalities(filter)
    }

    fun selectNationality(nationality: Nationality, openFragment: Boolean) {
        // Example: with id 5 selected, tapping id 5 with openFragment false does nothing, while
        // true shows it again; tapping id 7 selects and shows 7.
        if (selectedNationality?.id != nationality.id || openFragment) {
            selectedNationality = nationality
            viewState.setSelected(nationality)
            viewState.showPeopleByNationality(nationality)
        }
    }
}
