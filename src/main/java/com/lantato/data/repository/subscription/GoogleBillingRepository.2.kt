package com.lantato.data.repository.subscription

import android.content.Context
import android.os.Build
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
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

@Singleton
@Suppress("PrivatePropertyName", "PropertyName")
class GoogleBillingRepository @Inject constructor(
  @ApplicationContext private val context: Context,
  private val foregroundActivityRepository: ForegroundActivityRepository,
  private val subscriptionRepository: SubscriptionRepository,
  private val lantatoApiRepository: LantatoApiRepository,
  private val userRepository: UserRepository
) : BillingRepository {

  private val isEmulator = Build.FINGERPRINT.contains("sdk_gphone")

  /**
   * Starts false and only the latest value is kept, so waiters on true block until a setup
   * succeeds.
   */
  private val connectionStateChannel = ConflatedBroadcastChannel(false)
  private var connectionJob: Job? = null

  /**
   * Null until the first offer; later it holds the most recent purchase list, which may itself be
   * null.
   */
  private val purchasesChannel = ConflatedBroadcastChannel<List<Purchase>?>(null)
  private var billingClient: BillingClient? = null


  // Suspends until the connection fails; a successful connection keeps it suspended.
  private suspend fun doConnect() = suspendCoroutine<Unit> { continuation ->
    var isCompleted = false
    BillingClient.newBuilder(context.applicationContext)
      .setListener { billingResult, purchases ->
        logMultiline(
          TAG,
          "doConnect - billingResult.isOk ${billingResult.isOk} purchases.size ${purchases?.size}"
        )
        if (!billingResult.isOk) {
          val exception = billingResult.toBillingException()
          logWithException(
            TAG,
            "doConnect - BillingClient",
            exception
          )
          // A continuation may be resumed only once, and the listener, setup and disconnect
          // callbacks can each fail, so only the first failure resumes it.
          if (!isCompleted) {
            isCompleted = true
            continuation.resumeWithException(exception)
          }
        }
        // Offered even when the result is not OK; queryState reads this channel after launching
        // the billing flow.
        purchasesChannel.offer(purchases)
      }
      .enablePendingPurchases()
      .build()
      .also { client ->
        billingClient = client
        if (!client.isReady) {
          client.startConnection(
            object : BillingClientStateListener {
              override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (!billingResult.isOk) {
                  val exception = billingResult.toBillingException()
                  logWithException(
                    TAG,
                    "doConnect - onBillingServiceDisconnected",
                    exception
                  )
                  if (!isCompleted) {
                    isCompleted = true
                    continuation.resumeWithException(exception)
                  }
                } else {
                  // Must be offered before queryPurchases runs, because queryPurchases suspends
                  // until this channel holds true.
                  connectionStateChannel.offer(true)
                  purchasesChannel.offer(
                    runBlocking {
                      queryPurchases()
                    }
                  )
                }
              }

              // A disconnect after a successful setup also ends doConnect with an exception, which
              // makes the loop in refreshSubscription reconnect.
              override fun onBillingServiceDisconnected() {
                val exception = RuntimeException("Billing service disconnected")
                logWithException(
                  TAG,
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

  @FlowPreview
  private suspend fun queryProductDetails(): Map<String, ProductDetails> {
    if (isEmulator) return emptyMap()
    logMultiline(TAG, "Querying product details. Waiting for client")
    // Suspends until a connection has succeeded, not merely until a client exists.
    connectionStateChannel.asFlow().first { it }
    val billingClient = billingClient ?: throw IllegalArgumentException("BillingClient is not initialized")
    if (!billingClient.isReady) throw IllegalArgumentException("BillingClient is not ready")
    logMultiline(TAG, "Client is ready")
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

      // A non-OK result, a null list and an empty list all give an empty map; the billing error is
      // logged.
      result.takeIf { it.billingResult.isOk }
        ?.productDetailsList
        ?.takeIf { it.isNotEmpty() }
        ?.associateBy { it.productId }
        ?: emptyMap<String, ProductDetails>().also {
          logException(
            TAG,
            result.billingResult.toBillingException()
          )
        }
    } catch (e: RuntimeException) {
      logWithException(
        TAG,
        "Querying SKU details. Exception",
        e
      )
      emptyMap()
    }
  }

  private suspend fun queryPurchases(): List<Purchase> {
    if (isEmulator) return emptyList()
    logMultiline(TAG, "Querying purchases. Waiting for client")
    connectionStateChannel.asFlow().first { it }
    val billingClient = billingClient ?: throw IllegalArgumentException("BillingClient is not initialized")
    if (!billingClient.isReady) throw IllegalArgumentException("BillingClient is not ready")
    logMultiline(TAG, "Client is ready")
    val result = billingClient.queryPurchasesAsync(
      QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    )
    val billingResult = result.billingResult
    val purchases = result.purchasesList
    return if (billingResult.isOk)
      purchases
    else
      emptyList<Purchase>().also {
        logException(
          TAG,
          billingResult.toBillingException()
        )
      }
  }

  /**
   * Waits before each attempt, 5 s then 10 s with the default of 2 attempts. Only
   * ErrorResponseException is retried, and the last one is rethrown; other exceptions propagate at
   * once.
   */
  private suspend fun verifyAndAcknowledge(purchase: Purchase, maxAttempts: Int = 2) {
    for (attempt in 0 until maxAttempts) {
      try {
        delay((attempt + 1) * 5000L)
        logMultiline(
          TAG,
          "verify Subscription Info - attempt ${attempt + 1} ; delay ${(attempt + 1) * 5000} ;"
                  + " purchaseToken ${purchase.purchaseToken}"
        )
        lantatoApiRepository.syncGoogleSubscription(purchase.purchaseToken)
        logMultiline(
          TAG,
          "Acknowledging purchase: on enter isAcknowledged = ${purchase.isAcknowledged}"
        )
        // Reached only after the server sync returned, so a failed sync leaves the purchase
        // unacknowledged.
        checkNotNull(billingClient).acknowledgePurchase(purchase)
        logMultiline(
          TAG,
          "Acknowledging purchase: complete"
        )
        return
      } catch (ex: ErrorResponseException) {
        logException(
          TAG,
          ex
        )
        if (attempt == maxAttempts - 1) throw ex
      }
    }
  }

  override suspend fun queryAvailability(): SubscriptionAvailability {
    logMultiline(TAG, "Refreshing monthly price")
    // A missing product still reports AVAILABLE, and the stored price is left unchanged.
    val details = queryProductDetails()[ID_MONTHLY_PRODUCT]
      ?: return SubscriptionAvailability.AVAILABLE

    var formattedPrice = ""
    if (details.subscriptionOfferDetails != null) {
      val firstSubscriptionOffer =
        details.subscriptionOfferDetails!!.firstOrNull { it.basePlanId == "p1m" }
      formattedPrice =
        firstSubscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
    }
    logMultiline(TAG, "Got product details: price $formattedPrice")
    // The price is empty when there is no "p1m" offer or no pricing phase; quote characters are
    // stripped.
    subscriptionRepository.setMonthlyPrice(formattedPrice.replace("\"", ""))
    return SubscriptionAvailability.AVAILABLE
  }

  override fun refreshSubscription() {
    if (isEmulator) return
    // doConnect returns only by throwing, so each pass is one connection lifetime followed by a 5
    // s wait. On cancellation, delay throws CancellationException, which is caught here, and
    // isActive then ends the loop.
    connectionJob = GlobalScope.launch {
      while (isActive) {
        try {
          doConnect()
        } catch (e: Exception) {
          logWithException(
            TAG,
            "Connection issue",
            e
          )
          delay(5000)
        }
      }
      // Clearing the client and resetting the flag to false makes later queries wait for a new
      // connection.
      billingClient?.apply {
        if (isReady) endConnection()
      }
      billingClient = null
      connectionStateChannel.offer(false)
    }
  }

  override suspend fun queryState(): SubscriptionState {
    val client = billingClient
    // Null when refreshSubscription never connected, including on an emulator.
    if (client == null) SubscriptionState().also {
      logMultiline(TAG, "subscribe - Client is null; $it")
      return it
    }

    val details = queryProductDetails()[ID_MONTHLY_PRODUCT]
    if (details == null) {
      SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(TAG, "subscribe - product not found; $it")
        return it
      }
    }

    // The billing flow needs the offer token of the matching base plan; without it, no flow is
    // launched.
    val offerToken = details.subscriptionOfferDetails
      ?.firstOrNull { it.basePlanId == ID_MONTHLY_BASE_PLAN }
      ?.offerToken
    if (offerToken == null) {
      SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(TAG, "subscribe - offerToken not found; $it")
        return it
      }
    }

    val productDetailsParamsList = listOf(
      BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(details)
        .setOfferToken(offerToken)
        .build()
    )

    val billingFlowParams = BillingFlowParams.newBuilder()
      .setProductDetailsParamsList(productDetailsParamsList)
      .setObfuscatedAccountId(userRepository.user2?.userId?.toString() ?: "")
      .build()

    // With no foreground activity, no flow is launched, but the purchases channel is still read
    // below.
    foregroundActivityRepository.foregroundActivity2?.also { activity ->
      client.launchBillingFlow(activity, billingFlowParams)
    }
    // we could get a null item if purchases.size == 0
    var purchase = purchasesChannel.asFlow().take(1).first()?.firstOrNull()
    // The conflated channel returns its latest value at once, and only the first purchase of that
    // list is verified.
    if (purchase == null) {
      SubscriptionState(availability = SubscriptionAvailability.UNAVAILABLE_PRODUCT).also {
        logMultiline(TAG, "subscribe - purchase not found; $it")
        return it
      }
    }
    verifyAndAcknowledge(purchase)

    return SubscriptionState(subscribed = subscriptionRepository.hasActiveSubscription()).also {
      logMultiline(TAG, "subscribe - success; $it")
    }
  }

  companion object {
    private const val TAG = "subscription"
    private const val ID_MONTHLY_PRODUCT = "lantato_monthly_subscription"
    private const val ID_MONTHLY_BASE_PLAN = "p1m"
  }
}
