/*
 * Base for license list rows, tagged by an integer kind.
 */
package com.lantato.app.domain

abstract class AttributionLicenseModel(val kind: Int) {

    companion object
}
