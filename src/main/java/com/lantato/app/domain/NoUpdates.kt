/*
 * Singleton UpdateMode subtype that carries no state of its own.
 */
package com.lantato.app.domain

object NoUpdates : UpdateMode()
