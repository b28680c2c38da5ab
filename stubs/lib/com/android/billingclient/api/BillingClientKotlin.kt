// Stand-in for Google Play Billing's ktx suspend calls: each product asked for is listed as the store lists the
// subscription, with its monthly base plan and price; the purchases are only those a test set, none by default.
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = ProductDetailsResult(
    BillingResult(BillingClient.BillingResponseCode.OK, ""),
    params.productList.map { ProductDetails(it.productId, listOf(ProductDetails.SubscriptionOfferDetails("p1m", "${it.productId}:p1m",
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("€4.99")))))) }
)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), BillingClient.testPurchases)
