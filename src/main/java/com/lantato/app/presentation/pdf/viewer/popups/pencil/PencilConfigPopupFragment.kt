/*
 * Shows a popup for editing one pencil or highlighter stroke config (color, size and opacity),
 * with the mode and config chosen by the companion factories. In onCreate the fragment copies
 * configId and isPencil into the presenter, which reads them when it first loads the config, so
 * they must be set before that load. Each control change goes to the presenter. The presenter
 * changes and stores the config, then calls updatePencilConfig or updateHighlighterConfig, which
 * refresh the preview and every control from that config.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_pencil_configuration.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class PencilConfigPopupFragment : Hilt_PencilConfigPopupFragment(), PencilConfigView {

    @Inject
    lateinit var daggerPresenter: Lazy<PencilConfigPresenter>
    @InjectPresenter
    lateinit var presenter: PencilConfigPresenter
    @ProvidePresenter
    fun providePresenter(): PencilConfigPresenter = daggerPresenter.get()
    override fun getLayoutResId(): Int = R.layout.fragment_popup_pencil_configuration

    companion object {
        /**
         * Builds the highlighter variant. configId picks which stored config the presenter edits,
         * and actionMode decides whether the reset button or the save button is shown.
         */
        fun newHighlighterInstance(configId: Int, actionMode: PopupActionMode): PencilConfigPopupFragment =
            PencilConfigPopupFragment().apply {
                this.configId = configId
                this.actionMode = actionMode
                this.isPencil = false
            }

        /**
         * Same as newHighlighterInstance, except that isPencil is true, so the presenter works on
         * the pencil config.
         */
        fun newPencilInstance(configId: Int, actionMode: PopupActionMode): PencilConfigPopupFragment =
            PencilConfigPopupFragment().apply {
                this.configId = configId
                this.actionMode = actionMode
                this.isPencil = true
            }
    }

    /**
     * These are written only by the companion factories and are read back in onCreate and
     * onViewCreated.
     */
    private var isPencil by FragmentArg<Boolean>()
    private var configId by FragmentArg<Int>()
    private var actionMode by FragmentArg<PopupActionMode>()
    /**
     * Runs when saveToolButton is clicked. It does nothing by default, so the host must assign it
     * for save to have any effect.
     */
    var onSaveClick: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.configId = configId
        presenter.isPencil = isPencil
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.setText(if(isPencil) R.string.pencil else R.string.highlighter)
        // The size slider spans 0.00065 to 0.065, so its maximum is 100 times its minimum. Opacity
        // is capped at 0.9, not 1.
        sizeFloatSeekBar.setMinFloatValue(0.00065f)
        sizeFloatSeekBar.setMaxFloatValue(0.065f)
        opacityFloatSeekBar.setMinFloatValue(0.0f)
        opacityFloatSeekBar.setMaxFloatValue(0.9f)
        // Each of these listeners sends the new value to the presenter. The presenter writes the
        // value into the held config and echoes the whole config back to the view.
        chooseColorPanel.onColorChange = {
            presenter.updateColor(it)
        }
        sizeFloatSeekBar.setOnSeekChange {
            presenter.updateSize(it)
        }
        opacityFloatSeekBar.setOnSeekChange {
            presenter.updateOpacity(it)
        }
        resetToDefaultButton.apply {
            // Only RESET mode shows this button. Clicking it calls loadConfig, which replaces the
            // held config with a freshly created one and redraws the controls.
            visibility = if (actionMode == PopupActionMode.RESET) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener { presenter.loadConfig() }
        }

        saveToolButton.apply {
            // Only SAVE mode shows this button, so at most one of the two action buttons is
            // visible.
            visibility = if (actionMode == PopupActionMode.SAVE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener { onSaveClick() }
        }
    }



    /**
     * Called by the presenter in highlighter mode after each load or change. It pushes every field
     * into the preview and the controls so they match the stored config.
     */
    override fun updateHighlighterConfig(highlighterAnnotationConfig: HighlighterAnnotationConfig) {
        linePreview.applyHighlighterConfig(highlighterAnnotationConfig)
        chooseColorPanel.setSelectColor(highlighterAnnotationConfig.color)
        sizeFloatSeekBar.setFloatValue(highlighterAnnotationConfig.stroke)
        opacityFloatSeekBar.setFloatValue(highlighterAnnotationConfig.opacity)
    }

    /**
     * The pencil counterpart of updateHighlighterConfig, called when isPencil is true.
     */
    override fun updatePencilConfig(pencilAnnotationConfig: PencilAnnotationConfig) {
        linePreview.applyPencilConfig(pencilAnnotationConfig)
        chooseColorPanel.setSelectColor(pencilAnnotationConfig.color)
        sizeFloatSeekBar.setFloatValue(pencilAnnotationConfig.stroke)
        opacityFloatSeekBar.setFloatValue(pencilAnnotationConfig.opacity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
