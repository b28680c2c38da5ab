package com.lantato.data.apiws

/**
 * Sealed base for an optional tracker a request carries.
 */
sealed class ApiWsTracker
