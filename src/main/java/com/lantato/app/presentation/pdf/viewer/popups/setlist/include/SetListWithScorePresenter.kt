/*
 * Watches all set lists and keeps those that contain the score with id scoreId, sorted by name,
 * sending each result to the view.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SetListWithScorePresenter @Inject constructor(
    private val setListInteractor: SetListInteractor
) : BasePresenter<SetListWithScoreView>() {

    // Placeholder id until the fragment sets the score
    var scoreId: Long = -777L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // For example, with scoreId 2, list "B" with scores 1 and 2 and list "A" with score 3 give
        // [B]; repeated identical emissions are dropped before filtering.
        val setListsFlow = setListInteractor.observeSetLists()
            .distinctUntilChanged()
            .map { listOfSetLists ->
                listOfSetLists
                    .filter { it.resolveScores().any { it.id == scoreId } }
                    .sortedBy { it.name }
            }

        setListsFlow.subscribeObservable(viewState::initPopup)
    }
}
