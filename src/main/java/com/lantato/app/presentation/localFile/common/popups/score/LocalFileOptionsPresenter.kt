/*
 * Presenter for a local file's options popup. Each action uses the file loaded once by id and
 * either updates the view directly or launches a coroutine that calls an interactor and then
 * dismisses all dialogs. setLocalFileId must run before anything reads localFile, because the lazy
 * load caches its first result. Actions that need the file on disk check for the STORED state and
 * otherwise show a wait message. Sharing actions first pass through the sharing-enabled check from
 * SharingCheckerPresenter.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import com.lantato.app.R
import com.lantato.app.domain.ExportInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.core.ext.jvm.guessMimeType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.getFullTitle
import com.lantato.data.repository.SetListRepository
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class LocalFileOptionsPresenter @Inject constructor(
    private val localFileInteractor: LocalFileInteractor,
    private val setListInteractor: SetListInteractor,
    private val setListRepository: SetListRepository,
    private val exportInteractor: ExportInteractor,
    private val sharingInteractor: SharingInteractor,
    override val syncModeInteractor: SyncModeInteractor
) : BasePresenter<LocalFileOptionsView>(), SharingCheckerPresenter {

    /**
     * Initial value until setLocalFileId runs; the lazy load uses whatever value is held at its
     * first access.
     */
    private var localFileId: Long = -777

    /**
     * Loaded on first access and cached, so a later setLocalFileId call does not reload it; if no
     * file exists for the id, this throws IllegalStateException, including from onFirstViewAttach.
     */
    private val localFile: LocalFile by lazy {
        localFileInteractor.getLocalFileById(getLocalFileId()) ?: throw IllegalStateException("Score should not be null here")
    }

    fun getLocalFileId() = localFileId
    fun setLocalFileId(value: Long) {
        localFileId = value
    }

    override val view: BaseView
        get() = viewState

    fun showOptions() {
        // Files that belong to set lists are confirmed through a dialog first
        if (localFile.setLists.isNotEmpty()) {
            viewState.showDeleteItemDialog(localFile)
        } else {
            prepareFile()
        }
    }

    /**
     * Deletes the file through the interactor while the view shows loading, then closes every
     * dialog; showOptions calls it directly when the file belongs to no set list.
     */
    fun prepareFile() = launch {
        viewState.setLoading(true)
        localFileInteractor.deleteLocalFile(localFile)
        viewState.setLoading(false)
        viewState.dismissAllDialogs()
    }

    /**
     * Opens the move dialog for the file.
     */
    fun showFileInfo() {
        viewState.showMoveDialog(localFile)
    }

    fun openFile() {
        if (localFile.localState == LocalFileState.STORED) {
            viewState.printDocument(localFile)
        } else {
            viewState.showMessageRes(R.string.wait_downloading)
        }
    }

    /**
     * Writes the file's contents into the stream the caller supplies, then closes all dialogs.
     */
    fun exportToStream(outputStream: OutputStream) = launch {
        exportInteractor.writeFileToStream(localFile, outputStream)
        viewState.dismissAllDialogs()
    }

    /**
     * Returns early with the wait message unless the file is STORED; otherwise exports it and
     * passes its name and path to the view.
     */
    fun showFileLocation() = launch {
        if (localFile.localState != LocalFileState.STORED) {
            viewState.showMessageRes(R.string.wait_downloading)
            return@launch
        }
        val file = exportInteractor.exportFile(localFile)
        viewState.sendLocalFile(file.name, file.path)
    }

    fun shareFile() {
        // Only remote files can be shared; others get the licensing alert.
        if (localFile.isRemote) {
            if (isSharingDisabled()) {
                // With sharing disabled, the share dialog opens only through the callback run by
                // ensureSharingEnabled.
                ensureSharingEnabled { viewState.showShareDialog(localFile) }
            } else viewState.showShareDialog(localFile)
        } else {
            viewState.showAlertDialog(R.string.file_cant_share_because_licensing_restricted)
        }
    }

    fun showFileDetails() {
        // Opens the add-to-set-list view for the file.
        viewState.showAddToSetList(localFile)
    }

    fun unshareFile() {
        // With sharing disabled, the callback calls this method again, so the coroutine below runs
        // only when sharing is enabled.
        if (isSharingDisabled()) {
            ensureSharingEnabled {
                unshareFile()
            }
            return
        }
        launch {
            // A file without a shareId stops here, before the loading indicator is shown.
            val acceptId = localFile.shareId ?: return@launch
            viewState.setLoading(true)
            val shareAccept = sharingInteractor.findShareAccept(acceptId)
            // Both branches then clear loading and dismiss all dialogs.
            if (shareAccept == null) {
                viewState.showMessageRes(R.string.sorry_something_went_wrong)
            } else {
                sharingInteractor.fetchShareBody(shareAccept.acceptId)
                viewState.showMessageRes(R.string.sharing_deleted_successfully)
            }
            viewState.setLoading(false)
            viewState.dismissAllDialogs()
        }
    }

    override suspend fun doNothing() {
        super.doNothing()
        // After the base step, the view is initialised with the loaded file.
        viewState.initView(localFile)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Keeps the view's add-to default updated from the set-list ids observed for this file and
        // the repository's ids for its item type; reading localFile here needs the id set before
        // the first attach.
        subscribeObservable(setListInteractor.observeSetListIdsFor(
            setListRepository.getAddToIdsForType(localFile.itemType),
            localFile
        ), viewState::updateAddToDefault)
    }

    fun updateSetLists() = launch {
        setListInteractor.addScoreToSetLists(localFile)
        viewState.dismissAllDialogs()
    }

    fun showFileNameAndPath() {
        if (localFile.localState == LocalFileState.STORED) {
            // The mime type comes from the resolved local file and the suggested name from
            // getFullTitle(true).
            val mimeType = exportInteractor.resolveLocalFile(localFile).guessMimeType()
            val fileName = localFile.getFullTitle(true)
            viewState.browseFilesForSaveFileAs(fileName, mimeType)
        } else {
            viewState.showMessageRes(R.string.wait_downloading)
        }
    }

    /**
     * Runs syncLocalFile for the file, then closes all dialogs.
     */
    fun deleteLocalFile() = launch {
        localFileInteractor.syncLocalFile(localFile)
        viewState.dismissAllDialogs()
    }

}
