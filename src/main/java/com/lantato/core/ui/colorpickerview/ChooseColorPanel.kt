/*
 * A RadioGroup of round color swatches, built from a color array given in XML and laid out in rows
 * of a set column count. The XML constructor reads sizes, margins and stroke styles, builds one
 * RadioButton per color and keeps each in a map keyed by its color. Checking a button writes
 * activeColor, and that setter forwards the value to onColorChange. setSelectColor drives the same
 * path from code by checking the matching button.
 */
package com.lantato.core.ui.colorpickerview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lantato.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.toHexPadded
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import java.util.HashMap

class ChooseColorPanel : RadioGroup {

    /**
     * The setter is private, so the value changes only from a checked button or the first array
     * entry. Each write calls onColorChange, even when the value is unchanged.
     */
    var activeColor = 0
        private set(value) {
            field = value
            onColorChange(value)
        }

    var onColorChange: (Int) -> Unit = {}

    /**
     * Keyed by color, so a color repeated in the array keeps only its last button here, and
     * setSelectColor never reaches the earlier one.
     */
    private val buttons = HashMap<Int, RadioButton>()

    /**
     * Without attributes no swatches are created, so this panel stays empty.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL

        context.obtainStyledAttributes(
            attributeSet, R.styleable.ChooseColorPanel, 0, 0
        ).apply {
            val layoutParams = createLayoutParams(this)
            val strokeWidth = getDimensionPixelSize(
                R.styleable.ChooseColorPanel_colorViewStrokeWidth,
                resources.getDimensionPixelOffset(R.dimen.colorViewDefaultStrokeWidth)
            )
            val selectedStrokeWidth = getDimensionPixelSize(
                R.styleable.ChooseColorPanel_colorViewSelectedStrokeWidth,
                resources.getDimensionPixelOffset(R.dimen.colorViewDefaultSelectedStrokeWidth)
            )
            val strokeColor = getInt(
                R.styleable.ChooseColorPanel_colorViewStrokeColor,
                context.contextColor(R.color.colorViewStrokeColorDefault)
            )
            val selectedStrokeColor = getInt(
                R.styleable.ChooseColorPanel_colorViewSelectedStrokeColor,
                context.contextColor(R.color.colorViewSelectedStrokeColorDefault)
            )
            // An id of 0 means no array attribute was given; the panel then stays empty and
            // activeColor stays 0.
            val arrayId = getResourceId(R.styleable.ChooseColorPanel_colorsArray, 0)

            if (arrayId != 0) {
                // A failure to read the array is swallowed with the same result. The activeColor
                // assignment inside runs the setter, but onColorChange is still its empty default,
                // since no caller has had a chance to set it yet.
                runCatching { resources.obtainTypedArray(arrayId) }.onSuccess { array ->
                    /* The first one is the initially selected color */
                    activeColor = array.getInt(0, 0)

                    val elements = array.length()
                    // Defaults to the element count, so without a column count every color sits in
                    // a single row.
                    val columns = getInt(R.styleable.ChooseColorPanel_colorViewColumnCount, elements)
                    val rowLength = columns
                    // Index of the last row, rounded down. Example: 7 colors and 3 columns give
                    // rows = 2, so rows 0 to 2 are built holding 3, 3 and 1 swatches; the last row
                    // stops at the break once index reaches 7.
                    val rows = (elements - 1) / columns

                    for (row in 0..rows) {
                        val linearLayout = LinearLayout(context)
                        linearLayout.orientation = HORIZONTAL

                        for (i in 0 until rowLength) {
                            val index = row * rowLength + i

                            if (index >= elements) break

                            val color = array.getInt(index, 0)
                            val colorView = createColorButton(
                                color,
                                strokeWidth,
                                strokeColor,
                                selectedStrokeWidth,
                                selectedStrokeColor
                            )

                            buttons[color] = colorView
                            linearLayout.addView(colorView, layoutParams)
                        }

                        addView(linearLayout)
                    }
                }
            }

            recycle()
        }
    }

    private fun createColorButton(
        color: Int,
        strokeWidth: Int,
        strokeColor: Int,
        selectedStrokeWidth: Int,
        selectedStrokeColor: Int
    ): RadioButton {
        val button = RadioButton(context)

        // Only a check writes activeColor. Unchecking is ignored, so activeColor keeps the last
        // checked color.
        button.setOnCheckedChangeListener { b, isChecked ->
            if (isChecked) {
                activeColor = color
                if (isLoggable(Log.DEBUG, TAG)) {
                    logMultiline(Log.DEBUG, TAG, "Changed color to #${color.toHexPadded(6)}")
                }
            }
        }
        // Removes the radio circle, so the state-driven oval background is the whole visible
        // button.
        button.buttonDrawable = null
        button.isClickable = true

        // A StateListDrawable uses the first state set that matches, and an empty set matches any
        // state. The checked swatch must therefore be added before the default one.
        button.background = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                createSwatchDrawable(
                    color,
                    selectedStrokeWidth,
                    selectedStrokeColor
                )
            )

            addState(
                intArrayOf(),
                createSwatchDrawable(
                    color,
                    strokeWidth,
                    strokeColor
                )
            )

        }

        return button
    }

    private fun createSwatchDrawable(
        color: Int,
        strokeWidth: Int,
        strokeColor: Int
    ) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }

    private fun createLayoutParams(typedArray: TypedArray): LayoutParams {
        val width = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewWidth,
            typedArray.resources.getDimensionPixelSize(R.dimen.colorViewDefaultSize)
        )
        val height = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewHeight,
            typedArray.resources.getDimensionPixelSize(R.dimen.colorViewDefaultSize)
        )
        // Shared fallback for the four margins below. Example: colorViewMargin 4px and
        // colorViewMarginStart 8px give start 8, with top, end and bottom 4.
        val defaultMargin = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewMargin,
            0
        )

        // Margins
        val start = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewMarginStart,
            defaultMargin
        )
        val end = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewMarginEnd,
            defaultMargin
        )
        val top = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewMarginTop,
            defaultMargin
        )
        val bottom = typedArray.getDimensionPixelSize(
            R.styleable.ChooseColorPanel_colorViewMarginBottom,
            defaultMargin
        )

        return LayoutParams(width, height).apply { setMargins(start, top, end, bottom) }
    }

    /**
     * Sets every registered button, checking the one whose color matches and unchecking the rest.
     * A button that becomes checked fires its listener, which updates activeColor. A color not in
     * the map unchecks every button and leaves activeColor as it was.
     */
    fun setSelectColor(color: Int) {
        buttons.forEach { (c,v) ->
            v.isChecked = c == color
        }
    }


    companion object {
        private const val TAG = "ColorView"
    }
}
