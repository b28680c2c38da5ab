/*
 * A checkbox dialog builder whose checkbox label is preset from the dont_show_popup string.
 */
package com.lantato.core.ui.dialog

import android.content.Context
import com.lantato.R

class DontShowAgainAlertDialogBuilder(context: Context) : CheckboxAlertDialogBuilder(context) {
    init {
        setCheckboxText(R.string.dont_show_popup)
    }
}
