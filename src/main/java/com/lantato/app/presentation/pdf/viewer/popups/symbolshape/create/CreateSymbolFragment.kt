/*
 * Hosts a drawing canvas for creating or editing a symbol made of pencil and eraser strokes, with
 * undo, redo, reset, stroke width and save or cancel controls. The Moxy presenter is built by
 * Dagger through providePresenter and keeps the symbol being edited in currentSymbol. Canvas edits
 * flow into the presenter through onSymbolChanged. The presenter pushes state back through
 * initForEdit and setupSublineConfig. Tool and stroke-width controls call the presenter, which
 * stores the new subline config and echoes it back, so the controls and canvas stay in step with
 * the stored config.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.lantato.app.R
import com.lantato.data.entity.annotation.AnnotationType2
import com.lantato.data.entity.annotation.SublineAnnotation
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_create_symbol_view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class CreateSymbolFragment : Hilt_CreateSymbolFragment(), CreateSymbolView {

    companion object {
        fun newInstance(annotation: SymbolAnnotation? = null): CreateSymbolFragment {
            return CreateSymbolFragment().apply {
                // Passing no annotation leaves the field null, so the screen opens in create mode.
                if (annotation != null) this.annotation = annotation
            }
        }
    }

    @Inject
    lateinit var daggerPresenter: Lazy<CreateSymbolPresenter>

    @InjectPresenter
    lateinit var presenter: CreateSymbolPresenter

    // Symbol being edited; null when a new symbol is created
    private var annotation: SymbolAnnotation? = null

    override fun getLayoutResId(): Int = R.layout.fragment_popup_create_symbol_view

    // ----------------------- Overrides ---------------------------
    // -------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            cancelButton.setOnClickListener(::onCancelClick)
            // A null annotation selects the "add new symbol" title; an edited symbol selects the
            // "edit symbol" title.
            textView.setText(if (annotation == null) R.string.add_new_symbol else R.string.edit_symbol)
            bSave.setOnClickListener(::onSaveClick)

            customSymbolDrawLayout.run {
                clearRedoHistory()
                invalidate()
                // Every stroke change refreshes the button states and replaces the presenter's
                // symbol, so Save and Reset act on what is drawn.
                onSymbolChanged = { symbol ->
                    updateButtonStates()
                    presenter.currentSymbol = symbol
                }
            }

            radioGroup.setOnCheckedChangeListener(::onToolChecked)

            linePreview.run {
                setBackgroundResource(0)
            }

            updateButtonStates()

            ibUndo.setOnClickListener(::onUndoClick)
            ibRedo.setOnClickListener(::onRedoClick)

            // The slider is limited to widths of 1 to 20; each change goes to the presenter, which
            // stores it and calls setupSublineConfig, which writes the value back to this slider.
            strokeSizeFloatSeekBar.run {
                minFloatValue = 1f
                maxFloatValue = 20f
                setOnSeekChange { newStrokeWidth -> presenter.setStrokeWidth(newStrokeWidth) }
            }

            bReset.run {
                // Only an edited symbol with a non-empty SVG path is labelled "reset to default";
                // otherwise the button reads "clear canvas". Both labels trigger the same
                // presenter reload.
                val hasSvg = annotation?.getSvgPath()?.isNotEmpty() == true
                setText(if (hasSvg) R.string.reset_to_default else R.string.clear_canvas)
                setOnClickListener(::onResetClick)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the edited symbol to the presenter, whose onFirstViewAttach passes currentSymbol
        // to initForEdit.
        annotation?.let {
            presenter.currentSymbol = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupSublineConfig(sublineAnnotationConfig: SublineAnnotationConfig) {
        strokeSizeFloatSeekBar.setFloatValue(sublineAnnotationConfig.size)
        // The canvas draws new strokes with this config, so width and tool changes take effect on
        // the next stroke.
        customSymbolDrawLayout.sublineAnnotationForDrawing = SublineAnnotation(sublineAnnotationConfig.copyWith())
        linePreview.applySublineConfig(sublineAnnotationConfig)
        // Checking a button fires onToolChecked, which calls the presenter and leads back here.
        // RadioGroup.check ignores an id that is already checked, so that second pass ends the
        // round trip.
        when (sublineAnnotationConfig.sublineType) {
            AnnotationType2.Pencil.syncValue -> radioGroup.check(R.id.rbPencil)
            // Any subtype other than pencil or eraser throws, so a stored config with another type
            // crashes this screen.
            AnnotationType2.Eraser.syncValue -> radioGroup.check(R.id.rbGlyphEraser)
            else -> throw IllegalStateException("SublineAnnotation can be only LINE or ERASER")
        }
    }

    // ----------------------- Actions -----------------------------
    // -------------------------------------------------------------

    override fun initForEdit(symbol: SymbolAnnotation) {

        // Clears redo history before loading, so redo cannot replay strokes from the previous
        // symbol.
        customSymbolDrawLayout.run {
            clearRedoHistory()
            setAnnotation(symbol)
        }

        updateButtonStates()
    }

    override fun dismissView() {
        popChildBackStack()
    }

    @ProvidePresenter
    fun providePresenter(): CreateSymbolPresenter = daggerPresenter.get()

    // ----------------------- Callbacks ---------------------------
    // -------------------------------------------------------------

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissView()
    }

    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.saveSymbol()
    }

    private fun onToolChecked(group: RadioGroup, checkedId: Int) = selectTool(checkedId)

    private fun onUndoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        customSymbolDrawLayout.undo()
        updateButtonStates()
    }

    private fun onRedoClick(view: View) {
        customSymbolDrawLayout.redo()
        updateButtonStates()
    }

    private fun onResetClick(view: View) {
        presenter.loadSymbol()
    }

    // ----------------------- Helpers -----------------------------
    // -------------------------------------------------------------

    private fun updateButtonStates() {
        // Example: a symbol with zero sublines disables both Save and Undo. Any drawn subline
        // enables both.
        val hasChanges = presenter.currentSymbol.sublines.isEmpty() == false
        bSave.isEnabled = hasChanges
        ibUndo.isEnabled = hasChanges
        ibRedo.isEnabled = customSymbolDrawLayout.hasUndoHistory
    }

    private fun selectTool(id: Int) {
        // Ids other than the two tool buttons are ignored.
        when (id) {
            R.id.rbGlyphEraser -> presenter.setSubtype(AnnotationType2.Eraser.syncValue)
            R.id.rbPencil -> presenter.setSubtype(AnnotationType2.Pencil.syncValue)
        }
    }

}
