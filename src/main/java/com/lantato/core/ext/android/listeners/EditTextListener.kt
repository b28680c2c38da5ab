/*
 * Builds a TextWatcher that reacts only after each edit, passing the whole current text to action
 * as a String.
 */
package com.lantato.core.ext.android.listeners

import android.text.Editable
import android.text.TextWatcher

inline fun createTextWatcher(crossinline action: (value: String) -> Unit) =
    object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            //no-op
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            //no-op
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped, so action never receives null.
            s?.also { action(it.toString()) }
        }
    }
