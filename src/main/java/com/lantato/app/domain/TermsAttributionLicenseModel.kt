/*
 * Holds an optional license name and URL, passing 2 to AttributionLicenseModel.
 */
package com.lantato.app.domain

class TermsAttributionLicenseModel(
    val licenseName: String?,
    val licenseUrl: String?
): AttributionLicenseModel(2)
