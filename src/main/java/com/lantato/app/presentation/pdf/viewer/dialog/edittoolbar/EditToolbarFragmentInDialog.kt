/*
 * Shows a dialog screen for editing a PDF toolbar's tool list. User actions are forwarded to a
 * Moxy presenter: cancel, reset, save, add tool, remove item and the arrow toggle. The presenter
 * pushes state back through the view methods, which fill the injected adapter, the arrow controls
 * and the add-tool button. Long-pressing a data item opens a config popup for that tool type as a
 * child fragment on the back stack, and a back-stack listener shows the dim layer while any popup
 * is open. The toolbar type arrives as a fragment argument and is handed to the presenter in
 * onCreate.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfToolbarType
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_edit_toolbar.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class EditToolbarFragmentInDialog : Hilt_EditToolbarFragmentInDialog(), EditToolbarDialogView {

    /**
     * Built by Moxy through providePresenter, so it is read only after super.onCreate has attached
     * it.
     */
    @InjectPresenter
    lateinit var presenter: EditToolbarDialogPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<EditToolbarDialogPresenter>

    @Inject
    lateinit var adapter: EditToolbarDialogAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_edit_toolbar

    /**
     * Set only by newInstance; onCreate and the add-tool button read it.
     */
    private var pdfToolbarType by FragmentArg<PdfToolbarType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the presenter which toolbar it edits. This runs after super.onCreate, once the
        // presenter exists.
        presenter.toolbarType = pdfToolbarType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        setupRecyclerView()
        setupArrowSwitch()
        setupPopupDim()
    }

    private fun setupButtons() {
        cancelButton.setOnClickListener { dismissAllDialogs() }
        resetButton.setOnClickListener { presenter.discardChanges() }
        addToolButton.setOnClickListener {
            showDialogFragmentFromFragment(
                AddToolFragmentInDialog.newInstance(pdfToolbarType).apply {
                    // The qualified this is needed because inside apply the plain this is the
                    // AddToolFragmentInDialog, not this screen.
                    onItemSelected = { item -> this@EditToolbarFragmentInDialog.presenter.moveToMoreOptions(item) }
                },
            )
        }
        saveButton.setOnClickListener { presenter.saveChangeAndDismiss() }
    }

    private fun setupArrowSwitch() {
        arrowSwitch.setOnCheckedChangeListener { _, value -> presenter.setArrowVisible(value) }
    }

    private fun setupPopupDim() {
        // Tapping the dim removes the top popup at once, and the listener below then hides the
        // layer when no entries remain.
        popupDim.setOnClickListener { childFragmentManager.popBackStackImmediate() }
        // The popup layer is shown only while a config popup is on the back stack
        childFragmentManager.addOnBackStackChangedListener {
            popupLayer.isVisible = childFragmentManager.backStackEntryCount > 0
        }
    }

    private fun setupRecyclerView() {
        adapter.apply {
            // Keeps saved scroll state from being applied until items arrive, since the list comes
            // later through setList.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // Only Data items react to long clicks and removal; any other item kind is ignored.
            setOnItemLongClick { view, item ->
                if (item is EditToolbarDialogItem.Data) {
                    showConfigPopup(view, item.value)
                }
            }
            setOnItemRemoved { item ->
                if (item is EditToolbarDialogItem.Data) {
                    presenter.removeItem(item.value)
                }
            }
        }

        recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = this@EditToolbarFragmentInDialog.adapter
        }
    }

    private fun showConfigPopup(view: View, item: EditToolbarItem) {
        // Only the seven listed types have a config popup; any other type returns without showing
        // anything. The drawing and text popups open in RESET mode, while both erasers get -1 as
        // their second argument.
        val fragment = when (item.type) {
            EditToolbarItemType.PENCIL -> PencilConfigPopupFragment.newPencilInstance(item.id, PopupActionMode.RESET)
            EditToolbarItemType.HIGHLIGHTER -> PencilConfigPopupFragment.newHighlighterInstance(item.id, PopupActionMode.RESET)
            EditToolbarItemType.SHAPE -> ShapeConfigPopupFragment.create(item.id, PopupActionMode.RESET)
            EditToolbarItemType.SYMBOL -> SymbolConfigPopupFragment.newInstance(item.id, PopupActionMode.RESET)
            EditToolbarItemType.TEXT -> TextConfigPopupFragment.newInstance(item.id, PopupActionMode.RESET)
            EditToolbarItemType.GLYPH_ERASER -> EraserConfigPopupFragment.newGlyphInstance(item.id, -1)
            EditToolbarItemType.FREEHAND_ERASER -> EraserConfigPopupFragment.newFreehandInstance(item.id, -1)
            else -> return
        }

        showPopupFragment(fragment)
    }

    private fun showPopupFragment(fragment: BaseFragment) {
        // The same tag names both the fragment and its back-stack entry. It joins this screen's
        // name with the popup's name.
        val tag = getScreenName() + fragment.getScreenName()
        childFragmentManager.commit {
            add(R.id.popupContainer, fragment, tag)
            // The back-stack entry lets a dim tap or the back button remove the popup, and it
            // drives the popupLayer visibility.
            addToBackStack(tag)
        }
    }

    override fun setList(list: List<EditToolbarDialogItem>) {
        adapter.setItems(list as MutableList<EditToolbarDialogItem>)
    }

    /**
     * The divider, icon and switch are shown or hidden together. When isChecked changes here, the
     * setupArrowSwitch listener fires, so the presenter receives setArrowVisible with the same
     * value.
     */
    override fun setArrowView(visible: Boolean, checked: Boolean) {
        divider.isVisible = visible

        arrowIcon.isVisible = visible

        arrowSwitch.apply {
            isVisible = visible
            isChecked = checked
        }
    }

    override fun setAddToolView(visible: Boolean) {
        addToolButton.isVisible = visible
    }

    override fun setListItemDeletable(enable: Boolean) {
        adapter.setDeletable(enable)
    }

    /**
     * Moxy calls this to create the presenter, which comes from the lazy Dagger provider so Hilt
     * supplies its dependencies.
     */
    @ProvidePresenter
    fun providePresenter(): EditToolbarDialogPresenter = daggerPresenter.get()

    companion object {
        // Use this factory so the toolbar type is stored before onCreate reads it.
        fun newInstance(pdfToolbarType: PdfToolbarType) =
            EditToolbarFragmentInDialog().apply {
                this.pdfToolbarType = pdfToolbarType
            }
    }
}
