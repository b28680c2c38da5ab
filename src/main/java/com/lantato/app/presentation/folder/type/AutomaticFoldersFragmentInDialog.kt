/*
 * Shows an editable list of folder rules for one folder path inside a dialog, forwarding user
 * actions to a Moxy presenter and rendering what the presenter pushes back. The presenter comes
 * from Hilt through a Lazy provider and gets the folder path in onCreate. The list supports
 * long-press drag reordering and swipe deletion, and every delete or drop sends the adapter's
 * current rules to the presenter. The add button and the placeholder link open a popup whose
 * clicks add rules through the presenter.
 */
package com.lantato.app.presentation.folder.type

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.lantato.advancedfilters.SwipeDragTouchCallback
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.automaticfolder.util.FolderRule
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_automatic_folders.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AutomaticFoldersFragmentInDialog : Hilt_AutomaticFoldersFragmentInDialog(), AutomaticFoldersView {


  companion object {
    /**
     * The path must be set here, before attachment, because onCreate hands it to the presenter.
     */
    fun newInstance(folderPath: FolderPath): AutomaticFoldersFragmentInDialog {
      val fragment = AutomaticFoldersFragmentInDialog()
      fragment.folderPath = folderPath
      return fragment
    }
  }


  //////// Presenter
  @InjectPresenter
  lateinit var presenter: AutomaticFoldersPresenter

  @Inject
  lateinit var daggerPresenter: Lazy<AutomaticFoldersPresenter>

  @ProvidePresenter
  fun providePresenter(): AutomaticFoldersPresenter {
    // Moxy calls this to build the presenter, and the Lazy delays construction until that call.
    return daggerPresenter.get()
  }
  ////////


  override fun getLayoutResId() = R.layout.fragment_dialog_automatic_folders


  @Inject
  lateinit var adapter: FolderRulesAdapter


  /**
   * Lazy, so requireContext runs on the first popup show, when the fragment is attached.
   */
  private val popup: AutomaticFolderRulesPopup by lazy { AutomaticFolderRulesPopup(context = requireContext()) }


  private var folderPath: FolderPath by FragmentArg()


  override fun closeDialog() {
    dismissDialogContainerFromFragment()
  }

  override fun setItems(items: List<FolderRule>) {
    // An empty list shows the placeholder, while invisible keeps its layout space when hidden.
    placeholder.isInvisible = items.isNotEmpty()
    adapter.setItems(items)
  }

  override fun showFolderRulesPopup(rulesToDisplay: Collection<FolderRule>) {
    val anchor = addTextView
    popup.updateRuleVisibility(rulesToDisplay)
    popup.onRuleClickListener = { rule -> presenter.addRule(rule) }
    popup.showAsDropDown(anchor, 0, 0)
  }

  override fun initDoNotGroupExistingFolders(visible: Boolean, checked: Boolean) {
    automaticFoldersAddDialogFooter.isVisible = visible
    dontGroupExistingFoldersSwitch.isChecked = checked
  }

  override fun setAddButtonEnabled(enabled: Boolean) {
    addTextView.isEnabled = enabled
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must follow super.onCreate, where Moxy sets up the presenter.
    presenter.folderPath = folderPath
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is a fragment field that outlives the view, so listener lambdas holding this
    // view's touch helper are dropped here.
    adapter.itemListener.reset()
    recyclerView.adapter = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    adaptWidth(view)


    addTextView.setOnClickListener { presenter.showRules() }
    cancelTextView.setOnClickListener { presenter.close() }
    saveTextView.setOnClickListener { presenter.saveAttributes() }
    textPlaceholderLink.setTagListener { presenter.showRules() }
    dontGroupExistingFoldersSwitch.setOnCheckedChangeListener { _, checked -> presenter.setDoNotGroupExistingFolders(checked) }



    val recyclerView = this.recyclerView
    recyclerView.adapter = adapter

    val itemListener = FolderRulesAdapter.ItemListener()
    adapter.itemListener = itemListener

    val touchCallback = SwipeDragTouchCallback().apply {
      setLongPressDragEnabled(true)
      // A swipe reuses the delete path, so removal and the presenter update stay in one place.
      setOnSwipeListener { _, _, position -> itemListener.onDeleteClick(position) }
    }
    val touchHelper = ItemTouchHelper(touchCallback)
    touchHelper.attachToRecyclerView(recyclerView)
    itemListener.onDragStart = { viewHolder -> touchHelper.startDrag(viewHolder) }
    itemListener.onDeleteClick = { position ->
      adapter.removeItem(position)
      presenter.updateRules(adapter.getRules())
    }
    // Moves only reorder the adapter during a drag, and the presenter gets the order once on drop:
    // dragging item 0 to 2 fires moves 0→1 and 1→2, then one update.
    touchCallback.setOnMoveListener { fromPosition, toPosition -> adapter.moveItem(fromPosition, toPosition) }
    touchCallback.setOnDropListener { _, _ -> presenter.updateRules(adapter.getRules()) }





  }



}
