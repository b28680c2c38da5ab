/*
 * Decides the first screen to show, once per presenter, from the config and id that the fragment
 * assigns.
 */
package com.lantato.app.presentation.lantato

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class DiscoverContainerPresenter @Inject constructor(
) : BasePresenter<DiscoverContainerView>() {

    lateinit var config: DiscoverContainerFragment.Config
    var id: Long = -777L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // For example, ROOT_AND_PERSON with id 42 calls showNavigationAndPerson(42). DEFAULT
        // ignores id.
        when (config) {
            DiscoverContainerFragment.Config.DEFAULT -> viewState.showDefaultFragment()
            DiscoverContainerFragment.Config.ROOT_AND_COMPOSITION -> viewState.showNavigationAndComposition(id)
            DiscoverContainerFragment.Config.ROOT_AND_PERSON -> viewState.showNavigationAndPerson(id)
        }
    }

}
