/*
 * Wraps another read-write property so that every read and write of it is also logged, while
 * storage stays with the wrapped delegate.
 */
package com.lantato.core.logging

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LoggingDelegate(val delegate: ReadWriteProperty<Any?, Any?>, val level: Int, val tag: String): ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // The value is read first so that the log line shows exactly what the caller receives.
        val value = delegate.getValue(thisRef, property)
        // Checking the switch first avoids building the message string when logging is off; values
        // with line breaks are split into several tagged lines.
        if (isLoggable(level, tag)) {
            logMultiline(level, tag, "Getting ${property.name}: ${value}")
        }
        return value
    }

    /**
     * The write is logged before it is forwarded, so the line still appears if the wrapped
     * delegate then throws.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (isLoggable(level, tag)) {
            logMultiline(level, tag, "Setting ${property.name}: ${value}")
        }
        delegate.setValue(thisRef, property, value)
    }
}
