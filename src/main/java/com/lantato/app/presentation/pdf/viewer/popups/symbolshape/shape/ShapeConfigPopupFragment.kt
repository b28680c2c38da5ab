/*
 * A popup for one shape tool config: a two-column grid of shapes, seek bars for stroke width and
 * opacity, and a color panel. Each control forwards its change to the presenter. The presenter
 * pushes the resulting config back through updateView, which refreshes the controls and the grid.
 * The config index and the action mode come from create(). The mode decides whether the reset or
 * the save button is shown.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.pdf.GridSpacingItemDecoration
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_shapes.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShapeConfigPopupFragment : Hilt_ShapeConfigPopupFragment(), ShapeConfigView {

    override fun getLayoutResId(): Int = R.layout.fragment_popup_shapes

    /**
     * Both arguments are filled in by create() and read again in onCreate and onViewCreated.
     */
    private var configId by FragmentArg<Int>()
    private var actionMode by FragmentArg<PopupActionMode>()

    /**
     * Set by the host; run when the save button is tapped, which is visible only in SAVE mode.
     */
    var onSaveClick : () -> Unit = { }

    @Inject
    lateinit var shapesAdapter: ShapesAdapter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<ShapeConfigPresenter>

    @InjectPresenter
    lateinit var presenter: ShapeConfigPresenter

    /**
     * Moxy calls this to get the presenter, and dagger.Lazy puts off building it until Moxy asks.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the presenter knows which config to load before
        // updateView can reach the controls.
        presenter.setConfigIndex(configId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(rvShapes) {
            layoutManager = GridLayoutManager(this@ShapeConfigPopupFragment.context, 2)
            setHasFixedSize(true)
            addItemDecoration(
                GridSpacingItemDecoration(
                    horizontalSpacing = this@ShapeConfigPopupFragment.resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_margin),
                    verticalSpacing = this@ShapeConfigPopupFragment.resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_margin)
                )
            )
            adapter = shapesAdapter
        }

        shapesAdapter.apply {
            // The same index picks the config and the preselected grid cell.
            setSelectedIndex(configId)
            setOnItemClick { presenter.setSelectedPosition(it) }
        }

        with(sizeFloatSeekBar) {
            // Stroke values range between these two bounds and are passed to the presenter as they
            // are.
            setMinFloatValue(0.00065f)
            setMaxFloatValue(0.015166666f)
            setOnSeekChange { presenter.setStrokeWidth(it) }
        }


        with(opacityFloatSeekBar) {
            // Opacity is capped at 0.9, so the slider cannot reach a fully opaque value.
            setMaxFloatValue(0.9f)
            setMinFloatValue(0.0f)
            setOnSeekChange { presenter.setOpacity(it) }
        }

        chooseShapesColorPanel.apply { onColorChange = { presenter.setColor(it) } }

        // Each button is visible only in its own mode, and any other mode hides both.
        resetToDefaultButton.visibility = if (actionMode == PopupActionMode.RESET) View.VISIBLE else View.GONE
        // Reloads the config in the presenter, which then reports it back through updateView.
        resetToDefaultButton.setOnClickListener { presenter.reloadConfig() }
        saveToolButton.visibility = if (actionMode == PopupActionMode.SAVE) View.VISIBLE else View.GONE
        saveToolButton.setOnClickListener { onSaveClick() }
    }

    companion object {
        /**
         * Use this factory instead of the constructor so both arguments are set before the
         * fragment is attached.
         */
        fun create(shapeConfigIndex: Int, actionMode: PopupActionMode) = ShapeConfigPopupFragment().apply {
            configId = shapeConfigIndex
            this.actionMode = actionMode
        }
    }

    override fun updateView(shapeAnnotationConfig: ShapeAnnotationConfig) {
        opacityFloatSeekBar.floatValue = shapeAnnotationConfig.opacity
        sizeFloatSeekBar.floatValue = shapeAnnotationConfig.stroke
        chooseShapesColorPanel.apply { setSelectColor(shapeAnnotationConfig.color) }

        // Rebinds every grid cell after the controls take the new config.
        shapesAdapter.notifyDataSetChanged()
    }
}
