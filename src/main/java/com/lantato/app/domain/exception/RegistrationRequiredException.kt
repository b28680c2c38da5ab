/*
 * Signals that the action needs an existing account and an active login.
 */
package com.lantato.app.domain.exception

class RegistrationRequiredException : Exception("User should have LANTATO account for this action and be logged in")
