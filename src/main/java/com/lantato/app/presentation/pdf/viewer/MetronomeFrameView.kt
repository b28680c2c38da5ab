/*
 * Flashes a stroked frame around the view for one metronome beat. Setting soundType redraws the
 * view: NORMAL draws one thick border and ACCENT draws two thin nested borders. Each draw posts a
 * reset to null 150 ms later, and the redraw that follows paints nothing.
 */
package com.lantato.app.presentation.pdf.viewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.data.entity.SoundType

class MetronomeFrameView(context: Context, attrs: AttributeSet) : View(context, attrs) {

	private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val strokeWidthPx = 6.dpToPx()
	var soundType: SoundType? = null
		set(value) {
			field = value
			invalidate()
		}

	init {
		normalPaint.apply {
			style = Paint.Style.STROKE
			// The stroke is centred on the rect edge, and drawNormal insets the rect by
			// strokeWidthPx, so this doubled width fills a band from the view edge to 2 ×
			// strokeWidthPx inward; e.g. strokeWidthPx 12 gives a 0–24 px band.
			strokeWidth = strokeWidthPx * 2
			color = context.contextColor(R.color.metronome_normal)
		}
		accentPaint.apply {
			style = Paint.Style.STROKE
			strokeWidth = strokeWidthPx.toFloat()
			color = context.contextColor(R.color.metronome_accent)
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (soundType == null) { return }
		when (soundType) {
			SoundType.ACCENT -> drawAccent(canvas)
			SoundType.NORMAL -> drawNormal(canvas)
			else -> {}
		}
	}

	private fun drawAccent(canvas: Canvas) {
		canvas.drawRect(
			strokeWidthPx / 2f,
			strokeWidthPx / 2f,
			measuredWidth.toFloat() - strokeWidthPx / 2,
			measuredHeight.toFloat() - strokeWidthPx / 2,
			accentPaint
		)
		// This frame is inset by 2 × strokeWidthPx with a stroke of strokeWidthPx, so it covers
		// 1.5 to 2.5 × strokeWidthPx from the edge, leaving a gap after the outer band of 0 to 1
		// ×.
		canvas.drawRect(
			strokeWidthPx * 2f,
			strokeWidthPx * 2f,
			measuredWidth.toFloat() - strokeWidthPx * 2,
			measuredHeight.toFloat() - strokeWidthPx * 2,
			accentPaint
		)
		scheduleSoundTypeReset()
	}

	private fun drawNormal(canvas: Canvas) {
		canvas.drawRect(
			strokeWidthPx.toFloat(),
			strokeWidthPx.toFloat(),
			(measuredWidth - strokeWidthPx).toFloat(),
			(measuredHeight - strokeWidthPx).toFloat(),
			normalPaint
		)
		scheduleSoundTypeReset()
	}

	private fun scheduleSoundTypeReset() {
		Handler().postDelayed({ soundType = null }, 150)
	}

	companion object {}
}
