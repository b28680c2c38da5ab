/*
 * Keeps the selected filter index and loads the person types once, on first view attach. It then
 * pushes them to the view with the current selection. selectFilter updates the index and tells the
 * view to highlight the row and open that filter's people list.
 */
package com.lantato.app.presentation.lantato.bycomposer

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.PersonType
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoByComposerPresenter @Inject constructor(
    private val lantatoInteractor: LantatoInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<LantatoByComposerView>() {

    private var selectedIndex = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        lantatoInteractor.getPersonTypes(true)
            .observeOn(appSchedulers.mainThread)
            .subscribeSingle {
                viewState.setPersonFilters(it)
                // selectedIndex starts at 0, so the first filter is highlighted, but no list is
                // opened here.
                viewState.setSelected(selectedIndex)
            }
    }

    fun selectFilter(index: Int, personType: PersonType?, forceUpdate: Boolean) {
        // A tap on the already selected index does nothing unless forceUpdate is set.
        if (selectedIndex != index || forceUpdate) {
            selectedIndex = index
            viewState.setSelected(index)
            viewState.showPeopleList(personType)
        }
    }
}
