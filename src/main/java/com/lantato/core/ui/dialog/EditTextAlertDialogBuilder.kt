/*
 * Adds a text input to the Material dialog builder. The constructor inflates a layout holding a
 * TextInputLayout and its edit text, keeps both, and sets the layout as the dialog view. The
 * setters then forward the hint, input type, text and change listeners to those two views.
 */
package com.lantato.core.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lantato.R
import com.lantato.core.ext.android.view.moveCursorToEnd

open class EditTextAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    private val inputLayout: TextInputLayout
    private val editText: TextInputEditText

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.view_edit_text_alert_dialog, null)
        inputLayout = container.findViewById<TextInputLayout>(R.id.textInputLayout)
        editText = container.findViewById<TextInputEditText>(R.id.textInputEditText)
        setView(container)
    }

    /**
     * Each call adds another watcher and never removes earlier ones, so repeated calls make every
     * action run on each change. Only onTextChanged is forwarded; the other two callbacks do
     * nothing.
     */
    fun setOnTextChangedListener(action: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action(s, start, before, count)
            }
        })
    }

    /**
     * The hint goes on the TextInputLayout rather than the edit text, so the layout shows it as
     * its label.
     */
    fun setInputHint(hint: CharSequence?) {
        inputLayout.hint = hint
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /**
     * The cursor is moved after the text is set, so the user's typing continues the prefilled text
     * rather than starting before it.
     */
    fun setInputText(text: CharSequence?) {
        editText.setText(text)
        editText.moveCursorToEnd()
    }
}
