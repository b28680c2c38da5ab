/*
 * Makes annotated ranges of its text clickable: each annotation range gets a TagSpan, and a tap on
 * it looks up a listener in tagListeners by the annotation's value. The lookup happens at click
 * time, so listeners may be registered before or after the text is set. Every text assignment
 * passes through the overridden setText, which reprocesses the annotations.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lantato.app.R
import com.lantato.core.ext.android.buildSpannable
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadTypeface

/**
 * Extension of [TextView] that makes text parts marked with annotation spans clickable.
 *
 * Clicks on a part are dispatched to the listener registered for the annotation's value
 * via [setTagListener], falling back to the listener registered for a `null` tag.
 */
class TaggedTextView : AppCompatTextView {
    private val tagListeners: MutableMap<String?, () -> Unit> = hashMapOf()

    constructor(context: Context) : super(context) {
        typeface = context.loadTypeface(R.font.lato_regular)

        text = processTags(text)

        // LinkMovementMethod routes touches to ClickableSpan, and the transparent highlight hides
        // the tap background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = context.loadTypeface(R.font.lato_regular)

        text = processTags(text)

        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private class TagSpan(
        private val color: Int,
        private val onClick: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = onClick.invoke()

        override fun updateDrawState(textPaint: TextPaint) {
            // The super call applies link styling, which the fixed color and removed underline
            // then override.
            super.updateDrawState(textPaint)
            textPaint.color = color
            textPaint.isUnderlineText = false
        }
    }

    private fun createTagSpan(tag: String?): TagSpan {
        val color = context.contextColor(R.color.color_text_blue)

        // If the tag "terms" has no listener, the null-tag listener runs instead; with neither
        // registered, a tap does nothing.
        return TagSpan(color) {
            (tagListeners[tag] ?: tagListeners[null])?.invoke()
        }
    }

    private fun SpannableStringBuilder.applySpan(
        tag: String?,
        start: Int,
        end: Int
    ) {
        // Exclusive bounds keep text inserted at either edge out of the span.
        setSpan(createTagSpan(tag), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun processTags(text: CharSequence?): CharSequence? {
        // Text without spans cannot carry annotations, so it is returned unchanged.
        return if (text is Spanned) {
            buildSpannable(text) {
                text.tagAnnotations.forEach { annotation ->
                    applySpan(
                        annotation.value,
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation)
                    )
                }
            }
        } else {
            text
        }
    }

    override fun setText(
        text: CharSequence?,
        type: TextView.BufferType?
    ) {
        // Null text is stored as an empty string after processing.
        super.setText(
            text?.run(::processTags) ?: "",
            type
        )
    }

    fun setDefaultTagListener(
        clickListener: () -> Unit
    ) {
        val text = text

        // The span covers the whole current text, from 0 to its length.
        setText(buildSpannable(text) {
            applySpan(
                null,
                0,
                this@TaggedTextView.text.length
            )
        })

        this.setTagListener(null, clickListener)
    }

    fun setTagListener(
        tag: String? = null,
        clickListener: () -> Unit
    ) {
        // Registering a tag again replaces its previous listener.
        tagListeners[tag] = clickListener
    }
}
