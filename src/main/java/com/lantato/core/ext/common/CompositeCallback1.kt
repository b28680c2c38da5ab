/*
 * Holds a private mutable list of callbacks that each take one argument.
 */
package com.lantato.core.ext.common

class CompositeCallback1<A> {
    private val callbacks = mutableListOf<(A) -> Unit>()

}
