/*
 * Shows the terms-and-agreements dialog. It keeps a file id and a block hash given through
 * newInstance. onCreate copies both into the Moxy presenter. The accept button saves the
 * don't-show-again checkbox, starts a download check through the presenter and closes the dialog.
 * Cancel only closes the dialog. Dagger supplies the presenter lazily, through providePresenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.FileId
import com.lantato.data.SimpleFileId
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class TermsAndAgreementsFragmentInDialog : Hilt_TermsAndAgreementsFragmentInDialog(), TermsAndAgreementsView {

    @InjectPresenter
    lateinit var presenter: TermsAndAgreementsPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<TermsAndAgreementsPresenter>

    @ProvidePresenter
    fun providePresenter(): TermsAndAgreementsPresenter {
        return daggerPresenter.get()
    }

    private val layoutId: Int = R.layout.fragment_terms_and_agreements

    private var fileId: SimpleFileId by FragmentArg()

    private var blockHash: String by FragmentArg()

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so it must already be bound when super.onCreate returns; reading
        // it earlier throws UninitializedPropertyAccessException.
        presenter.fileId = fileId
        presenter.blockHash = blockHash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener { onCancelClicked(it) }
        requireView().findViewById<Button>(R.id.understandAndAcceptButton).setOnClickListener { onAcceptClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismissDialogContainerFromFragment()
    }

    private fun onAcceptClicked(view: View) {
        // The checkbox is read and the check is started before the dismiss call, so requireView
        // still has a view to return.
        presenter.setDontShowAgain(requireView().findViewById<CheckBox>(R.id.dontShowCheckBox).isChecked)
        presenter.checkDownloadCondition()
        dismissDialogContainerFromFragment()
    }

    companion object {

        /**
         * With the defaults, both values are empty, and the presenter then requests no check at
         * all. For example, newInstance(blockHash = "h") leaves the file id empty, so a block
         * check is requested.
         */
        fun newInstance(fileId: FileId = SimpleFileId(""), blockHash: String = "") =
            TermsAndAgreementsFragmentInDialog().apply {
                // The incoming FileId is converted because the stored field is typed SimpleFileId.
                this.fileId = SimpleFileId(fileId)
                this.blockHash = blockHash
            }
    }
}
