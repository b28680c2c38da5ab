/*
 * Request body with a purchase token, receipt id and user id; by default Gson leaves out fields
 * that are null.
 */
package com.lantato.data.api.entity.request

import com.google.gson.annotations.SerializedName

class SubscriptionInfoRequest(
	@SerializedName("purchaseToken")
	private val purchaseToken: String? = null,
	@SerializedName("receiptId")
	private val receiptId: String? = null,
	@SerializedName("userId")
	private val userId: String? = null
)
