/*
 * Finds the first product in a product data response whose SKU equals the given one, or returns
 * null.
 */
package com.lantato.data.repository.subscription

import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse

fun ProductDataResponse.findProductBySku(sku: String): Product? { for (item in productData.values) { if (item.sku == sku) return item }; return null }
