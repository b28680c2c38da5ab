/*
 * Keeps the EditText to a page number of one to ten digits with no leading zero. Any edit that
 * breaks this is undone by restoring the text from before the edit, though clearing the field is
 * allowed.
 */
package com.lantato.app.presentation.pdf.viewer

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PageNumberValidator(private val editText: EditText, var pageNumber: Int = 1) : TextWatcher {
	private var lastValidText: String = pageNumber.toString()

	override fun afterTextChanged(editable: Editable?) {}
	override fun beforeTextChanged(original: CharSequence?, start: Int, count: Int, after: Int) {
		lastValidText = original.toString()
	}

	override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, after: Int) {
		if (charSequence?.isBlank() == true) {
			lastValidText = ""
			return
		}
		editText.setSelection(editText.length())
		if (!"([1-9])([0-9]{0,9})".toRegex().matches(charSequence.toString())) {
			// setText runs this watcher again with the restored, valid text, which moves the
			// cursor to its end.
			editText.setText(lastValidText)
		} else {
			lastValidText = charSequence.toString()
		}
	}
}
