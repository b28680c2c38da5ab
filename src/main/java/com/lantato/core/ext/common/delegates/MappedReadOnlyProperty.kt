/*
 * Wraps another read-only delegate and runs each value it returns through mapper, so the property
 * exposes the converted type Q instead of T.
 */
package com.lantato.core.ext.common.delegates

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MappedReadOnlyProperty<in R, out T, out Q>(
    private val delegate: ReadOnlyProperty<R, T>,
    private val mapper: T.() -> Q
): ReadOnlyProperty<R, Q> {
    override fun getValue(
        thisRef: R,
        property: KProperty<*>
    ) = delegate.getValue(thisRef, property).mapper()
}
