/*
 * Drives the profile dialog. On first attach it prefills the names and the avatar from either the
 * stored user or the social profile, chosen by the auth provider. It then loads picked avatars,
 * saves the profile or skips it. Skipping and a successful save both publish postAction and
 * dismiss all dialogs; skipping also passes false to setUserFlag. The fragment must assign
 * postAction before either call.
 */
package com.lantato.app.presentation.auth.createprofile

import android.net.Uri
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.AvatarInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.system.AppSchedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState

@InjectViewState
class UpdateProfilePresenter @Inject constructor(
    private val avatarInteractor: AvatarInteractor,
    private val appSchedulers: AppSchedulers,
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val serverRepository: CurrentServerRepository,
) : BasePresenter<UpdateProfileView>() {

    /**
     * This is set by the fragment in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postAction: DialogPostAction

    /**
     * The value is fetched from the interactor on each read. The fragment uses it as the camera
     * output and the crop destination.
     */
    val avatarFile: File
        get() = avatarInteractor.getAvatarCacheFile()

    /**
     * The bitmap is moved to the main thread before it reaches the view.
     */
    private fun showAvatar(avatarUrl: String) {
        subscribeSingle(avatarInteractor
                .downloadAvatar(avatarUrl)
                .observeOn(appSchedulers.mainThread)) { bitmap ->
            viewState.loadAvatarIntoView(bitmap)
        }
    }

    fun skipProfile() {
        userProfileInteractor.setUserFlag(false)
        dialogPostActionPublisher.publishPostAction(postAction)
        viewState.dismissAllDialogs()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // For any provider other than the three listed, nothing is prefilled. "lantato" uses the
        // stored user, with its avatar URL resolved against the search URL. A null user, profile
        // or avatar URL skips the matching step.
        when (authInteractor.getProvider()) {
            "lantato" -> {
                userProfileInteractor.currentUser?.let { currentUser ->
                    viewState.fillFromExistingUser(currentUser)
                    currentUser.getAvatarOrDefault(serverRepository.getSearchUrl())?.let { avatarUrl ->
                        showAvatar(avatarUrl)
                    }
                }
            }
            "google",
            "facebook" -> {
                userProfileInteractor.socialProfile?.let { socialProfile ->
                    viewState.fillFromSocialProfile(socialProfile)
                    socialProfile.avatarUrl?.let { profilePath ->
                        showAvatar(profilePath)
                    }
                }
            }
        }
    }

    /**
     * This waits for the Rx save of the picked Uri, then shows the returned bitmap.
     */
    fun loadAvatarFromUri(uri: Uri): Job = launch {
        avatarInteractor.saveAvatarLocally(uri).await().also { bitmap ->
            viewState.loadAvatarIntoView(bitmap)
        }
    }

    fun saveProfile(firstName: String, lastName: String) {
        // The names are saved first, and the avatar upload starts only after that completes. If
        // either step fails, the success block is skipped, so postAction is not published and the
        // dialog stays open. withProgressCompletable shows progress on the view while the chain
        // runs.
        subscribeCompletable(userProfileInteractor.setFirstAndLastName(firstName, lastName)
                .andThen(avatarInteractor.sendAvatarUpdate())
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState)){
            dialogPostActionPublisher.publishPostAction(postAction)
            viewState.dismissAllDialogs()
        }
    }

}
