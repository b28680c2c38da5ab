package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R

class PdfArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    // The icon points down; each direction is that icon turned clockwise by the given angle.
    enum class Direction(val rotation: Float) { DOWN(0f), LEFT(90f), UP(180f), RIGHT(270f) }

    init {
        setImageResource(R.drawable.viewer_ic_arrow_down)
    }

    fun setDirection(direction: Direction) {
        rotation = direction.rotation
    }
}
