/*
 * Maps a SubscriptionAvailability to the string resource that explains why subscriptions are
 * unavailable.
 */
package com.lantato.app.presentation.settings.subscription

import androidx.annotation.StringRes
import com.lantato.app.R
import com.lantato.data.repository.subscription.SubscriptionAvailability

@StringRes
fun SubscriptionAvailability.toUnavailableReasonRes(): Int {
    // Only UNAUTHORIZED has its own message, and every other value falls back to the generic one.
    return when (this) {
        SubscriptionAvailability.UNAUTHORIZED -> R.string.subscription_unavailable_reason_unauthorized
        else -> R.string.subscription_unavailable_reason_unknown
    }
}
