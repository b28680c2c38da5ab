/*
 * Wraps a Kotlin function as a Runnable that calls it on run.
 */
package com.lantato.core.ext.android

class PostDelayedAction(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
