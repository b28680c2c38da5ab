/*
 * Signals an unsupported API as an IllegalStateException with no message.
 */
package com.lantato.data.exception

class ApiNotSupportException: IllegalStateException()
