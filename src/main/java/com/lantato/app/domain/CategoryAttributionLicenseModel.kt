/*
 * Attribution model holding only a category title and passing zero upward.
 */
package com.lantato.app.domain

class CategoryAttributionLicenseModel(val title: String) : AttributionLicenseModel(0)
