/*
 * Builds a new list of items of one ItemType: the user types a name, adds scores or other lists
 * through dialogs, removes or moves rows, then saves or cancels. Every user action goes to a Moxy
 * presenter, which Dagger creates lazily. The presenter updates the screen through the
 * CreateNewListView callbacks, chiefly setUiState, openSetList and leave. The item type arrives as
 * a fragment argument, is passed to the presenter in onCreate, and also picks the hint and button
 * titles.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog
import com.lantato.app.presentation.localFile.setList.content.SetListContentAdapter
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiMode
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiState
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import com.lantato.app.presentation.view.EditTextChangeSingleListener
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class CreateNewListFragment : Hilt_CreateNewListFragment(), CreateNewListView {

    companion object {
        /**
         * Use this factory rather than the constructor, so that itemType is set before onCreate
         * copies it into the presenter.
         */
        fun newInstance(itemType: ItemType) = CreateNewListFragment().also {
            it.itemType = itemType
        }
    }

    private val layoutId = R.layout.fragment_create_new_list

    // The property name serves as the argument key
    private var itemType: ItemType by FragmentArg()

    @Inject
    lateinit var daggerPresenter: Lazy<CreateNewListPresenter>

    @Inject
    lateinit var contentAdapter: SetListContentAdapter

    @InjectPresenter
    lateinit var presenter: CreateNewListPresenter

    /**
     * Moxy calls this only when it needs a new presenter instance, and only then is the Lazy
     * resolved. A presenter that Moxy retains is reused and not rebuilt.
     */
    @ProvidePresenter
    fun createPresenter(): CreateNewListPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, which is where the lateinit presenter gets injected;
        // reading it earlier would throw.
        presenter.itemType = itemType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, not the view. Clearing it and
        // detaching it from the RecyclerView keeps it from holding the destroyed view hierarchy.
        contentAdapter.clear()
        requireView().findViewById<RecyclerView>(R.id.rvSetListContent).adapter = null
    }

    override fun onResume() {
        super.onResume()

        val doneButton = requireView().findViewById<Button>(R.id.doneButton)
        // Done is enabled only for a non-empty name, and null text counts as length 0. So ""
        // disables the button and "A" enables it.
        doneButton.isEnabled =
            (requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName).text?.length
                ?: 0) > 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The row callbacks are bound to presenter methods, so the adapter reports events and
        // never changes the list itself.
        contentAdapter.onItemClick = presenter::onItemClick
        contentAdapter.onRemoveClick = presenter::removeItem
        contentAdapter.onItemMove = presenter::removeItemRange

        with(requireView().findViewById<RecyclerView>(R.id.rvSetListContent)) {
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
            )
            adapter = contentAdapter
        }

        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener {
            presenter.discardNewList()
        }

        requireView().findViewById<Button>(R.id.doneButton).setOnClickListener {
            presenter.saveList(
                requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName).text.toString()
            )
        }

        requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName)
            .setHint(itemType.newTitleId)
        // On every keystroke this toggles Done and sends the new name to the presenter, so the
        // presenter holds the latest name before saveList is called.
        requireView()
            .findViewById<EditTextChangeSingleListener>(R.id.edSetListName)
            .onTextChangeListener =
            { s, _, _, _ ->
                requireView().findViewById<Button>(R.id.doneButton).isEnabled = s.isNotEmpty()
                presenter.renameList(s.toString())
            }

        requireView().findViewById<Button>(R.id.addScoreButton).setOnClickListener {
            presenter.setOnScoreLikesAddedHandler()
        }
        requireView().findViewById<Button>(R.id.addScoreButton)
            .setText(itemType.addItemButtonTitle)
        requireView().findViewById<Button>(R.id.addSetListButton).setOnClickListener {
            presenter.setOnSetListsAddedHandler()
        }
        requireView().findViewById<Button>(R.id.addSetListButton)
            .setText(itemType.addListButtonTitle)
    }

    override fun leave() {
        activity?.onBackPressed()
    }

    override fun openInfoPopup(itemId: Long) {
        showDialogFragmentFromFragment(ScoreInfoFragmentInDialog.newInstance(itemId))
    }

    override fun openSetList(setList: SetList) {
        // Открываем содержимое списка в родительском фрагменте
        val action = FragmentAction(
            replace = true,
            actionId = R.id.rightContentLayout,
            fragment = SetListContentFragment.newInstance(itemType, setList.id)
        )
        // The list's content fragment replaces whatever fills rightContentLayout in the parent.
        // With no parent fragment, nothing happens.
        parentFragment?.runFragmentActions(action)
    }

    override fun showAddListDialog(fileType: ItemType) {
        showDialogFragmentFromFragment(
            AddSetListToSetListFragmentInDialog.newInstance(
                itemIdLong = -1L,
                listType = fileType
            )
        )
    }

    override fun showAddScoreDialog(fileType: ItemType) {
        showDialogFragmentFromFragment(
            AddLocalFileToSetListFragmentInDialog.newInstance(fileType)
        )
    }

    override fun setUiState(uiState: SetListContentUiState) {
        requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName).setText(
            uiState.name
        )
        requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName).clearFocus()

        // The add buttons and the name field are shown only in EDIT mode and hidden in every other
        // mode. The adapter receives the same state to draw its rows.
        requireView().findViewById<LinearLayout>(R.id.addLayout).isVisible =
            uiState.uiMode == SetListContentUiMode.EDIT

        requireView().findViewById<EditTextChangeSingleListener>(R.id.edSetListName).isVisible =
            uiState.uiMode == SetListContentUiMode.EDIT

        contentAdapter.updateUiState(uiState)
    }
}
