/*
 * Drives the settings navigation screen. On first attach it opens the screen for the stored route,
 * then subscribes to two publishers so the log-out button follows the user's registration state.
 * setRoute only has an effect if it is called before the view first attaches, because the route is
 * read only in onFirstViewAttach. A profile click that needs a login shows the login dialog tagged
 * with OpenMyProfile, and the dialog post-action subscription then finishes the navigation.
 */
package com.lantato.app.presentation.settings.navigation

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.OpenMyProfile
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.domain.publishers.UserAuthPublisher
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.app.presentation.settings.SettingsRoute
import com.lantato.app.presentation.settings.SettingsRoute.ABOUT_APP
import com.lantato.app.presentation.settings.SettingsRoute.DOWNLOADS
import com.lantato.app.presentation.settings.SettingsRoute.FEATURE_REQUEST
import com.lantato.app.presentation.settings.SettingsRoute.HELP_SUPPORT_REQUEST
import com.lantato.app.presentation.settings.SettingsRoute.LANGUAGE_SETTINGS
import com.lantato.app.presentation.settings.SettingsRoute.MAIN_SETTINGS
import com.lantato.app.presentation.settings.SettingsRoute.MY_PROFILE
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SettingsNavigationPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val userProfileInteractor: UserProfileInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val authInteractor: AuthInteractor,
    private val appSchedulers: AppSchedulers,
    private val userAuthPublisher: UserAuthPublisher,
    private val syncInteractor: SyncInteractor
) : BasePresenter<SettingsNavigationView>() {

    /**
     * Defaults to ABOUT_APP, so the about screen is shown when no route was set.
     */
    private var route: SettingsRoute = ABOUT_APP
    /**
     * Holds a menu view id rather than a position, starting at the about-app entry.
     */
    private var selectedIndex: Int = R.id.aboutAppRadioMenuFragment

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        when(route) {
            MAIN_SETTINGS -> viewState.openMainSettings()
            LANGUAGE_SETTINGS -> viewState.openLanguageSettings()
            DOWNLOADS -> viewState.openDownloads()
            MY_PROFILE -> viewState.openMyProfile()
            FEATURE_REQUEST -> viewState.openFeatureRequest()
            HELP_SUPPORT_REQUEST -> viewState.openHelpSupport()
            ABOUT_APP -> viewState.showAboutApp()
            // NONE opens nothing and leaves the view as it is.
            SettingsRoute.NONE -> Unit
        }

        // Every post action refreshes log-out visibility, since a finished dialog such as login
        // can change registration; OpenMyProfile resumes the profile navigation deferred by
        // onProfileClicked.
        subscribeObservable(dialogPostActionPublisher.postActions) {
            viewState.setLogOutButtonVisibility(userProfileInteractor.isRegistered)
            if (it == OpenMyProfile) {
                viewState.openMyProfile()
            }
        }

        subscribeObservable(userAuthPublisher.authActions) {
            onUserAuthChanged()
        }
    }

    fun isSyncRunning() : Boolean {
        return syncInteractor.hasAllItems()
    }

    fun updateSelectedIndex(index: Int) {
        // The old id must be passed before it is overwritten, so the view can clear it; for
        // example, moving from the about-app id to the downloads id unselects about-app and
        // selects downloads.
        viewState.changeSelection(selectedIndex, index)
        selectedIndex = index
    }

    fun setRoute(route: SettingsRoute) {
        this.route = route
    }

    fun logOut() {
        // The result is observed on the main thread so the view callbacks in
        // withProgressCompletable run there.
        val completable = authInteractor.logout().observeOn(appSchedulers.mainThread)
        subscribeCompletable(completable.withProgressCompletable(viewState)) {}
    }

    fun onProfileClicked() {
        if (userProfileInteractor.isRegistered) {
            viewState.setLogOutButtonVisibility(userProfileInteractor.isRegistered)
            viewState.openMyProfile()
        } else if (userProfileInteractor.isLoggedIn) {
            // The user is logged in but not registered, so the alert shows the user id and offers
            // a login that leads back to the profile.
            viewState.showAlertDialog(
                context.getString(R.string.you_are_anonymous_user, userProfileInteractor.user?.userId.toString()),
                R.string.log_in,
                { _, _ -> viewState.showLoginDialog(OpenMyProfile) },
                R.string.cancel,
                { _, _ -> }
            )
        } else {
            // The user is neither registered nor logged in, so the login dialog opens directly.
            viewState.showLoginDialog(OpenMyProfile)
        }
    }

    /**
     * Public, so callers other than the auth subscription can also refresh the button.
     */
    fun onUserAuthChanged() {
        viewState.setLogOutButtonVisibility(userProfileInteractor.isRegistered)
    }
}
