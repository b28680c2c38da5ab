/*
 * Attaches a caller-supplied message to one Field value, so handlers can tell which input failed
 * validation.
 */
package com.lantato.data.exception

class ValidationException(
    val field: Field,
    override val message: String
): Exception() {
    enum class Field {
        EMAIL,
        PASSWORD,
        CONFIRM_PASSWORD,
        FIRST_NAME,
        LAST_NAME,
        USERNAME,
        NO_FIELD,
        NEW_PASSWORD,
    }
}
