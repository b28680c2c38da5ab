/*
 * Exception for a failed Amazon IAP purchase updates request, carrying its status and JSON;
 * building the message may throw JSONException.
 */
package com.lantato.data.repository.subscription

import com.amazon.device.iap.model.PurchaseUpdatesResponse
import org.json.JSONException

class PurchaseUpdatesResponseException @Throws(JSONException::class) constructor(private val response: PurchaseUpdatesResponse) :
    RuntimeException("Unable to get purchase updates: ${response.requestStatus}. JSON:\n<${response.toJSON()}>")
