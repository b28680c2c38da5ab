package com.lantato.data.repository.subscription

import android.content.Context
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse

/**
 * The Amazon purchasing service is not present on this device, so every request answers
 * NOT_SUPPORTED: no user, no products, no receipts and no purchase.
 */
class AmazonBillingManager(private val context: Context) {

    suspend fun requestUserData(): UserDataResponse =
        throw UserDataResponseException(UserDataResponse(UserDataResponse.RequestStatus.NOT_SUPPORTED, null))

    suspend fun queryProductData(sku: String): ProductDataResponse = queryProducts(setOf(sku))

    suspend fun queryProducts(skus: Set<String>): ProductDataResponse =
        ProductDataResponse(ProductDataResponse.RequestStatus.NOT_SUPPORTED, emptyMap(), skus)

    suspend fun queryPurchaseUpdates(reset: Boolean): PurchaseUpdatesResponse =
        PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED, emptyList(), false)

    suspend fun purchase(sku: String): PurchaseResponse =
        PurchaseResponse(PurchaseResponse.RequestStatus.NOT_SUPPORTED, null)
}
