/*
 * The sealed, serializable base type for the follow-up actions attached to a dialog.
 */
package com.lantato.app.domain.entity

import java.io.Serializable

sealed class DialogPostAction : Serializable
