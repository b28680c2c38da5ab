/*
 * Wraps a list of author names in an attribution license model.
 */
package com.lantato.app.domain

class AuthorAttributionLicenseModel(
    private val authors: List<String>
) : AttributionLicenseModel(3) {

    fun getAuthors(): List<String> = authors

}
