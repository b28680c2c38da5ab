/*
 * Shows one symbol annotation config as a popup: a five-column grid of symbols plus two float seek
 * bars and a colour panel. It follows Moxy's model-view-presenter split. The presenter pushes
 * state in through `updateView`, `notifySymbolMoved`, `showPopupMenuForSymbol`, `closePopup` and
 * `openEditSymbol`, and user input goes back to the presenter. `configId` and `actionMode` are set
 * by `newInstance`, and `configId` is handed to the presenter in `onCreate`. Drag and drop
 * reorders symbols step by step and saves once when the drag finishes.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.pdf.viewer.SymbolLongClickPopup
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_popup_symbol_annotation.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SymbolConfigPopupFragment : Hilt_SymbolConfigPopupFragment(), SymbolConfigView {
    override fun getLayoutResId(): Int = R.layout.fragment_popup_symbol_annotation

    /**
     * Created on first use and reused for every symbol, so it must not be touched before the
     * fragment is attached, because `requireContext` would throw.
     */
    private val popup by lazy {
        SymbolLongClickPopup(requireContext())
    }

    /**
     * Defaults to a no-op, so pressing save does nothing unless the host assigns this.
     */
    var dismissAction: () -> Unit = {}

    private var configId by FragmentArg<Int>()

    private var actionMode by FragmentArg<PopupActionMode>()

    @Inject
    lateinit var daggerPresenter: Lazy<SymbolConfigPresenter>

    @Inject
    lateinit var symbolsAdapter: SymbolsAdapter

    @InjectPresenter
    lateinit var presenter: SymbolConfigPresenter

    /**
     * Moxy calls this only when it has to create a presenter, so the Dagger `Lazy` builds one on
     * demand.
     */
    @ProvidePresenter
    fun providePresenter(): SymbolConfigPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after `super.onCreate`, which is where Moxy fills the `lateinit` presenter;
        // earlier access would throw.
        presenter.configId = configId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up drag N drop
        val callback = SymbolTouchCallback().apply {
            setOnMove { fromPosition, toPosition -> presenter.moveSymbol(fromPosition, toPosition) }
            setOnMoveStarted { popup.dismiss() }
            setOnDragFinished(presenter::saveSymbols)
        }
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(rvSymbols)

        rvSymbols.layoutManager = GridLayoutManager(context, 5)
        rvSymbols.setHasFixedSize(true)
        rvSymbols.adapter = symbolsAdapter
        symbolsAdapter.setOnAddClick {
            removePopupFragmentFromFragment(CreateSymbolFragment.newInstance())
        }
        symbolsAdapter.setOnItemLongClick { position ->
            presenter.showSymbolDetails(position)
        }

        symbolsAdapter.setOnSymbolClick { symbol ->
            presenter.setColor(symbol)
        }

        scaleFloatSeekBar.setMinFloatValue(0.020666664f)
        scaleFloatSeekBar.setMaxFloatValue(0.12399999f)
        scaleFloatSeekBar.setOnSeekChange { value ->
            presenter.setRotation(value)
        }

        opacityFloatSeekBar.setMinFloatValue(0f)
        opacityFloatSeekBar.setMaxFloatValue(0.9f)
        opacityFloatSeekBar.setOnSeekChange { value ->
            presenter.setScale(value)
        }

        chooseSymbolsColorPanel.setSelectColor(requireContext().contextColor(R.color.draw_color_0))
        chooseSymbolsColorPanel.onColorChange = {
            presenter.setOpacity(it)
        }

        // `RESET` shows only the reset button, `SAVE` shows only the save button, and any other
        // mode shows neither.
        resetToDefaultButton.isVisible = actionMode == PopupActionMode.RESET
        resetToDefaultButton.setOnClickListener {
            showResetConfirm()
        }

        saveToolButton.isVisible = actionMode == PopupActionMode.SAVE

        saveToolButton.setOnClickListener {
            onSaveClicked()
        }
    }

    override fun showPopupMenuForSymbol(position: Int, symbol: SymbolAnnotation) {
        // The position must belong to a laid-out item; otherwise the lookup returns null and `!!`
        // throws.
        val view = rvSymbols.findViewHolderForAdapterPosition(position)!!.itemView
        val coordinates = view.locationOnScreenPoint

        // The listener is replaced on each show, so actions always apply to the symbol shown last.
        popup.bindSymbol(symbol)
        popup.actionListener = { action ->
            presenter.onSymbolAction(action, symbol)
        }
        // With `NO_GRAVITY`, x and y are screen offsets, so the popup's corner lands on the item's
        // top-left corner.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, coordinates.x, coordinates.y)
    }

    override fun closePopup() = popup.dismiss()

    override fun notifySymbolMoved(fromPosition: Int, toPosition: Int) {
        symbolsAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun updateView(symbols: List<SymbolAnnotation>, symbolAnnotationConfig: SymbolAnnotationConfig) {
        // Layout state is saved around `setSymbols` so the grid keeps its scroll position when the
        // list is replaced.
        val state = rvSymbols.layoutManager?.onSaveInstanceState()
        symbolsAdapter.setSymbols(symbols)
        rvSymbols.layoutManager?.onRestoreInstanceState(state)

        scaleFloatSeekBar.setFloatValue(symbolAnnotationConfig.scale)
        opacityFloatSeekBar.setFloatValue(symbolAnnotationConfig.opacity)
        chooseSymbolsColorPanel.setSelectColor(symbolAnnotationConfig.color)
    }

    private fun showResetConfirm() {
        // OK asks the presenter to reload the config, and cancel only closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.sure_reset_symbol)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.loadConfig() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    private fun onSaveClicked() {
        dismissAction()
    }

    companion object {

        /**
         * This is the only place the argument delegates are set; create the fragment this way so
         * `onCreate` and `onViewCreated` can read them.
         */
        fun newInstance(configId: Int, actionMode: PopupActionMode) = SymbolConfigPopupFragment().also {
            it.configId = configId
            it.actionMode = actionMode
        }
    }

    override fun openEditSymbol(symbol: SymbolAnnotation) {
        // Opens the create screen with the chosen symbol passed in, unlike the add button, which
        // opens it empty.
        removePopupFragmentFromFragment(CreateSymbolFragment.newInstance(symbol))
    }
}
