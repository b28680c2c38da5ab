/*
 * Holds a private mutable list of callbacks that each take two arguments.
 */
package com.lantato.core.ext.common

class CompositeCallback2<A, B> {
    private val callbacks = mutableListOf<(A, B) -> Unit>()

}
