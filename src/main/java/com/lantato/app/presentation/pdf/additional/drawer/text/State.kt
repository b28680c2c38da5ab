/*
 * Models the gesture states of a text-annotation drawer: resting, moving or resizing an
 * annotation, and three states still waiting to see whether a press is a tap. Those three extend
 * BaseTapping, which keeps the down location and judges a later event against it. Each state's
 * string is a lambda given to the private constructor.
 */
package com.lantato.app.presentation.pdf.additional.drawer.text

import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.lantato.core.ext.android.geometry.manhattanDistance
import com.lantato.core.ext.android.toPointF
import com.lantato.data.entity.annotation.TextAnnotation

/**
 * The private constructor keeps subclasses to those nested here; description runs on every
 * toString call rather than being stored.
 */
internal sealed class State private constructor(
    private val description: () -> String,
) {
    override fun toString() = description()

    object Resting : State({ "Resting" })
    class Tapping(downLocation: PointF) : BaseTapping(downLocation, {
        // Each coordinate is printed with two decimals in a width of seven, so (12.5, 3) gives "(
        // 12.50,    3.00)".
        val locationString = downLocation?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"

        "Tapping: $locationString"
    })
    class Moving(val annotation: TextAnnotation) : State({ "Moving" })
    class EditTextDispatching(val annotation: TextAnnotation, downLocation: PointF) :
        BaseTapping(downLocation, {
            val locationString = downLocation?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"

            "EditTextDispatching: $locationString"
        })

    class Resizing(val annotation: TextAnnotation) : State({ "Resizing" })
    class Deleting(val annotation: TextAnnotation, downLocation: PointF) :
        BaseTapping(downLocation, {
            val locationString = downLocation?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"

            "Deleting: $locationString"
        })

    /**
     * Both checks must pass, each strictly below its limit: down at (10, 10) and event at (13, 14)
     * give a Manhattan distance of 3 + 4 = 7, a tap only when slop is 8 or more and the time since
     * the gesture's down is under the long-press timeout.
     */
    open class BaseTapping(private val downLocation: PointF, toStringFn: () -> String) : State(toStringFn) {
        // A tap: the pointer stayed within [slop] of where it went down and was released before a long press.
        fun isTap(event: MotionEvent, slop: Int) =
            event.toPointF().manhattanDistance(downLocation) < slop &&
                (event.eventTime - event.downTime) < ViewConfiguration.getLongPressTimeout()
    }
}
