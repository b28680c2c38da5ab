package com.lantato.app.presentation.lantato.composition.main.content

/**
 * Default for onBlockDelete until setOnBlockDelete is called; ignores the string.
 */
internal object NoOpDeleteHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
