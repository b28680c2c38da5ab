/*
 * Default onBlockAction before setOnBlockAction runs; ignores the string given.
 */
package com.lantato.app.presentation.lantato.composition.main.content

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
