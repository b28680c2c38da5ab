/*
 * Abstract read-only property base over Any? values; it declares no members, so subclasses must
 * supply getValue.
 */
package com.lantato.core.logging

import kotlin.properties.ReadOnlyProperty

abstract class LoggingValReadOnlyProperty: ReadOnlyProperty<Any?, Any?>
