/*
 * Presents the automatic-folder attributes of one item type and turns user actions into calls on
 * the interactors. On first view attach it collects the folder stream, and it re-runs the same
 * update whenever the library state publisher emits, so the disabled flags follow library changes.
 * Each update drops attributes without rules, marks as disabled those whose path is missing under
 * the root node, sorts them, stores the result in a local list and pushes it to the view. Opening
 * a folder reads that list to find enabled child folders that have rules before syncing.
 */
package com.lantato.app.presentation.folder.all

import com.lantato.app.domain.folder.FolderAttributesInteractor
import com.lantato.app.domain.folder.FolderPathInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryStatePublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPath
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AllAutomaticFoldersPresenter @Inject constructor(
    private val libraryInteractor: LibraryInteractor,
    private val libraryStatePublisher: LibraryStatePublisher,
    private val folderPathInteractor: FolderPathInteractor,
    private val folderAttributesInteractor: FolderAttributesInteractor,
) : BasePresenter<AllAutomaticFoldersView>() {

    /**
     * Must be assigned before onFirstViewAttach, which reads it for both subscriptions; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemType: ItemType

    private var attributesJob: Job? = null

    /**
     * Holds the latest filtered and sorted result; openFolder searches it for subfolders.
     */
    private val attributes: MutableList<FolderAttributes> = mutableListOf()

    /**
     * Fetches one root node from the first attribute's item type and checks every attribute
     * against it.
     */
    private suspend fun filterSortUpdateAttributes(data: List<FolderAttributes>): List<FolderAttributes> {
        val attr = data
            .filter { it.rules.isNotEmpty() }
        if (attr.isNotEmpty()) {
            // an attribute is disabled when its folder path is not found under the root node
            val itemType = attr.first().itemType
            val rootNode = libraryInteractor.getRootNode(itemType)
            for (attribute in attr) {
                // Sets the flag on the attribute objects themselves, so any other list holding
                // them sees the change.
                attribute.isDisabled = !folderPathInteractor.folderExists(attribute.folderPath, rootNode)
            }
        }
        // Enabled items come first because false sorts before true; for example, (disabled, "a")
        // and (enabled, "z") come out as "z" then "a".
        return attr.sortedWith(
            compareBy<FolderAttributes> { it.isDisabled }
                .thenBy { it.path }
        )
    }

    private suspend fun onNextAttributes(folders: List<FolderAttributes>) {
        val filtered = filterSortUpdateAttributes(folders)
        attributes.clear()
        attributes.addAll(filtered)
        viewState.setFolderAttributes(attributes)
    }

    fun closeDialog() {
        viewState.closeDialog()
    }

    fun openFolder(folderAttributes: FolderAttributes) {
        val currentPath = folderAttributes.folderPath
        // find attributes that are child folders of this attributes and are not empty
        val subfolders: List<FolderAttributes> = attributes.filter {
            it.matchesFolderPath(currentPath)
        }
        // With no enabled, ruled child, only this attribute is synced; otherwise the view asks the
        // user what to do with the children.
        if (subfolders.isEmpty()) {
            updateFolderAttributes(folderAttributes)
        } else {
            viewState.showDisableDeleteSubRulesDialog(folderAttributes, subfolders)
        }
    }

    fun showPath(folderAttributes: FolderAttributes) {
        viewState.showAutomaticFoldersDialog(folderAttributes.folderPath)
    }

    fun deleteAutomaticFolder(folderAttributes: FolderAttributes) = launch {
        libraryInteractor.applyFolderPath(folderAttributes.folderPath)
        viewState.closeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        attributesJob?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cancels any earlier collection so that only one stream feeds onNextAttributes.
        attributesJob?.cancel()
        attributesJob = launch {
            folderAttributesInteractor.observeFolders(itemType).collect(::onNextAttributes)
        }
        subscribeObservable(libraryStatePublisher.getPublisher(itemType).stateSubject) {
            launch {
                // Passes a copy because onNextAttributes suspends while reading its argument,
                // and another update may rewrite the shared list meanwhile.
                onNextAttributes(attributes.toList())
            }
        }
    }

    fun showRootPath() {
        val rootPath = libraryInteractor.getRootPath(itemType)
        viewState.showAutomaticFoldersDialog(rootPath)
    }

    fun updateFolderAttributes(parentAttribute: FolderAttributes, subAttributes: List<FolderAttributes> = listOf()) = launch {
        // Sends the parent and its sub-attributes together in one sync call, with the parent
        // first.
        folderAttributesInteractor.syncFolders(listOf(parentAttribute) + subAttributes)
    }
}

fun FolderAttributes.matchesFolderPath(path: FolderPath) = isNonEmptySubfolder(path)

/**
 * True only for an attribute that has rules, is enabled, lies strictly below path, and has an
 * automatic element right after path; a null element counts as false.
 */
private fun FolderAttributes.isNonEmptySubfolder(path: FolderPath): Boolean {
    val folderPath = folderPath
    return !hasNoRules
            && !isDisabled
            && folderPath != path
            && folderPath.startsWith(path)
            && folderPath.findElementAfter(path)?.isAutomatic ?: false
}
