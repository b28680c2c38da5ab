package com.lantato.data.repository.subscription

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A null result counts as failure, so callers never touch a missing response.
 */
private fun isResultSuccessful(result: BillingResult?): Boolean = result != null && result.responseCode == BillingClient.BillingResponseCode.OK

private suspend fun awaitAcknowledgement(client: BillingClient, purchase: Purchase) {
    // Purchases that are already acknowledged need no further call
    if (purchase.isAcknowledged) {
        return
    }
    suspendCoroutine<Unit> { continuation ->
        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build().let { params ->
            client.acknowledgePurchase(params) { result ->
                if (!isResultSuccessful(result)) {
                    // A null or non-OK result resumes the caller with an exception instead of
                    // returning.
                    continuation.resumeWithException(result.toException())
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }
}


/**
 * Message reads "[code] debugMessage"; a null result gets a fixed message instead.
 */
private fun BillingResult?.toException(): Exception = this?.run { IllegalStateException("[${responseCode}] ${debugMessage}") }
    ?: IllegalStateException("Billing result is not available")
