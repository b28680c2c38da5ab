/*
 * Turns a folder's attributes into one line of styled text: the root name, the path elements and
 * the rule values, joined by slashes. Span positions are recorded while the text grows and are
 * applied to a SpannableString at the end. At most one segment carries a tap span that reports the
 * folder: the last path element, or the root when the path is empty. Other automatic elements are
 * italic, and rules are underlined.
 */
package com.lantato.app.presentation.folder.all

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPathElement
import com.lantato.data.db.automaticfolder.util.FolderRule

private fun buildSpannable(block: FolderSpannableBuilder.() -> Unit): SpannableString {
    val builder = FolderSpannableBuilder()
    block.invoke(builder)
    return builder.build()
}

fun FolderAttributes.buildFolderSpannable(
    rootFolderName: String,
    isEnabled: Boolean,
    clickListener: (FolderAttributes) -> Unit
): SpannableString = buildSpannable {
    val folderPath = folderPath
    // Set before any append call, because each clickable span captures the action current at the
    // moment it is created.
    clickAction = { clickListener(this@buildFolderSpannable) }
    appendRootFolderName(rootFolderName, isEnabled && folderPath.isEmpty)
    // Example: root "Songs", elements A and B, and one rule x give "Songs/A/B/x"; B (8 to 9) is
    // the tap target when enabled, and x (10 to 11) is underlined.
    val lastIndex = folderPath.elements.lastIndex
    folderPath.elements.forEachIndexed { i, pathElement ->
        appendPathElement(pathElement, isEnabled && i == lastIndex)
    }
    rules.forEach { appendRule(it) }
}

private class FolderSpannableBuilder {
    var clickAction: () -> Unit = {}
    private val separator = "/"
    private val text = StringBuilder()
    private val spans = mutableListOf<SpanRule>()

    fun appendPathElement(pathElement: FolderPathElement, isClickable: Boolean) {
        if (text.isNotEmpty()) {
            text.append(separator)
        }
        val start = text.length
        val end = start + pathElement.name.length
        // A clickable element is never also italic, even when it is automatic.
        if (isClickable) {
            spans += SpanRule(ClickableFolderSpan(clickAction), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else if (pathElement.isAutomatic) {
            spans += SpanRule(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(pathElement.name)
    }

    fun appendRootFolderName(rootFolderName: String, isClickable: Boolean) {
        if (isClickable) {
            val start = text.length
            val end = start + rootFolderName.length
            spans += SpanRule(ClickableFolderSpan(clickAction), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(rootFolderName)
    }

    fun appendRule(rule: FolderRule) {
        if (text.isNotEmpty()) {
            text.append(separator)
        }
        val start = text.length
        val end = start + rule.value.length
        spans += SpanRule(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(rule.value)
    }

    /**
     * The offsets were taken from the builder as it grew, so they match the final string exactly.
     */
    fun build(): SpannableString {
        val spannableString = SpannableString(text.toString())
        spans.forEach {
            spannableString.setSpan(it.what, it.start, it.end, it.flags)
        }
        return spannableString
    }
}

private data class SpanRule(val what: Any, val start: Int, val end: Int, val flags: Int)

private class ClickableFolderSpan(private val clickAction: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickAction()
    }

    /**
     * Keeps the link color set by the base class but replaces the underline with fake bold.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = false
        textPaint.isFakeBoldText = true
    }
}
