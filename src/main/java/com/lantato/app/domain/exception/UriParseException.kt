/*
 * Exception with a fixed message, thrown when a URI cannot be parsed.
 */
package com.lantato.app.domain.exception

class UriParseException : Exception("Uri parse exception")
