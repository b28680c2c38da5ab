/*
 * A dialog that gathers share options for a recording, score, playlist or setlist and hands them
 * to ShareItemDialogPresenter. The companion factories store a mode and an id as fragment
 * arguments. onCreate copies these into the presenter, and onViewCreated wires the buttons and
 * shows the controls that fit the mode. The presenter drives the view back through setUiState,
 * setAdvanceSettingsVisible and the two dialog-opening callbacks. Moxy binds the presenter, and
 * Dagger builds the instance.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.Share
import com.lantato.data.db.sharing.ShareAnnotationsMode
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_share_item.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareItemFragmentInDialog : Hilt_ShareItemFragmentInDialog(), ShareItemDialogView {

    @InjectPresenter
    lateinit var presenter: ShareItemDialogPresenter

    /**
     * Lazy defers building the Dagger presenter until Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ShareItemDialogPresenter>

    @ProvidePresenter
    fun providePresenter(): ShareItemDialogPresenter = daggerPresenter.get()

    private val layoutId = R.layout.fragment_dialog_share_item

    final override fun getLayoutResId() = layoutId

    /**
     * Set by the companion factories. onCreate reads all three, so every factory assigns each one,
     * even the value its mode does not use.
     */
    private var uiMode by FragmentArg<ShareItemDialogUiMode>()

    private var itemId by FragmentArg<String>()

    private var shareId by FragmentArg<Long>()

    companion object {

        // Create factories take the item's string id and fix shareId at -777. The update factories
        // take an existing share's id and set itemId to an empty string.
        fun newCreateRecordingInstance(itemId: String) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.CREATE_RECORDING
            this.itemId = itemId
            shareId = -777
        }

        fun newCreateScoreInstance(itemId: String) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.CREATE_SCORE
            this.itemId = itemId
            shareId = -777
        }

        fun newUpdateRecordingInstance(shareId: Long) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.UPDATE_RECORDING
            itemId = ""
            this.shareId = shareId
        }

        fun newUpdateScoreInstance(shareId: Long) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.UPDATE_SCORE
            itemId = ""
            this.shareId = shareId
        }

        fun newCreatePlaylistInstance(itemId: String) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.CREATE_PLAYLIST
            this.itemId = itemId
            shareId = -777
        }

        fun newCreateSetlistInstance(itemId: String) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.CREATE_SETLIST
            this.itemId = itemId
            shareId = -777
        }

        fun newUpdatePlaylistInstance(shareId: Long) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.UPDATE_PLAYLIST
            itemId = ""
            this.shareId = shareId
        }

        fun newUpdateSetlistInstance(shareId: Long) = ShareItemFragmentInDialog().apply {
            uiMode = ShareItemDialogUiMode.UPDATE_SETLIST
            itemId = ""
            this.shareId = shareId
        }
    }

    override fun closeDialog() {
        popChildBackStack()
    }

    /**
     * Cancelling the dialog notifies the presenter in the same way the cancel button does.
     */
    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        presenter.close()
    }

    /**
     * Copies the fragment arguments into the presenter each time the fragment is created, before
     * onViewCreated wires the controls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.uiMode = uiMode
        presenter.description = itemId
        presenter.itemId = shareId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Create modes label the button Share, and update modes label it Save.
        actionButton.setText(if(uiMode.isCreate) R.string.share else R.string.save)
        actionButton.setOnClickListener(::onActionButtonClick)
        cancelButton.setOnClickListener(::onCancelButtonClick)
        advancedSettings.paint.isUnderlineText = true
        advancedSettings.setOnClickListener(::onAdvancedSettingsClick)
        // Tag taps on the recipients link are routed to presenter.showShare.
        listRecipientsRedirect.setTagListener {
            presenter.showShare()
        }
        // The freeze-list option applies only to list modes, and the annotation choices only to
        // score modes. The freezeFile label also depends on whether the item is a score.
        freezeList.isVisible = uiMode.isList
        annotationsModeLayout.isVisible = uiMode.isScore
        freezeFile.setText(
            if(uiMode.isScore) R.string.freeze_file_state else R.string.freeze_file_info
        )
    }

    private fun onActionButtonClick(view: View) {
        val annotationsToggleGroup = annotationsToggleGroup
        // Maps the checked toggle button back to its mode by view id. If no mode's viewId matches
        // the checked id, LIVE is used.
        val annotationsMode = ShareAnnotationsMode.values().find {
            it.viewId == annotationsToggleGroup.checkedButtonId
        } ?: ShareAnnotationsMode.LIVE
        // The disable-after text is parsed as a Long: "5" becomes 5, while blank text or "3.5"
        // becomes null.
        presenter.share(
            annotationsMode,
            freezeFile.isChecked,
            freezeList.isChecked,
            recipientCanCopy.isChecked,
            recipientCanAnnotate.isChecked,
            recipientCanShareback.isChecked,
            disableAfter.text.toString().toLongOrNull()
        )
    }

    private fun onCancelButtonClick(view: View) {
        presenter.close()
    }

    private fun onAdvancedSettingsClick(view: View) {
        // recipientCanCopy is shown whenever advanced settings are visible, in every mode (see
        // setAdvanceSettingsVisible), so its visibility serves as the current toggle state. The
        // inverse is sent to the presenter.
        val advancedSettingsAreVisible = recipientCanCopy.isVisible
        presenter.showLoading(!advancedSettingsAreVisible)
    }

    /**
     * Applies the presenter's state. It copies each option into its control, then disables the
     * inputs and shows the progress row while isSharing is true.
     */
    override fun setUiState(uiState: ShareItemDialogUiState) {
        freezeList.isChecked = uiState.isFreezeList
        freezeFile.isChecked = uiState.isFreezeFile
        val annotationsToggleGroup = annotationsToggleGroup
        annotationsToggleGroup.check(uiState.annotationsMode.viewId)
        recipientCanShareback.isChecked = uiState.isRecipientCanShareback
        recipientCanAnnotate.isChecked = uiState.isRecipientCanAnnotate
        recipientCanCopy.isChecked = uiState.isRecipientCanCopy
        // A null limit clears the field.
        disableAfter.setText(uiState.disableAfterTimes?.toString() ?: "")
        actionButton.isEnabled = !uiState.isSharing
        // Each toggle button is disabled one by one, rather than through the group.
        for(view in annotationsToggleGroup.children)
            view.isEnabled = !uiState.isSharing
        freezeList.isEnabled = !uiState.isSharing
        freezeFile.isEnabled = !uiState.isSharing
        recipientCanShareback.isEnabled = !uiState.isSharing
        recipientCanAnnotate.isEnabled = !uiState.isSharing
        recipientCanCopy.isEnabled = !uiState.isSharing
        recipientCanCopy.isEnabled = !uiState.isSharing
        disableAfter.isEnabled = !uiState.isSharing
        sharingProgressLayout.isVisible = uiState.isSharing
        sharingProgressText.text = uiState.sharingProgressText
    }

    /**
     * Each advanced control shows only when visible is true and its mode matches. Freeze-file
     * shows for file items, shareback and annotate for scores, the acceptance limit when creating
     * and the recipients link when updating. Copy permission shows in every mode.
     */
    override fun setAdvanceSettingsVisible(visible: Boolean) {
        freezeFile.isVisible = uiMode.isFile && visible
        recipientCanShareback.isVisible = uiMode.isScore && visible
        recipientCanAnnotate.isVisible = uiMode.isScore && visible
        recipientCanCopy.isVisible = visible
        disableAfterAcceptancesLayout.isVisible = uiMode.isCreate && visible
        listRecipientsRedirect.isVisible = uiMode.isUpdate && visible
    }

    /**
     * Both follow-up dialogs are opened from this fragment and receive only the share id.
     */
    override fun showShareRecipientListDialog(share: Share) {
        showDialogFragmentFromFragment(ShareRecipientListFragmentInDialog.newInstance(share.id))
    }

    override fun showShareLinkQrcodeDialog(shareId: Long) {
        showDialogFragmentFromFragment(ShareLinkQrcodeFragmentInDialog.newInstance(shareId))
    }
}
