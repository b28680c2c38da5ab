/*
 * A TextView that turns each Annotation span keyed "tag" into an inline image and a clickable
 * region over the same characters. setText sends all text through processSpannable. The
 * constructors process the text again, then set LinkMovementMethod so that the ClickableSpans
 * receive taps. A click looks up the annotation's value in actions. If that value has no callback,
 * the callback registered under null is used instead.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lantato.app.R
import com.lantato.core.ext.android.buildSpannable
import com.lantato.core.ext.android.loadTypeface

class ImageSpanTextView : AppCompatTextView {
    private var defaultImageResId: Int = 0
    private var imageResId: Int
    /**
     * Keys are annotation values, and the null key is the fallback. Registering the same key again
     * replaces its callback.
     */
    private val actions = HashMap<String?, () -> Unit>()
    var viewCache = mutableMapOf<Int, View>()

    override fun setText(
        text: CharSequence?,
        type: TextView.BufferType?,
    ) {
        // Null becomes empty text. Text that is not Spanned is passed on unchanged.
        val processedText =
            if (text == null) "" else processSpannable(text)
        super.setText(processedText, type)
    }

    private fun createImageSpan() = ImageSpan(context, imageResId)

    private fun createClickSpan(event: String?) =
        CallbackClickableSpan {
            // The callback is looked up at click time, so listeners added after the text was set
            // still apply. If neither key is registered, the click does nothing.
            if (actions.containsKey(event)) {
                actions[event]?.invoke()
            } else {
                actions[null]?.invoke()
            }
        }

    private fun applySpans(
        spannableBuilder: SpannableStringBuilder,
        key: String?,
        startSpan: Int,
        endSpan: Int,
    ) {
        // The ImageSpan draws the drawable in place of the annotated characters, and the click
        // span makes that same range tappable.
        spannableBuilder.setSpan(
            createImageSpan(),
            startSpan,
            endSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableBuilder.setSpan(
            createClickSpan(key),
            startSpan,
            endSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun processSpannable(text: CharSequence): CharSequence {
        // Plain strings carry no annotations, so there is nothing to replace.
        val spannedText = text as? Spanned ?: return text
        val spannableString =
            buildSpannable(spannedText) {
                val annotationList = spannedText.getAnnotations()
                annotationList.forEach { annotation ->
                    applySpans(
                        spannableBuilder = this,
                        key = annotation.value,
                        startSpan = spannedText.getSpanStart(annotation),
                        endSpan = spannedText.getSpanEnd(annotation),
                    )
                }
            }

        return spannableString
    }

    constructor(context: Context) : super(context) {
        imageResId = defaultImageResId
        typeface = this.context.loadTypeface(R.font.lato_regular)
        // Text set while the superclass was being constructed is processed again now that
        // imageResId has been assigned.
        text = processSpannable(text)
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colour LinkMovementMethod shows on a tapped link.
        highlightColor = Color.TRANSPARENT
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        imageResId = defaultImageResId
        // The attribute is read before the text is processed again, so the spans added here use the
        // configured image.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ImageSpanTextView, 0, 0)
            .apply {
                if (hasValue(0)) {
                    imageResId =
                        getResourceId(
                            0,
                            defaultImageResId,
                        )
                }
            }.recycle()
        typeface = this.context.loadTypeface(R.font.lato_regular)
        text = processSpannable(text)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Passing no event registers the fallback used for annotation values that have no callback of
     * their own.
     */
    fun setClickListener(
        event: String? = null,
        block: () -> Unit,
    ) {
        actions[event] = block
    }

    private class CallbackClickableSpan(
        private val callback: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.invoke()
        }
    }
}
