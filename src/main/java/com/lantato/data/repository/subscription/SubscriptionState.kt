/*
 * Result of a subscription attempt; the defaults mean available and not subscribed.
 */
package com.lantato.data.repository.subscription

data class SubscriptionState(
    val availability: SubscriptionAvailability = SubscriptionAvailability.AVAILABLE,
    val subscribed: Boolean = false
) {
    val isAvailable: Boolean get() = availability.isAvailable
}
