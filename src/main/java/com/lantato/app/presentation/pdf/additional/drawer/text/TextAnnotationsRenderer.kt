/*
 * Draws text annotations onto a PDF page canvas: a filled rounded background, the text laid out
 * with a StaticLayout, and, for the user's own annotations in edit mode, a stroked border with
 * corner and delete markers. initialize must run before any drawing, because it sets the lateinit
 * context, hint and marker drawables as well as the paint colours and corner radius. Callers
 * switch the mode with setEditing and setSelfUserIds, then call drawAnnotation for the content and
 * drawMarkers for the overlay. Each drawing call saves the canvas first and restores it
 * afterwards, so its translations and draw filter never leak to the caller.
 */
package com.lantato.app.presentation.pdf.additional.drawer.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.SizeF
import com.lantato.app.R
import com.lantato.app.presentation.pdf.viewer.PdfActivity
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.createStaticLayout
import com.lantato.core.ext.android.loadDrawableWithBounds
import com.lantato.data.entity.annotation.TextAnnotation

/**
 * The offset, scale and marker size in dimens set the border padding and marker geometry.
 */
class TextAnnotationsRenderer(private val dimens: TextAnnotationsDimens) : BaseRenderer() {
	/** Whether edit mode is enabled */
	private var editing: Boolean = false

	/**
	 * While this set is empty, no annotation counts as the user's own, so no edit background,
	 * border or markers are drawn.
	 */
	private var selfUserIds: Set<String> = setOf()

	private lateinit var context: Context

	/** Hint text shown for empty annotations in edit mode */
	private lateinit var hint: String

