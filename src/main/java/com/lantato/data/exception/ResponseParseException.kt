/*
 * Builds its message by prefixing the given content with "content: ".
 */
package com.lantato.data.exception

class ResponseParseException(content: String): Exception("content: $content")
