package com.lantato.app.presentation.lantato.composition.main.content

/**
 * Installed by resetCallbacks for onBlockOpen; ignores the string it receives.
 */
internal object ResetDeleteHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
