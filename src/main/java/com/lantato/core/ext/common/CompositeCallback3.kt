/*
 * Holds a private mutable list of callbacks that each take three arguments.
 */
package com.lantato.core.ext.common

class CompositeCallback3<A, B, C> {
    private val callbacks = mutableListOf<(A, B, C) -> Unit>()

}
