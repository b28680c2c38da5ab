package com.lantato.app.presentation.pdf.viewer

/** Named no-op action function. */
internal object NoOpAction : () -> Unit {
    /**
     * One shared instance for places where an action must be supplied.
     */
    override fun invoke() = Unit
}
