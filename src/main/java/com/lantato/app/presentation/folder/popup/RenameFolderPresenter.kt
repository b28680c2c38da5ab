/*
 * Holds the rename state for the popup. It pre-fills the current folder name on first attach and
 * allows saving only for non-blank text. It runs the rename in a coroutine, and the view is closed
 * only after the rename succeeds.
 */
package com.lantato.app.presentation.folder.popup

import com.lantato.app.domain.folder.FolderOperationsInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.automaticfolder.util.FolderPath

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
internal class RenameFolderPresenter @Inject constructor(private val folderOperations: FolderOperationsInteractor) : BasePresenter<RenameFolderView>() {

    lateinit var folderPath: FolderPath

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Uses the name of the first path element, or "" if the path has no elements.
        viewState.setFolderName(folderPath.elements.firstOrNull()?.name.orEmpty())
    }

    /**
     * Runs in the coroutine scope of BasePresenter, so renameFolder may suspend.
     */
    fun renameFolder(folderName: String) = launch {
        folderOperations.renameFolder(folderName, folderPath)
        // Reached only after renameFolder returns; if it throws, the popup stays open.
        viewState.closePopup()
    }

    fun updateSaveState(folderName: String) {
        // For example, "  " disables save and " a" enables it.
        viewState.setSaveEnabled(!folderName.isBlank())
    }
}
