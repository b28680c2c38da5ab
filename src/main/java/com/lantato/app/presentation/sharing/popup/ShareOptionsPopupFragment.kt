/*
 * Shows a popup of actions for one share, whose id arrives as a fragment argument and is handed to
 * the presenter in onCreate. Each row's click goes to a presenter method, and the presenter
 * responds through the ShareOptionsPopupView callbacks below. Those callbacks set row texts, the
 * link switch and visibility, or open share dialogs and other options popups. The presenter comes
 * lazily from Dagger through Moxy's ProvidePresenter hook.
 */
package com.lantato.app.presentation.sharing.popup

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_share_options.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.OneExecution

@AndroidEntryPoint
class ShareOptionsPopupFragment : Hilt_ShareOptionsPopupFragment(), ShareOptionsPopupView {
    override fun getLayoutResId(): Int = R.layout.fragment_popup_share_options

    /**
     * Set by create and read back from the fragment arguments; it is both the presenter's shareId
     * and the share id given to the local file options popup.
     */
    private var id: Long by FragmentArg()

    @Inject
    lateinit var daggerPresenter: Lazy<ShareOptionsPopupPresenter>

    @InjectPresenter
    lateinit var presenter: ShareOptionsPopupPresenter

    /**
     * Moxy calls this when it needs the presenter, so the Lazy defers Dagger's instance until
     * then.
     */
    @ProvidePresenter
    fun providePresenter(): ShareOptionsPopupPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, because the id lives in the
        // arguments while the presenter field is reassigned.
        presenter.shareId = id
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Added only once, even across repeated resumes, so that changes such as linkAndQrcode
        // showing or hiding animate.
        if (root.layoutTransition == null) {
            root.layoutTransition = LayoutTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The row toggles the link; a click on the switch itself has already flipped it
        linkOn.setOnClickListener { presenter.updateLinkEnabled(!linkOnSwitch.isChecked) }
        // By the time this runs, the switch has already flipped, so its current state is the new
        // requested value.
        linkOnSwitch.setOnClickListener { presenter.updateLinkEnabled(linkOnSwitch.isChecked) }
        // Fires on user toggles and also on setLinkOnChecked whenever the value changes, so the
        // link and QR code row follows the switch either way.
        linkOnSwitch.setOnCheckedChangeListener { _, isChecked: Boolean -> linkAndQrcode.isVisible = isChecked }
        linkAndQrcode.setOnClickListener { presenter.showShareLinkQrcode() }
        listRecipients.setOnClickListener { presenter.showShareRecipients() }
        viewAsRecipient.setOnClickListener { presenter.openSharedItem() }
        settings.setOnClickListener { presenter.showShareSettings() }
        cancelSharing.setOnClickListener { presenter.cancelShare() }
        moreOptions.setOnClickListener { presenter.showMoreOptions() }
    }

    override fun setViewAsRecipientText(@StringRes text: Int) {
        viewAsRecipient.setText(text)
    }

    /**
     * OneExecution makes Moxy run this command once instead of replaying it when the view is
     * attached again; the body only defers to the interface's default.
     */
    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        pageIndex: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        super.showDownloadOrOpenFileDialog(setList, pageIndex, onDownloadAllClick, onOpenFileClick)
    }

    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        pageIndex: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        super.showDownloadOrThisFileDialog(setList, pageIndex, onDownloadAllClick, onThisFileClick)
    }

    override fun showSetListMoreOptionsPopup(setListId: Long) {
        // Hands the set list options popup, built for an owned list, to
        // removePopupFragmentFromFragment.
        removePopupFragmentFromFragment(SetListOptionsPopupFragment.createForOwnedList(setListId))
    }

    override fun showLocalFileMoreOptionsPopup(localFileId: Long) {
        // Passes this popup's id along with the file id, so the file options popup is opened with
        // the share in context.
        removePopupFragmentFromFragment(LocalFileOptionsPopupFragment.createInstanceWithShareId(localFileId, id))
    }

    override fun setMoreOptionsText(@StringRes text: Int) {
        moreOptions.setText(text)
    }

    override fun showShareSettingDialog(share: Share) {
        // No dialog appears when the share has no shareable, or, via the else branch, when the
        // shareable is neither a LocalFile nor a SetList.
        val shareable: Shareable = share.shareable ?: return
        val dialog =
            when (shareable) {
                is LocalFile ->
                    when (shareable.itemType) {
                        // Example: a LocalFile of type RECORDING gets newUpdateRecordingInstance,
                        // while a SetList of type RECORDING gets newUpdatePlaylistInstance; every
                        // case uses share.id.
                        ItemType.SCORE -> ShareItemFragmentInDialog.newUpdateScoreInstance(share.id)
                        ItemType.RECORDING -> ShareItemFragmentInDialog.newUpdateRecordingInstance(share.id)
                    }
                is SetList ->
                    when (shareable.listType) {
                        ItemType.SCORE -> ShareItemFragmentInDialog.newUpdateSetlistInstance(share.id)
                        ItemType.RECORDING -> ShareItemFragmentInDialog.newUpdatePlaylistInstance(share.id)
                    }
                else -> return
            }
        showDialogFragmentFromFragment(dialog)
    }

    override fun showShareLinkQrcodeDialog(share: Share) {
        // Uses the nullable shareId rather than share.id, and shows nothing when it is null.
        share.shareId?.let {
            showDialogFragmentFromFragment(ShareLinkQrcodeFragmentInDialog.newInstance(it))
        }
    }

    override fun showShareRecipientListDialog(share: Share) {
        showDialogFragmentFromFragment(ShareRecipientListFragmentInDialog.newInstance(share.id))
    }

    override fun setLinkOnChecked(checked: Boolean) {
        // A programmatic change does not trigger the click listeners, so it does not call back
        // into the presenter, but it does update linkAndQrcode through the checked-change
        // listener.
        linkOnSwitch.isChecked = checked
    }

    override fun setViewAsRecipientVisible(b: Boolean) {
        viewAsRecipient.isVisible = b
    }

    companion object {
        /**
         * The id must be supplied here, because onCreate reads it from the arguments.
         */
        fun create(id: Long): ShareOptionsPopupFragment =
            ShareOptionsPopupFragment().apply {
                this.id = id
            }
    }
}
