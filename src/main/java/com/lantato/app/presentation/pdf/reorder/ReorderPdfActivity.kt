/*
 * Screen for reordering, hiding and zooming the pages of a PDF, acting as the Moxy view for
 * ReorderPdfPresenter. onCreate first hands the presenter the item id from the launching intent.
 * It then wires a horizontal strip of hidden pages, a grid of visible pages, drag-and-drop, the
 * zoom slider with its percent field, and the action buttons. User actions go to presenter
 * methods, and the presenter pushes state back through the ReorderPdfView callbacks, which refill
 * the adapters, sync the slider, scroll the lists or close the screen with a result. Both adapters
 * receive the same jump-button and annotation maps.
 */
package com.lantato.app.presentation.pdf.reorder

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.lantato.app.R
import com.lantato.app.presentation.pdf.edit.EditPdfActivity
import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPagesAdapter
import com.lantato.app.presentation.pdf.reorder.adapters.MovePagesCallback
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePagesAdapter
import com.lantato.app.presentation.view.notification.InAppNotificationRecyclerView
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.ZoomLevel
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.isLandscape
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.setImageDrawableRes
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class ReorderPdfActivity : Hilt_ReorderPdfActivity(), ReorderPdfView {

    companion object
    {
        private const val KEY_ITEM_ID = "KEY_ITEM_ID"

        // Builds the extras the launching intent must carry; onCreate reads the id back with
        // getStringExtra and fails through requireNotNull if it is absent.
        fun createArguments(itemId: String): Bundle =
            bundleOf(KEY_ITEM_ID to itemId)

        // Copies a slider value into the percent field and forwards it to the presenter only when
        // fromUser is true. For values set from code, which Slider reports as not from the user,
        // only the text changes, so a presenter-driven update is not sent back to the presenter.
        @JvmStatic
        fun dispatchZoomChange(activity: ReorderPdfActivity, slider: Slider, value: Float, fromUser: Boolean)
        {
            val zoomLevel = ZoomLevel.ofClamped(value)
            activity.findViewById<EditText>(R.id.zoomLevelEditText).setText(zoomLevel.percent.toString())

            if (fromUser) {
                activity.presenter.setZoomLevel(zoomLevel)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_pdf_reoder

    /**
     * Moxy obtains the presenter through providePresenter, which calls get() here, so the
     * Hilt-built presenter is created only when Moxy requests one.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ReorderPdfPresenter>
    @InjectPresenter
    lateinit var presenter: ReorderPdfPresenter

    @Inject lateinit var visiblePagesAdapter: VisiblePagesAdapter
    @Inject lateinit var hiddenPagesAdapter: HiddenPagesAdapter

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; the empty callback means the edit screen's result is not acted on here.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun getNotificationView(): InAppNotificationView =
        findViewById<InAppNotificationRecyclerView>(R.id.notificationsView)

    @ProvidePresenter
    fun providePresenter(): ReorderPdfPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is used right after super.onCreate, so it must already be injected at that
        // point; every later presenter call relies on this id being set first.
        presenter.scoreItemId = requireNotNull(intent.getStringExtra(KEY_ITEM_ID))

        setupBottomButtons()
        setupHiddenPages()
        setupVisiblePages()
        setupRotationSlider()
        setupButtons()
    }

    private fun setupBottomButtons() {
        findViewById<Button>(R.id.cancelButton).setOnClickListener { finish() }
        findViewById<Button>(R.id.saveButton).setOnClickListener { presenter.saveScore() }
    }

    private fun setupHiddenPages() {
        findViewById<ImageView>(R.id.collapseHiddenImageView).run {
            // The collapse toggle exists only on phones, so on tablets the hidden strip cannot be
            // collapsed.
            isVisible = !isTablet()
            setOnClickListener {
                this@ReorderPdfActivity.findViewById<RecyclerView>(R.id.hiddenPagesRecyclerView).run {
                    isVisible = !isVisible
                    // The arrow points up while the strip is shown and down while it is collapsed.
                    val drawable = if (isVisible) R.drawable.def_ic_arrow_up else R.drawable.def_ic_arrow_down
                    this@ReorderPdfActivity.findViewById<ImageView>(R.id.collapseHiddenImageView).setImageDrawableRes(drawable)
                }
            }
        }

        with (findViewById<RecyclerView>(R.id.hiddenPagesRecyclerView)) {
            // Example: if dpToPx turns screenHeightDp into 1600 on a portrait phone with 3
            // columns, the strip gets about 1600 / 3 * 0.7 ≈ 373.
            updateLayoutParams { height = calculateHiddenPanelHeight().toInt() }
            layoutManager = LinearLayoutManager(this@ReorderPdfActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // A click on a hidden page calls togglePageVisibility directly, without the
            // asynchronous path the visible grid uses.
            hiddenPagesAdapter.onPageClickListener = presenter::togglePageVisibility
            adapter = hiddenPagesAdapter
        }
    }

    private fun calculateHiddenPanelHeight(): Float {
        val screenHeight = resources.configuration.screenHeightDp.dpToPx()
        // The hidden strip is 70% of the screen height divided by the grid's column count.
        return screenHeight / calculateColumnCount() * 0.7f
    }

    /**
     * Tablet landscape gives 5 columns, tablet portrait and phone landscape give 4, and phone
     * portrait gives 3.
     */
    private fun calculateColumnCount(): Int {
        return when {
            isTablet() && isLandscape -> 5
            (isTablet() && isPortrait()) || (!isTablet() && isLandscape) -> 4
            // Reached only by a tablet that reports neither landscape nor portrait.
            isTablet() -> 4
            else -> if (isPortrait()) 3 else 4
        }
    }

    private fun setupVisiblePages() {
        // Layout
        val columnsNumber = calculateColumnCount()
        with (findViewById<RecyclerView>(R.id.visiblePagesRecyclerView)) {
            layoutManager = GridLayoutManager(this@ReorderPdfActivity, columnsNumber)
            setHasFixedSize(true)
        }

        // Page callbacks
        visiblePagesAdapter.run {
            // A tap hides or shows a page through the asynchronous presenter call, and a long
            // press toggles its selection for editing.
            onPageClick = { presenter.togglePageVisibilityAsync(it) }
            onPageLongClick = presenter::togglePageSelected
        }
        findViewById<RecyclerView>(R.id.visiblePagesRecyclerView).adapter = visiblePagesAdapter

        // Drag and drop
        val callback = MovePagesCallback { from, to ->
            presenter.swapPages(visiblePagesAdapter.getPageNumber(from), visiblePagesAdapter.getPageNumber(to))
        }
        // Drag positions from the callback are mapped through getPageNumber, so the presenter's
        // swapPages receives page numbers rather than adapter positions.
        ItemTouchHelper(callback).attachToRecyclerView(findViewById(R.id.visiblePagesRecyclerView))
    }

    private fun setupRotationSlider() {
        findViewById<Slider>(R.id.rotationSlider).run {
            valueFrom = ZoomLevel.min.value
            valueTo = ZoomLevel.max.value
            // Slider values span the ZoomLevel range in steps of 0.01, and the floating label
            // shows each value after clamping it with ofClamped.
            stepSize = 0.01f
            labelBehavior = LabelFormatter.LABEL_FLOATING
            setLabelFormatter { zoomValue -> ZoomLevel.ofClamped(zoomValue).toString() }
            addOnChangeListener(ReorderSliderChangeListener(this@ReorderPdfActivity))
        }

        findViewById<EditText>(R.id.zoomLevelEditText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Text that is not an integer, such as an empty field, falls back to
                // ZoomLevel.default. Numbers outside the range are clamped to the min or max
                // percent before conversion.
                val percent = findViewById<EditText>(R.id.zoomLevelEditText).text.toString().toIntOrNull()
                val zoomLevel = percent?.let { ZoomLevel.ofPercent(it.coerceIn(ZoomLevel.min.percent, ZoomLevel.max.percent)) }
                    ?: ZoomLevel.default

                // Writes the normalized percent back, so the field never keeps rejected or
                // out-of-range input.
                findViewById<EditText>(R.id.zoomLevelEditText).setText(zoomLevel.percent.toString())

                presenter.setZoomLevel(zoomLevel)
                hideKeyboard(v)
                v.clearFocus()
                // Returning true consumes the Done action, while other editor actions keep their
                // default handling.
                true
            } else {
                false
            }
        }
    }

    private fun setupButtons() {
        findViewById<Button>(R.id.bResetAll).setOnClickListener {
            AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(R.string.all_changes_screen_will_be_reset)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.resetAll() }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }

        findViewById<Button>(R.id.bSelectAll).setOnClickListener { presenter.toggleSelectAll() }

        findViewById<Button>(R.id.bEditPage).run {
            // The label starts with a count of 0 until attachVisiblePages supplies the real
            // selection count.
            text = getString(R.string.edit_pages, 0)
            setOnClickListener {
                // The edit screen receives the item id and the page numbers the presenter reports
                // as selected.
                editLauncher.launch(
                    EditPdfActivity.createIntent(this@ReorderPdfActivity,
                        presenter.scoreItemId, presenter.getSelectedPageNumbers().toIntArray()))
            }
        }
    }

    override fun attachJumpButtonMap(jumpButtonMap: Map<Int, List<JumpButton>>) {
        // Each map change rebinds every row of both adapters, because any page may gain or lose
        // jump buttons.
        with(visiblePagesAdapter) {
            this.jumpButtonsByPage = jumpButtonMap
            notifyDataSetChanged()
        }
        with(hiddenPagesAdapter) {
            this.jumpButtonsByPage = jumpButtonMap
            notifyDataSetChanged()
        }
    }

    override fun finishScreenWithResult(saveResult: Boolean) {
        // Both outcomes attach an empty Intent, so the caller distinguishes them only by the
        // result code.
        if (saveResult) setResult(Activity.RESULT_OK, Intent())
        else setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun attachVisiblePages(visiblePages: List<PdfPageDTO>) {
        visiblePagesAdapter.updateVisiblePages(visiblePages)

        // isModified serves as the selection flag. For an empty list, all() is true, so the button
        // reads "deselect all" and the edit button is disabled with a count of 0.
        val areAllPagesSelected = visiblePages.all { it.isModified }
        updateSelectAllButton(!areAllPagesSelected)

        val selectedPagesNumber = visiblePages.count { it.isModified }
        findViewById<Button>(R.id.bEditPage).run {
            text = getString(R.string.edit_pages, selectedPagesNumber)
            isEnabled = selectedPagesNumber > 0
        }
    }

    /**
     * true shows the select-all label, and false shows deselect-all.
     */
    private fun updateSelectAllButton(isSelectAllState: Boolean) {
        if (isSelectAllState) findViewById<Button>(R.id.bSelectAll).setText(R.string.select_all)
        else findViewById<Button>(R.id.bSelectAll).setText(R.string.deselect_all)
    }

    override fun attachHiddenPages(hiddenPages: List<PdfPageDTO>) {
        hiddenPagesAdapter.submitPages(hiddenPages)
    }

    override fun scrollHiddenListToPosition(selectedHiddenPagePosition: Int) {
        findViewById<RecyclerView>(R.id.hiddenPagesRecyclerView).scrollToPosition(selectedHiddenPagePosition)
    }

    override fun attachAnnotationMap(annotationMap: Map<Int, List<BaseAnnotation>>) {
        // As with jump buttons, a new annotation map rebinds every row of both lists.
        with(visiblePagesAdapter) {
            this.annotationsByPage = annotationMap
            notifyDataSetChanged()
        }
        with(hiddenPagesAdapter) {
            this.annotationsByPage = annotationMap
            notifyDataSetChanged()
        }
    }

    override fun scrollVisibleListToPosition(selectedVisiblePagePosition: Int) {
        findViewById<RecyclerView>(R.id.visiblePagesRecyclerView).scrollToPosition(selectedVisiblePagePosition)
    }

    /**
     * Asks for confirmation, and the page's visibility is toggled only if the user presses OK.
     */
    override fun showWarningDialog(selectedVisiblePageNumber: Int) {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(getString(R.string.hide_jump_buttons))
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.togglePageVisibility(selectedVisiblePageNumber)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun setZoomValueOnPicker(zoomLevel: ZoomLevel?) {
        // A null level hides the whole zoom row and leaves the slider's value unchanged.
        findViewById<LinearLayout>(R.id.rotationLayout).isVisible = zoomLevel != null
        if (zoomLevel != null) findViewById<Slider>(R.id.rotationSlider).value = zoomLevel.value
    }
}
