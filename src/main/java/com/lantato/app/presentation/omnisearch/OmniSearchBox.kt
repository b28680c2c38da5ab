/*
 * A horizontal search field that inflates a layout holding an edit text, a clear button and a
 * search icon, and reads its hint, keyboard, icon, clear-button and style settings from XML
 * attributes during construction. Typing shows or hides the clear button. The keyboard's search
 * action passes the current text to every registered listener. observeText turns edits into a Flow
 * and records the last value it emitted, which is saved and restored with the view state. Editor
 * and focus listeners are installed on attach and removed on detach, along with the search
 * listeners.
 */
package com.lantato.app.presentation.omnisearch

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.lantato.app.R
import com.lantato.core.ext.android.onTextChangedFlow
import com.lantato.core.ext.android.keyboard.showKeyboard
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@FlowPreview
class OmniSearchBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each child getter calls findViewById on every access instead of caching the view, so it only
     * resolves once init has inflated the layout.
     */
    private val editText: EditText
        get() {
            return findViewById(R.id.editText)
        }

    private val clearTextButton: ImageView
        get() {
            return findViewById(R.id.clearTextButton)
        }

    private val searchIcon: ImageView
        get() {
            return findViewById(R.id.searchIcon)
        }

    /**
     * Stores nothing itself; it reads and writes the edit text's hint directly.
     */
    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    private fun setStyle(style: Style) {
        when (style) {
            Style.CAPSULE -> {
                setBackgroundResource(R.drawable.background_gray_oval_corners_big)
                editText.background = null
            }
            else -> {}
        }
    }

    /**
     * Every entry receives the edit text's text when the IME search action fires. The set is
     * cleared on detach, so callers must register again after the view is reattached.
     */
    val searchActionClickListeners: MutableSet<(text: CharSequence) -> Unit> = mutableSetOf()
    /**
     * Init replaces this false default with the attribute value, which defaults to true.
     */
    var showKeyboardOnAttach: Boolean = false

    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * Visibility is recomputed against the current text. For example, with text "ab", setting true
     * shows the button and setting false hides it whatever the text is.
     */
    var enableClearText = false
        set(value) {
            field = value
            clearTextButton.isVisible = value && text.isNotEmpty()
        }

    fun setSearchIconVisible(value: Boolean) {
        searchIcon.isVisible = value
    }

    /**
     * Written by observeText as values pass through the flow, and carried across save and restore.
     */
    private var previousEmittedText: String = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.view_omni_search_box, this)
        // No default style is passed, so each getter below supplies its own fallback when the
        // attribute is absent.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.OmniSearchBox, 0, 0)
        if (a.hasValue(R.styleable.OmniSearchBox_omniSearchBoxHint)) {
            hint = a.getString(R.styleable.OmniSearchBox_omniSearchBoxHint)
        }
        showKeyboardOnAttach = a.getBoolean(R.styleable.OmniSearchBox_showKeyboardOnAttach, true)
        setSearchIconVisible(a.getBoolean(R.styleable.OmniSearchBox_omniSearchBoxIconIsVisible, true))
        enableClearText = a.getBoolean(R.styleable.OmniSearchBox_enableClearTextButton, true)
        // The integer is used as an index into Style.values(), defaulting to CAPSULE's ordinal 0.
        // A value of 1 selects UNDERLINE, which leaves the default background unchanged. Any other
        // value throws.
        setStyle(
            Style.values()[a.getInteger(
                R.styleable.OmniSearchBox_omniSearchBoxStyle,
                Style.CAPSULE.ordinal
            )]
        )
        // The typed array is recycled only after the last attribute read.
        a.recycle()
        setEditTextListeners()
        // Keeps the clear button in step with the text on every edit, so clearing the text also
        // hides the button.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearTextButton.isVisible = enableClearText && !s.isNullOrEmpty()
            }
        })
        clearTextButton.setOnClickListener {
            clearText()
        }
    }

    private fun setEditTextListeners() {
        // Returns true only for the search action, so that action is consumed; any other action
        // gets the platform's default handling.
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchActionClickListeners.forEach { it.invoke(v.text) }
                true
            } else {
                false
            }
        }
        // Gaining focus raises the keyboard, which is why a requestFocus call also shows it.
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.showKeyboard()
            }
        }
    }

    enum class Style {
        CAPSULE,
        UNDERLINE
    }

    fun clearText() {
        editText.setText("")
    }

    /**
     * Each call builds a new flow, and previousEmittedText updates only while that flow is being
     * collected.
     */
    fun observeText(): Flow<String> {
        return editText
            .onTextChangedFlow()
            .onEach { previousEmittedText = it }
    }

    fun requestEditFocus() {
        editText.requestFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reinstalls the listeners that onDetachedFromWindow removed. Focusing here triggers the
        // focus listener, which shows the keyboard.
        setEditTextListeners()
        if (showKeyboardOnAttach) {
            editText.requestFocus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText.setOnEditorActionListener(null)
        editText.setOnFocusChangeListener(null)
        searchActionClickListeners.clear()
    }

    /**
     * Expects the Bundle built by onSaveInstanceState and unwraps the parent state from its
     * "superState" key. Any other state is passed to the parent unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            previousEmittedText = state.getString(STATE_PREVIOUS_EMITTED_TEXT, "")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The "superState" key must match the one read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            "superState" to super.onSaveInstanceState(),
            STATE_PREVIOUS_EMITTED_TEXT to previousEmittedText
        )
    }

    companion object {
        private const val STATE_PREVIOUS_EMITTED_TEXT = "previousEmittedText"
    }
}
