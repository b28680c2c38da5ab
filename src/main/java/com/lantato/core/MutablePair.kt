/*
 * A pair whose first value can be reassigned while second stays fixed.
 */
package com.lantato.core

class MutablePair<A, B>(var first: A, val second: B)
