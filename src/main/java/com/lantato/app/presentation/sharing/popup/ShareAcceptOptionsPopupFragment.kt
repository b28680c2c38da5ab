/*
 * Shows an options popup for one accepted share, identified by the id argument. Its options toggle
 * share-back, remove the accept, open the accept's settings dialog, or open further options for
 * the shared item. The fragment passes the id to the Moxy presenter in onCreate and forwards each
 * click to it. The presenter drives the view through the ShareAcceptOptionsPopupView methods
 * below: it shows, enables or checks the share-back row, sets the more-options label, and opens
 * follow-up dialogs or popups. daggerPresenter must be injected before Moxy calls
 * providePresenter.
 */
package com.lantato.app.presentation.sharing.popup

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogUiMode
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_share_accept_options.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareAcceptOptionsPopupFragment :
    Hilt_ShareAcceptOptionsPopupFragment(),
    ShareAcceptOptionsPopupView {
    override fun getLayoutResId(): Int = R.layout.fragment_popup_share_accept_options

    /**
     * Kept as a fragment argument so it survives recreation; newInstance writes it and onCreate
     * reads it.
     */
    private var id: Long by FragmentArg()

    @Inject
    lateinit var daggerPresenter: Lazy<ShareAcceptOptionsPopupPresenter>

    @InjectPresenter
    lateinit var presenter: ShareAcceptOptionsPopupPresenter

    @ProvidePresenter
    fun providePresenter(): ShareAcceptOptionsPopupPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated wires the click handlers, so every
        // presenter call triggered by a click sees the accept id.
        presenter.acceptId = id
    }

    override fun onResume() {
        super.onResume()
        // Installs a LayoutTransition only when none exists, so repeated resumes keep the same
        // one. Visibility changes after this, such as from setSharebackOnVisible, are animated.
        root.run { if (layoutTransition == null) layoutTransition = LayoutTransition() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row click asks for the opposite of the switch's current state. The switch's own
        // click has already flipped isChecked before its listener runs. Both paths therefore
        // request the same new state.
        sharebackOn.setOnClickListener { presenter.toggleSharing(!sharebackOnSwitch.isChecked) }
        sharebackOnSwitch.setOnClickListener {
            presenter.toggleSharing(sharebackOnSwitch.isChecked)
        }
        unaccept.setOnClickListener { presenter.deleteShare() }
        settings.setOnClickListener { presenter.showAcceptDetails() }
        moreOptions.setOnClickListener { presenter.openShareTarget() }
    }

    override fun setSharebackOnVisible(visible: Boolean) {
        sharebackOn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSharebackOnEnabled(enabled: Boolean) {
        // Disables the row, its label and the switch together, so neither click listener above
        // fires while share-back is unavailable.
        sharebackOn.isEnabled = enabled
        sharebackOnText.isEnabled = enabled
        sharebackOnSwitch.isEnabled = enabled
    }

    override fun setSharebackOnChecked(checked: Boolean) {
        sharebackOnSwitch.isChecked = checked
    }

    override fun setMoreOptionsText(@StringRes textRes: Int) {
        moreOptions.setText(textRes)
    }

    override fun showShareAcceptSettingDialog(shareAccept: ShareAccept): Unit {
        // Does nothing if findShareable gives null or a type other than LocalFile or SetList.
        // Otherwise the item type picks the dialog mode: a score file gives SCORE, a recording
        // file RECORDING, a score set list SETLIST and a recording list PLAYLIST.
        shareAccept.findShareable()?.also { shareable ->
            when (shareable) {
                is LocalFile -> showDialogFragmentFromFragment(
                    when (shareable.itemType) {
                        ItemType.SCORE -> ShareAcceptItemDialogFragmentInDialog
                            .newInstance(ShareAcceptItemDialogUiMode.SCORE, shareAccept.id)
                        ItemType.RECORDING -> ShareAcceptItemDialogFragmentInDialog
                            .newInstance(ShareAcceptItemDialogUiMode.RECORDING, shareAccept.id)
                    }
                )
                is SetList -> showDialogFragmentFromFragment(
                    when (shareable.listType) {
                        ItemType.SCORE -> ShareAcceptItemDialogFragmentInDialog
                            .newInstance(ShareAcceptItemDialogUiMode.SETLIST, shareAccept.id)
                        ItemType.RECORDING -> ShareAcceptItemDialogFragmentInDialog
                            .newInstance(ShareAcceptItemDialogUiMode.PLAYLIST, shareAccept.id)
                    }
                )
            }
        }
    }

    override fun showSetListMoreOptionsPopup(setListId: Long) {
        // The set-list popup is built in its unaccept variant from the set-list id.
        removePopupFragmentFromFragment(
            SetListOptionsPopupFragment.createForUnaccept(setListId)
        )
    }

    override fun showLocalFileMoreOptionsPopup(localFileId: Long) {
        removePopupFragmentFromFragment(
            LocalFileOptionsPopupFragment.createInstanceWithShareId(localFileId)
        )
    }

    companion object {
        /**
         * Sets the id argument that onCreate later hands to the presenter.
         */
        fun newInstance(acceptId: Long) =
            ShareAcceptOptionsPopupFragment().apply { id = acceptId }
    }
}
