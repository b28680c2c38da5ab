/*
 * Shows a popup that configures a glyph or freehand eraser and passes the user's choices to a Moxy
 * presenter that owns the stored config. The factory methods set the config id, eraser kind and
 * page position as fragment arguments. onCreate copies the id and kind into the presenter, and
 * onViewCreated wires up the shape tabs, the size seek bar and the buttons. Presenter state comes
 * back through updateView, which redraws the seek bar, the selected tab and the preview. Clear and
 * save actions go to callbacks that the host sets through the three setters.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lantato.app.R
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.listeners.onTabSelected
import com.lantato.core.ui.seekbar.LinearFloatSeekBar
import com.lantato.data.entity.annotation.EraserShapeType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class EraserConfigPopupFragment : Hilt_EraserConfigPopupFragment(), EraserConfigView {
    override fun getLayoutResId(): Int = R.layout.fragment_popup_eraser

    /**
     * Moxy builds this instance through providePresenter, so the presenter it holds is the one
     * Hilt constructs lazily.
     */
    @InjectPresenter
    lateinit var presenter: EraserConfigPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<EraserConfigPresenter>
    @ProvidePresenter
    fun providePresenter(): EraserConfigPresenter = daggerPresenter.get()

    /**
     * The host callbacks default to no-ops, so a popup shown without them still closes on confirm
     * but triggers nothing.
     */
    private var onClearPageConfirmed: (Int) -> Unit = {}
    private var onClearDocumentConfirmed: () -> Unit = {}
    private var onSaveToolClicked: () -> Unit = {}

    fun setOnClearPageListener(listener: (Int) -> Unit) {
        onClearPageConfirmed = listener
    }

    fun setOnClearDocumentListener(listener: () -> Unit) {
        onClearDocumentConfirmed = listener
    }

    fun setOnSaveToolListener(listener: () -> Unit) {
        onSaveToolClicked = listener
    }

    private var configId by FragmentArg<Int>()
    private var isGlyph by FragmentArg<Boolean>()
    private var pageOriginalPosition by FragmentArg<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before the presenter's first view attach, where configId and isGlyph
        // choose which stored config is loaded.
        presenter.configId = configId
        presenter.isGlyph = isGlyph
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).setText(if (isGlyph) R.string.glyph_eraser else R.string.freehand_eraser)
        (requireView().findViewById<LinearLayout>(R.id.eraserShapeLayout)).visibility = if (FeatureFlags.Pdf.enableEraserShapeType) View.VISIBLE else View.GONE
        val tab = requireView().findViewById<TabLayout>(R.id.shapeTab)
        // Tabs are added in enum declaration order, so a tab's index equals its shape's ordinal.
        // Both the selection handler and updateView depend on that.
        EraserShapeType.values().forEach { shapeType ->
            val tabItem = tab.newTab().setText(shapeType.stringResId)
            tab.addTab(tabItem)
            tab.onTabSelected {
                presenter.changeShapeType(EraserShapeType.values()[it])
            }
        }

        val seekBar = requireView().findViewById<LinearFloatSeekBar>(R.id.sizeFloatSeekBar)
        // This float range bounds the sizes that the seek bar reports to presenter.changeSize.
        seekBar.setMinFloatValue(0.0037433333f)
        seekBar.setMaxFloatValue(0.16845f)
        seekBar.setOnSeekChange {
            presenter.changeSize(it)
        }

        val bClearPage = requireView().findViewById<Button>(R.id.bClearPage)
        // The clear buttons appear only for a page position of zero or more. For example, 0 or 3
        // shows them, while -1 or -2 hides them.
        bClearPage.visibility = if (pageOriginalPosition > -1) View.VISIBLE else View.GONE
        bClearPage.setOnClickListener {
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.remove_annotations_page)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onClearPageConfirmed(pageOriginalPosition)
                    // This runs after the host callback, so the popups close only once clearing
                    // has been requested.
                    dismissAllPopups()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }

        val bClearAll = requireView().findViewById<Button>(R.id.bClearAll)
        bClearAll.visibility = if (pageOriginalPosition > -1) View.VISIBLE else View.GONE
        bClearAll.setOnClickListener {
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.remove_annotations_document)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onClearDocumentConfirmed()
                    dismissAllPopups()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }

        val bSaveTool = requireView().findViewById<Button>(R.id.saveToolButton)
        // Only the value -2 shows the save button, and -2 hides both clear buttons, so saving and
        // clearing never appear together.
        bSaveTool.visibility = if (pageOriginalPosition == -2) View.VISIBLE else View.GONE
        bSaveTool.setOnClickListener {
            onSaveToolClicked()
        }
    }

    /**
     * The presenter calls this on first attach and after every shape or size change. The views are
     * looked up by id on each call.
     */
    override fun updateView(
        size: Float,
        shapeType: EraserShapeType
    ) {
        val seekBar = requireView().findViewById<LinearFloatSeekBar>(R.id.sizeFloatSeekBar)
        seekBar.setFloatValue(size)
        val tab = requireView().findViewById<TabLayout>(R.id.shapeTab)
        // The tab index comes from the shape's ordinal, which matches the order the tabs were
        // added in onViewCreated.
        tab.selectTab(tab.getTabAt(shapeType.ordinal))
        requireView().findViewById<EraserPreview>(R.id.eraserPreview).updateShape(size, shapeType)
    }

    companion object {
        /**
         * The two factories differ only in isGlyph, which picks the title string and which
         * repository store the presenter reads.
         */
        fun newFreehandInstance(configId: Int, pageOriginalPosition: Int) =
            EraserConfigPopupFragment().apply {
                this.configId = configId
                isGlyph = false
                this.pageOriginalPosition = pageOriginalPosition
            }
        fun newGlyphInstance(configId: Int, pageOriginalPosition: Int) =
            EraserConfigPopupFragment().apply {
                this.configId = configId
                isGlyph = true
                this.pageOriginalPosition = pageOriginalPosition
            }
    }
}
