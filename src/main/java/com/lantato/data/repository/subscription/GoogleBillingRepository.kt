/*
 * Connects to Google Play Billing, loads the monthly subscription's product details and purchases,
 * and runs a purchase flow whose purchase is synced to the server and acknowledged.
 * refreshSubscription starts a background loop that keeps calling doConnect. Each doConnect call
 * builds a client, stores it in billingClient and feeds two state flows: connectionStateChannel
 * turns true once setup succeeds, and purchasesChannel holds the latest purchase list. The product
 * and purchase queries suspend on connectionStateChannel, so queryAvailability and queryState
 * reach the store only after refreshSubscription has connected. queryState launches the billing
 * flow, takes a purchase from purchasesChannel, then verifies and acknowledges it before reporting
 * the stored subscription status.
 */
package com.lantato.data.repository.subscription

import android.content.Context
import android.os.Build
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.lantato.core.logging.logException
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithException
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.repository.ForegroundActivityRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A null result counts as failure, so callers treat a missing result the same as any non-OK
 * response code.
 */
private fun isResultSuccessful(result: BillingResult?): Boolean = result != null && result.responseCode == BillingClient.BillingResponseCode.OK

/**
 * Suspends until the client reports the acknowledgement result. A non-OK result resumes with the
 * exception built by toException, so the caller sees the failure as a thrown exception.
 */
