/*
 * Holds a private mutable list of callbacks that take no arguments.
 */
package com.lantato.core.ext.common

class CompositeCallback0 {
    private val callbacks = mutableListOf<() -> Unit>()

}
