/*
 * Declares a detector class that has no state or behavior.
 */
package com.lantato.app.presentation.pdf.floatingbar.coordinates

class FloatingBarZoneDetector {

}
