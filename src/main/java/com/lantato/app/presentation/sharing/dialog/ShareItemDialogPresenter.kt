/*
 * Drives a dialog that either creates a share for an item or edits the settings of an existing
 * one, depending on uiMode. doNothing loads the existing share when itemId holds a real id and
 * pushes the starting UI state; share then sends the user's chosen options to createShare or
 * updateShare, each running in a coroutine. Creating first makes sure a user is fetched, uploads
 * withheld local files and pushes the resolved items in batches, and only then asks for the share,
 * reporting progress through the dialog's UI state. uiState is the presenter's copy of what the
 * view last received, so each progress update builds on it.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.Context
import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.download.UploadFilesInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.logging.logWithTag
import com.lantato.data.Item
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.SyncRepository
import com.lantato.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ShareItemDialogPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val uploadFilesInteractor: UploadFilesInteractor,
    private val allItemRepository: AllItemRepository,
    private val syncRepository: SyncRepository,
    private val userRepository: UserRepository,
    private val authInteractor: AuthInteractor,
    ) : BasePresenter<ShareItemDialogView>() {

    var uiMode: ShareItemDialogUiMode = ShareItemDialogUiMode.getDefault() // диалог можем вызвать для создания шары или для отображения настроек существующей шары
    var description: String = "" //для создания шары нужно только это поле
    /** берется из параметра есть ли шара для шареабла, если нет то тут будет -777*/
    var itemId: Long = -777L //для отображения настроек шары нужен itemId

    /**
     * Assigned only in doNothing, and only once its shareId is known to be non-null. updateShare
     * and showShare read it, so they must run after doNothing has set it, or the lateinit access
     * throws.
     */
    private lateinit var share : Share
    /**
     * Last state sent to the view; showSharingProgress copies from it, so it must stay in step
     * with what setUiState pushed.
     */
    private var uiState: ShareItemDialogUiState = ShareItemDialogUiState.create(uiMode)

    /**
     * With the sentinel -777 no share is looked up and the dialog starts from defaults. A real
     * itemId whose share is missing or has no shareId closes the popups and returns before any UI
     * state is set.
     */
    override suspend fun doNothing() {
        super.doNothing()
        if (itemId != -777L) {
            val share = sharingInteractor.getShare(itemId)
            if (share?.shareId == null) {
                viewState.dismissAllPopups()
                return
            }
            this.share = share
        }

        // Edit mode fills the controls from the loaded share; create mode uses the defaults for
        // uiMode.
        if (uiMode.isCreate) {
            setUiState(ShareItemDialogUiState.create(uiMode))
        } else {
            setUiState(ShareItemDialogUiState.fromShare(uiMode, share))
        }
    }

    /**
     * Runs as a coroutine from launch, and each step suspends until it is done, so the share
     * request is sent only after all uploads and item pushes finish.
     */
    private fun createShare(
        annotationsMode: ShareAnnotationsMode,
        isFreezeList: Boolean,
        isFreezeFile: Boolean,
        isRecipientCanCopy: Boolean,
        isRecipientCanAnnotate: Boolean,
        isRecipientCanShareback: Boolean,
        disableAfterTimes: Long?,
    ) = launch {
        val txtPreparingItem = context.getString(R.string.preparing_item)
        // A user is fetched only when none is logged in; the number of dots in the progress text
        // shows which stage was reached.
        if (!userRepository.isLoggedIn()) {
            showSharingProgress(true, "$txtPreparingItem.")
            authInteractor.fetchCurrentUser()
        }
        // When no shareable is found for description, uploads and pushes are skipped, but the
        // share request below still runs.
        val item = sharingInteractor.findShareable(description)
        if (item != null) {
            showSharingProgress(true, "$txtPreparingItem..")
            // A set list is shared together with its flattened items, deduplicated by itemId and
            // kept only if they are Item; the set list itself comes first. Any other shareable
            // type yields no items.
            val items = when (item) {
                is SetList -> buildList<Item> {
                    add(item)
                    addAll(item.getFlatItems().distinctBy { it.itemId }.filterIsInstance<Item>())
                }
                is LocalFile -> listOf(item)
                else -> emptyList()
            }

            logWithTag(Log.DEBUG, "ShareItemDialogPresenter", "Total items: ${items.size}")

            // Only withheld local files of score-like items are uploaded, one per itemId. All uploads
            // finish before any item is pushed or the share is created.
            val FILES_FOR_UPLOADING_TOTAL = items.filterIsInstance<ScoreLike>().map { it.localFile }.filter { it.isSyncWithheld }.distinctBy { it.itemId }
            var FILES_FOR_UPLOADING_UPLOADED = 0
            FILES_FOR_UPLOADING_TOTAL.forEach {
                showSharingProgress(
                    true,
                    context.getString(R.string.uploading_files, FILES_FOR_UPLOADING_UPLOADED, FILES_FOR_UPLOADING_TOTAL.size)
                )
                // Uploads run one after another; the counter shown is the number finished before
                // this file, e.g. "0 of 2" and then "1 of 2".
                uploadFilesInteractor.uploadFile(it) { }

                FILES_FOR_UPLOADING_UPLOADED++
            }
            // Final count, e.g. "3 of 3" after three uploads. With no withheld files it reads "0 of
            // 0".
            showSharingProgress(
                true,
                context.getString(R.string.uploading_files, FILES_FOR_UPLOADING_UPLOADED, FILES_FOR_UPLOADING_TOTAL.size)
            )


            val shareItemList = allItemRepository.resolveItems(items).sortedBy { it.type } //либо AllItemRepository должен очередность вернуть, либо мы ее сами тут должны делать
            var U = 0
            // Items go out in batches of at most 500. With 1203 items the batches are 500, 500 and
            // 203; the progress shows 0, 500 and 1000 before each push, and 1203 after the loop.
            shareItemList.chunked(500).forEach {
                showSharingProgress(true, context.getString(R.string.uploading_items, U, shareItemList.size))

                syncRepository.pushItems(it, withCache = true)

                U += it.size
            }
            showSharingProgress(true, context.getString(R.string.uploading_items, U, shareItemList.size))

        }
        showSharingProgress(true, context.getString(R.string.sharing_item))
        // The two freeze flags are merged into one value that is true if either is set.
        val shareShareResponse = sharingInteractor.shareItem(
            description,
            isFreezeList or isFreezeFile,
            annotationsMode,
            isRecipientCanCopy,
            isRecipientCanAnnotate,
            isRecipientCanShareback,
            disableAfterTimes = disableAfterTimes,
        )
        showSharingProgress(isSharing = false, null)
        // itemId is overwritten with the new shareId, which the QR-code dialog then receives.
        itemId = shareShareResponse.shareId
        viewState.showMessageRes(R.string.item_shared_successfully)
        viewState.showShareLinkQrcodeDialog(itemId)
    }

    private fun updateShare(
        annotationsMode: ShareAnnotationsMode,
        isFreezeList: Boolean,
        isFreezeFile: Boolean,
        isRecipientCanCopy: Boolean,
        isRecipientCanAnnotate: Boolean,
        isRecipientCanShareback: Boolean,
        disableAfterTimes: Long?
    ) = launch {
        // Unlike createShare, nothing is uploaded or pushed here; only the share's settings are
        // sent.
        showSharingProgress(isSharing = true, context.getString(R.string.updating_share))
        // shareId!! relies on doNothing having stored a share whose shareId was checked
        // non-null.
        val shareUpdateResponse = sharingInteractor.updateShareAnnotations(
            shareId = share.shareId!!,
            isFreezeList or isFreezeFile,
            annotationsMode, isRecipientCanCopy, isRecipientCanAnnotate, isRecipientCanShareback, disableAfterTimes = disableAfterTimes,
        )
        showSharingProgress(isSharing = false, null)
        viewState.showMessageRes(R.string.item_updated_successfully)
        // On success every dialog is dismissed, instead of showing the link dialog as creation
        // does.
        viewState.dismissAllDialogs()
    }

    /**
     * State changes that the view must see go through here, so the local copy and the view stay in
     * step.
     */
    private fun setUiState(newState: ShareItemDialogUiState) {
        uiState = newState
        viewState.setUiState(newState)
    }

    private fun showSharingProgress(isSharing: Boolean, sharingProgressText: String?) {
        setUiState(uiState.copy(isSharing = isSharing, sharingProgressText = sharingProgressText))
        logWithTag(Log.DEBUG, "ShareItemDialogPresenter", "sharingProgressText = $sharingProgressText, isSharing = $isSharing")
    }

    fun share(annotationsMode: ShareAnnotationsMode, isFreezeList: Boolean, isFreezeFile: Boolean, isRecipientCanCopy: Boolean, isRecipientCanAnnotate: Boolean, isRecipientCanShareback: Boolean, disableAfterTimes: Long?) {
        // The chosen options are stored in uiState without being pushed to the view; the first
        // showSharingProgress call on either path then sends them along with the progress fields.
        uiState = uiState.copy(annotationsMode = annotationsMode, isFreezeFile = isFreezeFile, isFreezeList = isFreezeList, isRecipientCanShareback = isRecipientCanShareback, isRecipientCanAnnotate = isRecipientCanAnnotate, isRecipientCanCopy = isRecipientCanCopy, disableAfterTimes = disableAfterTimes)
        // Both branches return at once because their work runs in a launched coroutine.
        if (uiMode.isCreate) {
            createShare(annotationsMode, isFreezeList, isFreezeFile, isRecipientCanCopy, isRecipientCanAnnotate, isRecipientCanShareback, disableAfterTimes)
        } else {
            updateShare(annotationsMode, isFreezeList, isFreezeFile, isRecipientCanCopy, isRecipientCanAnnotate, isRecipientCanShareback, disableAfterTimes)
        }

    }

    fun showLoading(visible: Boolean) {
        // Forwards visible straight to setAdvanceSettingsVisible.
        viewState.setAdvanceSettingsVisible(visible)
    }

    fun close() {
        viewState.closeDialog()
    }

    fun showShare() {
        // Requires doNothing to have loaded the share first.
        viewState.showShareRecipientListDialog(share)
    }

    companion object
}
