/*
 * Resolves an incoming app link to a person screen, a page screen, a share acceptance or the
 * view's own link handler, tried in that order. Screen changes go through the shared
 * MainActivityRouter, while the view receives loading state, messages and the shareback dialog.
 */
package com.lantato.app.presentation.main

import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.applink.AppLinkInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.repository.UserRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class MainAppLinkPresenter @Inject constructor(
    private val router: MainActivityRouter,
    private val appLinkInteractor: AppLinkInteractor,
    private val sharingInteractor: SharingInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    private val userRepository: UserRepository,
    private val authInteractor: AuthInteractor
) : BasePresenter<MainAppLinkView>(), SharingCheckerPresenter {

    fun openLink(link: String) = launch {
        viewState.setLoading(true)
        // A matched composer wins over any page match, and the rest of the link is not examined.
        val catRecord = appLinkInteractor.parseCategoryLink(link)
        // Handle category links (i.e. link to a composer category)
        appLinkInteractor.findPerson(catRecord.composer)?.let {
            viewState.setLoading(false)
            router.navigate(LantatoPersonRoute(personId = it.id))
            return@launch
        }

        val titleRecord = appLinkInteractor.parseTitleAndComposer(link)
        val page = appLinkInteractor.findPage(title = titleRecord.title, composer = titleRecord.composer)
        if (page == null) {
            val sharingLink = appLinkInteractor.parseAcceptedLink(link)
            Log.e("applink", "parseUri: 1")
            // Both the feature flag and an access key are needed; otherwise the link goes back to
            // the view unchanged.
            if (FeatureFlags.enableSharing && sharingLink.accessKey != null) {
                Log.e("applink", "parseUri: 2")
                // While sharing is off, acceptance runs only through ensureSharingEnabled's
                // callback.
                if (isSharingDisabled()) {
                    ensureSharingEnabled {
                        acceptShare(sharingLink.accessKey)
                    }
                } else {
                    acceptShare(sharingLink.accessKey)
                }
                // Loading is not cleared here; acceptShare clears it for an invalid key, a success
                // or a failure.
                return@launch
            }
            viewState.setLoading(false)
            viewState.openLink(link)
            return@launch
        }
        val pageId = page.id
        // Navigation waits until refreshComposition returns for this page.
        appLinkInteractor.refreshComposition(pageId)
        viewState.setLoading(false)
        router.navigate(LantatoPageRoute(pageId))
    }

    override val view: BaseView
        get() = viewState

    /**
     * Also clears loading so that a failed link does not leave the indicator on.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setLoading(false)
    }

    private fun acceptShare(link: String) {
        // Locale.ROOT keeps upper-casing independent of the device locale, so a key like ab12
        // becomes AB12.
        val toUpperCase = link.toUpperCase(Locale.ROOT)

        // An invalid key ends here with loading cleared and no request made.
        if (!sharingInteractor.isValidAccessKey(toUpperCase)) return viewState.setLoading(false)

        launch {
            viewState.setLoading(true)
            if (!userRepository.isLoggedIn()) authInteractor.fetchCurrentUser()
            // A failure goes to handleError, which also clears loading.
            val result = runCatching { sharingInteractor.acceptShare(
                accessKey = toUpperCase
            ) }.onFailure {
                // Cancellation is rethrown so it stops the coroutine instead of being reported as
                // an error.
                if (it is CancellationException) throw it
                handleError(it)
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                viewState.setLoading(false)
                viewState.showMessageRes(R.string.item_accepted_successfully)
                // The dialog appears only when the converted flag is true, and it uses the
                // response's accept id.
                if (data.recipientCanStartShareback.intToBoolean()) {
                    viewState.showSharebackConfirmDialog(data.acceptId)
                }
            }
        }
    }

    /**
     * Unlike acceptShare, this neither toggles loading nor catches failures itself.
     */
    fun enableShareback(shareId: Long) = launch {
        sharingInteractor.fetchShareByFlag(shareId, true)
        viewState.showMessageRes(R.string.shareback_enabled_successfully)
    }
}
