/*
 * Dialog fragment showing the sharing options of one share accept record, with the visible
 * controls chosen by a ShareAcceptItemDialogUiMode. newInstance stores the mode and id through
 * FragmentArg delegates, and onCreate hands both to the presenter. The presenter loads the record
 * and either calls closeDialog or pushes a ShareAcceptItemDialogUiState into setUiState, which
 * sets the checkboxes and the annotations toggle. onViewCreated sets visibility from the mode and
 * then clicks the advanced-settings link once, so the advanced options start out shown for the
 * current mode.
 */
package com.lantato.app.presentation.sharing.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_share_accept_item.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareAcceptItemDialogFragmentInDialog : Hilt_ShareAcceptItemDialogFragmentInDialog(),
    ShareAcceptItemDialogView {

    companion object {
        fun newInstance(
            uiMode: ShareAcceptItemDialogUiMode,
            shareAcceptId: Long,
        ) = ShareAcceptItemDialogFragmentInDialog().also {
            // Both values are written before the fragment is returned, because onCreate and
            // onViewCreated read them.
            with(it) {
                applyUiMode(uiMode)
                applyShareAcceptId(shareAcceptId)
            }
        }

        private fun ShareAcceptItemDialogFragmentInDialog.applyUiMode(
            uiMode: ShareAcceptItemDialogUiMode
        ) {
            this.uiMode = uiMode
        }

        private fun ShareAcceptItemDialogFragmentInDialog.applyShareAcceptId(
            shareAcceptId: Long
        ) {
            this.shareAcceptId = shareAcceptId
        }
    }

    /**
     * Written only by newInstance and read in onCreate, onViewCreated and onAdvancedSettingsClick.
     */
    private var uiMode by FragmentArg<ShareAcceptItemDialogUiMode>()
    private var shareAcceptId by FragmentArg<Long>()

    //  Presenter is taken lazily from Dagger, as Moxy creates it through the generated presenters binder
    @Inject
    lateinit var daggerPresenter: Lazy<ShareAcceptItemDialogPresenter>

    @InjectPresenter
    lateinit var presenter: ShareAcceptItemDialogPresenter

    @ProvidePresenter
    fun createPresenter(): ShareAcceptItemDialogPresenter = daggerPresenter.get()

    //<editor-fold desc="Methods overriding common">
    override fun getLayoutResId(): Int = R.layout.fragment_dialog_share_accept_item

    //</editor-fold>

    //<editor-fold desc="Methods overriding view">
    override fun closeDialog() {
        popChildBackStack()
    }

    override fun setUiState(uiState: ShareAcceptItemDialogUiState) {
        freezeList.isChecked = uiState.isFreezeList
        freezeFile.isChecked = uiState.isFreezeFile
        // The annotations-mode button is found by its viewId under the fragment's root and enabled
        // before the group checks it. The safe calls skip enabling it if the root or the button is
        // missing.
        view?.findViewById<View>(uiState.annotationsMode.viewId)?.isEnabled = true
        annotationsToggleGroup.check(uiState.annotationsMode.viewId)
        recipientCanShareback.isChecked = uiState.isRecipientCanShareback
        recipientCanAnnotate.isChecked = uiState.isRecipientCanAnnotate
        recipientCanCopy.isChecked = uiState.isRecipientCanCopy
    }

    //</editor-fold>

    //<editor-fold desc="Methods overriding views">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, so a recreated fragment passes the stored arguments to the
        // presenter again.
        presenter.setUiMode(uiMode)
        presenter.setShareAcceptId(shareAcceptId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton.setOnClickListener(this::onCloseClick)
        advancedSettings.paint.isUnderlineText = true
        advancedSettings.setOnClickListener(this::onAdvancedSettingsClick)
        // freezeList shows only for list modes (SETLIST, PLAYLIST), and the annotations layout
        // only for score modes (SCORE, SETLIST).
        freezeList.isVisible = uiMode.isList
        annotationsModeLayout.isVisible = uiMode.isScore
        // Score modes get the freeze-state text and other modes the freeze-info text. Right after
        // this, the advanced-settings link is clicked from code.
        freezeFile.setText(if (uiMode.isScore) R.string.freeze_file_state else R.string.freeze_file_info)

        //  Automatically click "Advanced settings" link
        advancedSettings.performClick()
    }

    //</editor-fold>

    //<editor-fold desc="Support methods">
    private fun onCloseClick(v: View) {
        closeDialog()
    }

    /**
     * Each click flips the visibility of the advanced controls, but a control the mode doesn't
     * allow is forced hidden. For SCORE, the first click shows freezeFile, shareback, annotate and
     * copy, and a second click hides them all. For PLAYLIST, only recipientCanCopy toggles.
     */
    private fun onAdvancedSettingsClick(v: View) {
        // Only file modes (SCORE, RECORDING) can show freezeFile.
        freezeFile.isVisible = uiMode.isFile && !freezeFile.isVisible
        recipientCanShareback.isVisible = uiMode.isScore && !recipientCanShareback.isVisible
        recipientCanAnnotate.isVisible = uiMode.isScore && !recipientCanAnnotate.isVisible
        recipientCanCopy.isVisible = !recipientCanCopy.isVisible
    }
    //</editor-fold>
}
