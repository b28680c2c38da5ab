/*
 * Shows the option buttons for one folder and forwards each tap to a Moxy presenter. The presenter
 * answers through the view callbacks by opening another popup or dialog, sharing files, or setting
 * which buttons are visible. The folder path enters through newInstance, is read back in onCreate
 * and is given to the presenter before any view exists, so the presenter has it before any button
 * can be pressed.
 */
package com.lantato.app.presentation.folder.popup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.shareFiles
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_folder_options.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class FolderOptionsPopupFragment : Hilt_FolderOptionsPopupFragment(), FolderOptionsView {

    override fun getLayoutResId() = R.layout.fragment_popup_folder_options

    /**
     * Filled by Moxy through providePresenter, which takes the instance from the injected Dagger
     * Lazy instead of constructing it here.
     */
    @InjectPresenter
    lateinit var presenter: FolderOptionsPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<FolderOptionsPresenter>

    var folderPath: FolderPath by FragmentArg()

    @ProvidePresenter
    fun providePresenter(): FolderOptionsPresenter = daggerPresenter.get()

    companion object {
        // Stores the path through the FragmentArg delegate; onCreate and onViewCreated read it
        // back from there.
        fun newInstance(folderPath: FolderPath): FolderOptionsPopupFragment {
            return FolderOptionsPopupFragment().apply {
                this.folderPath = folderPath
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point Moxy has supplied the presenter field.
        presenter.folderPath = folderPath
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item type sets the label and icon of the add-to-list button.
        val itemType = folderPath.itemType

        moveFolderButton.setOnClickListener {
            presenter.showFolderActions()
        }

        renameFolderButton.setOnClickListener {
            presenter.showFolderDetails()
        }

        automaticFolderButton.setOnClickListener {
            presenter.showFolderInfo()
        }

        addToListButton.apply {
            setText(itemType.addToTitleId)
            setDrawablesRelativeWithIntrinsicBounds(itemType.addToListIcon)
            setOnClickListener {
                presenter.showFileIds()
            }
        }

        sendButton.setOnClickListener {
            presenter.exportFiles()
        }

        deleteButton.setOnClickListener {
            presenter.onDeleteClicked()
        }
    }

    /**
     * The move, rename and add-to-list callbacks all go through removePopupFragmentFromFragment,
     * while the automatic folders and send callbacks call dismissAllPopups after acting.
     */
    override fun showMoveToFolder(folderPath: FolderPath) {
        removePopupFragmentFromFragment(MoveToFolderPopupFragment.newInstanceForFolder(folderPath))
    }

    /**
     * The dialog is shown first, and then all popups are dismissed.
     */
    override fun showAutomaticFolders(folderPath: FolderPath) {
        showDialogFragmentFromFragment(AutomaticFoldersFragmentInDialog.newInstance(folderPath))
        dismissAllPopups()
    }

    override fun showRenameFolder(folderPath: FolderPath) {
        removePopupFragmentFromFragment(RenameFolderPopupFragment.newInstance(folderPath))
    }

    override fun showAddToListPopup(itemType: ItemType, fileIds: LongArray) {
        removePopupFragmentFromFragment(AddToListPopupFragment.createForScoreLikes(itemType, fileIds))
    }

    /**
     * The names and the paths are passed to shareFiles as two separate lists.
     */
    override fun sendFiles(names: List<String>, paths: List<String>) {
        shareFiles(names, paths)
        dismissAllPopups()
    }

    override fun updateFolderOptions(
        isRenameHidden: Boolean,
        isMoveVisible: Boolean,
        isAddToListVisible: Boolean,
        isSendVisible: Boolean,
        isDeleteVisible: Boolean
    ) {
        // Move needs both flags: with isRenameHidden true, it stays hidden even when isMoveVisible
        // is true. The automatic folder button is not changed here.
        moveFolderButton.isVisible = !isRenameHidden && isMoveVisible
        renameFolderButton.isVisible = !isRenameHidden
        addToListButton.isVisible = isAddToListVisible
        sendButton.isVisible = isSendVisible
        deleteButton.isVisible = isDeleteVisible
    }
}
