/*
 * A sealed, serializable base type with no members of its own.
 */
package com.lantato.app.domain

import java.io.Serializable

sealed class UpdateMode: Serializable
