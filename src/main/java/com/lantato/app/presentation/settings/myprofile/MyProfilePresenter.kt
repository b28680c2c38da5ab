/*
 * Feeds the profile screen from three sources: the interactor's current user, a refreshed user
 * from the API in doNothing, and web socket user-edit events after the first view attaches. Every
 * path ends in renderUser, which writes the text fields and the avatar to the view state.
 */
package com.lantato.app.presentation.settings.myprofile

import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.User
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.ws.WebSocketConnection

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class MyProfilePresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor,
    private val serverRepository: CurrentServerRepository,
    private val webSocketConnection: WebSocketConnection,
    private val lantatoApiRepository: LantatoApiRepository,
    private val appSchedulers: AppSchedulers
) : BasePresenter<MyProfileView>() {


    /**
     * The default is read at each call. A null user leaves the view unchanged.
     */
    fun renderUser(user: User? = userProfileInteractor.currentUser) {
        if (user == null) {
            return
        }
        viewState.fillInTextFields(user.firstName, user.lastName, user.username, user.email)
        viewState.showAvatar(user.getAvatarOrDefault(serverRepository.getSearchUrl()))
    }


    override suspend fun doNothing() {
        super.doNothing()
        renderUser(lantatoApiRepository.refreshUser())
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSubscriptionInfo()
        // Events are observed on the io scheduler and delivered on the main thread before they
        // reach the view.
        subscribeObservable(webSocketConnection.observeUserEdited(appSchedulers.ioScheduler).observeOn(appSchedulers.mainThread)) {
            renderUser(it)
        }
    }
}
