/*
 * Exception for a failed Amazon IAP product data request, carrying its status and JSON; building
 * the message may throw JSONException.
 */
package com.lantato.data.repository.subscription

import com.amazon.device.iap.model.ProductDataResponse
import org.json.JSONException

class ProductDataResponseException @Throws(JSONException::class) constructor(private val response: ProductDataResponse) :
    RuntimeException("Unable to get product data: ${response.requestStatus}. JSON:\n<${response.toJSON()}>")
