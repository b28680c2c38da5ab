/*
 * Connects the Amazon in-app purchase manager to the app's subscription model. refreshSubscription
 * creates the manager, and it must run before queryAvailability or queryState, since both read the
 * lateinit field. queryAvailability fetches user data and the monthly product's price within a 5
 * second limit, and stores the price in SubscriptionRepository. queryState walks all purchase
 * update pages, looks up the products, starts a purchase of the monthly SKU and then reports
 * whether SubscriptionRepository sees an active subscription. Every receipt goes through
 * processPurchase, whose error() call throws, so any receipt sent there ends queryState in its
 * RuntimeException catch.
 */
package com.lantato.data.repository.subscription

import android.content.Context
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logAny
import com.lantato.core.logging.logException
import com.lantato.data.repository.LantatoApiRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withTimeoutOrNull

@Singleton
class AmazonBillingRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscriptionRepository: SubscriptionRepository,
    private val lantatoApiRepository: LantatoApiRepository,
    private val analytics: Analytics
) : BillingRepository {
    /**
     * Replaced on each refreshSubscription call; reading it before the first call throws
     * UninitializedPropertyAccessException, which both query methods catch as a RuntimeException.
     */
    private lateinit var manager: AmazonBillingManager

    override suspend fun queryAvailability(): SubscriptionAvailability {
        // A timeout yields null, and the elvis at the end maps that to AVAILABLE, so a store that
        // answers after 5000 ms still counts as available without a price update.
        return withTimeoutOrNull(5000) {
            try {
                if (isLoggable(3, "subscription")) {
                    logAny(3, "subscription", "Started price checking flow")
                }
                val userInfo = manager.requestUserData()
                val user = userInfo.userData
                if (isLoggable(3, "subscription")) {
                    logAny(3, "subscription", "Got user data: ${user.toJSON()}")
                }

                val response = manager.queryProductData("lantato_monthly_subscription")
                // Only an exact SKU match updates monthlyPrice; if none matches, the old price
                // stays and the result is still AVAILABLE.
                response.productData.values.firstOrNull {
                    it.sku == "lantato_monthly_subscription"
                }?.also {
                    subscriptionRepository.monthlyPrice = it.price
                }

                SubscriptionAvailability.AVAILABLE
            } catch (e: UserDataResponseException) {
                logException(4, "subscription", RuntimeException("Unauthorized", e))
                SubscriptionAvailability.UNAUTHORIZED
            } catch (e: RuntimeException) {
                logException(6, "subscription", RuntimeException("Unable to check pricing info", e))
                SubscriptionAvailability.UNAVAILABLE_PRODUCT
            }
        } ?: SubscriptionAvailability.AVAILABLE
    }

    override fun refreshSubscription() {
        manager = AmazonBillingManager(context)
    }

    override suspend fun queryState(): SubscriptionState {
        try {
            if (isLoggable(3, "subscription")) {
                logAny(3, "subscription", "Started subscription flow")
            }
            val userInfo = manager.requestUserData()
            val user = userInfo.userData
            if (isLoggable(3, "subscription")) {
                logAny(3, "subscription", "Got user data: ${user.toJSON()}")
            }

            // Streaming of updates => pagination
            var purchases = manager.queryPurchaseUpdates(false)
            // Processes one page per pass and stops once hasMore() is false, so an empty first
            // page still runs the body once with no receipts.
            do {
                if (isLoggable(3, "subscription")) {
                    logAny(3, "subscription", "Got purchase updates: ${purchases.receipts.size} receipts")
                }

                purchases.requestStatus

                val receipts = purchases.receipts
                receipts.forEach {
                    processPurchase(it, user)
                }

                if (!purchases.hasMore()) {
                    break
                }

                purchases = manager.queryPurchaseUpdates(false)
            } while (true)

            // Both SKUs are queried, but only the monthly one is looked up below; the log lines
            // report how many came back and which were unavailable.
            val response = manager.queryProducts(setOf("lantato_subscripton", "lantato_monthly_subscription"))
            if (isLoggable(3, "subscription")) {
                logAny(
                    3,
                    "subscription",
                    "Got product data: ${response.productData.size} products, unavailable: [${response.unavailableSkus.joinToString()}]"
                )
            }
            if (isLoggable(3, "subscription")) {
                logAny(3, "subscription", "Got product data: ${response.toJSON()}")
            }

            // A missing monthly product returns UNAVAILABLE_PRODUCT before any purchase starts.
            val product = response.findProductBySku("lantato_monthly_subscription")
            if (product == null) {
                if (isLoggable(6, "subscription")) {
                    logAny(6, "subscription", "Product is not available.")
                }
                return SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT)
            }
            if (isLoggable(3, "subscription")) {
                logAny(3, "subscription", "Got product: ${product.toJSON()}")
            }

            val purchased = manager.purchase(product.sku)
            if (isLoggable(3, "subscription")) {
                logAny(3, "subscription", "Purchase status: ${purchased.requestStatus}")
            }
            // requestStatus comes from Java, so it may be null; null joins the failure statuses,
            // which are recorded in analytics and reported as UNAVAILABLE_PRODUCT.
            // ALREADY_PURCHASED skips processPurchase and falls through to the final check.
            when (purchased.requestStatus) {
                PurchaseResponse.RequestStatus.INVALID_SKU,
                PurchaseResponse.RequestStatus.FAILED,
                PurchaseResponse.RequestStatus.NOT_SUPPORTED,
                null -> {
                    analytics.recordException(RuntimeException("Unable to do purchase: ${purchased.requestStatus}"))
                    return SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT)
                }
                PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                    val receipt = purchased.receipt
                    if (isLoggable(3, "subscription")) {
                        logAny(3, "subscription", "Purchased: ${receipt.toJSON()}")
                    }
                    processPurchase(receipt, user)
                }
                PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                    if (isLoggable(3, "subscription")) {
                        logAny(3, "subscription", "Already purchased")
                    }
                }
            }

            // The result rests on SubscriptionRepository's state, not on the purchase status
            // above.
            return SubscriptionState(subscribed = subscriptionRepository.hasActiveSubscription())
        } catch (e: RuntimeException) {
            logException(6, "subscription", RuntimeException("Unable to subscribe", e))
            return SubscriptionState()
        }
    }

    /**
     * Logs the user and receipt, then always throws IllegalStateException through error(); in
     * queryState that reaches the catch, which returns SubscriptionState().
     */
    private suspend fun processPurchase(receipt: Receipt, user: UserData) {
        if (isLoggable(3, "subscription")) {
            logAny(3, "subscription", buildString {
                appendLine("Processing purchase")
                appendLine("\tUser: ${user.toJSON()}")
                appendLine("\tReceipt: ${receipt.toJSON()}")
            })
        }
        // The ids are read, but purchase synchronization is disabled for now
        receipt.receiptId
        user.userId
        error("Temporarily does not support Amazon in-app purchases")
    }
}
