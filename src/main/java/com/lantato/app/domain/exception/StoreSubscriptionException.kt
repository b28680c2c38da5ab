/*
 * Signals that a store subscription cannot be made, carrying a required DialogPostAction.
 */
package com.lantato.app.domain.exception

import com.lantato.app.domain.entity.DialogPostAction

class StoreSubscriptionException(
    val postAction: DialogPostAction
) : Exception("Impossible to subscribe via Play Market or Amazon Appstore")
