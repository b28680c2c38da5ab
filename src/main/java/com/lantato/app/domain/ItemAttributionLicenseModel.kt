/*
 * Carries an item's nullable name, URL, attribution and license text.
 */
package com.lantato.app.domain

class ItemAttributionLicenseModel(
    val name: String?,
    val url: String?,
    val attribution: String?,
    val license: String?,
) : AttributionLicenseModel(1)
