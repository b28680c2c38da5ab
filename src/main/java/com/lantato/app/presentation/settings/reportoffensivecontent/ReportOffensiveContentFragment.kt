/*
 * Runs the screen for reporting offensive content. It collects a subject, a message and an email,
 * and checks only that the subject is not empty before passing all three strings to the presenter.
 * The presenter then calls back into this fragment to prefill the email, show an email error or
 * clear the inputs. Moxy builds the presenter through createPresenter, which reads it from the
 * Dagger Lazy provider.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.setErrorTextOrClear
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report_offensive_content.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ReportOffensiveContentFragment : Hilt_ReportOffensiveContentFragment(), ReportOffensiveContentView {

    override fun getLayoutResId() = R.layout.fragment_report_offensive_content

    /**
     * Lazy defers building the presenter until Moxy calls createPresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ReportOffensiveContentPresenter>

    @InjectPresenter
    lateinit var presenter: ReportOffensiveContentPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            backButton.setOnClickListener(this::onBackButtonClicked)
            sendRequest.setOnClickListener(this::onSendRequestClicked)

            // Every edit of the email text passes an empty message to setErrorTextOrClear on the
            // email layout. The safe call skips this once that layout is gone.
            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    emailTextInputLayout?.setErrorTextOrClear("")
                }

            })

    }

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSendRequestClicked(view: View) {
        // Only the subject is checked here. The message is sent as typed, even when empty, and
        // email errors come back through showEmailError.
        if (subjectEditText.text.isNullOrEmpty())
            subjectTextInputLayout.setErrorTextOrClear(getString(R.string.this_field_empty))
        else {
            presenter.sendRequest(subjectEditText.text.toString(), messageEditText.text.toString(), emailEditText.text.toString())
        }
    }

    /**
     * Subject and message are cleared but the email is kept. Focus then moves to the fragment's
     * root view.
     */
    override fun clearInputFields() {
        subjectEditText.text?.clear()
        messageEditText.text?.clear()
        view?.requestFocus()
    }

    /**
     * Moxy calls this to obtain the presenter instead of constructing it itself.
     */
    @ProvidePresenter
    fun createPresenter(): ReportOffensiveContentPresenter {
        return daggerPresenter.get()
    }

    override fun preFillEmail(email: String) {
        emailEditText.setText(email)
    }

    override fun showEmailError(message: String) {
        emailTextInputLayout.setErrorTextOrClear(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
