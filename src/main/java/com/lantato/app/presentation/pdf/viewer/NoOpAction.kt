package com.lantato.app.presentation.pdf.viewer

/**
 * Stateless no-op; the private constructor leaves the shared instance as the only one.
 */
private class NoOpAction private constructor() :
    Function0<Unit> {
    override fun invoke() = this.run()
    fun run() = Unit
    companion object {
        val instance = NoOpAction()
    }
}
