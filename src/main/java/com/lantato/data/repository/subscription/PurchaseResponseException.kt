/*
 * Exception for a failed Amazon IAP purchase, carrying its status and JSON; building the message
 * may throw JSONException.
 */
package com.lantato.data.repository.subscription

import com.amazon.device.iap.model.PurchaseResponse
import org.json.JSONException

class PurchaseResponseException @Throws(JSONException::class) constructor(private val response: PurchaseResponse) :
    RuntimeException("Unable to purchase item: ${response.requestStatus}. JSON:\n<${response.toJSON()}>")
