/*
 * Signals that the action needs a signed-in account; carries a DialogPostAction, DoNothing unless
 * the caller passes one.
 */
package com.lantato.app.domain.exception

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.DoNothing

class LoginRequiredException(
    val postAction: DialogPostAction = DoNothing
) : Exception("User should be signed in his LANTATO account for this action")
