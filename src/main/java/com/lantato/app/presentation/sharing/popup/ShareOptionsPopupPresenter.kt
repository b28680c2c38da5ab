/*
 * Shows the options popup for one share. On first attach it looks up the share by shareId and sets
 * up the view according to whether the shared item is a LocalFile or a SetList. User actions
 * toggle the link, cancel the share, open dialogs or open the shared item. Opening first accepts
 * the share when the item is not found locally, then observes the item until it can be shown. Both
 * observers share one disposable, so starting one cancels the other.
 */
package com.lantato.app.presentation.sharing.popup

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.base.withProgressObservable
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ShareOptionsPopupPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val localFileInteractor: LocalFileInteractor,
    override val setListInteractor: SetListInteractor,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    override val syncModeInteractor: SyncModeInteractor,

    private val appSchedulers: AppSchedulers
) : BasePresenter<ShareOptionsPopupView>(),
    FileListOpenerPresenter {

    override val downloadInteractor: DownloadServiceInteractor
        get() = downloadServiceInteractor

    override val view: BaseView
        get() = viewState

    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    // Placeholder until the share ID is assigned
    var shareId = -777L

    /**
     * Holds the single active item observation. Each observe method disposes it before subscribing
     * again, and disposes it itself once the item is opened.
     */
    private var disposable: Disposable? = null

    /**
     * The lookup runs once, on first access, with whatever shareId holds at that moment. Later
     * changes to shareId are ignored, and a missing share throws IllegalStateException.
     */
    private val share by lazy {
        sharingInteractor.getShare(shareId) ?: throw IllegalStateException("Can't find share item with ID=${shareId}")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val shareable = share.shareable

        // With no shared item there is nothing to configure, so the popup is closed instead.
        if (shareable == null) {
            viewState.dismissAllPopups()
            return
        }

        //Set dialog visual elements considering the context of the share
        //1. Link enabled checkbox
        viewState.setLinkOnChecked(!(share.disableNewAccepts).intToBoolean())

        //2. More options button text
        if(shareable is LocalFile){
            viewState.setMoreOptionsText(R.string.show_file_options)

            //3. View as recipient button - both visibility and text
            viewState.setViewAsRecipientVisible(shareable.isScore)
            // The button label is derived from the file's item type server ID, and the button is
            // shown only when the file is a score.
            viewState.setViewAsRecipientText(shareable.itemType.serverId)
        } else if(shareable is SetList){
            viewState.setMoreOptionsText(R.string.show_list_options)

            // For set lists the view-as-recipient button is always visible.
            viewState.setViewAsRecipientVisible(true)
            viewState.setViewAsRecipientText(shareable.listType.serverId)
        }
    }

    private fun observeLocalFileAndOpen(itemId: String) {
        disposable?.dispose()

        disposable = localFileInteractor.observeLocalFile(itemId)
            .observeOn(appSchedulers.mainScheduler)
            .withProgressObservable(viewState)
            .subscribeObservable { message ->
                when (message.localState) {
                    // A failed or absent file is queued for a high-priority download. The
                    // subscription stays alive, so a later emission after the download can reach
                    // STORED.
                    LocalFileState.FAILED,
                    LocalFileState.ABSENT -> downloadInteractor.enqueue(message, DownloadPriority.HIGH)
                    // Once stored, the file is reopened and the subscription disposed, so later
                    // emissions do not reopen it again.
                    LocalFileState.STORED -> {
                        viewState.setLoading(false)
                        reopenScoreLike(message)
                        disposable?.dispose()
                    }
                    // Disabled or broken files stop the progress indicator without opening
                    // anything. Any other state is ignored while waiting for the next emission.
                    LocalFileState.DISABLED,
                    LocalFileState.BROKEN -> {
                        viewState.setLoading(false)
                        disposable?.dispose()
                    }
                    else -> {
                    }
                }
            }
    }

    private fun observeSetListAndOpen(itemId: String) {
        disposable?.dispose()

        disposable = setListInteractor.observeSetListForItem(itemId)
            .observeOn(appSchedulers.mainScheduler)
            .withProgressObservable(viewState)
            .subscribeObservable { message ->
                viewState.setLoading(false)
                openSetListById(message.id)
                disposable?.dispose()
            }
    }

    /**
     * The finally block hides the progress indicator even if accepting throws. The exception still
     * reaches the calling coroutine, which then skips observing the item.
     */
    private suspend fun acceptShare(){
        try {
            viewState.setLoading(true)
            sharingInteractor.acceptShare(share.accessKey)
        } finally {
            viewState.setLoading(false)
        }
    }

    fun showShareLinkQrcode() = viewState.showShareLinkQrcodeDialog(share)

    /**
     * The checkbox is updated after the call even when shareId is null and no update is sent.
     */
    fun updateLinkEnabled(enabled: Boolean) = launch {
        share.shareId?.let {
            sharingInteractor.updateShareNegatedFlag(it, enabled)
        }
        viewState.setLinkOnChecked(enabled)
    }

    /**
     * The success message and dismissal follow whether or not shareId was present.
     */
    fun cancelShare() = launch {
        viewState.setLoading(true)
        share.shareId?.let {
            sharingInteractor.updateShareState(it)
        }
        viewState.setLoading(false)
        viewState.showMessageRes(R.string.sharing_canceled_successfully)
        viewState.dismissAllPopups()
    }

    fun showShareRecipients() = viewState.showShareRecipientListDialog(share)

    fun showMoreOptions() {
        // Returns silently with no shared item. Types other than LocalFile and SetList match no
        // branch and do nothing.
        val shareable = share.shareable ?: return

        when(shareable){
            is LocalFile -> viewState.showLocalFileMoreOptionsPopup(shareable.id)
            is SetList -> viewState.showSetListMoreOptionsPopup(shareable.id)
        }
    }

    fun showShareSettings() {
        viewState.showShareSettingDialog(share)
    }

    fun openSharedItem() {
        val shareable = share.shareable ?: return

        val itemId = "${shareable.itemId}\u2402${share.shareId}"

        launch {
            when (shareable) {
                is LocalFile -> {
                    // Accepting the share is needed only when no local score exists yet for this
                    // combined ID.
                    if(localFileInteractor.loadScoreByItemId(itemId) == null){
                        acceptShare()
                    }

                    observeLocalFileAndOpen(itemId)
                }
                is SetList -> {
                    // The same acceptance check applies to set lists before observing.
                    if(setListInteractor.getSetListByItemId(itemId) == null){
                        acceptShare()
                    }

                    observeSetListAndOpen(itemId)
                }
            }
        }
    }
}
