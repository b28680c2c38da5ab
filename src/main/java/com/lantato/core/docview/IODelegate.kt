/*
 * Registration surface for renderers and input handlers; front places the new one ahead of those
 * already added.
 */
package com.lantato.core.docview

interface IODelegate {
    fun addRenderer(renderer: Renderer, front: Boolean = false)
    fun addInputHandler(inputHandler: InputHandler, front: Boolean = false)
}
