/*
 * Adapts a read-write delegate to type Q, converting with readMapper on every get and writeMapper
 * on every set.
 */
package com.lantato.core.ext.common.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MappedReadWriteProperty<R: Any?, T: Any?, Q: Any?>(
    private val delegate: ReadWriteProperty<R, T>,
    private val readMapper: T.() -> Q,
    private val writeMapper: Q.() -> T
): ReadWriteProperty<R, Q> {
    /**
     * Stores the converted value, so a later read returns readMapper(writeMapper(value)), which
     * equals value only when the two mappers are inverses.
     */
    override fun setValue(
        thisRef: R,
        property: KProperty<*>,
        value: Q
    ) = delegate.setValue(thisRef, property, value.writeMapper())

    override fun getValue(
        thisRef: R,
        property: KProperty<*>
    ) = delegate.getValue(thisRef, property).readMapper()
}
