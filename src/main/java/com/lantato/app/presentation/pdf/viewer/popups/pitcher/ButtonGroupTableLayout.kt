/*
 * Keeps a single checked RadioButton across all rows of a table. Each row added through addView
 * has its RadioButton children routed to onClick, which unchecks the previous button, checks the
 * clicked one and reports its id through onRadioButtonChange. setChecked does the same swap from
 * code but skips the callback. selectedButton is the only state, and both paths share it.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import androidx.annotation.IdRes

class ButtonGroupTableLayout : TableLayout, View.OnClickListener {

    private var selectedButton: RadioButton? = null
    /**
     * Defaults to a no-op so onClick can always invoke it. Buttons checked during inflation reach
     * this no-op, because the listener is assigned later.
     */
    var onRadioButtonChange: (radioButtonId: Int) -> Unit = NoOpRadioButtonListener

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Children that are not RadioButtons are skipped. If several buttons start checked, each runs
     * onClick in turn, so only the last one stays checked.
     */
    private fun setChildrenOnClickListener(row: TableRow) {
        val children = (0 until row.childCount).map { row.getChildAt(it) }
        children.forEach { child ->
            val button = child as? RadioButton
            button?.setOnClickListener(this)
            //set initial ui state
            if (button?.isChecked == true) onClick(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Only TableRow children are accepted here; any other view type fails the cast.
        setChildrenOnClickListener(child as TableRow)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        setChildrenOnClickListener(child as TableRow)
    }

    override fun onClick(view: View) {
        val button = view as RadioButton
        selectedButton?.isChecked = false //remove old
        button.isChecked = true //apply new
        selectedButton = button
        onRadioButtonChange(button.id)
    }

    /**
     * Does not call onRadioButtonChange, so a change made from code is not reported back. buttonId
     * must belong to a RadioButton inside this layout.
     */
    fun setChecked(@IdRes buttonId: Int) {
        val button = findViewById<RadioButton>(buttonId)
        selectedButton?.isChecked = false //remove old
        button.isChecked = true //apply new
        selectedButton = button
    }

    private object NoOpRadioButtonListener : (Int) -> Unit {
        override fun invoke(radioButtonId: Int) {}
    }
}
