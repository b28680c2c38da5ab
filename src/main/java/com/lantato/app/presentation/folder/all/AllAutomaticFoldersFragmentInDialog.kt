/*
 * Shows, inside a dialog, a list of folder attributes supplied by a Moxy presenter, with a
 * placeholder when the list is empty. The presenter comes from a Dagger Lazy provider and gets the
 * item type, read from the fragment arguments, in onCreate. Buttons and adapter callbacks forward
 * user actions to the presenter. The presenter answers through the view methods, which refresh the
 * list, ask about sub-rules, open another folders dialog or close the container.
 */
package com.lantato.app.presentation.folder.all

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPath
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_automatic_folders_all.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AllAutomaticFoldersFragmentInDialog : Hilt_AllAutomaticFoldersFragmentInDialog(),
    AllAutomaticFoldersView {

    @InjectPresenter
    lateinit var presenter: AllAutomaticFoldersPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<AllAutomaticFoldersPresenter>

    @Inject
    lateinit var adapter: AllAutomaticFoldersAdapter

    companion object {

        /**
         * The item type is stored through the FragmentArg delegate declared below, and onCreate
         * later reads it back for the presenter.
         */
        fun newInstance(itemType: ItemType): AllAutomaticFoldersFragmentInDialog {
            val dialog = AllAutomaticFoldersFragmentInDialog()
            dialog.itemType = itemType

            return dialog
        }
    }

    override fun getLayoutResId() = R.layout.fragment_dialog_automatic_folders_all

    private var itemType: ItemType by FragmentArg()

    override fun setFolderAttributes(items: List<FolderAttributes>) {
        // An empty list shows the placeholder; any item hides it with INVISIBLE, which keeps its
        // layout space.
        placeholder.visibility = if (items.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.submitItems(items)
    }

    /**
     * Moxy calls this to build the presenter, taking the Dagger-provided instance from the Lazy.
     */
    @ProvidePresenter
    fun providePresenter(): AllAutomaticFoldersPresenter = daggerPresenter.get()

    override fun showDisableDeleteSubRulesDialog(
        parentAttribute: FolderAttributes,
        subAttributes: List<FolderAttributes>
    ) {
        // The count of sub-attributes fills the string, so three sub-rules give a message built
        // with 3.
        val message = requireContext().getString(R.string.disable_delete_sub_rules, subAttributes.size)
        // Disable updates only the parent, Delete also passes the sub-attributes, and Cancel does
        // nothing.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(message)
            .setNeutralButton(R.string.disable) { _, _ ->
                presenter.updateFolderAttributes(parentAttribute)
            }
            .setNegativeButton(R.string.delete) { _, _ ->
                presenter.updateFolderAttributes(parentAttribute, subAttributes)
            }
            .setPositiveButton(R.string.cancel) { _, _ -> }
            .create()
        // The negative button is recoloured in the show listener, once the dialog's buttons exist.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                setTextColor(dialog.context.contextColor(R.color.color_text_red))
            }
        }
        dialog.show()
    }

    override fun closeDialog() {
        dismissDialogContainerFromFragment()
    }

    override fun showAutomaticFoldersDialog(folderPath: FolderPath) {
        showDialogFragmentFromFragment(AutomaticFoldersFragmentInDialog.newInstance(folderPath))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.itemType = itemType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empty lambdas and a null adapter drop the callbacks that point to this view;
        // onViewCreated sets them again.
        adapter.onItemClick = {}
        adapter.onItemLongClick = {}
        adapter.onItemAction = {}
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adaptWidth(view)
        closeTextView.setOnClickListener {
            presenter.closeDialog()
        }
        // Tapping the placeholder link asks the presenter for the root path.
        textPlaceholderLink.setTagListener {
            presenter.showRootPath()
        }
        val recyclerView: RecyclerView = this.recyclerView
        // A tap deletes the folder, a long tap shows its path, and the item action opens it.
        adapter.onItemClick = { presenter.deleteAutomaticFolder(it) }
        adapter.onItemLongClick = { presenter.showPath(it) }
        adapter.onItemAction = { presenter.openFolder(it) }
        recyclerView.adapter = adapter
    }

}
