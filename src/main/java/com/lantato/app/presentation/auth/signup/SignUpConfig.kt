/*
 * Holds mutable sign-up form state: credentials, agreement acceptance and Google or Apple flow
 * flags, all Java-serializable.
 */
package com.lantato.app.presentation.auth.signup

import java.io.Serializable

/**
 * With no arguments, every string starts empty and every flag starts false.
 */
data class SignUpConfig(
    var login: String = "",
    var password: String = "",
    var confirmPassword: String = "",
    var agreementsAccepted: Boolean = false,
    var googleFlowStarted: Boolean = false,
    var appleFlowStarted: Boolean = false
) : Serializable
