/*
 * Shows a feature-request form whose send button checks only that the subject is non-empty before
 * passing the subject, message and email text to the presenter. Hilt injects the presenter, and
 * Moxy gets it through createPresenter. The presenter then calls back into this view to pre-fill
 * the email, show an email error, or clear the subject and message after a successful send.
 */
package com.lantato.app.presentation.settings.featurerequest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.setErrorTextOrClear
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_feature_request.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class FeatureRequestFragment : Hilt_FeatureRequestFragment(), FeatureRequestView {

    /**
     * Wrapped in Lazy, so the presenter is built only when Moxy calls createPresenter, not when
     * the fragment is injected.
     */
    @Inject lateinit var daggerPresenter: Lazy<FeatureRequestPresenter>

    @InjectPresenter lateinit var presenter: FeatureRequestPresenter

    @ProvidePresenter
    fun createPresenter(): FeatureRequestPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.fragment_feature_request

    override fun showEmailError(message: String){
        emailTextInputLayout.setErrorTextOrClear(message)
    }

    override fun preFillEmail(email : String){
        emailEditText.setText(email)
    }

    /**
     * Only the subject and message are emptied and the email is kept. Focus then moves to the root
     * view.
     */
    override fun clearInputFields(){
        subjectEditText.text?.clear()
        messageEditText.text?.clear()
        view?.requestFocus()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton?.setOnClickListener{
            activity?.onBackPressed()
        }

        sendRequest.setOnClickListener {
            subjectEditText.text.let{
                // A null or empty subject stops the send and shows the empty-field error. Message
                // and email are not checked here, so email problems come back later through
                // showEmailError.
                if(it.isNullOrEmpty()){
                    subjectTextInputLayout.setErrorTextOrClear(getString(R.string.this_field_empty))
                } else {
                    presenter.sendFeatureRequest(
                            subjectEditText.text.toString(),
                            messageEditText.text.toString(),
                            emailEditText.text.toString()
                    )
                }
            }
        }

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
}
