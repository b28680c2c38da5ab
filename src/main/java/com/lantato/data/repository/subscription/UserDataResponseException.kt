/*
 * Exception for a failed Amazon IAP user data request, carrying its status and JSON; building the
 * message may throw JSONException.
 */
package com.lantato.data.repository.subscription

import com.amazon.device.iap.model.UserDataResponse
import org.json.JSONException

class UserDataResponseException @Throws(JSONException::class) constructor(private val response: UserDataResponse) :
    RuntimeException(
        "Unable to get user data: ${response.requestStatus}. The user is probably unauthorized. JSON:\n<${response.toJSON()}>"
    )
