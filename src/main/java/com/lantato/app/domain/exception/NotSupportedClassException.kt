/*
 * Exception naming an unsupported class by simple name, or "null" when given null.
 */
package com.lantato.app.domain.exception

class NotSupportedClassException(c: Class<*>?) : Exception("Not supported class: ${c?.simpleName}")
