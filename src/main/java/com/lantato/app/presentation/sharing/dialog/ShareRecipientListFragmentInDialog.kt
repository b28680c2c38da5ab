/*
 * Dialog fragment that lists the recipients of one share and edits its "disable after" count. Moxy
 * obtains the presenter from Dagger through providePresenter, and onCreate gives it the share id.
 * The presenter's uiState flow is collected while the view is STARTED and drawn by setUiState.
 * Button clicks and popup-menu choices go to presenter methods. The view-interface overrides open
 * the number-entry dialog, the individual-permission dialog and the per-recipient popup.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ui.dialog.EditTextAlertDialogBuilder
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_share_recipient_list.*
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class ShareRecipientListFragmentInDialog : Hilt_ShareRecipientListFragmentInDialog(),
    ShareRecipientListDialogView {
    override fun getLayoutResId() = R.layout.fragment_dialog_share_recipient_list

    /**
     * Lazy defers building the presenter until providePresenter calls get(), which happens when
     * Moxy requests it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ShareRecipientListDialogPresenter>

    /**
     * Filled through the presenters binder's bind rather than by Hilt injection.
     */
    @InjectPresenter
    lateinit var presenter: ShareRecipientListDialogPresenter

    private val shareIdArg = FragmentArg<Long>()
    /**
     * Written by newInstance before the fragment is shown and read in onCreate.
     */
    private var shareId by shareIdArg

    private val adapter = SharingRecipientListDialogItemAdapter()

    @ProvidePresenter
    fun providePresenter(): ShareRecipientListDialogPresenter = daggerPresenter.get()

    companion object {
        // Use this factory instead of the bare constructor, so that onCreate has a share id to
        // hand to the presenter.
        fun newInstance(shareId: Long) = ShareRecipientListFragmentInDialog().also { it.shareId = shareId }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated fragment passes the id to the presenter again.
        presenter.setShareId(shareId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * While loading, only the spinner shows, and the totals and button labels keep their previous
     * text. Once loaded, a disableAfter of 0 shows the "set" prompt, while 5 shows the formatted
     * count. An itemCount of 0 shows the empty text and hides the list.
     */
    override fun setUiState(uiState: ShareRecipientListDialogUiState) {
        if (uiState.isLoading) {
            loadingProgress.isVisible = true
            emptyText.isGone = true
            recyclerView.isGone = true
        } else {
            loadingProgress.isGone = true
            totalRecipientsText.text = getString(R.string.total_recipients, uiState.itemCount)

            if (uiState.disableAfter == 0L) {
                disableAfterButton.setText(R.string.set_disable_after)
            } else {
                disableAfterButton.text = getString(R.string.disable_after, uiState.disableAfter)
            }

            // The adapter receives the whole state and derives its rows from it.
            adapter.submitUiState(uiState)

            emptyText.isVisible = uiState.itemCount == 0
            recyclerView.isVisible = uiState.itemCount != 0
        }
    }

    override fun closeDialog() { popChildBackStack() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton.setOnClickListener { onCloseClick() }
        refreshButton.setOnClickListener { onRefreshClick() }
        disableAfterButton.setOnClickListener { onDisableAfterClick() }

        // The adapter position and the row view go to the presenter, which can then anchor
        // showRecipientOptionsPopup on that view.
        adapter.setOnItemClick { position, view -> presenter.onItemClick(position, view) }
        with(recyclerView) {
            itemAnimator = DefaultItemAnimator()
            // The cast requires the layout to give recyclerView a LinearLayoutManager; with none
            // or another type it throws.
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
            adapter = this@ShareRecipientListFragmentInDialog.adapter
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and resumes on
        // return, so setUiState runs only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.uiState.collect { setUiState(it) }
            }
        }
    }

    private fun onCloseClick() {
        closeDialog()
    }

    private fun onRefreshClick() {
        presenter.resetState()
    }

    private fun onDisableAfterClick() {
        presenter.showDisableAfter()
    }

    override fun showDisableAfterTimesDialog(disableAfter: Long) {
        // Starts at the current value and follows every text edit, and the OK lambda reads it at
        // click time. Empty, non-numeric or out-of-range input such as twenty nines becomes 0,
        // which setUiState later shows as unset.
        var newDisableAfter = disableAfter

        EditTextAlertDialogBuilder(requireContext()).apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setInputText(disableAfter.toString())
            setMessage(R.string.set_disable_after_message)
            setPositiveButton(R.string.ok) { dialog, which -> onDisableAfterConfirmed(newDisableAfter, dialog, which) }
            setNegativeButton(R.string.cancel) { dialog, which -> onDisableAfterCancelled(dialog, which) }
            setOnTextChangedListener { s, _, _, _ -> newDisableAfter = s.toString().toLongOrNull() ?: 0 }
        }.show()
    }

    private fun onDisableAfterConfirmed(disableAfter: Long, dialog: DialogInterface, which: Int) {
        presenter.updateShareItem(disableAfter)
    }

    /**
     * Cancelling leaves the share unchanged.
     */
    private fun onDisableAfterCancelled(dialog: DialogInterface, which: Int) {
        // Do nothing
    }

    override fun showRecipientIndividualPermissionDialog(
        acceptId: Long,
        canCopy: Boolean?,
        canAnnotate: Boolean?,
        canStartShareback: Boolean?,
    ) {
        // Null permission flags are passed through as they are.
        showDialogFragmentFromFragment(
            ShareRecipientIndividualPermissionFragmentInDialog.newInstance(
                acceptId,
                canCopy,
                canAnnotate,
                canStartShareback
            )
        )
    }

    /**
     * Unlisted ids do nothing, yet the method still returns true, so every click counts as
     * handled.
     */
    private fun onRecipientMenuItemClick(itemUiState: ShareRecipientListDialogItemUiState, itemView: MenuItem): Boolean {
        when (itemView.itemId) {
            R.id.individualPermission -> presenter.showRecipientInfo(itemUiState)
            R.id.resetPermissions -> presenter.revokeShare(itemUiState.acceptId)
            R.id.revokeAccept -> presenter.removeShare(itemUiState.acceptId)
            R.id.revokeShareback -> presenter.disableShare(itemUiState.acceptId)
        }
        return true
    }

    override fun showRecipientOptionsPopup(itemUiState: ShareRecipientListDialogItemUiState, view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.inflate(R.menu.popup_share_recipient)

        // These two items are only ever made visible here, never hidden, so their default
        // visibility comes from the menu resource.
        if (itemUiState.hasAnyPermission()) {
            popup.menu.findItem(R.id.resetPermissions).isVisible = true
        }
        if (itemUiState.isShareback()) {
            popup.menu.findItem(R.id.revokeShareback).isVisible = true
        }

        // setForceShowIcon exists only from API 29, so on older devices the menu shows without
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true)
        }
        popup.setOnMenuItemClickListener { onRecipientMenuItemClick(itemUiState, it) }
        popup.show()
    }
}
