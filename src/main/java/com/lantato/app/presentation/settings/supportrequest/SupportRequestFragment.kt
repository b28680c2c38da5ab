/*
 * Runs the support request form as the Moxy view of SupportRequestPresenter. It collects the
 * subject, message, e-mail and debug-info checkbox, and only checks locally that the subject is
 * not empty before passing everything to the presenter. The presenter calls back to pre-fill the
 * e-mail, show e-mail errors and clear the fields after a successful send. Typing in the e-mail
 * field resets its error, so the user sees the field's error change as they type.
 */
package com.lantato.app.presentation.settings.supportrequest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lantato.app.R
import com.lantato.core.ext.android.setErrorTextOrClear
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SupportRequestFragment : Hilt_SupportRequestFragment(), SupportRequestView {

  /**
   * Dagger injects this lazily, so the presenter is created only when Moxy calls providePresenter
   * and not when the fragment is injected.
   */
  @Inject
  lateinit var daggerPresenter: Lazy<SupportRequestPresenter>

  @InjectPresenter
  lateinit var presenter: SupportRequestPresenter

  @ProvidePresenter
  fun providePresenter(): SupportRequestPresenter {
    return daggerPresenter.get()
  }

  @LayoutRes private val layoutId = R.layout.fragment_support_request

  override fun getLayoutResId(): Int = layoutId

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackClick(it) }
    view.findViewById<TextView>(R.id.sendRequest).setOnClickListener { onSendClick(it) }
    view.findViewById<TextInputEditText>(R.id.emailEditText).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      // Every edit of the e-mail field resets its error with empty text, so a message from
      // showEmailError does not linger after the address changes.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        this@SupportRequestFragment.view?.findViewById<TextInputLayout>(R.id.emailTextInputLayout)?.setErrorTextOrClear("")
      }

    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun onBackClick(view: View) {
    activity?.onBackPressed()
  }

  private fun onSendClick(view: View) {
    // Only the subject is checked here. An empty message or e-mail still goes to the presenter,
    // and e-mail problems come back through showEmailError.
    if (requireView().findViewById<TextInputEditText>(R.id.subjectEditText).text.isNullOrEmpty()) {
      requireView().findViewById<TextInputLayout>(R.id.subjectTextInputLayout).setErrorTextOrClear(getString(R.string.this_field_empty))
    } else {
      // The arguments follow the presenter's parameter order: subject, message, e-mail, then the
      // debug-info flag.
      presenter.sendRequest(
        requireView().findViewById<TextInputEditText>(R.id.subjectEditText).text.toString(),
        requireView().findViewById<TextInputEditText>(R.id.messageEditText).text.toString(),
        requireView().findViewById<TextInputEditText>(R.id.emailEditText).text.toString(),
        requireView().findViewById<MaterialCheckBox>(R.id.including_debug_info_checkbox).isChecked
      )
    }
  }

  override fun showEmailError(message: String) {
    requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).setErrorTextOrClear(message)
  }

  override fun preFillEmail(email: String) {
    requireView().findViewById<TextInputEditText>(R.id.emailEditText).setText(email)
  }

  /**
   * The e-mail and the checkbox keep their values so another request can be sent straight away.
   * Only the subject and message are emptied.
   */
  override fun clearInputFields() {
    requireView().findViewById<TextInputEditText>(R.id.subjectEditText).text?.clear()
    requireView().findViewById<TextInputEditText>(R.id.messageEditText).text?.clear()
    // Moves focus to the root view, away from the fields that were just cleared.
    view?.requestFocus()
  }

}
