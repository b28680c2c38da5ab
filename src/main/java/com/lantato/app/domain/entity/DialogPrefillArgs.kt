/*
 * Serializable dialog prefill values: none, or a login email plus an accountExists flag that
 * defaults to true.
 */
package com.lantato.app.domain.entity

import java.io.Serializable

sealed class DialogPrefillArgs : Serializable {

    object Nothing : DialogPrefillArgs()

    data class Login(
        val email: String,
        val accountExists: Boolean = true
    ) : DialogPrefillArgs()
}
