/*
 * Shows the contents of one set list. User actions go to a Moxy presenter, and the screen is
 * redrawn from the UI state the presenter pushes back. The set list id and item type are set as
 * fragment arguments in newInstance and copied into the presenter in onCreate. onViewCreated
 * connects adapter callbacks and button clicks to presenter methods. setUiState switches widget
 * visibility across four modes and forwards the state to the adapter, and back navigation pops the
 * child back stack before the presenter's path.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_set_list_content.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SetListContentFragment : Hilt_SetListContentFragment(), SetListContentView {

  private val layoutId = R.layout.fragment_set_list_content

  @Inject
  lateinit var daggerPresenter: Lazy<SetListContentPresenter>

  @InjectPresenter
  lateinit var presenter: SetListContentPresenter

  @Inject
  lateinit var contentAdapter: SetListContentAdapter

  /**
   * Read and written through the FragmentArg delegate; in this class it is assigned only in
   * newInstance.
   */
  private var setListId: Long by FragmentArg()

  private var itemType: ItemType by FragmentArg()

  /**
   * Moxy calls this to build the presenter, so the instance comes from the Dagger Lazy provider
   * rather than a no-argument constructor.
   */
  @ProvidePresenter
  fun createPresenter(): SetListContentPresenter = daggerPresenter.get()

  override fun getLayoutResId(): Int = layoutId

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both arguments are copied into the presenter every time the fragment is created, so a
    // recreated fragment hands them over again.
    presenter.setListId = setListId
    presenter.itemType = itemType
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // With PREVENT_WHEN_EMPTY, saved scroll state is held back until the adapter has items, so a
    // restore that happens before the presenter delivers content is not lost.
    contentAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

    contentAdapter.onItemClick = presenter::onItemClick
    contentAdapter.onInfoClick = presenter::showItemDetails
    contentAdapter.onDownloadClick = presenter::downloadItemAt
    contentAdapter.onRemoveClick = presenter::removeItemAt
    contentAdapter.onItemMove = presenter::removeItemRange

    val recyclerView = rvSetListContent
    recyclerView.setHasFixedSize(true)
    recyclerView.itemAnimator = null
    // The cast requires the layout to give this RecyclerView a LinearLayoutManager; the divider
    // then follows that manager's orientation.
    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, (recyclerView.layoutManager as LinearLayoutManager).orientation))
    recyclerView.adapter = contentAdapter

    backButton.setOnClickListener { onBackClick(it) }

    editButton.setOnClickListener { onEditClick(it) }

    cancelButton.setOnClickListener { onCancelClick(it) }

    doneButton.setOnClickListener { onDoneClick(it) }

    // Each edit enables Done only for non-empty text and passes the text to applyRename at once,
    // separately from the rename submitted on Done.
    edSetListName.onTextChangeListener = { s, _, _, _ ->
      doneButton.isEnabled = s.isNotEmpty()
      presenter.applyRename(s.toString())
    }

    tvSetListName.setOnClickListener { onSetListNameClick(it) }

    addScoreButton.setOnClickListener { onAddScoreClick(it) }
    addScoreButton.setText(itemType.addItemButtonTitle)

    addSetListButton.setOnClickListener { onAddSetListClick(it) }
    addSetListButton.setText(itemType.addListButtonTitle)
  }

  override fun onResume() {
    super.onResume()
    // Done's state is recomputed from the field's current text, because the text listener only
    // updates it when the text changes.
    doneButton.isEnabled = !edSetListName.text.isNullOrEmpty()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is a fragment field that outlives the view, so it is emptied and detached here;
    // onViewCreated attaches it again to the next RecyclerView.
    contentAdapter.clear()
    rvSetListContent.adapter = null
  }

  companion object {
    fun newInstance(itemType: ItemType, setListId: Long): SetListContentFragment {
      return SetListContentFragment().apply {
        this.setListId = setListId
        this.itemType = itemType
      }
    }
  }

  override fun showAddListDialog(setList: SetList) {
    showDialogFragmentFromFragment(
      AddSetListToSetListFragmentInDialog.newInstance(setList.itemIdLong, setList.listType)
    )
  }

  override fun openInfoPopup(itemId: Long) {
    showDialogFragmentFromFragment(
      ScoreInfoFragmentInDialog.newInstance(itemId)
    )
  }

  override fun showAddScoreDialog(fileType: ItemType) {
    showDialogFragmentFromFragment(
      AddLocalFileToSetListFragmentInDialog.newInstance(fileType)
    )
  }

  /**
   * Builds the whole screen from the presenter UI state.
   */
  override fun setUiState(uiState: SetListContentUiState) {
    when (uiState.uiMode) {
      SetListContentUiMode.EMPTY -> {
        // Back is shown when a nested list is open or on a phone. For example, on a tablet
        // namePath ["A"] hides it and ["A", "B"] shows it.
        backButton.isVisible = uiState.namePath.size > 1 || !isTablet()
        editButton.isVisible = false
        cancelDoneLayout.isVisible = false
        tvSetListName.isVisible = false
        edSetListName.isVisible = false
        addLayout.isVisible = false
      }
      SetListContentUiMode.VIEW -> {
        backButton.isVisible = uiState.namePath.size > 1 || !isTablet()
        // Lists that came from a share can be viewed here but not edited.
        editButton.isVisible = !uiState.isFromShare
        cancelDoneLayout.isVisible = false
        tvSetListName.isVisible = true
        tvSetListName.isClickable = true
        tvSetListName.text = uiState.name
        edSetListName.isVisible = false
        addLayout.isVisible = false
      }
      SetListContentUiMode.EDIT -> {
        backButton.isVisible = false
        editButton.isVisible = false
        cancelDoneLayout.isVisible = true
        tvSetListName.isVisible = false
        edSetListName.isVisible = true
        edSetListName.setText(uiState.name)
        edSetListName.clearFocus()
        addLayout.isVisible = true
        // Adding a nested set list is offered only while namePath has fewer than 5 entries: with 4
        // entries the button shows, with 5 it is hidden.
        addSetListButton.isVisible = uiState.namePath.size < 5
      }
      SetListContentUiMode.READ_ONLY -> {
        backButton.isVisible = uiState.namePath.size > 1 || !isTablet()
        editButton.isVisible = false
        cancelDoneLayout.isVisible = false
        tvSetListName.isVisible = true
        // In READ_ONLY mode the name stays visible but cannot be clicked, so reopenBaseSetList
        // cannot be triggered from it.
        tvSetListName.isClickable = false
        tvSetListName.text = uiState.name
        edSetListName.isVisible = false
        addLayout.isVisible = false
      }
    }
    sharerInfo.isVisible = uiState.isFromShare
    sharerInfo.setText(uiState.sharerInfo)

    // The adapter receives the full state on every render, not only the list items.
    contentAdapter.updateUiState(uiState)

    // Shows the path breadcrumb when a nested list is open
    pathText.isVisible = uiState.namePath.size > 1
    // For example, namePath ["A", "B", "C"] is shown as "A / B / C".
    pathText.text = uiState.namePath.joinToString(separator = " / ")
  }

  override fun popChildBackStack(): Boolean {
    // A child fragment on the back stack is popped first. Only when there is none does the
    // presenter step up its path, and its result tells whether the back press was consumed.
    if (super.popChildBackStack()) return true
    return presenter.popPath()
  }

  override fun leave() {
    activity?.onBackPressed()
  }

  private fun onBackClick(v: View) {
    presenter.handleBack()
  }

  private fun onEditClick(v: View) {
    presenter.enterEditMode()
  }

  private fun onCancelClick(v: View) {
    presenter.revertEdits()
  }

  private fun onDoneClick(v: View) {
    // Done submits the field text as the new name and then closes the keyboard.
    presenter.renameSetList(edSetListName.text.toString())
    hideKeyboard()
  }

  private fun onSetListNameClick(v: View) {
    presenter.reopenBaseSetList()
  }

  private fun onAddScoreClick(v: View) {
    presenter.addScoreFiles()
  }

  private fun onAddSetListClick(v: View) {
    presenter.addSubSetLists()
  }
}
