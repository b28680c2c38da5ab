package com.lantato.app.presentation.pdf.viewer

/**
 * Named no-op action function. Stateless no-op; the private constructor leaves the shared instance
 * as the only one, for places where an action must be supplied.
 */
internal class NoOpAction private constructor() :
    Function0<Unit> {
    override fun invoke() = this.run()
    fun run() = Unit
    companion object {
        val instance = NoOpAction()
    }
}
