/*
 * Holds mutable metronome settings with value equality over all four fields, so configs with the
 * same values compare equal and hash alike; MetronomePlayer reads intervalMillis to time its
 * ticks.
 */
package com.lantato.data.sound

import com.lantato.data.entity.MetronomeMode
import java.util.concurrent.TimeUnit

class MetronomePlayerConfig constructor(
    var tickPerMinute: Int = 70,
    var isAccentEnabled: Boolean = true,
    var countToAccent: Int = 2,
    var metronomeMode: MetronomeMode = MetronomeMode.AUDIBLE
) {
    /**
     * Integer division of 60000 ms: 70 ticks per minute gives 857 ms, with the fraction dropped; a
     * tickPerMinute of zero throws ArithmeticException.
     */
    val intervalMillis: Long
        get() = TimeUnit.MINUTES.toMillis(1) / tickPerMinute

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetronomePlayerConfig) return false

        if (tickPerMinute != other.tickPerMinute) return false
        if (isAccentEnabled != other.isAccentEnabled) return false
        if (countToAccent != other.countToAccent) return false
        if (metronomeMode != other.metronomeMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tickPerMinute
        // The boolean hashes as 1 or 0.
        result = 31 * result + if (isAccentEnabled) 1 else 0
        result = 31 * result + countToAccent
        result = 31 * result + metronomeMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetronomePlayerConfig(tickPerMinute=$tickPerMinute, isAccentEnabled=$isAccentEnabled, countToAccent=$countToAccent, metronomeMode=$metronomeMode)"
    }
}
