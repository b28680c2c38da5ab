package com.lantato.app.presentation.lantato.composition.main.content

/**
 * Default for onBlockOpen until setOnBlockOpen is called; ignores the string.
 */
internal object NoOpDeleteHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
