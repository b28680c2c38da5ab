/*
 * Installed by resetCallbacks for onBlockAction; it ignores the string.
 */
package com.lantato.app.presentation.lantato.composition.main.content

internal object ResetStringHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
