/*
 * Declares the billing operations: keeping a store connection, running a subscription purchase to
 * a resulting state, and checking product availability.
 */
package com.lantato.data.repository.subscription

import com.lantato.data.api.ErrorResponseException
import org.json.JSONException

interface BillingRepository {
    fun refreshSubscription()

    @Throws(ErrorResponseException::class, JSONException::class)
    suspend fun queryState(): SubscriptionState

    suspend fun queryAvailability(): SubscriptionAvailability

    companion object
}
