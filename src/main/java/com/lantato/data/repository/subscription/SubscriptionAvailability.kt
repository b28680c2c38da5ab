/*
 * Availability of subscribing; only AVAILABLE counts as available.
 */
package com.lantato.data.repository.subscription

enum class SubscriptionAvailability {
    AVAILABLE, UNKNOWN, UNAVAILABLE_PRODUCT, UNAUTHORIZED;

    val isAvailable: Boolean get() = this == AVAILABLE
}
