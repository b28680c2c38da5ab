/*
 * An EditText that passes each TextWatcher callback to a replaceable lambda property. It also
 * calls debounceAfterTextChangeListener once typing has paused for debounceDelay milliseconds. The
 * watcher is added in onAttachedToWindow and removed in onDetachedFromWindow, which also cancels a
 * pending timer. prevText holds the last text reported after the pause. setPrevText lets a caller
 * seed it, so text equal to that value is not reported.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lantato.core.logging.logWithTag
import java.util.Timer
import java.util.TimerTask

class EditTextChangeSingleListener : AppCompatEditText {
    var viewCache = mutableMapOf<Int, View>()
    var afterTextChangeListener: (Editable) -> Unit = {}
    var beforeTextChangeListener: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    var onTextChangeListener: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    var debounceAfterTextChangeListener: (Editable) -> Unit = {}
    /**
     * Each edit cancels the previous Timer and starts a new one with its own thread, so only the
     * last edit within the delay leads to a report.
     */
    private var debounceTimer: Timer? = null

    /**
     * Milliseconds. It is read when each edit schedules its task, so a new value takes effect from
     * the next edit.
     */
    var debounceDelay: Long = 1000

    /** Last text handed to the debounce listener; unchanged text is not reported again */
    private var prevText: String = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr,
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
        debounceTimer?.cancel()
        debounceTimer = null
    }

    fun setPrevText(text: String) {
        prevText = text
    }

    /**
     * Forwards text changes to the listeners and debounces afterTextChanged
     */
    private val textWatcher =
        object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                afterTextChangeListener(s)
                // Example: with a delay of 1000 and edits at 0 ms and 400 ms, the first task is
                // cancelled and the single report runs at about 1400 ms.
                debounceTimer?.cancel()
                debounceTimer = Timer()
                debounceTimer?.schedule(
                    object : TimerTask() {
                        // The wait runs on the Timer's own thread; the report is posted to the main
                        // thread and reads the live Editable when it runs, not when it was scheduled.
                        override fun run() {
                            post {
                                logWithTag(
                                    Log.INFO,
                                    "EditTextChangeSingleListener",
                                    "debounceAfterTextChangeListener",
                                )
                                val newStr: String = s.toString()
                                // Text that ends up equal to the last reported value is dropped.
                                // For example, with prevText "a", typing "b" and deleting it
                                // within the delay reports nothing.
                                if (prevText != newStr) {
                                    prevText = newStr
                                    debounceAfterTextChangeListener(s)
                                }
                            }
                        }
                    },
                    debounceDelay,
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                beforeTextChangeListener(s, i, i1, i2)
            }

            override fun onTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                onTextChangeListener(s, i, i1, i2)
            }
        }
}
