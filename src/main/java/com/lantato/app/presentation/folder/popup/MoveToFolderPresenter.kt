/*
 * Drives a popup that picks a destination folder, then moves the given files and folders there or
 * into a newly named folder under it. Callers must set currentFolderPath, folderPaths and fileIds
 * before the first view attach, because onFirstViewAttach reads them to seed the selection and
 * load the flattened tree. Each selectFolder call re-marks the cached nodes and resends them. Back
 * returns from CREATE to MOVE mode, and only in MOVE mode is it passed to the view.
 */
package com.lantato.app.presentation.folder.popup

import com.lantato.app.domain.folder.FolderOperationsInteractor
import com.lantato.app.domain.folder.FolderPathInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.folder.popup.tree.PathTreeNode
import com.lantato.app.presentation.folder.popup.tree.flattenTree
import com.lantato.data.db.automaticfolder.util.FolderPath
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class MoveToFolderPresenter @Inject constructor(
    private val folderPathInteractor: FolderPathInteractor,
    private val folderOperationsInteractor: FolderOperationsInteractor
) : BasePresenter<MoveToFolderView>() {
    private var mode: MoveToFolderMode = MoveToFolderMode.MOVE
    private lateinit var selectedFolderPath: FolderPath
    lateinit var currentFolderPath: FolderPath
    lateinit var folderPaths: List<FolderPath>
    lateinit var fileIds: LongArray
    private var nodes: List<PathTreeNode> = listOf()

    private fun switchMode(mode: MoveToFolderMode) {
        this.mode = mode
        viewState.setMode(mode)
    }

    private fun displayNodes(nodes: List<PathTreeNode>) {
        // Every node whose path equals the selection is flagged and every other is cleared, so an
        // earlier highlight never lingers.
        nodes.forEach { item -> item.isSelected = item.folderPath == selectedFolderPath }
        this.nodes = nodes
        viewState.setItems(nodes)
    }

    fun onBackPressed() {
        when (mode) {
            MoveToFolderMode.MOVE -> viewState.performBackPressed()
            MoveToFolderMode.CREATE -> switchMode(MoveToFolderMode.MOVE)
            else -> Unit
        }
    }

    fun switchToCreateMode() {
        switchMode(MoveToFolderMode.CREATE)
    }

    /**
     * Files are added first, then folders are re-attached; an empty array or list skips its call,
     * and the popup closes after both steps.
     */
    fun moveSelected() = launch {
        if (fileIds.isNotEmpty()) {
            folderOperationsInteractor.addItemsAt(selectedFolderPath, fileIds)
        }
        if (folderPaths.isNotEmpty()) {
            folderOperationsInteractor.reattachFolders(folderPaths, selectedFolderPath)
        }
        viewState.closePopup()
    }

    fun selectFolder(folderPath: FolderPath) {
        selectedFolderPath = folderPath
        displayNodes(nodes)
    }

    fun validateFolderName(folderName: String) {
        viewState.setCreateEnabled(folderName.isNotBlank())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The selection must be set before the tree is displayed, because displayNodes compares
        // each node against it.
        selectedFolderPath = currentFolderPath
        // Build a tree to show
        launch {
            val result = folderPathInteractor.getPathTree(currentFolderPath.itemType, folderPaths)
            val flat = result.flattenTree()
            displayNodes(flat)
        }
        viewState.setMode(mode)
    }

    fun createFolder(folderName: String) = launch {
        if (fileIds.isNotEmpty()) {
            folderOperationsInteractor.addItemsToFolder(folderName, selectedFolderPath, fileIds)
        }
        if (folderPaths.isNotEmpty()) {
            folderOperationsInteractor.moveFolders(folderName, selectedFolderPath, folderPaths)
        }
        viewState.closePopup()
    }

    /**
     * Filtering is left to the view, so the presenter's cached nodes stay unfiltered.
     */
    fun filterFolders(query: String) {
        viewState.filterItems(query)
    }
}
