/*
 * Shows a popup listing annotation layers followed by share and user sections, with a select mode
 * (show or hide all) and an edit mode (add, rename, merge, delete, sync). Clicks and dialog
 * results go to the Moxy presenter, which comes from a Hilt-injected lazy provider and is keyed to
 * the file item id in onCreate. While the view is started, each state from the presenter's uiState
 * flow sets which controls are visible and enabled and is passed to all three adapters. The
 * binding exists only from inflateLayout until onDestroyView, so every requireBinding call must
 * fall in that window.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.databinding.FragmentPopupAnnotationLayerBinding
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupUiMode.EDIT
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupUiMode.SELECT
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ui.dialog.DontShowAgainAlertDialogBuilder
import com.lantato.core.ui.dialog.EditTextAlertDialogBuilder
import com.lantato.data.db.AnnotationLayer
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class AnnotationLayerPopupFragment :
    Hilt_AnnotationLayerPopupFragment(),
    AnnotationLayerPopupView {

    companion object {

        /**
         * Stores the id through the FragmentArg-backed property, which onCreate reads to key the
         * presenter.
         */
        fun newInstance(fileItemId: String): AnnotationLayerPopupFragment {
            return AnnotationLayerPopupFragment().apply {
                this.fileItemId = fileItemId
            }
        }
    }

    @Inject
    lateinit var daggerPresenter: Lazy<AnnotationLayerPopupPresenter>

    @InjectPresenter
    lateinit var presenter: AnnotationLayerPopupPresenter

    var popupOffset: Int = 0

    override fun getLayoutResId(): Int = R.layout.fragment_popup_annotation_layer

    /**
     * Set in inflateLayout and cleared in onDestroyView so the fragment does not hold views after
     * they are destroyed.
     */
    private var binding: FragmentPopupAnnotationLayerBinding? = null

    private var fileItemId: String by FragmentArg()

    private val adapter = AnnotationLayerPopupAdapter()

    private val shareAdapter = AnnotationLayerPopupShareAdapter()

    private val userAdapter = AnnotationLayerPopupUserAdapter()

    /**
     * Throws a NullPointerException if called before inflation or after onDestroyView.
     */
    private fun requireBinding(): FragmentPopupAnnotationLayerBinding = binding!!

    private fun setupMainButtons() {
        requireBinding().showAllButton.setOnClickListener {
            presenter.setAllLayersVisible(true)
        }

        requireBinding().hideAllButton.setOnClickListener {
            presenter.setAllLayersVisible(false)
        }

        requireBinding().mergeButton.setOnClickListener {
            presenter.saveEdits()
        }

        // When isSyncEnabled() is true the edits are discarded at once; otherwise the user must
        // confirm in a dialog first.
        requireBinding().subtitleText.setOnClickListener {
            val isSyncEnabled = presenter.isSyncEnabled()
            if (isSyncEnabled) {
                presenter.discardEdits()
            } else {
                showDeleteConfirmation()
            }
        }
    }

    private fun setupAdapters() {
        val adapters = listOf(
            adapter,
            shareAdapter,
            userAdapter,
        )
        for (item in adapters) {
            // PREVENT_WHEN_EMPTY makes RecyclerView wait until an adapter has items before
            // restoring scroll state, so it is not lost while data is still arriving.
            item.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        requireBinding().contentList.apply {
            setHasFixedSize(true)
            this.itemAnimator = DefaultItemAnimator()
            // Isolated view types give each child adapter its own view type range, so equal type
            // ids from different adapters never share recycled holders.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .setIsolateViewTypes(true)
                .build()
            // List order sets section order: layers, then shares, then users.
            this.adapter = ConcatAdapter(config, adapters)
        }
    }

    /**
     * 设置编辑按钮。
     */
    private fun setupEditButtons() {
        // setUiState shows headerText only in SELECT and captionText only in EDIT, so these two
        // texts act as the enter-edit and leave-edit toggles.
        requireBinding().headerText.setOnClickListener {
            presenter.startEdit()
        }

        requireBinding().captionText.setOnClickListener {
            presenter.cancelEdit()
        }

        requireBinding().addButton.setOnClickListener {
            showInsertLayerDialog()
        }

        // Only clickable when the state's canSave flag is set.
        requireBinding().footerText.setOnClickListener {
            presenter.syncLayers()
        }
    }

    private fun showDeleteConfirmation() {
        DontShowAgainAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.annotation_layer_delete_alert_message)
            setPositiveButton(R.string.delete) { _, _ ->
                presenter.discardEdits()
            }
            setNegativeButton(R.string.cancel) { _, _ ->
            }
            // The checkbox state is passed to presenter.setSyncEnabled.
            setCheckboxListener { _, isChecked ->
                presenter.setSyncEnabled(isChecked)
            }
        }.show()
    }

    /**
     * 显示创建层的对话框。
     */
    private fun showInsertLayerDialog() {
        // Updated by the text listener on each keystroke and read by the OK handler, so OK sends
        // the latest typed text; if nothing is typed, the initial value is sent.
        var title = ""
        EditTextAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.annotation_insert_message)
            setInputHint(getString(R.string.title))
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.createLayer(title)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
            }
            setOnTextChangedListener { text, start, before, count ->
                title = text.toString()
            }
            setOnDismissListener {
                // Posted so the keyboard is hidden after the dismissal finishes; if the view is
                // already gone, the safe call skips it.
                view?.post {
                    hideKeyboard()
                }
            }
        }.show()
    }

    /**
     * Mode sets visibility and the can-flags set enabling: SELECT shows title, header, show-all
     * and hide-all; EDIT shows caption, add, footer, merge and subtitle.
     */
    override fun setUiState(uiState: AnnotationLayerPopupUiState) {
        requireBinding().run {
            titleText.isVisible = uiState.uiMode == SELECT

            headerText.isVisible = uiState.uiMode == SELECT
            captionText.isVisible = uiState.uiMode == EDIT

            addButton.isVisible = uiState.uiMode == EDIT
            addButton.isEnabled = uiState.canAdd

            footerText.isVisible = uiState.uiMode == EDIT
            footerText.isEnabled = uiState.canSave

            showAllButton.isVisible = uiState.uiMode == SELECT
            showAllButton.isEnabled = uiState.canShowAll

            hideAllButton.isVisible = uiState.uiMode == SELECT
            hideAllButton.isEnabled = uiState.canHideAll

            mergeButton.isVisible = uiState.uiMode == EDIT
            mergeButton.isEnabled = uiState.canMerge

            subtitleText.isVisible = uiState.uiMode == EDIT
            subtitleText.isEnabled = uiState.canDelete
        }

        // All three adapters receive the same state object.
        adapter.submitUiState(uiState)
        shareAdapter.submitUiState(uiState)
        userAdapter.submitUiState(uiState)
    }

    override fun showRenameLayerDialog(annotationLayer: AnnotationLayer) {
        // Starts as the current title so the field is prefilled; OK sends the layer's itemId with
        // whatever text was last typed.
        var title = annotationLayer.title
        EditTextAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.annotation_layer_rename_alert_title)
            setInputText(title)
            setInputHint(getString(R.string.title))
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.renameLayer(annotationLayer.itemId, title)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
            }
            setOnTextChangedListener { text, start, before, count ->
                title = text.toString()
            }
            setOnDismissListener {
                view?.post {
                    hideKeyboard()
                }
            }
        }.show()
    }

    override fun showShareSwitcherDialog() {
        showDialogFragmentFromFragment(ShareSwitcherFragmentInDialog.newInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys the presenter to this file before the view exists and before uiState is collected.
        presenter.layerKey = fileItemId
    }

    override fun refreshSharesSection() {
        // Rebinds the whole share section, since no change positions are given.
        shareAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stops coroutines launched in onViewCreated, including the uiState collector that calls
        // setUiState.
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup calls need the binding, so they run here after inflateLayout has set it.
        setupEditButtons()
        setupAdapters()
        setupMainButtons()

        // launchWhenStarted suspends collection while the view is below STARTED, so states are
        // only applied while the popup is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.uiState.collect {
                setUiState(it)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): AnnotationLayerPopupPresenter = daggerPresenter.get()

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = FragmentPopupAnnotationLayerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }
}
