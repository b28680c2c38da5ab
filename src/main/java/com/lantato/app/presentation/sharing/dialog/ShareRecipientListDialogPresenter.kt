/*
 * Loads a share's recipient list into uiState and reloads it after each change. setShareId must be
 * called first, because serverShareId maps that id through getShare to the server id and falls
 * back to 0 when no share is found. Each action that changes the share runs through
 * updateAndReload, which calls the interactor in a coroutine and then refreshes the list. Popups
 * and dialogs are opened through viewState, using the current uiState.
 */
package com.lantato.app.presentation.sharing.dialog

import android.view.View
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ShareRecipientListDialogPresenter @Inject constructor(
    private val sharingInteractor: SharingInteractor,
    private val currentServerRepository: CurrentServerRepository,
    private val userRepository: UserRepository,
) : BasePresenter<ShareRecipientListDialogView>() {

    /**
     * Stays 0 until setShareId is called, so a load before that looks up share 0.
     */
    private var shareId: Long = 0

    val uiState = MutableStateFlow(ShareRecipientListDialogUiState())

    private fun serverShareId() = sharingInteractor.getShare(shareId)?.shareId ?: 0

    fun setShareId(shareId: Long) {
        this.shareId = shareId
    }

    /**
     * Overriding the base presenter's doNothing hook makes it load the recipients.
     */
    override suspend fun doNothing() = loadRecipients()

    private suspend fun loadRecipients() {
        uiState.value = uiState.value.copy(isLoading = true)
        val response = sharingInteractor.fetchShareList(serverShareId())
        val baseAvatarUrl = currentServerRepository.getSearchUrl()
        // A fresh state is built rather than a copy, so isLoading turns false and each value in
        // the recipients map becomes one item.
        uiState.value = ShareRecipientListDialogUiState(
            isLoading = false,
            disableAfter = response.disableAfterAcceptedTimes,
            items = response.recipients.values.map { ShareRecipientListDialogItemUiState.fromRecipient(it, baseAvatarUrl) }
        )
    }

    /**
     * The block finishes before loadRecipients starts, so the reload shows the change; if the
     * block throws, no reload happens.
     */
    private fun updateAndReload(block: suspend () -> Any) {
        launch {
            block()
            loadRecipients()
        }
    }

    fun resetState() = updateAndReload {}

    fun onItemClick(position: Int, view: View) {
        // An out-of-range position is ignored rather than throwing.
        uiState.value.items.getOrNull(position)?.let { viewState.showRecipientOptionsPopup(it, view) }
    }

    fun showDisableAfter() = viewState.showDisableAfterTimesDialog(uiState.value.disableAfter)

    fun updateShareItem(disableAfter: Long) = updateAndReload { sharingInteractor.updateShareTarget(serverShareId(), disableAfter) }

    fun showRecipientInfo(item: ShareRecipientListDialogItemUiState) =
        viewState.showRecipientIndividualPermissionDialog(item.acceptId, item.canCopy, item.canAnnotate, item.canStartShareback)

    fun revokeShare(acceptId: Long) = updateAndReload { sharingInteractor.fetchShare(acceptId, null, null, null) }

    fun removeShare(acceptId: Long) = updateAndReload { sharingInteractor.fetchShareBody(acceptId) }

    fun disableShare(acceptId: Long) = updateAndReload { sharingInteractor.fetchShareByFlag(acceptId, false) }
}
