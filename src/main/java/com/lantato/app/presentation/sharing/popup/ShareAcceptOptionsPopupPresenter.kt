/*
 * Presenter for a popup of options on one received share. It loads the share accept for acceptId,
 * labels the more-options entry by whether the shared item is a file or a list, and keeps the
 * shareback switch in step with the stored accept. doNothing must run after acceptId is set,
 * because the action methods read the lateinit shareAccept that it assigns.
 */
package com.lantato.app.presentation.sharing.popup

import com.lantato.app.R
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharebackHelperPresenter
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class ShareAcceptOptionsPopupPresenter @Inject constructor(
    override val sharingInteractor: SharingInteractor
) : BasePresenter<ShareAcceptOptionsPopupView>(), SharebackHelperPresenter {
    /**
     * Zero means no accept was given, and doNothing then only dismisses the popups.
     */
    var acceptId: Long = 0
    private lateinit var shareAccept: ShareAccept

    /**
     * Only delegates to the SharebackHelperPresenter default.
     */
    override fun applySharebackChange(accept: ShareAccept, share: Boolean, onSuccess: () -> Unit,  onError: () -> Unit) {
        super.applySharebackChange(accept, share, onSuccess, onError)
    }

    override suspend fun doNothing() {
        super.doNothing()
        // Each early return here dismisses the popups and leaves shareAccept unset.
        if (acceptId == 0L) return viewState.dismissAllPopups()
        val shareAccept = sharingInteractor.getShareAccept(acceptId) ?: return viewState.dismissAllPopups()
        val shareable = shareAccept.findShareable() ?: return viewState.dismissAllPopups()
        this.shareAccept = shareAccept

        viewState.setMoreOptionsText(when (shareable) {
            is LocalFile -> R.string.show_file_options
            else -> R.string.show_list_options
        })

        // Collection runs off the main thread, so every view call below switches to Main. It keeps
        // shareAccept current; the actions read it, set above before the menu shows its options.
        launch(Dispatchers.IO) {
            sharingInteractor.observeShareAccepts(acceptId).collect { shareAccept ->
                this@ShareAcceptOptionsPopupPresenter.shareAccept = shareAccept
                // Dismissing does not end the collection, so the switch updates below still run
                // for this emission.
                if (shareAccept.findShareable() == null) {
                    withContext(Dispatchers.Main) {
                        viewState.dismissAllPopups()
                    }
                }

                withContext(Dispatchers.Main) {
                    viewState.setSharebackOnVisible(shareAccept.isUserChanged)
                    // The switch can be used when shareback is already on or when the recipient
                    // may start it, so an active shareback can always be turned off.
                    viewState.setSharebackOnEnabled(shareAccept.shareback.intToBoolean() || shareAccept.recipientCanStartShareback.intToBoolean())
                    viewState.setSharebackOnChecked(shareAccept.shareback.intToBoolean())
                }
            }
        }
    }

    /**
     * Gives the helper interface the view it reports through.
     */
    override val view: BaseView get() {
        return viewState
    }

    fun openShareTarget() {
        // Does nothing if the shared item is gone, and ignores shareable types other than these
        // two.
        when (val shareable = shareAccept.findShareable() ?: return) {
            is LocalFile -> viewState.showLocalFileMoreOptionsPopup(shareable.id)
            is SetList -> viewState.showSetListMoreOptionsPopup(shareable.id)
        }
    }

    fun showAcceptDetails() {
        viewState.showShareAcceptSettingDialog(shareAccept)
    }

    fun toggleSharing(share: Boolean) = launch {
        // A change is sent only when the state differs. For example, with shareback 1 and share
        // false, an error rechecks the switch to true.
        if (shareAccept.shareback.intToBoolean() != share) {
            applySharebackChange(shareAccept, share, {
                viewState.setSharebackOnChecked(share)
            }, {
                viewState.setSharebackOnChecked(!share)
            })
        }
    }

    fun deleteShare() = launch {
        viewState.setLoading(true)
        val body = sharingInteractor.fetchShareBody(shareAccept.acceptId)
        viewState.setLoading(false)
        viewState.showMessageRes(R.string.sharing_deleted_successfully)
        viewState.dismissAllPopups()
    }
}