	/**
	 * One paint is shared by all annotations and restyled by applyStyle before each one is drawn.
	 */
	private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG)

	private lateinit var cornerMarker: Drawable

	private lateinit var deleteMarker: Drawable

	/** Fill paint - lazily created with antialiasing */
	private val fillPaint: Paint by lazy {
		createPaint(Paint.ANTI_ALIAS_FLAG) {
			style = Paint.Style.FILL
		}
	}

	/** Stroke paint - lazily created with antialiasing */
	private val strokePaint: Paint by lazy {
		createPaint(Paint.ANTI_ALIAS_FLAG) {
			style = Paint.Style.STROKE
		}
	}

	/** Highlight paint for debugging annotation rendering - lazily created with antialiasing */
	private val highlightPaint: Paint by lazy {
		createPaint(Paint.ANTI_ALIAS_FLAG) {
			style = Paint.Style.STROKE
			// An alpha of 77 out of 255 makes the cyan outline about 30% opaque.
			strokeWidth = 4f
			color = Color.CYAN
			alpha = 77
		}
	}

	private fun isOwnAnnotation(annotation: TextAnnotation) = selfUserIds.contains(annotation.userId)

	/**
	 * The first argument clears no flags and the second sets ANTI_ALIAS_FLAG, so every paint drawn
	 * through this filter is antialiased.
	 */
	private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG)

	fun setSelfUserIds(selfUserIds: Set<String>) {
		this.selfUserIds = selfUserIds
	}

	fun setEditing(enabled: Boolean) {
		editing = enabled
	}

	/**
	 * Calling the base render entry point throws, so this renderer must be driven through
	 * drawAnnotation and drawMarkers.
	 */
	override fun drawContent(canvas: Canvas): Unit = throw IllegalStateException("renderTransformed() shouldn't be invoked.")

	fun drawMarkers(canvas: Canvas, textAnnotation: TextAnnotation) {
		val saveCount = canvas.save()
		try {
			canvas.drawFilter = drawFilter
			drawCornerMarkers(canvas, textAnnotation)
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	fun drawAnnotation(canvas: Canvas, textAnnotation: TextAnnotation) {
		val saveCount = canvas.save()
		try {
			canvas.drawFilter = drawFilter
			drawAnnotationContent(canvas, textAnnotation)
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	fun initialize(context: Context) {
		this.context = context
		hint = context.getString(R.string.start_writing)
		cornerMarker = requireNotNull(context.loadDrawableWithBounds(R.drawable.text_annotation_marker)) { "Could not find resource" }
		deleteMarker = requireNotNull(context.loadDrawableWithBounds(R.drawable.text_annotation_delete_marker)) { "Could not find resource" }
		fillPaint.color = context.contextColor(R.color.text_annotation_background)
		strokePaint.color = context.contextColor(R.color.text_annotation_stroke)
		strokePaint.strokeWidth = context.resources.getDimension(R.dimen.text_annotation_stroke_width)
		cornerRadius = context.resources.getDimension(R.dimen.text_annotation_corner_radius)
	}

	private fun drawAnnotationContent(canvas: Canvas, annotation: TextAnnotation) {
		annotation.applyStyle(textPaint, context)

		val backgroundSave = canvas.save()
		try {
			val transport = annotation.textTopLeft
			canvas.translate(transport.x, transport.y)

			// && binds tighter than ||, so the debug flag alone also draws the background.
			if (editing && isOwnAnnotation(annotation) || FeatureFlags.Pdf.debugAnnotationRendering) {
				val rect = annotation.textBoxSize
				// The box grows by offset on each side: with offset 8, a 100x40 box becomes
				// 116x56, drawn from (-8, -8).
				val borderSize = 2 * dimens.offset
				val borderRect = SizeF(rect.width + borderSize, rect.height + borderSize)
				canvas.translate(-dimens.offset, -dimens.offset)

				canvas.drawRoundRect(0f, 0f, borderRect.width, borderRect.height, cornerRadius, cornerRadius, fillPaint)
			}
		} finally {
			canvas.restoreToCount(backgroundSave)
		}

		// In edit mode, skip the text of the annotation that is currently being edited.
		if (editing && (context as PdfActivity).editingTextAnnotation?.itemId == annotation.itemId) {
			return
		}

		val textSave = canvas.save()
		try {
			val textTopLeft = annotation.textTopLeft
			canvas.translate(textTopLeft.x, textTopLeft.y)
			createTextLayout(annotation).draw(canvas)
			if (FeatureFlags.Pdf.debugAnnotationRendering) {
				canvas.drawRect(0f, 0f, annotation.layoutSize.width, annotation.layoutSize.height, highlightPaint)
			}
		} finally {
			canvas.restoreToCount(textSave)
		}
	}

	private fun createTextLayout(annotation: TextAnnotation): StaticLayout {
		// The hint replaces the text only when the text is empty and edit mode is on.
		val text = if (annotation.text.isEmpty() && editing) hint else annotation.text
		// The wrap width is the box width truncated to an Int.
		return createStaticLayout(text, textPaint, annotation.textBoxSize.width.toInt())
	}

	private fun drawCornerMarkers(canvas: Canvas, annotation: TextAnnotation) {
		val saveCount = canvas.save()
		try {

			val transport = annotation.textTopLeft
			canvas.translate(transport.x, transport.y)

			// draw border around text
			if (!editing || !isOwnAnnotation(annotation)) return

			val rect = annotation.textBoxSize

			val borderSize = 2 * dimens.offset
			val borderRect = SizeF(rect.width + borderSize, rect.height + borderSize)

			canvas.translate(-dimens.offset, -dimens.offset)

			canvas.drawRoundRect(0f, 0f, borderRect.width, borderRect.height, cornerRadius, cornerRadius, strokePaint)

			// Each marker gets its own save, so one marker's translation does not shift the next.
			val topLeftSave = canvas.save()
			try {
				canvas.drawMarker(cornerMarker)
			} finally {
				canvas.restoreToCount(topLeftSave)
			}

			val bottomRightSave = canvas.save()
			try {
				canvas.translate(borderRect.width, borderRect.height)
				canvas.drawMarker(cornerMarker)
			} finally {
				canvas.restoreToCount(bottomRightSave)
			}

			val topRightSave = canvas.save()
			try {
				canvas.translate(borderRect.width, 0f)
				canvas.drawMarker(deleteMarker)
			} finally {
				canvas.restoreToCount(topRightSave)
			}
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	/** Draws the marker scaled and centered on the current origin. */
	private fun Canvas.drawMarker(drawable: Drawable) {
		val scale = dimens.scale
		// The scale is applied before the offset, so the offset is in unscaled marker units. It is
		// not undone here, which is why every caller wraps this call in save and restore.
		scale(scale, scale)

		val markerSize = dimens.markerSize
		val negated = SizeF(-markerSize.width, -markerSize.height)
		// Halving the negated size moves the origin by half a marker: a 24x24 marker shifts by
		// (-12, -12), which centres it on the corner.
		val marker = SizeF(negated.width / 2f, negated.height / 2f)
		translate(marker.width, marker.height)
		drawable.draw(this)
	}

	/**
	 * The radius stays 0, giving square corners, until initialize reads it from resources.
	 */
	private var cornerRadius: Float = 0f
}
