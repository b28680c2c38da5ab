/*
 * Dialog fragment where the user types a share code and submits it to the presenter. The presenter
 * answers through three view callbacks: setErrorMessage puts an error on the input,
 * showSharebackConfirmDialog asks whether to enable share back for the returned accept id, and
 * closeDialog pops the child back stack. Moxy obtains the presenter through createPresenter, which
 * reads the Dagger Lazy, so field injection must have run before Moxy asks for it.
 */
package com.lantato.app.presentation.sharing.dialog

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_accept_share_item.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AcceptShareItemFragmentInDialog : Hilt_AcceptShareItemFragmentInDialog(),
    AcceptShareItemDialogView {

    companion object {
        fun create(): AcceptShareItemFragmentInDialog = AcceptShareItemFragmentInDialog()
    }

    //  Presenter is taken lazily from Dagger, as Moxy creates it through the generated presenters binder
    @Inject
    lateinit var daggerPresenter: Lazy<AcceptShareItemDialogPresenter>

    @InjectPresenter
    lateinit var presenter: AcceptShareItemDialogPresenter

    @ProvidePresenter
    fun createPresenter(): AcceptShareItemDialogPresenter = daggerPresenter.get()

    //<editor-fold desc="Methods overriding common">
    override fun getLayoutResId(): Int = R.layout.fragment_dialog_accept_share_item

    //</editor-fold>

    //<editor-fold desc="Methods overriding view">
    override fun closeDialog() {
        popChildBackStack()
    }

    /**
     * The OK button forwards the id to presenter.enableShareBack. The No button closes this whole
     * dialog, not just the alert.
     */
    override fun showSharebackConfirmDialog(shareAcceptId: Long) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.shareback_confirm_message)
            setPositiveButton(R.string.ok) { _, _ ->
                onShareBackConfirmed(shareAcceptId)
            }
            setNegativeButton(R.string.no) { _, _ ->
                onShareBackCanceled()
            }
        }.show()
    }

    override fun setErrorMessage(errorMessage: String) {
        // The error is set on the TextInputLayout rather than on the edit text, so it shows under
        // the field.
        textInputLayout.error = errorMessage
    }

    //</editor-fold>

    //<editor-fold desc="Methods overriding views">
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound method references keep the click logic in the private handlers below; their View
        // argument is not read.
        acceptButton.setOnClickListener(this::onAcceptClick)
        cancelButton.setOnClickListener(this::onCancelClick)
    }

    //</editor-fold>

    //<editor-fold desc="Support methods">
    private fun onAcceptClick(v: View) {
        // Null editor text becomes an empty string, so acceptShareCode always gets a non-null
        // value, which may be empty.
        presenter.acceptShareCode(
            textInputEditText.text?.toString().orEmpty(),
        )
    }

    private fun onCancelClick(v: View) {
        closeDialog()
    }

    private fun onShareBackConfirmed(shareAcceptId: Long) {
        presenter.enableShareBack(shareAcceptId)
    }

    private fun onShareBackCanceled() {
        closeDialog()
    }

    //</editor-fold>
}
