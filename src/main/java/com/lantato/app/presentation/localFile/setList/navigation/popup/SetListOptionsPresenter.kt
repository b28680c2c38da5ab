/*
 * Backs the options popup for a single set list, using a Moxy view state to drive its dialogs. The
 * host sets the id first. The first view attach then loads the set list, and every later action
 * reads that cached value. Actions cover sync, export, share and unshare, open, and navigate.
 * Sharing checks and file-list opening come from the two shared presenter interfaces. Their
 * defaults reach the view through the overridden view properties.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.ExportInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.PlayListRoute
import com.lantato.app.presentation.main.SetListRoute
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.Shareable
import com.lantato.data.db.SetList
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SetListOptionsPresenter @Inject constructor(
    override val setListInteractor: SetListInteractor,
    private val exportInteractor: ExportInteractor,
    private val sharingInteractor: SharingInteractor,
    private val mainActivityRouter: MainActivityRouter,
    @param:ActivityContext private val context: Context,
    override val downloadInteractor: DownloadServiceInteractor,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    override val syncModeInteractor: SyncModeInteractor
) : BasePresenter<SetListOptionsView>(),
    FileListOpenerPresenter,
    SharingCheckerPresenter {

    /**
     * Both interface views resolve to the same viewState, so the shared defaults and this
     * presenter update one view.
     */
    override val view: BaseView
        get() = viewState
    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    /**
     * Assigned only when the lookup in onFirstViewAttach succeeds; all action methods below read
     * it.
     */
    private lateinit var setList: SetList
    private var setListId = -777L
    
    /**
     * Must be called before the first view attach, because onFirstViewAttach looks the set list up
     * by this id.
     */
    fun setSetListId(setListId: Long) {
        this.setListId = setListId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // If no set list matches the id, the popup closes instead of initialising.
        val setList = setListInteractor.getSetList(setListId)
        if (setList != null) {
            this.setList = setList
            viewState.initView(this.setList)
        } else {
            viewState.dismissAllDialogs()
        }
    }

    override fun openSetList(setList: SetList) = super.openSetList(setList)

    override fun openSetListById(id: Long) = super.openSetListById(id)

    override fun checkSharing(shareable: Shareable, function: () -> Unit) =
        super.checkSharing(shareable, function)

    /**
     * Dismisses the dialogs only after the related set lists have been synced.
     */
    fun syncSetList() = launch {
        setListInteractor.syncRelatedSetLists(setList)
        viewState.dismissAllDialogs()
    }

    fun exportSetList() = launch {
        // The exported file's name and path are handed to the view, which shares them.
        val file = exportInteractor.exportPlaylist(setList)
        viewState.sharePlayList(file.name, file.path)
    }

    /**
     * Explicitly selects the FileListOpenerPresenter implementation of this inherited method.
     */
    override fun isSharingDisabled() = super<FileListOpenerPresenter>.isSharingDisabled()

    override fun ensureSharingEnabled(function: () -> Unit) = super<FileListOpenerPresenter>.ensureSharingEnabled(function)

    override fun confirmScoreAction(like: ScoreLike, function: () -> Unit) =
        super.confirmScoreAction(like, function)

    fun share() {
        // Only remote set lists can be shared. When sharing is disabled, the share dialog is shown
        // from the callback of ensureSharingEnabled. Local lists get a licensing alert instead.
        if (setList.isRemote) {
            if (isSharingDisabled())
                ensureSharingEnabled {
                    viewState.showShareDialog(setList)
                } else
                viewState.showShareDialog(setList)
        } else
            viewState.showAlertDialog(R.string.list_cant_share_because_licensing_restricted)
    }

    fun unshare() {
        if (isSharingDisabled()) {
            // Retry once sharing has been enabled
            ensureSharingEnabled {
                unshare()
            }
        } else launch {
            // With no shareId, the coroutine ends here without a message and without dismissing
            // the dialogs.
            val shareId = setList.shareId ?: return@launch

            val shareAccept = sharingInteractor.findShareAccept(shareId)

            // A missing share accept is reported as a generic error. Otherwise fetchShareBody is
            // called with its acceptId, then success is reported.
            if (shareAccept == null)
                viewState.showMessageRes(R.string.sorry_something_went_wrong)
            else {
                sharingInteractor.fetchShareBody(shareAccept.acceptId)
                viewState.showMessageRes(R.string.sharing_deleted_successfully)
            }

            viewState.dismissAllDialogs()
        }
    }

    fun showDetails() {
        viewState.showAddToListPopup(setList)
    }

    override fun downloadWholeSetList(setList: SetList)  = super.downloadWholeSetList(setList)

    fun openSetListAsync() = launch {
        openSetList(setList)
    }

    fun navigateToItem() {
        // SCORE lists go to the set list route and RECORDING lists to the playlist route. Any
        // other type only closes the dialogs.
        when (setList.listType) {
            ItemType.SCORE ->
                mainActivityRouter.navigate(SetListRoute(setList.id))
            ItemType.RECORDING ->
                mainActivityRouter.navigate(PlayListRoute(setList.id))
            else -> Unit
        }
        viewState.dismissAllDialogs()
    }
}
