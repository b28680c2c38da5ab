/*
 * A popup fragment that moves files or a folder into a chosen folder, with a second mode for
 * creating a new folder. The companion factories store the arguments, and onCreate copies them
 * into the Moxy presenter. The presenter then drives the view through setItems, filterItems,
 * setMode, setCreateEnabled and closePopup. Clicks and text typed into the search and name fields
 * are forwarded to the presenter, and the text is collected only while the view is at least
 * STARTED. The caller's onDismiss runs after save or create and is cleared when the view is
 * destroyed.
 */
package com.lantato.app.presentation.folder.popup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.resetHostActivity
import com.lantato.app.presentation.folder.popup.tree.PathTreeAdapter
import com.lantato.app.presentation.folder.popup.tree.PathTreeNode
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.automaticfolder.util.FolderPath
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_folder_move.*
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class MoveToFolderPopupFragment : Hilt_MoveToFolderPopupFragment(), MoveToFolderView {

    @Inject
    lateinit var adapter: PathTreeAdapter

    @InjectPresenter
    lateinit var presenter: MoveToFolderPresenter

    /**
     * Moxy calls providePresenter when it needs a presenter instance, and the Lazy means the
     * Hilt-built presenter is only obtained at that point.
     */
    @Inject
    lateinit var daggerPresenterTo: Lazy<MoveToFolderPresenter>

    @ProvidePresenter
    fun providePresenter(): MoveToFolderPresenter = daggerPresenterTo.get()

    override fun getLayoutResId() = R.layout.fragment_popup_folder_move

    /**
     * Set by the caller. It runs right after the save or create click without waiting for the
     * presenter's result, and is reset to a no-op in onDestroyView.
     */
    var onDismiss: () -> Unit = {}

    var currentFolderPath: FolderPath by FragmentArg()

    var fileIds: LongArray by FragmentArg()

    var folderPaths: List<FolderPath> by FragmentArg()

    companion object {

        /**
         * One instance for multiple items
         */
        fun newInstance(
            currentFolderPath: FolderPath,
            fileIds: LongArray,
            folderPaths: List<FolderPath>
        ) = MoveToFolderPopupFragment().apply {
            this.currentFolderPath = currentFolderPath
            this.fileIds = fileIds
            this.folderPaths = folderPaths
        }

        // A single file: fileIds holds one id and no folders are moved.
        fun newInstanceForFileId(currentFolderPath: FolderPath, fileId: Long) = MoveToFolderPopupFragment().apply {
            this.currentFolderPath = currentFolderPath
            this.fileIds = longArrayOf(fileId)
            this.folderPaths = emptyList()
        }

        // Moving a folder: the popup starts at the folder's parent path, and fileIds is empty.
        fun newInstanceForFolder(folderPath: FolderPath) = MoveToFolderPopupFragment().apply {
            this.currentFolderPath = folderPath.getParentPath()
            this.fileIds = longArrayOf()
            this.folderPaths = listOf(folderPath)
        }
    }

    override fun setItems(items: List<PathTreeNode>) {
        adapter.setItems(items)
    }

    override fun filterItems(query: String) {
        adapter.applyFilter(query)
    }

    /**
     * MOVE shows the search, tree, save and new-folder controls. CREATE shows the title, name
     * field and create button. A mode other than these two hides both groups.
     */
    override fun setMode(mode: MoveToFolderMode) {
        newFolderButton.isVisible = mode == MoveToFolderMode.MOVE
        saveButton.isVisible = mode == MoveToFolderMode.MOVE
        folderSearch.isVisible = mode == MoveToFolderMode.MOVE
        folderTree.isVisible = mode == MoveToFolderMode.MOVE

        newFolderTitle.isVisible = mode == MoveToFolderMode.CREATE
        createButton.isVisible = mode == MoveToFolderMode.CREATE
        folderName.isVisible = mode == MoveToFolderMode.CREATE

        // The name field is cleared on every switch into CREATE, so an earlier name is not reused.
        if (mode == MoveToFolderMode.CREATE) {
            folderName.clearText()
        }
    }

    override fun setCreateEnabled(enabled: Boolean) {
        createButton.isEnabled = enabled
    }

    override fun closePopup() {
        resetHostActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are pushed into the presenter on every creation, so it has them before any
        // click or text callback from onViewCreated reaches it.
        presenter.currentFolderPath = currentFolderPath
        presenter.fileIds = fileIds
        presenter.folderPaths = folderPaths
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment-scoped adapter outlives the view, so its listener and the RecyclerView link
        // are dropped to avoid holding the destroyed view.
        adapter.onItemClickListener = {}
        folderTree.adapter = null
        onDismiss = {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener {
            presenter.onBackPressed()
        }
        setUpFolderTree()
        observeFolderNameInput()
    }

    private fun observeFolderNameInput() {
        createButton.setOnClickListener {
            presenter.createFolder(folderName.text)
            onDismiss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so each name change reaches validateFolderName only while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                folderName.observeText().collect { presenter.validateFolderName(it) }
            }
        }
    }

    private fun setUpFolderTree() {
        newFolderButton.setOnClickListener {
            presenter.switchToCreateMode()
        }

        saveButton.setOnClickListener {
            presenter.moveSelected()
            onDismiss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                folderSearch.observeText().collect { presenter.filterFolders(it) }
            }
        }
        // A tapped tree node becomes the presenter's selection, which moveSelected later uses as
        // the target.
        adapter.onItemClickListener = {
            presenter.selectFolder(it)
        }
        folderTree.adapter = adapter
        // The divider follows the layout manager's orientation. The cast assumes the tree's layout
        // manager is a LinearLayoutManager, and it would throw otherwise.
        folderTree.addItemDecoration(
            DividerItemDecoration(
                context,
                (folderTree.layoutManager as LinearLayoutManager).orientation
            )
        )
    }
}
