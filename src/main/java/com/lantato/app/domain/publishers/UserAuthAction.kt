/*
 * Names the two sign-in state changes that UserAuthPublisher relays.
 */
package com.lantato.app.domain.publishers

enum class UserAuthAction {
    SIGNED_IN,
    SIGNED_OUT
}
