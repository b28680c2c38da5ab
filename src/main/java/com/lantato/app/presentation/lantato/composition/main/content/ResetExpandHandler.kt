/*
 * Installed by resetCallbacks for onExpandClick; it ignores the hash.
 */
package com.lantato.app.presentation.lantato.composition.main.content

internal object ResetExpandHandler : (Int) -> Unit {
    override fun invoke(number: Int) = Unit
}
