/*
 * Handles the dialog where a user enters a share access key to accept a shared item.
 * acceptShareCode upper-cases the key and checks its format before any loading starts. For a
 * well-formed key it then runs a coroutine that fetches the current user if needed, calls
 * acceptShare, and either shows a shareback confirmation or closes the dialog. enableShareBack
 * calls fetchShareByFlag with true for a given share id, then reports success and closes the
 * dialog. Both coroutine paths turn the loading state on and off through the Moxy view state.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ActivityContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AcceptShareItemDialogPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val userRepository: UserRepository,
    private val authInteractor: AuthInteractor
) :
    BasePresenter<AcceptShareItemDialogView>() {


    override suspend fun doNothing() {
        super.doNothing()
    }

    fun acceptShareCode(accessKey: String) {
        // Locale.ROOT makes "ab12" and "AB12" the same key and avoids locale-specific case rules,
        // such as the Turkish dotted and dotless i.
        val normalizedAccessKey = accessKey.uppercase(Locale.ROOT)
        if (sharingInteractor.isValidAccessKey(normalizedAccessKey)) {
            launch {
                viewState.setLoading(true)
                // The user is fetched only when not logged in, and this call sits outside the
                // runCatching below.
                if(!userRepository.isLoggedIn()){
                    authInteractor.fetchCurrentUser()
                }
                // Any exception from acceptShare ends in the same "not valid" message, whatever
                // its cause.
                runCatching {
                    sharingInteractor.acceptShare(normalizedAccessKey)
                }.onSuccess {
                    viewState.setLoading(false)
                    viewState.showMessageRes(R.string.item_accepted_successfully)
                    // When shareback is offered, the dialog stays open and the confirmation takes
                    // over; otherwise it closes.
                    if(it.recipientCanStartShareback.intToBoolean()){
                        viewState.showSharebackConfirmDialog(it.acceptId)
                    }else{
                        viewState.closeDialog()
                    }
                }.onFailure {
                    viewState.setLoading(false)
                    viewState.setErrorMessage(
                        context.getString(
                            R.string.share_code_is_not_valid
                        )
                    )
                }
            }
        } else {
            // A malformed key is rejected at once, with no loading state and no acceptShare call.
            viewState.setErrorMessage(context.getString(R.string.share_code_is_not_well_formed))
        }
    }

    fun enableShareBack(shareId: Long) = launch {
        viewState.setLoading(true)
        sharingInteractor.fetchShareByFlag(shareId, true)
        viewState.setLoading(false)
        viewState.showMessageRes(R.string.shareback_enabled_successfully)
        viewState.closeDialog()
    }
}
