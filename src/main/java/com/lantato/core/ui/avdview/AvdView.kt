/*
 * Shows one of two animated vector drawables, both required XML attributes, and plays them one at
 * a time. State records which drawable is showing and whether it has been started. Each play
 * method swaps its drawable in only when the other phase is showing, and the idle checks tell a
 * caller which play call fits next.
 */
package com.lantato.core.ui.avdview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.lantato.R

class AvdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var firstAvd: AnimatedVectorDrawableCompat? = null
        set(value) {
            field = value
            setImageDrawable(value)
            // Assigning either drawable shows it and resets state to that drawable's start, so
            // whichever is assigned last decides what is visible.
            state = State.FIRST_START
        }

    var secondAvd: AnimatedVectorDrawableCompat? = null
        set(value) {
            field = value
            setImageDrawable(value)
            state = State.SECOND_START
        }

    var state = State.FIRST_START
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AvdView, 0, 0).apply {
            val firstId = getResourceIdOrThrow(R.styleable.AvdView_avdv_firstAvd)
            val secondId = getResourceIdOrThrow(R.styleable.AvdView_avdv_secondAvd)

            firstAvd = AnimatedVectorDrawableCompat.create(context, firstId)
            secondAvd = AnimatedVectorDrawableCompat.create(context, secondId)

            recycle()

            // Goes through the setter to show the first drawable and reset the state
            firstAvd = firstAvd
        }

    }

    /**
     * True when playFirstAvd is the expected next step: the first drawable has not been played
     * yet, or the second one has already been started.
     */
    fun isFirstIdle() = state == State.FIRST_START || state == State.SECOND_END

    fun isSecondIdle() = state == State.SECOND_START || state == State.FIRST_END

    fun playFirstAvd() {
        if (state.isSecondPhase()) setImageDrawable(firstAvd)
        firstAvd?.start()
        // State becomes the end value as soon as the animation starts, not when it finishes.
        // Example: from FIRST_START this gives FIRST_END, then playSecondAvd swaps in secondAvd
        // and gives SECOND_END.
        state = State.FIRST_END
    }

    fun playSecondAvd() {
        if (state.isFirstPhase()) setImageDrawable(secondAvd)
        secondAvd?.start()
        state = State.SECOND_END
    }

    enum class State {
        FIRST_START, FIRST_END, SECOND_START, SECOND_END;

        fun isFirstPhase() = this == FIRST_START || this == FIRST_END
        fun isSecondPhase() = this == SECOND_START || this == SECOND_END
    }

}
