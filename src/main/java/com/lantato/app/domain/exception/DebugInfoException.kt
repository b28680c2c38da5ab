/*
 * Exception that carries a caller-supplied message as debug information.
 */
package com.lantato.app.domain.exception

class DebugInfoException(msg: String) : Exception(msg)
