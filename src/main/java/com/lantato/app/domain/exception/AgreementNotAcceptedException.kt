/*
 * Signals that the user must accept an agreement before continuing.
 */
package com.lantato.app.domain.exception

class AgreementNotAcceptedException : Exception("User should accept agreement")
