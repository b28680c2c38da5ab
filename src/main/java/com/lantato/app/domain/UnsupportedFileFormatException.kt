/*
 * An IllegalStateException carrying the rejected file's extension and path.
 */
package com.lantato.app.domain

class UnsupportedFileFormatException(val fileExtension: String, val filePath: String): IllegalStateException()
