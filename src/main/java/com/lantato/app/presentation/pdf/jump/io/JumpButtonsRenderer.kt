/*
 * Draws jump buttons on a document view: source buttons as rounded boxes showing an arrow and the
 * destination page, and target buttons as pill-shaped frames showing the source page and an arrow.
 * Callers fill the two id-keyed maps through the setters and must call loadResources before the
 * first draw, because the colors, typeface and delete marker come from there. drawContent sorts
 * each map by createdAt and hands every button its position in that order, which becomes the "#n"
 * label. The flash methods run a pulsing ValueAnimator that writes its value into sourceAlpha or
 * targetAlpha and calls invalidate, so the next draw shows the matching id at that alpha. The
 * three paints are shared by all buttons, so each button's style is applied just before it is
 * drawn.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.withSave
import com.lantato.app.R
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.createTextPaint
import com.lantato.core.ext.android.loadDrawableWithBounds
import com.lantato.core.ext.android.loadTypeface
import com.lantato.data.db.JumpButton

class JumpButtonsRenderer(
    private val dimens: JumpButtonsDimens,
    private val invalidate: () -> Unit,
    private val showHashLabel: Boolean = false,
) : BaseRenderer() {

    /**
     * Created on first use with whatever backgroundColor holds then, so the first draw must come
     * after loadResources.
     */
    private val fillPaint: Paint by lazy {
        createPaint(Paint.ANTI_ALIAS_FLAG) {
            style = Paint.Style.FILL
            color = backgroundColor
        }
    }

    private val strokePaint: Paint by lazy {
        createPaint(Paint.ANTI_ALIAS_FLAG) {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = selectedColor
        }
    }

    private val textPaint: TextPaint by lazy {
        createTextPaint(Paint.ANTI_ALIAS_FLAG) {
            style = Paint.Style.FILL
            color = textColor
            typeface = this@JumpButtonsRenderer.typeface
        }
    }

    /**
     * Arrow glyph put before the page number on source labels and after it on target labels.
     */
    private val arrow = String(Character.toChars(0x279c))
    /**
     * Scratch rect reused for every text measurement, so each measurement overwrites the one
     * before.
     */
    private val textBounds = Rect()

    private var backgroundColor = 0
    private var selectedColor = 0
    private var textColor = 0
    private var strokeColor = 0

    private var sourceAlpha = 0
    private var targetAlpha = 0

    private var sourceAnimator: ValueAnimator? = null
    private var targetAnimator: ValueAnimator? = null

    private var typeface: Typeface? = null

    private lateinit var deleteMarker: Drawable

    /**
     * -777 stands for "no button selected"; no real id is expected to match it, so no button takes
     * the pulse alpha.
     */
    private var selectedSourceId = -777L
    private var selectedTargetId = -777L

    private var sourceButtons: LinkedHashMap<Long, JumpButton> = linkedMapOf()
    private var targetButtons: LinkedHashMap<Long, JumpButton> = linkedMapOf()
    /**
     * Returns the live map the renderer draws from, not a copy; a later setSourceButtons replaces
     * it, so a reference held from before goes stale.
     */
    fun getSourceButtons(): LinkedHashMap<Long, JumpButton> = sourceButtons
    fun getTargetButtons(): LinkedHashMap<Long, JumpButton> = targetButtons
    private var selfUserIds: Set<String> = emptySet()
    fun setSelfUserIds(selfUserIds: Set<String>) { this.selfUserIds = selfUserIds }

    fun loadResources(context: Context) {
        typeface = context.loadTypeface(R.font.lato_bold)

        backgroundColor = context.contextColor(R.color.jump_button_background_color)
        textColor = context.contextColor(R.color.color_text_white)
        selectedColor = context.contextColor(R.color.color_primary)
        strokeColor = context.contextColor(R.color.lantato_grey)

        deleteMarker = context.loadDrawableWithBounds(R.drawable.jumps_ic_delete)
            ?: throw IllegalArgumentException("Could not find resource")
    }

    fun setSourceButtons(sourceButtons: List<JumpButton>) {
        // Keyed by id; if ids repeat, the last button wins. Draw order comes from createdAt, not
        // from the order in this list.
        this.sourceButtons = sourceButtons.associateByTo(LinkedHashMap()) { it.id }
    }

    fun setTargetButtons(targetButtons: List<JumpButton>) {
        this.targetButtons = targetButtons.associateByTo(LinkedHashMap()) { it.id }
    }

    fun flashSourceButton(jumpButton: JumpButton) {
        // Ids not in the current set are ignored, so no animation starts and nothing is selected.
        sourceButtons[jumpButton.id] ?: return
        // cancel() also fires the old animator's onAnimationEnd, which resets selectedSourceId, so
        // it must run before the new id is stored.
        sourceAnimator?.cancel()
        selectedSourceId = jumpButton.id
        val flashAnimator = createPulseAnimator()
        sourceAnimator = flashAnimator
        flashAnimator.duration = 500
        flashAnimator.interpolator = DecelerateInterpolator()
        flashAnimator.addUpdateListener(::onSourceAnimationUpdate)
        flashAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { selectedSourceId = -777L }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Three repeats plus the first run give four 500 ms pulses, about two seconds in all,
        // before onAnimationEnd clears the selection.
        flashAnimator.repeatCount = 3
        flashAnimator.start()
    }

    fun flashTargetButton(jumpButton: JumpButton) {
        targetButtons[jumpButton.id] ?: return
        targetAnimator?.cancel()
        selectedTargetId = jumpButton.id
        val flashAnimator = createPulseAnimator()
        targetAnimator = flashAnimator
        flashAnimator.end()
        flashAnimator.setCurrentFraction(0f)
        flashAnimator.duration = 500
        flashAnimator.interpolator = DecelerateInterpolator()
        flashAnimator.addUpdateListener(::onTargetAnimationUpdate)
        flashAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { selectedTargetId = -777L }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        flashAnimator.repeatCount = 3
        flashAnimator.start()
    }

    /**
     * Sources are drawn first and targets second, so a target overlapping a source paints over it.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.clipRect(viewport)
        sourceButtons.values.sortedBy { it.createdAt }.forEachIndexed { i, sourceButton ->
            drawSourceButton(canvas, sourceButton, i)
        }
        targetButtons.values.sortedBy { it.createdAt }.forEachIndexed { i, targetButton ->
            drawTargetButton(canvas, targetButton, i)
        }
    }

    private fun drawSourceButton(canvas: Canvas, button: JumpButton, index: Int) {
        // Style is set before the save because the paints are shared and still hold the previous
        // button's colors and alphas.
        applySourceStyle(selectedSourceId == button.id, button.userId in selfUserIds)
        canvas.withSave {
            val point = button.screenSourceCenterPoint
            // Moves the origin to the button's center; the shape and label helpers all draw
            // relative to it.
            canvas.translate(point.x, point.y)
            drawSourceShape(canvas)
            drawSourceLabel(canvas, button, index)
            // The delete marker shows only in hash-label mode and only on buttons whose userId
            // belongs to the current user.
            if (showHashLabel && button.userId in selfUserIds) drawDeleteMarker(canvas)
        }
    }

    private fun drawSourceShape(canvas: Canvas) {
        canvas.withSave {
            val offset = dimens.buttonOffset
            // buttonOffset moves from the center to the top-left corner of the box, so the rect
            // can be drawn from (0, 0).
            canvas.translate(offset.x, offset.y)

            val size = dimens.buttonSize
            val padding = dimens.padding
            canvas.drawRoundRect(0f, 0f, size.width, size.height, padding, padding, fillPaint)
            // Width is set on every draw because drawTargetShape sets a different width on the
            // same paint.
            strokePaint.strokeWidth = dimens.strokeWidth
            canvas.drawRoundRect(0f, 0f, size.width, size.height, padding, padding, strokePaint)
        }
    }

    private fun drawDeleteMarker(canvas: Canvas) {
        canvas.withSave {
            val offset = dimens.buttonOffset
            canvas.translate(offset.x, offset.y)

            val position = dimens.deleteIconPosition
            canvas.translate(position.x, position.y)

            val scale = dimens.deleteIconScale
            // Scaling after both translations makes the marker grow around its placed corner, not
            // around the button center.
            canvas.scale(scale, scale)
            deleteMarker.draw(canvas)
        }
    }

    private fun drawSourceLabel(canvas: Canvas, button: JumpButton, index: Int) {
        canvas.withSave {
            // The stored page is zero-based, so page 0 is shown as "1".
            val text = "$arrow ${button.reorderedTargetPage + 1}"
            textPaint.textSize = dimens.radius
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            val chH = textBounds.height().toFloat()
            val chW = textBounds.width().toFloat()

            // Draw the destination text centered
            canvas.withSave {
                if (showHashLabel) {
                    // In hash-label mode the baseline stays on the center, so the text sits above
                    // it and leaves room for the "#n" line below.
                    canvas.translate(-chW / 2, 0f)
                    canvas.drawText(text, 0f, 0f, textPaint)
                } else {
                    // Dropping the baseline by half the text height centers the glyphs on the
                    // button; e.g. with a 20 px tall text the baseline lands 10 px below center.
                    canvas.translate(-chW / 2, chH / 2)
                    canvas.drawText(text, 0f, 0f, textPaint)
                }
            }

            // Append index label below (e.g., #1, #2, ...)
            if (showHashLabel) {
                val labelText = "#" + (index + 1)
                // The index label is 85% of the main text size.
                textPaint.textSize = dimens.radius * 0.85f
                textPaint.getTextBounds(labelText, 0, labelText.length, textBounds)
                val lH = textBounds.height().toFloat()
                val lW = textBounds.width().toFloat()

                canvas.withSave {
                    // Draw below the main text, centered
                    canvas.translate(-lW / 2, chH / 2 + lH / 1.2f)
                    canvas.drawText(labelText, 0f, 0f, textPaint)
                }
            }
        }
    }

    private fun drawTargetButton(canvas: Canvas, button: JumpButton, index: Int) {
        // Same style-then-draw order as for source buttons; without hash labels an unselected
        // target ends up fully transparent.
        applyTargetStyle(selectedTargetId == button.id, button.userId in selfUserIds)
        canvas.withSave {
            val point = button.screenTargetCenterPoint
            canvas.translate(point.x, point.y)
            drawTargetShape(canvas)
            drawTargetLabel(canvas, button, index)
        }
    }

    private fun drawTargetShape(canvas: Canvas) {
        canvas.withSave {
            val offset = dimens.frameOffset
            canvas.translate(offset.x, offset.y)
            val size = dimens.frameSize
            // The corner radius of 1000 is much larger than half the frame, so the frame's ends
            // are drawn fully rounded.
            canvas.drawRoundRect(0f, 0f, size.width, size.height, 1000f, 1000f, fillPaint)
            strokePaint.strokeWidth = dimens.frameStrokeWidth
            canvas.drawRoundRect(0f, 0f, size.width, size.height, 1000f, 1000f, strokePaint)
        }
    }

    private fun drawTargetLabel(canvas: Canvas, button: JumpButton, index: Int) {
        canvas.withSave {
            // Shows where the jump comes from: the source page, again shifted from zero-based to
            // one-based, then the arrow.
            val text = "${button.reorderedSourcePage + 1} $arrow"
            textPaint.textSize = dimens.innerRadius
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            val chH = textBounds.height().toFloat()
            val chW = textBounds.width().toFloat()

            // Draw source text centered
            canvas.withSave {
                if (showHashLabel) {
                    canvas.translate(-chW / 2, 0f)
                    canvas.drawText(text, 0f, 0f, textPaint)
                } else {
                    canvas.translate(-chW / 2, chH / 2)
                    canvas.drawText(text, 0f, 0f, textPaint)
                }
            }

            // Append index label below (e.g., #1, #2, ...)
            if (showHashLabel) {
                val labelText = "#" + (index + 1)
                textPaint.textSize = dimens.innerRadius * 0.85f
                textPaint.getTextBounds(labelText, 0, labelText.length, textBounds)
                val lH = textBounds.height().toFloat()
                val lW = textBounds.width().toFloat()

                canvas.withSave {
                    // Draw below the main text, centered
                    canvas.translate(-lW / 2, chH / 2 + lH / 1.2f)
                    canvas.drawText(labelText, 0f, 0f, textPaint)
                }
            }
        }
    }

    /**
     * Without hash labels, hidden targets fade in and out again; with hash labels, buttons that
     * are already visible blink out and back.
     */
    private fun createPulseAnimator(): ValueAnimator =
        if (showHashLabel) {
            ValueAnimator.ofInt(255, 0, 255)
        } else {
            ValueAnimator.ofInt(0, 255, 0)
        }

    private fun applySourceStyle(isSelected: Boolean, isSelfUser: Boolean) {
        if (showHashLabel) {
            // Color is set before alpha because setting a Paint's color also replaces its alpha.
            fillPaint.color = if (isSelfUser) selectedColor else strokeColor
            strokePaint.color = if (isSelfUser) selectedColor else strokeColor
        }
        when {
            isSelected -> {
                // Fill takes half the pulse alpha so the box stays lighter than its outline; e.g.
                // sourceAlpha 200 gives fill 100 and outline and text 200.
                fillPaint.alpha = sourceAlpha / 2
                strokePaint.alpha = sourceAlpha
                textPaint.alpha = sourceAlpha
            }
            else -> {
                // The resting fill of 127 is about half opacity, matching the selected ratio at
                // full pulse.
                fillPaint.alpha = 127
                strokePaint.alpha = 255
                textPaint.alpha = 255
            }
        }
    }

    private fun applyTargetStyle(isSelected: Boolean, isSelfUser: Boolean) {
        if (showHashLabel) {
            fillPaint.color = if (isSelfUser) selectedColor else strokeColor
            strokePaint.color = if (isSelfUser) selectedColor else strokeColor
        }
        when {
            isSelected -> {
                fillPaint.alpha = targetAlpha / 2
                strokePaint.alpha = targetAlpha
                textPaint.alpha = targetAlpha
            }
            // In hash-label mode unselected targets stay visible at the resting alphas.
            showHashLabel -> {
                fillPaint.alpha = 127
                strokePaint.alpha = 255
                textPaint.alpha = 255
            }
            else -> {
                // Otherwise unselected targets are fully transparent, so a target appears only
                // while it is flashing.
                fillPaint.alpha = 0
                strokePaint.alpha = 0
                textPaint.alpha = 0
            }
        }
    }

    private fun onSourceAnimationUpdate(animator: ValueAnimator) {
        // The value is an Int because createPulseAnimator builds the animator with ofInt; it lies
        // in 0..255.
        sourceAlpha = animator.animatedValue as Int
        invalidate()
    }

    private fun onTargetAnimationUpdate(animator: ValueAnimator) {
        // invalidate asks the host to redraw, so drawTargetButton picks up the new alpha on the
        // next frame.
        targetAlpha = animator.animatedValue as Int
        invalidate()
    }
}