private suspend fun awaitAcknowledgement(client: BillingClient, purchase: Purchase) {
    // Purchases that are already acknowledged need no further call
    if (purchase.isAcknowledged) {
        return
    }
    suspendCoroutine<Unit> { continuation ->
        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build().let { params ->
            client.acknowledgePurchase(params) { result ->
                if (!isResultSuccessful(result)) {
                    continuation.resumeWithException(result.toException())
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }
}


/**
 * Builds a message of the form "[code] debugMessage"; for example, code 3 with message "x" gives
 * "[3] x". A null result gets a fixed message instead.
 */
private fun BillingResult?.toException(): Exception = this?.run { IllegalStateException("[${responseCode}] ${debugMessage}") }
    ?: IllegalStateException("Billing result is not available")

/**
 * Singleton-scoped, so all injected users share one client and one pair of state flows.
 */
@Singleton
@Suppress("PrivatePropertyName", "PropertyName")
class GoogleBillingRepository @Inject constructor(
  @ApplicationContext private val context: Context,
  private val foregroundActivityRepository: ForegroundActivityRepository,
  private val subscriptionRepository: SubscriptionRepository,
  private val lantatoApiRepository: LantatoApiRepository,
  private val userRepository: UserRepository
) : BillingRepository {

  // When the build fingerprint contains this marker, refreshSubscription does nothing and both
  // store queries return empty results without waiting for a connection.
  private val isEmulator = Build.FINGERPRINT.contains("sdk_gphone")

  // Becomes true after a successful setup. The store queries suspend until it is true, and it goes
  // back to false only when the connection loop exits.
  private val connectionStateChannel = MutableStateFlow(false)
  private var connectionJob: Job? = null

  // Holds the latest purchase list from the purchases listener or from the setup-time query. It
  // starts as null, and queryState reads it after launching the billing flow.
  private val purchasesChannel = MutableStateFlow<List<Purchase>?>(null)
  // Set by each doConnect call and cleared when the connection loop exits; queryState treats null
  // as not connected.
  private var billingClient: BillingClient? = null


  // Suspends until the connection fails; a successful connection keeps it suspended.
  private suspend fun doConnect() = suspendCoroutine<Unit> { continuation ->
    var isCompleted = false
    // Each attempt builds a new client and stores it before connecting, so the store queries use
    // the client from the latest attempt. isCompleted lets only the first reported failure resume
    // the continuation. The purchases listener, the setup callback and the disconnect callback can
    // each report a failure, and a continuation cannot be resumed twice.
    BillingClient.newBuilder(context.applicationContext)
      .setListener { billingResult, purchases ->
        logMultiline(
          3, TAG,
          "doConnect - isResultSuccessful ${isResultSuccessful(billingResult)} purchases.size ${purchases?.size}"
        )
        // A failed purchases update also ends this connection attempt, so refreshSubscription
        // reconnects after its delay.
        if (!isResultSuccessful(billingResult)) {
          val exception = billingResult.toException()
          logWithException(
            6, TAG,
            "doConnect - BillingClient",
            exception
          )
          if (!isCompleted) {
            isCompleted = true
            continuation.resumeWithException(exception)
          }
        }
        // This runs after the failure check, so a failed update still replaces the stored list,
        // possibly with null.
        purchasesChannel.tryEmit(purchases)
      }
      .enablePendingPurchases()
      .build()
      .also { client ->
        billingClient = client
        // A freshly built client is not yet ready, so this branch starts the connection.
        if (!client.isReady) {
          client.startConnection(
            object : BillingClientStateListener {
              override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (!isResultSuccessful(billingResult)) {
                  val exception = billingResult.toException()
                  logWithException(
                    6, TAG,
                    "doConnect - onBillingServiceDisconnected",
                    exception
                  )
                  if (!isCompleted) {
                    isCompleted = true
                    continuation.resumeWithException(exception)
                  }
                } else {
                  // The flag is set first because queryPurchases below waits for it and would
                  // otherwise never get past its wait.
                  connectionStateChannel.tryEmit(true)
                  purchasesChannel.tryEmit(
                    runBlocking {
                      // The callback thread blocks until the query finishes, so the stored list is
                      // refreshed before the callback returns.
                      queryPurchases()
                    }
                  )
                }
              }

              // A disconnect is treated as a failed attempt, so the loop in refreshSubscription
              // retries after its delay.
              override fun onBillingServiceDisconnected() {
                val exception = RuntimeException("Billing service disconnected")
                logWithException(
                  6, TAG,
                  "doConnect - onBillingServiceDisconnected",
                  exception
                )
                if (!isCompleted) {
                  isCompleted = true
                  continuation.resumeWithException(exception)
                }
              }
            }
          )
        }
      }

  }

  // Returns product details keyed by product id for the one monthly product. It waits for the
  // connection flag, then throws IllegalArgumentException if the client is missing or not ready;
  // these throws sit outside the try and reach the caller. A non-OK result, an empty list or a
  // RuntimeException during the query is logged and yields an empty map.
  @FlowPreview
  private suspend fun queryProductDetails(): Map<String, ProductDetails> {
    if (isEmulator) return emptyMap()
    logMultiline(3, TAG, "Querying product details. Waiting for client")
    // Suspends until a connection has been set up; with no connection loop running, this wait does
    // not end.
    connectionStateChannel.first { it }
    val billingClient = billingClient ?: throw IllegalArgumentException("BillingClient is not initialized")
    if (!billingClient.isReady) throw IllegalArgumentException("BillingClient is not ready")
    logMultiline(3, TAG, "Client is ready")
    return try {
      val skuDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(
          listOf(
            QueryProductDetailsParams.Product.newBuilder()
              .setProductType(BillingClient.ProductType.SUBS)
              .setProductId(ID_MONTHLY_PRODUCT)
              .build()
          )
        )
        .build()
      val result = billingClient.queryProductDetails(skuDetailsParams)

      // Keeps only a successful, non-empty result; for example, one returned product yields a
      // one-entry map keyed by ID_MONTHLY_PRODUCT.
      result.takeIf { isResultSuccessful(it.billingResult) }
        ?.productDetailsList
        ?.takeIf { it.isNotEmpty() }
        ?.associateBy { it.productId }
        ?: emptyMap<String, ProductDetails>().also {
          logException(
            6, TAG,
            result.billingResult.toException()
          )
        }
    } catch (e: RuntimeException) {
      logWithException(
        6, TAG,
        "Querying SKU details. Exception",
        e
      )
      emptyMap()
    }
  }

  // Returns the current subscription purchases, using the same connection wait and client checks
  // as queryProductDetails. A non-OK result is logged and gives an empty list, but exceptions from
  // the checks and the query are not caught here.
  private suspend fun queryPurchases(): List<Purchase> {
    if (isEmulator) return emptyList()
    logMultiline(3, TAG, "Querying purchases. Waiting for client")
    connectionStateChannel.first { it }
    val billingClient = billingClient ?: throw IllegalArgumentException("BillingClient is not initialized")
    if (!billingClient.isReady) throw IllegalArgumentException("BillingClient is not ready")
    logMultiline(3, TAG, "Client is ready")
    val result = billingClient.queryPurchasesAsync(
      QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    )
    val billingResult = result.billingResult
    val purchases = result.purchasesList
    return if (isResultSuccessful(billingResult))
      purchases
    else
      emptyList<Purchase>().also {
        logException(
          6, TAG,
          billingResult.toException()
        )
      }
  }

  // Syncs the purchase token with the server, then acknowledges the purchase, waiting (attempt +
  // 1) × 5000 ms before each try. With the default of 2 attempts, it waits 5 s, then 10 s after a
  // failure. Only ErrorResponseException is retried, and the last one is rethrown. Any other
  // exception, including an acknowledgement failure or a null billingClient, leaves at once. A
  // maxAttempts of 0 or less does nothing.
  private suspend fun verifyAndAcknowledge(purchase: Purchase, maxAttempts: Int = 2) {
    for (attempt in 0 until maxAttempts) {
      try {
        delay((attempt + 1) * 5000L)
        logMultiline(
          3, TAG,
          "verify Subscription Info - attempt ${attempt + 1} ; delay ${(attempt + 1) * 5000} ;"
                  + " purchaseToken ${purchase.purchaseToken}"
        )
        // The purchase is acknowledged only after this call returns without throwing.
        lantatoApiRepository.syncGoogleSubscription(purchase.purchaseToken)
        logMultiline(
          3, TAG,
          "Acknowledging purchase: on enter isAcknowledged = ${purchase.isAcknowledged}"
        )
        awaitAcknowledgement(checkNotNull(billingClient), purchase)
        logMultiline(
          3, TAG,
          "Acknowledging purchase: complete"
        )
        return
      } catch (ex: ErrorResponseException) {
        logException(
          6, TAG,
          ex
        )
        if (attempt == maxAttempts - 1) throw ex
      }
    }
  }

  // Stores the monthly product's price in subscriptionRepository and returns AVAILABLE on every
  // path that returns. When no product details come back, the stored price is left unchanged, and
  // exceptions from queryProductDetails reach the caller.
  override suspend fun queryAvailability(): SubscriptionAvailability {
    logMultiline(3, TAG, "Refreshing monthly price")
    val details = queryProductDetails()[ID_MONTHLY_PRODUCT]
      ?: return SubscriptionAvailability.AVAILABLE

    var formattedPrice = ""
    if (details.subscriptionOfferDetails != null) {
      // Picks the offer whose base plan id equals the same literal as ID_MONTHLY_BASE_PLAN and
      // reads its first pricing phase. A missing offer, list or phase leaves the price empty.
      val firstSubscriptionOffer =
        details.subscriptionOfferDetails!!.firstOrNull { it.basePlanId == "p1m" }
      formattedPrice =
        firstSubscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
    }
    logMultiline(3, TAG, "Got product details: price $formattedPrice")
    // An empty price is stored too, replacing the previous value.
    subscriptionRepository.monthlyPrice = formattedPrice.replace("\"", "")
    return SubscriptionAvailability.AVAILABLE
  }

  // Launches the connection loop in GlobalScope, so it outlives the caller and runs while the job
  // is active. doConnect returns only by throwing, so each failure is logged and retried after 5 s
  // with a new client.
  override fun refreshSubscription() {
    if (isEmulator) return
    connectionJob = GlobalScope.launch {
      while (isActive) {
        try {
          doConnect()
        } catch (e: Exception) {
          logWithException(
            6, TAG,
            "Connection issue",
            e
          )
          delay(5000)
        }
      }
      // Once the loop ends, the client is closed if still connected and the fields are reset, so
      // later queries wait again for a connection.
      billingClient?.apply {
        if (isReady) endConnection()
      }
      billingClient = null
      connectionStateChannel.tryEmit(false)
    }
  }

  // Runs one purchase of the monthly subscription and reports the outcome. Without a client, it
  // returns the default state (AVAILABLE, not subscribed). Missing product details, a missing
  // offer token or no purchase each give UNAVAILABLE_PRODUCT. An ErrorResponseException from the
  // server sync propagates after the retries.
  override suspend fun queryState(): SubscriptionState {
    val client = billingClient
    if (client == null) return SubscriptionState().also {
      logMultiline(3, TAG, "subscribe - Client is null; $it")
    }

    val details = queryProductDetails()[ID_MONTHLY_PRODUCT]
    if (details == null) {
      return SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(3, TAG, "subscribe - product not found; $it")
      }
    }

    val offerToken = details.subscriptionOfferDetails
      ?.firstOrNull { it.basePlanId == ID_MONTHLY_BASE_PLAN }
      ?.offerToken
    if (offerToken == null) {
      return SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(3, TAG, "subscribe - offerToken not found; $it")
      }
    }

    val productDetailsParamsList = listOf(
      BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(details)
        .setOfferToken(offerToken)
        .build()
    )

    // The user id is passed as the account id, or an empty string when there is no user or id.
    val billingFlowParams = BillingFlowParams.newBuilder()
      .setProductDetailsParamsList(productDetailsParamsList)
      .setObfuscatedAccountId(userRepository.user?.userId?.toString() ?: "")
      .build()

    // The flow is launched only when an activity is in the foreground; otherwise the method goes
    // straight on to reading purchases.
    foregroundActivityRepository.foregroundActivity?.also { activity ->
      client.launchBillingFlow(activity, billingFlowParams)
    }
    // we could get a null item if purchases.size == 0
    var purchase = purchasesChannel.take(1).first()?.firstOrNull()
    // purchasesChannel is a StateFlow, so take(1).first() returns its current value at once: the
    // list last emitted by the listener or by the setup-time query. A null or empty list ends
    // here.
    if (purchase == null) {
      return SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(3, TAG, "subscribe - purchase not found; $it")
      }
    }
    verifyAndAcknowledge(purchase)

    // The result comes from the stored membership, not from the purchase, so it reflects what
    // hasActiveSubscription finds at this point.
    return SubscriptionState(subscribed = subscriptionRepository.hasActiveSubscription()).also {
      logMultiline(3, TAG, "subscribe - success; $it")
    }
  }

  companion object {
    private const val TAG = "subscription"
    /**
     * Product id used both for the details query and for the lookup in its result map.
     */
    private const val ID_MONTHLY_PRODUCT = "lantato_monthly_subscription"
    private const val ID_MONTHLY_BASE_PLAN = "p1m"
  }
}
