/*
 * Adds a checkbox below the Material dialog content. The constructor inflates a layout, keeps its
 * checkbox and sets the layout as the dialog's custom view. Callers then set the checkbox label
 * and listener before building the dialog.
 */
package com.lantato.core.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.R

open class CheckboxAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    private val checkBox: CheckBox

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.view_checkbox_alert_dialog, null)
        checkBox = container.findViewById<CheckBox>(R.id.checkbox)
        setView(container)
    }

    fun setCheckboxText(@StringRes stringRes: Int) {
        checkBox.setText(stringRes)
    }

    fun setCheckboxListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkBox.setOnCheckedChangeListener(listener)
    }
}
