/*
 * Fields that a parse method does not set stay null.
 */
package com.lantato.app.domain.applink

data class UriParsingResult(
    val title: String? = null,
    val composer: String? = null,
    val accessKey: String? = null,
)
