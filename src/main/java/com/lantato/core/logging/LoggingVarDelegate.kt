/*
 * Read-write property delegate that stores its own value and logs every read and write twice over,
 * as the raw value and in converter form.
 */
package com.lantato.core.logging

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LoggingVarDelegate(val level: Int, val tag: String,
						 val converter: (Any?) -> String): ReadWriteProperty<Any?, Any?> {
	/**
	 * Starts as null, so a read before any write returns null and logs it as such.
	 */
	private var variable: Any? = null

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
		// converter runs only when logging is on, so it costs nothing and cannot throw while
		// logging is disabled.
		if (isLoggable(level, tag)) {
			logMultiline(level, tag, "Setting ${property.name}: ${value} | ${converter(value)}")
		}
		variable = value
	}

	override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
		if (isLoggable(level, tag)) {
			logMultiline(level, tag, "Getting ${property.name}: ${variable} | ${converter(variable)}")
		}
		return variable
	}
}
