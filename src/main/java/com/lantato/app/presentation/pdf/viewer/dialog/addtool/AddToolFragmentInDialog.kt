/*
 * Shows a list of edit-toolbar tools inside a dialog and reports the tool the user picks through
 * onItemSelected. The presenter receives the toolbar type in onCreate and sends the items back
 * through setList into the injected adapter. A click either reports the item at once or first
 * opens a config popup as a child fragment. That popup's save callback stores the type on the
 * presenter, reports the item and closes the popup. A back-stack listener, added in onViewCreated
 * and removed in onDestroyView, shows the popup layer whenever the child back stack holds at least
 * one popup.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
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
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_add_tool.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AddToolFragmentInDialog : Hilt_AddToolFragmentInDialog(), AddToolDialogView {

    companion object {
        /**
         * The toolbar type is assigned through the FragmentArg delegate before the fragment is
         * added, and onCreate reads it back.
         */
        fun newInstance(pdfToolbarType: PdfToolbarType): AddToolFragmentInDialog {
            val addToolFragmentInDialog = AddToolFragmentInDialog()
            addToolFragmentInDialog.pdfToolbarType = pdfToolbarType
            return addToolFragmentInDialog
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_add_tool
    private var pdfToolbarType: PdfToolbarType by FragmentArg()

    @InjectPresenter
    lateinit var presenter: AddToolDialogPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<AddToolDialogPresenter>

    @Inject
    lateinit var adapter: AddToolDialogAdapter

    /**
     * Moxy calls this to build the presenter, so the Dagger Lazy creates the injected instance
     * only when Moxy asks for it.
     */
    @ProvidePresenter
    fun providePresenter(): AddToolDialogPresenter {
        return daggerPresenter.get()
    }

    /**
     * The default does nothing, so the host must assign this to receive the chosen tool.
     */
    var onItemSelected: (EditToolbarItem) -> Unit = {}

    /**
     * Kept in a field so that onDestroyView can remove this same listener instance.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updatePopupLayerVisibility()
    }

    override fun setList(items: List<EditToolbarItem>) {
        adapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the presenter always gets the stored
        // toolbar type.
        presenter.toolbarType = pdfToolbarType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupRecyclerView()
        setupPopupListeners()
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, because the listener touches popupLayer, which
        // belongs to the destroyed view.
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
    }

    private fun setupBackButton() {
        back.setOnClickListener {
            popChildBackStack()
        }
    }

    private fun setupRecyclerView() {
        // The items come from the presenter through setList, so the saved scroll position is
        // restored only once the adapter has items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.onItemClickListener = ::onToolbarItemClick
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    private fun setupPopupListeners() {
        // A tap on the dim area pops only the topmost popup, not the whole dialog stack.
        popupDim.setOnClickListener {
            childFragmentManager.popBackStack()
        }

        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    private fun updatePopupLayerVisibility() {
        // With one popup open the count is 1 and the layer is VISIBLE; after that popup is popped
        // the count is 0 and the layer is GONE.
        popupLayer.visibility = if (childFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
    }

    private fun onToolbarItemClick(view: View, item: EditToolbarItem) {
        // The seven configurable tool types open a settings popup first, and any other type is
        // reported and closed at once.
        when (item.type) {
            EditToolbarItemType.PENCIL -> showPencilConfig(item)
            EditToolbarItemType.HIGHLIGHTER -> showHighlighterConfig(item)
            EditToolbarItemType.SYMBOL -> showSymbolConfig(item)
            EditToolbarItemType.SHAPE -> showShapeConfig(item)
            EditToolbarItemType.TEXT -> showTextConfig(item)
            EditToolbarItemType.GLYPH_ERASER -> showGlyphEraserConfig(item)
            EditToolbarItemType.FREEHAND_ERASER -> showFreehandEraserConfig(item)
            else -> {
                onItemSelected(item)
                popChildBackStack()
            }
        }
    }

    private fun showPencilConfig(item: EditToolbarItem) {
        val fragment = PencilConfigPopupFragment.newPencilInstance(item.id, PopupActionMode.SAVE)
        fragment.onSaveClick = {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showHighlighterConfig(item: EditToolbarItem) {
        val fragment = PencilConfigPopupFragment.newHighlighterInstance(item.id, PopupActionMode.SAVE)
        fragment.onSaveClick = {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showSymbolConfig(item: EditToolbarItem) {
        val fragment = SymbolConfigPopupFragment.newInstance(item.id, PopupActionMode.SAVE)
        // For symbols the selection is tied to the popup's dismissAction instead of a save click.
        fragment.dismissAction = {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showShapeConfig(item: EditToolbarItem) {
        val fragment = ShapeConfigPopupFragment.create(item.id, PopupActionMode.SAVE)
        fragment.onSaveClick = {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showTextConfig(item: EditToolbarItem) {
        val fragment = TextConfigPopupFragment.newInstance(item.id, PopupActionMode.SAVE)
        fragment.setOnSaveClick {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showGlyphEraserConfig(item: EditToolbarItem) {
        val fragment = EraserConfigPopupFragment.newGlyphInstance(item.id, -2)
        fragment.setOnSaveToolListener {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    private fun showFreehandEraserConfig(item: EditToolbarItem) {
        val fragment = EraserConfigPopupFragment.newFreehandInstance(item.id, -2)
        fragment.setOnSaveToolListener {
            onConfigSaved(item)
        }
        showPopupFragment(fragment)
    }

    /**
     * The presenter's selectedType is set before the host is notified. popBackStackImmediate
     * removes the config popup synchronously, before popChildBackStack runs, instead of queueing
     * the removal.
     */
    private fun onConfigSaved(item: EditToolbarItem) {
        presenter.selectedType = item.type
        onItemSelected(item)
        childFragmentManager.popBackStackImmediate()
        popChildBackStack()
    }

    private fun showPopupFragment(fragment: BaseFragment) {
        // The same string serves as the fragment tag and the back-stack entry name. It joins this
        // screen's name with the popup's, so "A" plus "B" gives "AB".
        val tag = getScreenName() + fragment.getScreenName()
        childFragmentManager.beginTransaction().apply {
            // add rather than replace keeps the tool list under the popup. The back-stack entry
            // lets popBackStack remove the popup and makes the listener update popupLayer.
            add(R.id.popupContainer, fragment, tag)
            addToBackStack(tag)
        }.commit()
    }
}
