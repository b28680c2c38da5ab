/*
 * Default onExpandClick before setOnExpandClick runs; it ignores the hash.
 */
package com.lantato.app.presentation.lantato.composition.main.content

internal object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(number: Int) = Unit
}
