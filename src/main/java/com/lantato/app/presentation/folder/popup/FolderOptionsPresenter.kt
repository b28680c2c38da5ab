/*
 * Drives a folder options popup for the folder at folderPath. On first view attach, it loads every
 * file under that folder once and reports to the view which options apply. Export, delete and
 * add-to-list then all work on that cached list. The remaining actions only pass folderPath on to
 * view screens. Deleting splits the files into the user's own files, which are deleted by id, and
 * shared files, which are handled by share id after a sharing check.
 */
package com.lantato.app.presentation.folder.popup

import android.content.Context
import android.content.DialogInterface
import com.lantato.app.R
import com.lantato.app.domain.ExportInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.getFullTitle
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class FolderOptionsPresenter @Inject constructor(
        @ActivityContext private val context: Context,
        private val libraryInteractor: LibraryInteractor,
        private val exportInteractor: ExportInteractor,
        private val sharingInteractor: SharingInteractor,
        override val syncModeInteractor: SyncModeInteractor,
        private val localFileInteractor: LocalFileInteractor,
) : BasePresenter<FolderOptionsView>(), SharingCheckerPresenter {

    /**
     * Must be assigned before the first view attach, because onFirstViewAttach reads it and an
     * unset lateinit throws.
     */
    lateinit var folderPath: FolderPath
    /**
     * Only onFirstViewAttach fills this list, so it is empty until then and later actions keep
     * using that first snapshot.
     */
    private var files: List<LocalFile> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        files = libraryInteractor.getNode(folderPath).allFiles
        val hasFiles = files.isNotEmpty()
        val isAutomatic = folderPath.isAutomatic
        // The hasFiles guard is needed because all returns true on an empty list. Without it, an
        // empty folder would report every flag as true; with it, all four are false.
        val allUnshared = hasFiles && files.all { file -> file.isUnshared }
        val allPlayable = hasFiles && files.all { file -> file.isPlayable }
        val allStoredOffline = hasFiles && files.all { file ->
            file.isShareableOffline && file.localState == LocalFileState.STORED
        }
        val allAvailable = hasFiles && files.all { file -> file.isAvailable }
        viewState.updateFolderOptions(
                isAutomatic,
                allUnshared,
                allPlayable,
                allStoredOffline,
                allAvailable
        )
    }

    fun showFileIds() {
        viewState.showAddToListPopup(folderPath.itemType, files.map { file -> file.id }
                .toLongArray())
    }

    fun onDeleteClicked() {
        // A file counts as shared or not by isShared alone. Shared files whose shareId is null are
        // dropped, and the remaining ids are narrowed by filterShareIds before the dialog sees
        // them.
        val selfFiles = files.filter { file -> !file.isShared }
        val selfFileIds = selfFiles.map { file -> file.id }
        val sharedFiles = files.filter { file -> file.isShared }
        val acceptIds = sharedFiles.mapNotNull { file -> file.shareId }.toLongArray()
        val filteredIds = sharingInteractor.filterShareIds(acceptIds)
        // The delete dialog waits on the ensureSharingEnabled callback only when shared ids remain
        // and sharing is disabled; otherwise it opens at once.
        if (filteredIds.isNotEmpty() && isSharingDisabled()) {
            ensureSharingEnabled { showDeleteDialog(selfFileIds, filteredIds) }
        } else {
            showDeleteDialog(selfFileIds, filteredIds)
        }
    }

    /**
     * Runs in the presenter's coroutine scope and returns the Job. Titles and exported paths reach
     * the view as parallel lists built from the same files.
     */
    fun exportFiles(): Job = launch {
        val titles = files.map { file -> file.getFullTitle(true) }
        val paths = exportInteractor.exportFiles(files)
        viewState.sendFiles(titles, paths.map { path -> path.path })
    }

    fun showFolderInfo() {
        viewState.showAutomaticFolders(folderPath)
    }

    fun showFolderActions() {
        viewState.showMoveToFolder(folderPath)
    }

    fun showFolderDetails() {
        viewState.showRenameFolder(folderPath)
    }

    private fun showDeleteDialog(selfFileIds: List<Long>, acceptIds: LongArray) {
        val selfFileCount = selfFileIds.size
        val acceptIdCount = acceptIds.size

        // Example: 3 own and 0 shared picks delete_files(3), 0 own and 2 shared picks
        // unaccept_files(2), and 3 and 2 picks the combined string. Zero of both also falls
        // through to the combined string with 0, 0.
        val message = if (selfFileCount > 0 && acceptIdCount == 0) {
            context.getString(R.string.delete_files, selfFileCount)
        } else if (selfFileCount == 0 && acceptIdCount > 0) {
            context.getString(R.string.unaccept_files, acceptIdCount)
        } else {
            context.getString(
                    R.string.delete_files_and_unaccept_files,
                    selfFileCount,
                    acceptIdCount
            )
        }
        viewState.showAlertDialog(
                message,
                R.string.delete,
                { dialog, which -> launchDeletion(selfFileIds, acceptIds, dialog, which) },
                R.string.cancel,
                { dialog, which -> dismissDialog(dialog, which) },
        )
    }
    
    /**
     * Inside one coroutine, own files are deleted first, then shared ids are fetched, each step
     * only if its list is non-empty. Popups are dismissed only after both steps finish.
     */
    private fun launchDeletion(selfFileIds: List<Long>, acceptIds: LongArray, dialog: DialogInterface, which: Int) {
        launch {
            if (selfFileIds.isNotEmpty()) {
                localFileInteractor.deleteLocalFilesByIds(selfFileIds.toLongArray())
            }
            if (acceptIds.isNotEmpty()) {
                sharingInteractor.fetchShareBodies(acceptIds)
            }
            viewState.dismissAllPopups()
        }
    }
    
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
    }

    /**
     * Hands viewState to SharingCheckerPresenter, which needs a BaseView.
     */
    override val view: BaseView get() = viewState
}
